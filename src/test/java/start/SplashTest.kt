/*
 * Drives the splash activity against the backend server through the agreement route, the config
 * load, the progress bar, the real-name dialog, the splash ad and the jump to the game or tool
 * page. Most tests launch through launch(), which marks the agreement accepted. They wait with
 * settle for HTTP answers and with idle for clock-driven ticks. While the real-name dialog is up
 * the tick chain stops, so tests that need exact progress send the tick message themselves.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.os.Message
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.adnet.stub.AdNetwork
import com.braravia.activity.GameActivity
import com.game.home.activity.AgreementActivity
import com.game.home.activity.HomeSplashActivity
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigManager
import com.garrilix.common.widget.bar.StripeProgressBar
import com.home.activity.R
import com.lingdong.game_hxdd.activity.ToolWebActivity
import host.BackendServer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppTest
import unnamed.AccountManager
import unnamed.ClickUtils
import unnamed.SharedPrefs
import java.security.Permission
import java.time.Duration

/** Jobs 1, 3 and 16: the splash, its real-name gate and the tool-mode main screen; then its rules. */
class SplashTest : AppTest() {
    /**
     * The message what that handleMessage treats as a progress tick, used to send ticks by hand.
     */
    private val progressTick = 1002
    private val validId = "11010519491231002X"

    @Before
    fun resetStatics() {
        ShadowChoreographer.setFrameDelay(Duration.ZERO) // frames do not move the clock, so tick times are exact
        // The app keeps these in statics, so they are put back to a fresh state here, the two
        // private fields by reflection; otherwise one launch's config, ad initialisation or last
        // tap could carry into the next.
        AppConfigManager.appConfig = AppConfigBean()
        AdNetwork::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        ClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.set(null, null)
    }

    /** A launch after the agreement was accepted. */
    private fun launch(): HomeSplashActivity {
        // Left unset, the splash goes to the agreement screen instead, as
        // firstLaunchOpensAgreement shows.
        SharedPrefs.put("KEY_SHOW_GUIDE", false)
        return Robolectric.buildActivity(HomeSplashActivity::class.java).setup().get()
    }

    /**
     * Peeks, so the intent stays in the list and later checks see it too; null when nothing was
     * started.
     */
    private fun next(a: Activity) = shadowOf(a).peekNextStartedActivity()?.component?.className

    private fun bar(a: Activity) = a.findViewById<StripeProgressBar>(R.id.progress)

    private fun configCalls() = server.paths.count { it == "/App/config" }

    /**
     * A launch whose config asks for real-name auth; returns the splash with the auth dialog up, after the tick
     * that was due when it came (progress 9) ran and, the dialog being up, stopped the tick chain.
     */
    private fun launchWithRealName(): Pair<HomeSplashActivity, Dialog> {
        server.switches.addProperty("is_show_real", 1)
        val a = launch()
        // The dialog comes only after the config answer; the extra 100 ms lets the tick that is
        // due run, see the dialog and stop there, leaving the bar at 9.
        settle({ ShadowDialog.getLatestDialog()?.isShowing == true })
        idle(100)
        return a to ShadowDialog.getLatestDialog()
    }

    /** A finger's tap at the view's centre, sent to its dialog's window: it reaches only a view that shows there. */
    private fun tap(d: Dialog, v: View) {
        idle()
        // The view's centre in window coordinates; down and up share one time so they form a
        // single tap on whatever view lies at that point.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            d.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        }
        idle()
    }

    private fun submit(d: Dialog, name: String, id: String) {
        d.findViewById<EditText>(R.id.name_edt).setText(name)
        d.findViewById<EditText>(R.id.id_card_edt).setText(id)
        d.findViewById<View>(R.id.ensure_btn).performClick()
    }

    @Test
    fun firstLaunchOpensAgreement() {
        val a = Robolectric.buildActivity(HomeSplashActivity::class.java).setup().get()
        assertEquals(AgreementActivity::class.java.name, next(a))
        assertTrue(a.isFinishing)
        // No config request is made: the agreement route leaves before any network call.
        assertEquals(0, configCalls())
    }

    @Test
    fun laterLaunchLoadsConfigShowsAdAndOpensGame() {
        SharedPrefs.put("KEY_SHOW_GUIDE", false)
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        val a = splash.get()
        assertEquals(5, bar(a).progress)
        settle({ AppConfigManager.appConfig.isNewConfig })
        assertEquals("10001", AccountManager.getInstance().uid)
        assertEquals(0, SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1))
        // 1500 ms is enough for the remaining ticks to reach 100; then the ad shows and the
        // progress row hides.
        idle(1500)
        val ad = a.findViewById<FrameLayout>(R.id.ad_splash_content)
        assertEquals("AD · Splash", (ad.getChildAt(0) as TextView).text)
        assertEquals(100, bar(a).progress)
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressLay).visibility)
        splash.pause().resume() // leaving and coming back while the ad shows starts no tick
        idle(100)
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressLay).visibility)
        assertNull(next(a))
        // Only once the ad's play time has passed does the splash start the game and finish.
        idle(AdNetwork.PLAY_MILLIS)
        assertEquals(GameActivity::class.java.name, next(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun toolSwitchOpensToolWebPage() {
        server.switches.addProperty("toolSwitch", 1)
        val a = launch()
        settle({ AppConfigManager.appConfig.isNewConfig })
        idle(1500 + AdNetwork.PLAY_MILLIS)
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(ToolWebActivity::class.java.name, intent.component?.className)
        val tool = Robolectric.buildActivity(ToolWebActivity::class.java, intent).setup().get()
        assertEquals(tool.getString(R.string.tool_page_url),
            shadowOf(tool.findViewById<WebView>(R.id.jl_web_view)).lastLoadedUrl)
    }

    @Test
    fun realNameAuthHoldsSplashUntilServerAccepts() {
        val (a, d) = launchWithRealName()
        // Five seconds with the dialog up move nothing: no next screen and no ad.
        idle(5000)
        assertNull(next(a))
        assertEquals(0, a.findViewById<FrameLayout>(R.id.ad_splash_content).childCount)
        submit(d, "张三", validId)
        settle({ !d.isShowing })
        assertFalse(d.isShowing)
        assertTrue(server.realNameDone)
        idle(1500 + AdNetwork.PLAY_MILLIS)
        assertEquals(GameActivity::class.java.name, next(a))
    }

    @Test
    fun realNameRefusedKeepsDialog() {
        val (a, d) = launchWithRealName()
        // An empty name, then an id that is too short: both are refused on the device, 600 ms
        // apart so the repeated-tap guard lets the second one through.
        submit(d, "", validId)
        idle(600)
        submit(d, "张三", "1101051949")
        settle(timeoutMs = 500)
        assertEquals(0, server.paths.count { it == "/Users/realNameAuth" }) // the form is checked before it is sent
        // With the server stopped, a valid form fails in transit; the dialog stays and nothing
        // starts.
        server.stop()
        idle(600)
        submit(d, "张三", validId)
        settle(timeoutMs = 500)
        assertFalse(server.realNameDone)
        assertTrue(d.isShowing)
        assertNull(next(a))
    }

    @Test
    fun realNameCloseAsksForConfirmationThenExits() {
        val (a, auth) = launchWithRealName()
        auth.findViewById<View>(R.id.close_iv).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertNotSame(auth, confirm)
        assertEquals(a.getString(R.string.real_name_close_title), confirm.findViewById<TextView>(R.id.title_tv).text)
        // The ensure button of this first confirmation only closes the confirmation, leaving the
        // auth dialog up and the splash alive.
        tap(confirm, confirm.findViewById(R.id.ensure_btn))
        assertFalse(confirm.isShowing)
        assertTrue(auth.isShowing)
        assertFalse(a.isFinishing)

        auth.findViewById<View>(R.id.close_iv).performClick()
        // A security manager that refuses exitVM permissions turns the app's System.exit into a
        // SecurityException whose message names the permission, exitVM.0 meaning System.exit(0),
        // so the test survives the call and learns its status; finally removes it whatever
        // happens.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {
                if (perm.name.startsWith("exitVM")) throw SecurityException(perm.name)
            }
        })
        val exit = try {
            val again = ShadowDialog.getLatestDialog() // a new confirmation
            tap(again, again.findViewById(R.id.ensure_close_tv))
            null
        } catch (e: SecurityException) {
            e.message
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals("exitVM.0", exit)
        assertTrue(a.isFinishing)
    }

    @Test
    fun progressStepsToHundredThenJumps() {
        val (a, _) = launchWithRealName() // the dialog holds the tick chain: ticks are given by hand
        assertEquals(9, bar(a).progress)
        val seen = mutableListOf<Int>()
        // Each hand-sent tick adds one value; the loop ends when the splash starts the next
        // screen, and the cap of 50 only stops a runaway.
        while (next(a) == null && seen.size < 50) {
            a.handleMessage(Message.obtain(null, progressTick))
            seen += bar(a).progress
        }
        // From 9 the bar climbs by 4 to 81 in 18 ticks, then by 1 from 82 to 100 in 19 more; at
        // 100 the progress row hides and the game starts.
        assertEquals((13..81 step 4) + (82..100), seen)
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressLay).visibility)
        assertEquals(GameActivity::class.java.name, next(a))
    }

    /** Runs the clock in 10 ms steps for [ms]; each new progress with the clock time it appeared. */
    private fun barMoves(a: HomeSplashActivity, ms: Int): List<Pair<Int, Long>> {
        val moves = mutableListOf<Pair<Int, Long>>()
        var last = bar(a).progress
        repeat(ms / 10) {
            idle(10)
            if (bar(a).progress != last) {
                last = bar(a).progress
                moves += last to SystemClock.uptimeMillis()
            }
        }
        return moves
    }

    @Test
    fun progressIntervalsGrow() {
        val first = launch()
        val t0 = SystemClock.uptimeMillis()
        // From 5 the first three ticks come 80, 80 and 100 ms apart, giving 9, 13 and 17 at t0+80,
        // t0+160 and t0+260.
        assertEquals(listOf(9 to t0 + 80, 13 to t0 + 160, 17 to t0 + 260), barMoves(first, 300).take(3))
        settle({ AppConfigManager.appConfig.isNewConfig }) // its config is in before the next launch starts anew

        // Called by hand because @Before does not run again for a second launch inside one test.
        resetStatics()
        val (a, d) = launchWithRealName()
        // 21 ticks from 9: 18 steps of 4 reach 81, then 82, 83 and 84.
        repeat(21) { a.handleMessage(Message.obtain(null, progressTick)) }
        assertEquals(84, bar(a).progress)
        submit(d, "张三", validId)
        settle({ !d.isShowing })
        val moves = barMoves(a, 1400).take(3)
        assertEquals(listOf(85, 86, 87), moves.map { it.first })
        // Past 84 the steps are 1 each and come 500 ms apart.
        assertEquals(listOf(500L, 500L), moves.zipWithNext { x, y -> y.second - x.second })
    }

    @Test
    fun splashAdSwitchOffGoesStraightOn() {
        server.switches.addProperty("toolSwitch", 1)
        server.switches.addProperty("storeKpSwitch", false)
        val tool = launch()
        // No ad plays with the switch off, so this waits for the start itself rather than for an
        // ad's play time.
        settle({ next(tool) != null })
        assertEquals(ToolWebActivity::class.java.name, next(tool))

        AppConfigManager.appConfig = AppConfigBean()
        shadowOf(tool).clearNextStartedActivities() // the started list is the process's: next() would see the tool page
        server.switches.addProperty("toolSwitch", 0)
        server.switches.addProperty("xxlKpSwitch", false)
        val game = launch()
        settle({ next(game) != null })
        assertEquals(GameActivity::class.java.name, next(game))
        // The ad network was still set up although no ad showed.
        assertTrue(AdNetwork.isInitialized())
        for (a in listOf(tool, game)) assertEquals(0, a.findViewById<FrameLayout>(R.id.ad_splash_content).childCount)
    }

    @Test
    fun failedConfigIsReloadedAnd11003RenewsAccount() {
        server.configStatus = BackendServer.FAIL
        val a = launch()
        // A failed config is asked for once more; 300 ms more bring no third request, and the
        // splash goes on to the tool page.
        settle({ configCalls() == 2 })
        settle(timeoutMs = 300)
        assertEquals(2, configCalls())
        assertEquals(ToolWebActivity::class.java.name, next(a))

        server.paths.clear()
        // 11003 leads the splash to replace the stored account and ask for the config again: two
        // calls, and the stale uid gives way to 10001.
        server.configStatus = 11003
        AccountManager.getInstance().save("stale")
        launch()
        settle({ AppConfigManager.appConfig.isNewConfig })
        assertEquals(2, configCalls())
        assertEquals("10001", AccountManager.getInstance().uid)
    }

    @Test
    fun accountErrorsShowMessageAndExit() {
        for (code in listOf(11005, 11006, 11007)) {
            server.configStatus = code
            server.configMsg = "closed $code"
            val a = launch()
            // Each code toasts the server's message and finishes the splash, 11005 a second later
            // and the others at once, and starts nothing.
            settle({ ShadowToast.getTextOfLatestToast() == "closed $code" })
            assertEquals("closed $code", ShadowToast.getTextOfLatestToast())
            assertEquals(code != 11005, a.isFinishing) // 11005 exits a second later
            idle(1000)
            assertTrue(a.isFinishing)
            assertNull(next(a))
        }
    }
}
