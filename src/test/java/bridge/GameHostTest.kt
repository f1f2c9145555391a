/*
 * Tests the game host and the platform bridge it talks to: withdraw notifications, Unity messages,
 * the account data the bridge answers with, server logins and the web page screen. BridgeTest
 * holds the shared steps. resetBridge clears the Unity and analytics records and several static
 * fields so one test's state does not reach the next. loadConfig fetches the server config with
 * optional switches, and startGame runs AppHelper.init before building a GameActivity. Most tests
 * call loadConfig and then startGame, in that order.
 */
package bridge

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import android.widget.ProgressBar
import android.widget.TextView
import android.webkit.WebViewClient
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.braravia.activity.GameActivity
import com.braravia.game.R
import com.braravia.helper.AdManager
import com.braravia.helper.PlatformHelper
import com.braravia.utils.TrackManager
import com.common.withdrawpage.game.notify.NotificationBroadcastReceiver
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.helper.AppHelper
import com.garrilix.common.model.AppConfigManager
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.WebViewActivity
import com.unity3d.player.UnityPlayer
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testing.AppTest
import unnamed.AccountManager
import unnamed.ConfigCallback
import unnamed.SharedPrefs
import unnamed.VideoWatchEvent
import unnamed.WithdrawSuccessEvent
import java.security.Permission

/** Shared setup of the bridge tests: config from the server, the game host, Unity's and analytics' records. */
abstract class BridgeTest : AppTest() {
    /**
     * Returns the application Robolectric runs, read fresh on each access.
     */
    protected val app: Context get() = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * Looks up the sharedInstance keyed by the app's ta_id string; the helpers below read events
     * and user properties from it.
     */
    protected val sdk: ThinkingAnalyticsSDK
        get() = ThinkingAnalyticsSDK.sharedInstance(app, app.getString(R.string.ta_id), "")
    /**
     * Holds every game built by startGame, so closeGames can tear each one down after the test.
     */
    private val games = mutableListOf<ActivityController<GameActivity>>()

    @Before
    fun resetBridge() {
        // Unity messages are kept as arrays of object, method and message; clearing them lets
        // sent() see only this test's messages.
        UnityPlayer.messages.clear()
        synchronized(sdk.events) { sdk.events.clear() }
        // A fresh bean drops the switches that a previous test's config left behind.
        AppConfigManager.appConfig = AppConfigBean()
        // Puts the situation back to None, the value
        // adManagerDropsShowsUntilInitAdAndRecordsSituation expects when shows are dropped.
        AdManager.situation = "None"
        // Nulls PlatformHelper's private static bindWx and AdManager's mChannel by reflection.
        for ((type, field) in listOf(PlatformHelper::class.java to "bindWx", AdManager::class.java to "mChannel")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // game hosts of earlier tests stay subscribed (nothing unregisters them)
        val bus = EventBus.getDefault()
        (EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>)
            .keys.filterIsInstance<GameActivity>().forEach(bus::unregister)
    }

    /**
     * runCatching lets the remaining games close even if one teardown throws; pause, stop, destroy
     * follows the lifecycle order.
     */
    @After
    fun closeGames() = games.forEach { runCatching { it.pause().stop().destroy() } }

    protected fun loadConfig(vararg switches: Pair<String, Int>) {
        // The switches are added to the server's config answer before the request, so this load
        // carries them.
        switches.forEach { (k, v) -> server.switches.addProperty(k, v) }
        var done = false
        AppConfigManager(object : ConfigCallback {
            override fun onConfigSuccess(code: Int, message: String) { done = true }
            // onConfigError fails the test at once instead of waiting out settle.
            override fun onConfigError(code: Int, message: String) = fail("config: $code $message")
        }).load()
        // settle polls until the callback has run, and the assert fails the test if it never did.
        settle({ done })
        assertTrue(done)
    }

    /** The splash starts analytics (AppHelper.init), then opens the game. */
    protected fun startGame(): GameActivity {
        AppHelper.init()
        // The controller is recorded before setup, so even a game whose setup throws still gets
        // closed.
        return Robolectric.buildActivity(GameActivity::class.java).also { games += it }.setup().get()
    }

    /**
     * Compares the three strings of each Unity message. The list is locked because it may grow on
     * other threads.
     */
    protected fun sent(obj: String, method: String, msg: String) =
        synchronized(UnityPlayer.messages) { UnityPlayer.messages.any { it.toList() == listOf(obj, method, msg) } }

    protected fun events(name: String) = synchronized(sdk.events) { sdk.events.filter { it.getString("event") == name } }

    /**
     * Returns the properties object of each event with that name, in recorded order.
     */
    protected fun props(name: String) = events(name).map { it.getJSONObject("properties") }
}

class GameHostTest : BridgeTest() {
    private val manager get() = app.getSystemService(NotificationManager::class.java)
    private val nm get() = shadowOf(manager)

    /**
     * Asks for the broadcast to NotificationBroadcastReceiver with action notification_cancel and
     * request code 0. FLAG_NO_CREATE returns a pending intent only when one with these already
     * exists, here the one the notification holds, and null otherwise.
     */
    private fun closeButtonIntent() = PendingIntent.getBroadcast(app, 0,
        Intent(app, NotificationBroadcastReceiver::class.java).setAction("notification_cancel"), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_ONE_SHOT)

    @Test
    fun gameHostWiresHelpersForwardsEventsAndShowsWithdrawNotification() {
        loadConfig()
        val game = startGame()
        assertTrue(AdManager.isVideoReady())
        // The host hands itself to TrackManager while starting.
        assertSame(game, TrackManager.mActivity)
        assertEquals(1, events("at_game_activity").size)
        // Starting the game asks for READ_PHONE_STATE with request code 1024.
        val asked = shadowOf(game).lastRequestedPermission
        assertEquals(1024, asked.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions)

        // Events posted on the default bus reach the host, which passes them to Unity; the float
        // 1.5f arrives as the string 1.5.
        EventBus.getDefault().post(WithdrawSuccessEvent(1.5f))
        // A watched video of situation 20012 is reported to Unity and recorded as the latest
        // ad_show_end with that situation.
        EventBus.getDefault().post(VideoWatchEvent(20012))
        assertTrue(sent("PlatformManager", "OnWithdrawSuccess", "1.5"))
        assertTrue(sent("AdManager", "OnAdShowEnd", "Video"))
        assertEquals("20012", props("ad_show_end").last().getString("ad_situation"))

        // 9999 is the id of the withdraw notification throughout these tests.
        val note = nm.getNotification(9999)
        assertNotNull(note)
        // Without FLAG_NO_CLEAR the user can swipe the notification away.
        assertEquals(0, note.flags and Notification.FLAG_NO_CLEAR)
        // Sending the close intent and idling delivers the broadcast, whose receiver cancels the
        // notification.
        closeButtonIntent().send()
        idle()
        assertNull(nm.getNotification(9999))
    }

    @Test
    fun withdrawNotificationFollowsConfigStatusAndMainScreen() {
        // notify_withdraw_status, toolSwitch (stored as KEY_TO_MAIN_ACTIVITY), shown, no-clear
        for ((status, tool, shown, noClear) in listOf(listOf(2, 0, 1, 1), listOf(0, 0, 0, 0), listOf(1, 1, 0, 0))) {
            // Cleared each round, so a notification from the previous round is not counted.
            manager.cancelAll()
            loadConfig("notify_withdraw_status" to status, "toolSwitch" to tool)
            // -1 as the default tells a missing key from a stored 0.
            assertEquals(tool, SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", -1))
            startGame()
            val note = nm.getNotification(9999)
            // The message names the case that failed.
            assertEquals("status $status tool $tool", shown == 1, note != null)
            // The flags are checked only when the notification is up.
            if (note != null) assertEquals(noClear == 1, note.flags and Notification.FLAG_NO_CLEAR != 0)
        }
        // the receiver cancels only for type 9999
        loadConfig("notify_withdraw_status" to 1, "toolSwitch" to 0)
        startGame()
        // An intent whose type extra is 1 leaves notification 9999 in place.
        NotificationBroadcastReceiver().onReceive(app, Intent("notification_cancel").putExtra("type", 1))
        assertNotNull(nm.getNotification(9999))
    }

    @Test
    @Suppress("DEPRECATION")
    fun bridgeAnswersAccountDataAndClearsAccount() {
        loadConfig()
        startGame()
        val base = "http://localhost:18080/"
        // getData answers a JSON string with k-prefixed keys, and the single getters below return
        // the same values.
        val data = JSONObject(PlatformHelper.getData())
        assertEquals(listOf("10001", "official", "玩家10001", base + "img/avatar.png", true),
            listOf("kPid", "kChannel", "kNickname", "kAvatarUrl", "kIsRedVersion").map { data.get(it) })
        assertEquals(listOf("10001", "玩家10001", base + "img/avatar.png", "official"),
            listOf(PlatformHelper.getPid(), PlatformHelper.getNickname(), PlatformHelper.getAvatarUrl(), PlatformHelper.getChannel()))
        assertTrue(PlatformHelper.isRedVersion())
        assertEquals("1.0.0", PlatformHelper.getVersionName())
        val user = JSONObject(PlatformHelper.getUserInfo())
        assertEquals(listOf("10001", false, false, false, true),
            listOf("uid", "bindWechat", "bindAlipay", "isOld", "hasUpdate").map { user.get(it) })
        val gameData = JSONObject(PlatformHelper.getGameData())
        // Amounts come as strings with two decimals.
        assertEquals("10.00", gameData.getString("totalCash"))
        assertEquals("0.88", gameData.getJSONObject("nuserRed").getString("amount"))
        assertTrue(gameData.getJSONObject("nuserRed").getBoolean("isNuserRed"))

        PlatformHelper.showToast("领取成功")
        idle()
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        PlatformHelper.hideLoadingView() // no overlay is up: nothing to remove
        idle()

        // clearAccount ends the process; the exit is stopped here to see what it did before it
        AppConfigManager.appConfig.setNewConfig(false)
        // Installs a security manager that allows everything but exit, which throws, so the
        // process exit in clearAccount stops as a SecurityException.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { PlatformHelper.clearAccount() }
        } finally {
            // Restored in finally, whatever the assertion did.
            System.setSecurityManager(null)
        }
        // The guide flag, the empty uid and the new-config flag are what clearAccount left before
        // exiting.
        assertTrue(SharedPrefs.get("KEY_SHOW_GUIDE", false))
        assertEquals("", AccountManager.getInstance().uid)
        assertTrue(AppConfigManager.appConfig.isNewConfig)
    }

    @Test
    fun bridgeWithoutUserDataAnswersEmptyStringsAndToolModeIsNotRed() {
        // Without loadConfig, the bean from resetBridge holds no user data, and each getter
        // answers an empty string rather than JSON.
        assertEquals("", PlatformHelper.getUserInfo())
        assertEquals("", PlatformHelper.getGameData())
        assertEquals("", PlatformHelper.getData())
        assertEquals("", PlatformHelper.getPid())
        loadConfig("toolSwitch" to 1)
        // toolSwitch 1 makes the version not red, in getData as well.
        assertFalse(PlatformHelper.isRedVersion())
        assertFalse(JSONObject(PlatformHelper.getData()).getBoolean("kIsRedVersion"))
    }

    @Test
    fun loginBindsWechatAndAlipayOnServerAndTellsUnity() {
        loadConfig()
        startGame()
        PlatformHelper.login(1)
        // The expected id is rebuilt as o followed by the hex hashCode of wx10001, the way the
        // server forms it.
        val wx = JSONObject().put("type", 1).put("id", "o" + Integer.toHexString("wx10001".hashCode())).toString()
        // Binding goes over HTTP, so settle polls for the Unity message.
        settle({ sent("PlatformManager", "OnLogin", wx) })
        assertTrue(server.bindWx)
        assertTrue(sent("PlatformManager", "OnLogin", wx))

        PlatformHelper.login(2)
        // For type 2 the id Unity gets is the fixed string bindZfbSuccess.
        val ali = JSONObject().put("type", 2).put("id", "bindZfbSuccess").toString()
        settle({ sent("PlatformManager", "OnLogin", ali) })
        assertTrue(server.bindZfb)
        assertTrue(sent("PlatformManager", "OnLogin", ali))
        // Logging in sets the is_login user property.
        assertTrue(sdk.userProperties.getBoolean("is_login"))
    }

    @Test
    fun webPagesOpenLoadGoBackAndReload() {
        loadConfig()
        val game = startGame()
        val base = "http://localhost:18080/page/"
        PlatformHelper.showUserAgreement()
        PlatformHelper.goGM()
        PlatformHelper.showPrivacyPolicy()
        // nextStartedActivity pops the latest start first and null ends the sequence, so reversing
        // the three gives the call order.
        val started = generateSequence { shadowOf(game).nextStartedActivity }.take(3).toList().reversed()
        assertEquals(listOf(base + "agreement" to "用户协议", base + "service" to "客服", base + "privacy" to "隐私政策"),
            started.map { it.getStringExtra("Url") to it.getStringExtra("Title") })
        // All three go to WebViewActivity, with the address and title in the extras Url and Title.
        assertTrue(started.all { it.component!!.className == WebViewActivity::class.java.name })

        // Opens the page from the last intent, the privacy page.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started.last()).setup().get()
        val web = page.findViewById<JLWebView>(R.id.jl_web_view)
        val shadowWeb = shadowOf(web)
        assertEquals(base + "privacy", shadowWeb.lastLoadedUrl)
        assertEquals("隐私政策", page.findViewById<TextView>(R.id.tv_title).text.toString())
        val progress = page.findViewById<ProgressBar>(R.id.progress_bar)
        // Progress 40 shows on the bar; at 100 and onPageFinished the bar hides and the web view
        // shows.
        shadowWeb.webChromeClient.onProgressChanged(web, 40)
        assertEquals(40, progress.progress)
        shadowWeb.webChromeClient.onProgressChanged(web, 100)
        shadowWeb.webViewClient.onPageFinished(web, base + "privacy")
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.VISIBLE, web.visibility)

        // a link followed inside the page: the title bar's Back returns to the first page, then closes
        val back = page.findViewById<Toolbar>(R.id.include_title_bar).children.filterIsInstance<ImageButton>().single()
        // Two history entries give the web view a page to go back to.
        shadowWeb.pushEntryToHistory(base + "privacy")
        shadowWeb.pushEntryToHistory(base + "agreement")
        back.performClick()
        assertEquals(base + "privacy", web.url)
        // Back stepped through history instead of closing.
        assertFalse(page.isFinishing)

        // a failed load shows the error; tapping it reloads the starting page
        web.loadUrl(base + "agreement")
        // A main-frame request with no URL; isForMainFrame true marks the failure as the page's
        // own.
        shadowWeb.webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = null
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        })
        idle()
        // The error view is the third child of web_container.
        val error = page.findViewById<FrameLayout>(R.id.web_container).getChildAt(2) as TextView
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("net::ERR_CONNECTION_REFUSED", error.text.toString())
        error.performClick()
        // Tapping reloads the page the screen opened with, not the failed one.
        assertEquals(base + "privacy", shadowWeb.lastLoadedUrl)

        // a download goes to an outside app; one that no app opens leaves the page as it is
        shadowOf(page.application).checkActivities(true)
        page.onDownloadStart("unknown://file.apk", "", "", "", 0)
        // The page handled that failure and stays open.
        assertFalse(page.isFinishing)

        // Now at the first history entry, Back closes the page.
        back.performClick()
        assertTrue(page.isFinishing)
    }
}
