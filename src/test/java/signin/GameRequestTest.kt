package signin

import com.braravia.network.GameRequest
import com.garrilix.common.R
import com.sun.net.httpserver.HttpServer
import host.BackendServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testing.AppTest
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/** Job 14: the game's own requests (GameRequest over GameApi) and what reaches their callback. */
class GameRequestTest : AppTest() {
    private val requests = GameRequest()
    private val got = mutableListOf<String>()
    /**
     * Both callbacks write to got. onFailed's fromServer flag tells a server refusal from a failed
     * connection or an HTTP error.
     */
    private val callback = object : GameRequest.IRequestCallback {
        override fun onSuccess(data: String, code: Int, msg: String?) {
            got += "ok $code $data"
        }

        override fun onFailed(fromServer: Boolean, code: Int, msg: String) {
            got += "fail $fromServer $code $msg"
        }
    }

    /** Sends one request and returns what its callback got. */
    private fun call(request: (GameRequest.IRequestCallback) -> Unit): String {
        // Counts the answers before sending, settles until the list grows, and asserts it grew by
        // exactly one.
        val before = got.size
        request(callback)
        settle({ got.size > before })
        assertEquals(before + 1, got.size)
        return got.last()
    }

    @Test
    fun uploadedScoreLeadsTheRanking() {
        // 4200, 2, 95 and 30 are sent as score, game_type, game_duration and steps, as the last
        // test checks.
        assertTrue(call { requests.requestUploadScore(4200, 2, 95, 30, 1, it) }.startsWith("ok 200 "))
        val ranking = JSONObject(call { requests.requestRankData(it) }.removePrefix("ok 200 "))
        assertEquals(1, ranking.getInt("my_rank"))
        val first = ranking.getJSONArray("list").getJSONObject(0)
        assertEquals(server.uid, first.getString("uid"))
        assertEquals(4200, first.getInt("score"))

        // the withdraw records come from the records path and send no score
        assertTrue(JSONObject(call { requests.requestWeekWithdraw(it) }.removePrefix("ok 200 ")).has("list"))
        // Only the weekly withdraw call uses the records path, and it does so once.
        assertEquals(1, server.paths.count { it == "/game/xxlrecord" })
    }

    @Test
    fun rtaRewardIsDecidedByTheServer() {
        assertEquals("ok 200 {\"is_rta_target\":true}", call { requests.requestAlipayRtaUser(it) })
        assertTrue(call { requests.requestAlipayRtaUserReward(it) }.startsWith("ok 200 "))
        // reset, then rtaTarget false, makes the server refuse the reward.
        server.reset()
        server.rtaTarget = false
        assertEquals("fail true 400 not an RTA target", call { requests.requestAlipayRtaUserReward(it) })
    }

    @Test
    fun serverRefusalAndNetworkFailure() {
        assertEquals("fail true 400 no such red packet", call { requests.requestNuserDoubleRed("r9", it) })
        server.stop()
        val text = RuntimeEnvironment.getApplication().getString(R.string.network_error)
        // With the server down the failure is local: fromServer false, code -1 and the app's
        // network_error text.
        assertEquals("fail false -1 $text", call { requests.requestGameInfo(it) })
    }

    /** Answers the backend stand-in never gives (result set, empty msg, HTTP 404), from a server in its place. */
    @Test
    fun answerShapesAndUploadFields() {
        server.stop()
        val answers = ConcurrentLinkedQueue(listOf(
            200 to """{"status":200,"msg":"ok","data":{"a":1},"result":{"r":2}}""",
            200 to """{"status":400,"msg":"","data":null,"result":"quota used up"}""",
            200 to """{"status":500,"msg":null,"data":null,"result":null}""",
            404 to "{}"))
        val forms = CopyOnWriteArrayList<String>()
        // Binds the backend's own port, free after server.stop(), so requests reach this server
        // instead.
        val stand = HttpServer.create(InetSocketAddress("localhost", BackendServer.PORT), 0)
        stand.createContext("/") { ex ->
            forms += String(ex.requestBody.readAllBytes())
            // Answers go out in queue order, and a fifth request would make remove() throw.
            val (code, body) = answers.remove()
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        stand.start()
        try {
            // When result is set, the callback gets it instead of data.
            assertEquals("ok 200 {\"r\":2}", call { requests.requestUploadScore(4200, 2, 95, 30, 1, it) })
            assertTrue(forms[0].split("&").containsAll(listOf("score=4200", "game_type=2", "game_duration=95", "steps=30")))
            // With msg empty, the message is taken from result.
            assertEquals("fail true 400 quota used up", call { requests.requestStartRed(it) })
            // With msg and result both null, the message is empty, which leaves a trailing space.
            assertEquals("fail true 500 ", call { requests.requestStartRed(it) })
            // HTTP 404 is not an answer from the server's JSON: fromServer false, code 404 and the
            // reason phrase.
            assertEquals("fail false 404 Not Found", call { requests.requestStartRed(it) })
        } finally {
            // stop(0) closes at once, without waiting for open exchanges.
            stand.stop(0)
        }
    }
}
