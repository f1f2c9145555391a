package signin

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.braravia.activity.GameActivity
import com.braravia.helper.PlatformHelper
import com.common.withdrawpage.game.fragment.WithdrawFragment
import com.game.home.activity.TestActivity
import com.game.sign_in.R
import com.game.sign_in.helper.SignInHelper
import com.garrilix.common.app.App
import com.garrilix.common.auth.MessageAuthActivity
import com.garrilix.common.model.AppConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppTest
import unnamed.ClickUtils
import unnamed.ConfigCallback
import unnamed.PopupHelper

/** The phone's calendar (Robolectric has none): keeps what is inserted; no calendar is listed yet. */
class PhoneCalendar : ContentProvider() {
    /**
     * Holds each insert together with the URI it came on.
     */
    val rows = mutableListOf<Pair<Uri, ContentValues>>()
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows += uri to values!!
        // Returns the URI without its query, with the row count as id, so the third insert on the
        // events URI gives that URI with id 3.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size.toLong())
    }
    /**
     * Nothing is deleted or updated, and both report 0 rows.
     */
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

/** Job 10 (daily sign-in and its steps) and job 15 (the test screen). */
class SignInTest : AppTest() {
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * The game is lazy, so a test can grant permissions or register providers before it opens.
     */
    private val game by lazy { open(Robolectric.buildActivity(GameActivity::class.java)) }

    /**
     * setup runs the activity through create, start and resume, and the controller is kept for
     * teardown.
     */
    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.setup().also { opened += controller }.get()

    /** What the splash does before the game: the config (it names the account) and the ad SDK. */
    @Before
    fun startLikeTheSplash() {
        var loaded = false
        AppConfigManager(object : ConfigCallback {
            override fun onConfigSuccess(code: Int, message: String) { loaded = true }
            // Errors are ignored, so loaded stays false and settle waits until its time runs out.
            override fun onConfigError(code: Int, message: String) {}
        }).load()
        settle({ loaded })
        App.instance.initSdk()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        // Clears ClickUtils' private static lastClick, so a click time from an earlier test does
        // not carry into this one.
        ClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.set(null, null)
    }

    /** The sign-in list observers live as long as their activities. */
    @After
    fun closeActivities() {
        // Closes the loading popup before the activities go.
        PopupHelper.dismissLoading()
        opened.forEach { it.pause().stop().destroy() }
    }

    /** A view of a popup on screen. */
    private fun shown(id: Int): View? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<View>(id) }.lastOrNull()

    /** Waits for the list from the server (the loading popup closes first) and its dialog. */
    private fun signInDialog() {
        // The loading popup must be gone and the sign-in button shown; the extra 100 ms lets the
        // dialog finish appearing.
        flow { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } && shown(R.id.iv_sign_in_btn) != null }
        idle(100)
    }

    /** Runs the main looper in 100 ms steps (ads play for a while) until [done], waiting for HTTP answers. */
    private fun flow(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            // The message lists the paths requested so far, to show where the flow stopped.
            assertTrue("stopped after " + server.paths, System.currentTimeMillis() < end)
            idle(100)
            // The real sleep lets HTTP threads answer, since idle only moves the looper's clock.
            Thread.sleep(10)
        }
    }

    @Test
    fun gameSignInWithdrawPaysToday() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Registers PhoneCalendar under the calendar authority, so the app's inserts land in its
        // rows.
        val calendar = Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
        // The game opens only now, after the grants and the provider.
        game
        PlatformHelper.goSignIn()
        signInDialog()
        // The reminder switch writes the calendar event; its event records the tip on the server.
        (shown(R.id.sts_switch_alert) as CompoundButton).performClick()
        // Waits for the server to record the tip.
        flow { server.signTip }
        assertTrue(ShadowToast.showedToast("已成功添加至日历"))
        assertTrue((shown(R.id.sts_switch_alert) as CompoundButton).isChecked)
        // Picks the one row inserted at the events path; comparing paths ignores any query.
        val event = calendar.rows.single { it.first.path == Events.CONTENT_URI.path }.second
        // The reminder repeats daily.
        assertEquals("FREQ=DAILY", event.getAsString(Events.RRULE))

        // Alipay bind -> reward video -> one-click phone check -> amount check -> captcha -> payout
        shown(R.id.iv_sign_in_btn)!!.performClick()
        flow { shown(R.id.stv_money_tip) != null }
        // The server shows Alipay bound, the phone verified and today's slot, index 0, signed.
        assertTrue(server.bindZfb && server.phoneVerified && server.signed[0])
        // The first withdraw record carries the sign-in scene.
        assertEquals("签到提现", server.records[0]["withdraw_scene"].asString)
        assertTrue(ShadowToast.showedToast("绑定支付宝成功") && ShadowToast.showedToast("手机号认证成功"))
        assertEquals("恭喜成功提现0.30元", (shown(R.id.stv_money_tip) as TextView).text.toString())
        // The sign-in dialog is gone once the success dialog is up.
        assertNull(shown(R.id.iv_sign_in_btn))

        // Closing the success dialog plays the 10026 interstitial (game_cp_gbqdtc = 1).
        shown(R.id.tv_confirm)!!.performClick()
        idle()
        val content = game.findViewById<ViewGroup>(android.R.id.content)
        // The ad placeholder is the last child added to the content view.
        assertEquals("AD · Interstitial 10026", (content.getChildAt(content.childCount - 1) as TextView).text)
    }

    @Test
    fun finishedWeekOrSignedTodayEndsAtOnce() {
        val results = mutableListOf<Int>()
        // Every day signed means the week is finished.
        server.signed.fill(true)
        // The first call attaches to this activity, which hands it the list an earlier call left: skip that one.
        SignInHelper.getInstance().startSignIn(game, null) { results += it }
        // Waits out the loading popup, then drops the toasts and results of that first call.
        flow { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
        ShadowToast.reset()
        results.clear()

        SignInHelper.getInstance().startSignIn(game, null) { results += it }
        flow { results.isNotEmpty() }
        // A finished week ends without the already-signed toast.
        assertFalse(ShadowToast.showedToast("今日已签到，请明日再来～"))
        // With only today signed, the toast shows and the result is again 1.
        server.signed.fill(false)
        server.signed[0] = true
        SignInHelper.getInstance().startSignIn(game, null) { results += it }
        flow { results.size == 2 }
        assertTrue(ShadowToast.showedToast("今日已签到，请明日再来～"))
        assertEquals(listOf(1, 1), results)
        // Neither case sends the withdraw request.
        assertTrue(server.paths.none { it == "/Sign/signInWithdraw" })

        // started from a fragment of the same activity: the list is handled there alone, once
        val fragment = Fragment(android.R.layout.simple_list_item_1)
        game.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        server.signed.fill(true)
        SignInHelper.getInstance().startSignIn(game, fragment) { results += it }
        flow { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
        // Waits a little longer, so a second delivery of the list would be caught.
        settle(timeoutMs = 300)
        results.clear()
        SignInHelper.getInstance().startSignIn(game, fragment) { results += it }
        flow { results.isNotEmpty() }
        settle(timeoutMs = 300)
        // The fragment call reports exactly once.
        assertEquals(listOf(1), results)
    }

    @Test
    fun withoutSimThePhoneIsCheckedBySms() {
        // No SIM, so the phone check opens MessageAuthActivity, as asserted below.
        shadowOf(game.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        // Alipay is already bound and the interstitial switch is off, so neither step appears in
        // this flow.
        server.bindZfb = true
        server.switches.addProperty("game_cp_gbqdtc", 0)
        val results = mutableListOf<Int>()
        SignInHelper.getInstance().startSignIn(game, null) { results += it }
        signInDialog()
        // Drops earlier starts, so the next started activity is the one the click opens.
        shadowOf(game).clearNextStartedActivities()
        shown(R.id.iv_sign_in_btn)!!.performClick()
        // peek does not remove the intent, so nextStartedActivity below still gets it.
        flow { shadowOf(game).peekNextStartedActivity() != null }
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(MessageAuthActivity::class.java.name, intent.component!!.className)

        val sms = open(Robolectric.buildActivity(MessageAuthActivity::class.java, intent))
        sms.findViewById<EditText>(R.id.phone_edt).setText("13900001111")
        sms.findViewById<View>(R.id.send_code_btn).performClick()
        // The server holds the code once the send request has reached it.
        flow { server.smsCode("13900001111") != null }
        sms.findViewById<EditText>(R.id.code_edt).setText(server.smsCode("13900001111"))
        sms.findViewById<View>(R.id.verify_btn).performClick()
        flow { shown(R.id.stv_money_tip) != null }
        // The SMS screen finishes after verifying.
        assertTrue(sms.isFinishing)
        assertEquals("13900001111", server.phone)
        assertTrue(server.signed[0])

        // Without the interstitial switch, closing the dialog ends the flow with 2.
        shown(R.id.tv_confirm)!!.performClick()
        flow { 2 in results }
        // 2 is the last result when no interstitial plays.
        assertEquals(2, results.last())
    }

    @Test
    fun testScreenButtonsAndNotification() {
        // The config loaded in startLikeTheSplash stores KEY_TO_MAIN_ACTIVITY 0 and notify_withdraw_status 1.
        val test = open(Robolectric.buildActivity(TestActivity::class.java))
        val notifications = shadowOf(test.getSystemService(NotificationManager::class.java))
        // The withdraw notification is up once the test screen opens.
        assertNotNull(notifications.getNotification(9999))

        test.findViewById<View>(com.home.activity.R.id.tv_check_app_version).performClick()
        // ProgressDialog extends AlertDialog, so it is excluded to wait for the real version
        // dialog.
        settle({ ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog } })
        assertEquals("发现新版本 v1.1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The negative button closes the version dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        test.findViewById<View>(com.home.activity.R.id.test_sign_in).performClick()
        signInDialog()

        test.findViewById<View>(com.home.activity.R.id.test_withdraw).performClick()
        // The fragment is checked only after its page info request was made.
        settle({ server.paths.contains("/Withdraw/pageInfo") })
        assertTrue(test.supportFragmentManager.fragments.any { it is WithdrawFragment })
    }
}
