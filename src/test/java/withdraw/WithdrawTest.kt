/*
 * Opens the game activity and, through PlatformHelper.goWithdraw, its withdraw page, then drives
 * the page's taps against the backend server and checks both the screen and the server's state.
 * Each test starts from fresh statics, with the test registered on EventBus for money updates and
 * an account uid saved. It ends by taking the test and the activity off the bus and destroying the
 * activity. Waiting goes through await, which moves the clock in 100 ms steps while real time
 * passes for HTTP answers, and taps go through click, which first waits out the repeated-tap
 * guard.
 */
package withdraw

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.braravia.activity.GameActivity
import com.braravia.helper.PlatformHelper
import com.common.withdrawpage.R
import com.common.withdrawpage.game.fragment.WithdrawFragment
import com.common.withdrawpage.game.fragment.WithdrawRecordFragment
import com.garrilix.common.auth.MessageAuthActivity
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigManager
import com.google.gson.JsonParser
import com.unity3d.player.UnityPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppTest
import unnamed.AccountManager
import unnamed.ClickUtils
import unnamed.MoneyUpdateEvent

/** Jobs 8 (withdraw page) and 9 (withdraw records), then the submit branches and the page's result codes. */
class WithdrawTest : AppTest() {
    private lateinit var game: ActivityController<GameActivity>
    private lateinit var activity: GameActivity
    private lateinit var page: WithdrawFragment
    /**
     * Filled by onMoneyUpdate from events on the default EventBus while the test is registered.
     */
    private val moneyUpdates = mutableListOf<Float>()

    @Subscribe
    fun onMoneyUpdate(event: MoneyUpdateEvent) {
        moneyUpdates += event.money
    }

    @Before
    fun openGame() {
        AppConfigManager.appConfig = AppConfigBean()
        UnityPlayer.messages.clear()
        // Both fragments keep a static instance and ClickUtils keeps its last tap; clearing them
        // makes each test build fresh fragments and start with an unguarded tap.
        for (c in listOf(WithdrawFragment::class.java, WithdrawRecordFragment::class.java, ClickUtils::class.java)) {
            c.getDeclaredField(if (c == ClickUtils::class.java) "lastClick" else "instance").apply { isAccessible = true }.set(null, null)
        }
        EventBus.getDefault().register(this)
        AccountManager.getInstance().save(server.uid) // as the splash's config load leaves it
        game = Robolectric.buildActivity(GameActivity::class.java).setup()
        activity = game.get()
    }

    @After
    fun closeGame() {
        // The default bus outlives a single test, so both subscribers come off it before the next
        // test begins.
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().unregister(activity)
        game.pause().stop().destroy() // its view models leave EventBus
    }

    /** The game opens the page (PlatformHelper.goWithdraw) and the server's page info arrives. */
    private fun openPage() {
        PlatformHelper.goWithdraw("")
        // The fragment is added before its page info arrives over HTTP, so both must hold before
        // the page is used.
        await { WithdrawFragment.getInstance().isAdded && WithdrawFragment.getInstance().mViewModel.pageLiveData.value != null }
        page = WithdrawFragment.getInstance()
    }

    /** Moves the clock (ads play, HTTP answers arrive) until [cond] holds. */
    private fun await(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        // Up to 8 s of real time, each turn moving the clock 100 ms so delayed posts and ad timers
        // run.
        while (!cond() && System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(10)
        }
        // Fails with a clear message on a stall instead of at a later, less obvious assert.
        assertTrue("timed out", cond())
    }

    private fun click(v: View) {
        idle(600) // past the repeated-tap guard
        // performClick returns false when the view has no click listener, so an unwired view fails
        // here.
        assertTrue(v.performClick())
    }

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * From each recorded message, whose second entry is the method name, keeps the third entry,
     * the argument.
     */
    private fun unity(method: String) = UnityPlayer.messages.filter { it[1] == method }.map { it[2] }

    /** The limit-time task's three reward videos (ad 20011): the ad network reports each to the server. */
    private fun watchLimitVideos() {
        val limit = page.mDatabind.limitTimeTaskBinding.taskItem
        // Each tap plays one video; the progress text reaching the watched count shows the server
        // counted it, and after 3/3 the action turns to withdraw.
        for (watched in 1..3) {
            assertEquals("去完成", limit.actionTv.text.toString())
            click(limit.actionTv)
            await { limit.progressTv.text.toString() == "$watched/3" }
        }
        assertEquals("立即提现", limit.actionTv.text.toString())
    }

    @Test
    fun withdrawPageShowsServerInfoAndWithdraws() {
        openPage()
        val b = page.mDatabind
        // The starting balance of 10 is shown with two decimals, and there are four withdraw
        // options, the first of 0.3.
        assertEquals("10.00", b.moneyTv.text.toString())
        assertEquals(4, b.withdrawRecycler.childCount)
        assertEquals("0.3", text(b.withdrawRecycler.getChildAt(0), R.id.item_money_tv))
        assertEquals("完成1局游戏", text(b.quickTaskBinding.taskRecycler.getChildAt(0), R.id.item_content_tv))
        assertEquals("去开局", text(b.quickTaskBinding.taskRecycler.getChildAt(0), R.id.action_tv))
        val limit = b.limitTimeTaskBinding
        assertEquals("限时提现", limit.titleTv.text.toString())
        assertEquals("0/3", limit.taskItem.progressTv.text.toString())
        // The countdown text is read, then read again after 2 s to show the limit-time timer runs.
        val time = limit.taskItem.timeTv.text.toString()
        idle(2000)
        assertNotEquals(time, limit.taskItem.timeTv.text.toString())
        // pay-type tabs
        click(b.wechatIv)
        assertEquals("立即绑定微信", b.withdrawBtn.text.toString())
        click(b.alipayIv)
        assertEquals("立即绑定支付宝", b.withdrawBtn.text.toString())
        click(b.ruleTv)
        assertTrue(dialogText(R.id.rule_tv).startsWith("1. 余额满0.30元即可提现"))

        // 0.30 by Alipay, not bound yet: bind dialog -> Alipay bind -> reward video -> submit -> success dialog
        click(b.withdrawBtn)
        assertEquals("支付宝打款失败", dialogText(R.id.tv_title))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_bind))
        await { server.balance < 10 }
        assertTrue(server.bindZfb)
        // The first option, 0.30, is taken from a balance of 10: the server ends at 9.7, Unity
        // hears of the 0.3 success and the shown money follows.
        assertEquals(9.7, server.balance, 0.001)
        await { unity("OnWithdrawSuccess").isNotEmpty() }
        // distinct lets the success be reported more than once while still requiring a single
        // amount.
        assertEquals(listOf("0.3"), unity("OnWithdrawSuccess").distinct())
        assertEquals("0.3元", dialogText(R.id.tv_amount))
        await { b.moneyTv.text.toString() == "9.70" }
    }

    @Test
    fun recordsListShowsEachStatus() {
        for ((status, payStatus) in listOf("审核中" to 0, "已到账" to 1, "已拒绝" to 2)) {
            // Three records, one per pay status; only status 1 gets a pay time.
            server.records += JsonParser.parseString("""{"withdraw_scene":"提现$payStatus","create_time":"2026-01-01 10:00:00",
                "pay_time":"${if (payStatus == 1) "2026-01-01 10:05:00" else ""}","money":"1.00","status":"$status",
                "remark":"原因$payStatus","pay_status":$payStatus}""").asJsonObject
        }
        openPage()
        click(page.mDatabind.recordTv)
        val records = WithdrawRecordFragment.getInstance()
        await { records.isAdded && records.mDatabind.recordRecycler.adapter?.itemCount == 3 }
        assertEquals("玩家10001", records.mDatabind.nickNameTv.text.toString())
        assertEquals("10001", records.mDatabind.pidTv.text.toString())
        assertEquals(activity.resources.displayMetrics.widthPixels, records.mDatabind.root.width) // sized like the page
        val list = records.mDatabind.recordRecycler
        // Each row is scrolled into view first, as the recycler only holds views for rows it has
        // laid out.
        val rows = (0..2).map { list.scrollToPosition(it); idle(); list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("审核中", "已到账", "已拒绝"), rows.map { text(it, R.id.status_tv) })
        assertEquals("1.00元", text(rows[0], R.id.money_tv))
        val shown = { v: View, id: Int -> v.findViewById<View>(id).visibility == View.VISIBLE }
        // Apply time shows for statuses 0 and 1, receive time only for 1, and the refuse reason
        // for 0 and 2.
        assertEquals(listOf(true, false, true), listOf(shown(rows[0], R.id.apply_time_tv), shown(rows[0], R.id.receive_time_tv), shown(rows[0], R.id.refuse_reason_tv)))
        assertEquals("到款时间:2026-01-01 10:05:00", text(rows[1], R.id.receive_time_tv))
        assertEquals(listOf(true, true, false), listOf(shown(rows[1], R.id.apply_time_tv), shown(rows[1], R.id.receive_time_tv), shown(rows[1], R.id.refuse_reason_tv)))
        assertEquals(listOf(false, false, true), listOf(shown(rows[2], R.id.apply_time_tv), shown(rows[2], R.id.receive_time_tv), shown(rows[2], R.id.refuse_reason_tv)))
        assertEquals("原因2", text(rows[2], R.id.refuse_reason_tv))

        // a second show while it is up keeps the one dialog; dismissed, it is let go
        records.showFragment(activity.supportFragmentManager)
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is WithdrawRecordFragment })
        records.dismiss()
        idle()
        assertNotSame(records, WithdrawRecordFragment.getInstance())
    }

    @Test
    fun bigWithdrawChecksPhoneAndCaptchaThenConfirmsInTheVerifyDialog() {
        // A balance of 30 with Alipay already bound, and the phone-state permission granted up
        // front, unlike the no-SIM test where it is requested.
        server.balance = 30.0
        server.bindZfb = true
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        openPage()
        // The fourth option is the large one: 20.0, leaving 10 of the 30.
        click(page.mDatabind.withdrawRecycler.getChildAt(3))
        val tixian = page.mViewModel.rule!!.tixian!!
        click(page.mDatabind.withdrawBtn)
        // reward video, one-click phone check (code 8), captcha (code 7), then the verify dialog
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.verify_btn) != null }
        assertTrue(server.phoneVerified)
        // After the phone and captcha steps the rule's verify flags read false, leaving only the
        // verify dialog.
        assertFalse(tixian.isVerifyPhone!!)
        assertFalse(tixian.isVerifyCaptcha!!)
        assertEquals("大额提现需先完成手机号认证与安全验证", dialogText(R.id.tv_msg))
        val verifyCard = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_msg).parent as View
        // 300 dp in pixels for the screen's density.
        assertEquals((300 * activity.resources.displayMetrics.density).toInt(), verifyCard.width) // its layout width
        // Nothing is recorded until the verify button is tapped.
        assertTrue(server.records.isEmpty())
        click(ShadowDialog.getLatestDialog().findViewById(R.id.verify_btn))
        await { server.records.isNotEmpty() }
        assertEquals(10.0, server.balance, 0.001)
        assertEquals("审核中", server.records[0]["status"].asString)
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_amount) != null }
        assertEquals("20.0元", dialogText(R.id.tv_amount))
        assertTrue(dialogText(R.id.tv_success_desc).contains("大额审核"))
    }

    @Test
    fun phoneCheckWithoutSimAsksPermissionThenGoesBySms() {
        server.balance = 30.0
        server.bindZfb = true
        // With the SIM absent the page asks for the phone-state permission and, once it is denied,
        // opens the SMS page.
        shadowOf(activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        openPage()
        click(page.mDatabind.withdrawRecycler.getChildAt(3))
        // The game asks for a permission when it starts; keeping that request lets the wait spot a
        // new one by identity.
        val startRequest = shadowOf(activity).lastRequestedPermission // the game's own, at its start
        shadowOf(activity).clearNextStartedActivities()
        click(page.mDatabind.withdrawBtn)
        await { shadowOf(activity).lastRequestedPermission !== startRequest }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MessageAuthActivity::class.java.name, intent.component!!.className)
        val sms = Robolectric.buildActivity(MessageAuthActivity::class.java, intent).setup().get()
        sms.findViewById<EditText>(R.id.phone_edt).setText("13900001111")
        click(sms.findViewById(R.id.send_code_btn))
        // The server keeps the code it sent for the number, so the test reads it back and types it
        // in.
        await { server.smsCode("13900001111") != null }
        sms.findViewById<EditText>(R.id.code_edt).setText(server.smsCode("13900001111"))
        click(sms.findViewById(R.id.verify_btn))
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.verify_btn) != null }
        assertTrue(server.phoneVerified)
        // A passed SMS check finishes the SMS page and returns to the verify dialog.
        assertTrue(sms.isFinishing)
    }

    @Test
    fun limitTimeTaskAndQuickTaskWithdraw() {
        // One game played completes the quick task, and Alipay is bound so no bind dialog comes
        // up.
        server.gamesPlayed = 1
        server.bindZfb = true
        openPage()
        val limit = page.mDatabind.limitTimeTaskBinding.taskItem
        watchLimitVideos()
        // send type 1: the limit-time withdraw
        click(limit.actionTv)
        await { server.balance < 10 }
        // 10 less the 0.5 limit-time withdraw; then the limit-time card hides.
        assertEquals(9.5, server.balance, 0.001)
        await { page.mDatabind.limitTimeTaskBinding.root.visibility == View.GONE }
        // send type 2: a finished quick task withdraws at once
        val task = { page.mDatabind.quickTaskBinding.taskRecycler.getChildAt(0) }
        assertEquals("立即提现", text(task(), R.id.action_tv))
        click(task().findViewById(R.id.action_tv))
        await { server.balance < 9.5 }
        // 9.5 less the 0.3 quick-task withdraw, after which the task shows its finished mark.
        assertEquals(9.2, server.balance, 0.001)
        await { task().findViewById<View>(R.id.finish_iv).visibility == View.VISIBLE }
        // Unity heard both successes, the limit-time one first.
        assertEquals(listOf("0.5", "0.3"), unity("OnWithdrawSuccess").distinct())
    }

    @Test
    fun limitTimeWithdrawByWechatBindsFirstAndUpdatesThePage() {
        openPage()
        watchLimitVideos()
        click(page.mDatabind.withdrawRecycler.getChildAt(1)) // the WeChat option sets the pay type
        // The page info and rule on screen are kept before the bind so the asserts below read
        // those objects, not a refreshed copy.
        val shown = page.mViewModel.pageLiveData.value!!
        val rule = page.mViewModel.rule!!
        click(page.mDatabind.limitTimeTaskBinding.taskItem.actionTv)
        assertEquals("微信打款失败", dialogText(R.id.tv_title))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_bind))
        await { server.balance < 10 }
        assertTrue(server.bindWx)
        // code 6 on a limit-time withdraw marks the page and the rule bound; code 9 reports the balance left
        assertTrue(shown.bindWx!! && rule.tixian!!.bindWx!!) // not the refreshed page: the one on screen
        await { moneyUpdates.isNotEmpty() }
        // One money update: 10 less 0.5.
        assertEquals(listOf(9.5f), moneyUpdates)
        // Now that WeChat is bound, the button offers to withdraw at once.
        assertEquals("立即提现", page.mDatabind.withdrawBtn.text.toString())
    }

    @Test
    fun balanceTooLowShowsTheServersMessage() {
        // 0.2 is under the 0.30 the rules ask for; the quick task is finished and Alipay is bound,
        // so only the balance stands in the way.
        server.balance = 0.2
        server.gamesPlayed = 1
        server.bindZfb = true
        openPage()
        click(page.mDatabind.quickTaskBinding.taskRecycler.getChildAt(0).findViewById(R.id.action_tv))
        await { ShadowToast.getTextOfLatestToast() != null }
        // The server's message is toasted as it is, and nothing changes: balance, records, Unity
        // calls and the shown money all stay put.
        assertEquals("balance too low", ShadowToast.getTextOfLatestToast())
        assertEquals(0.2, server.balance, 0.001)
        assertTrue(server.records.isEmpty())
        assertTrue(unity("OnWithdrawSuccess").isEmpty())
        assertEquals("0.20", page.mDatabind.moneyTv.text.toString())
    }
}
