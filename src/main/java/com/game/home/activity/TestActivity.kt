/*
 * A test screen whose public methods take a View, the form used by click handlers, and each start
 * one flow: an update check, the sign-in flow or the withdraw fragment. initView registers the
 * sign-in permission launchers first. It then reads a stored entry point value and the app config,
 * and posts a withdraw notification only when both allow it. Permission results always reach the
 * base class, and one request code is also handed to PermissionManager.
 */
package com.game.home.activity

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationCompat
import com.azhon.appupdate.helper.AppUpdateChecker
import com.common.withdrawpage.game.fragment.WithdrawFragment
import com.common.withdrawpage.game.notify.WithdrawNotification
import com.game.sign_in.helper.SignInHelper
import com.home.activity.R
import com.home.activity.databinding.ActivityTestBinding
import com.garrilix.common.model.AppConfigManager
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.PermissionManager
import unnamed.RequestCodes
import unnamed.SharedPrefs

/**
 *
 * @Description    测试页面
 */
class TestActivity: BaseDbActivity<BaseViewModel, ActivityTestBinding>()  {

    //签到Helper
    private val signInHelper by lazy { SignInHelper.getInstance() }

    /**
     * Stays null until showWithdrawNotification builds the notification.
     */
    private var notificationHelper: WithdrawNotification? = null
    /**
     * Assigned only inside showWithdrawNotification, so any read before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager
    /**
     * Channel id handed to the notification builder together with the channel name.
     */
    private val channelId = "com.example.app.info"

    override fun layoutId() = R.layout.activity_test

    fun checkAppVersion(v: View){
        AppUpdateChecker.getInstance().checkVersion(this, true)
    }

    fun goSignIn(v: View) {
        signInHelper.startSignIn(this,null, callback = {

        })
    }

    fun goWithdraw(v: View) {
        WithdrawFragment.getInstance().showFragment(supportFragmentManager)

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the phone permission request is forwarded to PermissionManager. Every request code
        // still reaches the base class through the super call above.
        if (requestCode == RequestCodes.PermissionCode.instance.requestCode) {
            PermissionManager.instance.onPermissionResult(this, null, grantResults)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        //注册回调
        signInHelper.registerPermissionLaunchers(this, null)


        // The default 1 applies when the key was never stored, so the notification is skipped
        // unless 0 was saved explicitly.
        val mainType = SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1)
        //是否显示提现通知
        if(mainType == 0
            && AppConfigManager.appConfig.notify_withdraw_status > 0) {
            showWithdrawNotification()
        }

        mDatabind.testTools.setOnClickListener {
        }

    }

    /**
     * Locks on the activity instance, so two calls cannot interleave their writes to
     * notificationManager and notificationHelper.
     */
    @Synchronized
    private fun showWithdrawNotification(){
        notificationManager =  getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Auto-cancels on tap, is not ongoing, uses minimum priority and may alert again on each
        // re-post.
        val builder = WithdrawNotification
            .NotificationBuilder(this,notificationManager,channelId,"提现通知", R.mipmap.icon_notice_small)
            .setTicker("点消大富翁")
            .setOngoing(false)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOnlyAlertOnce(false)

        notificationHelper = builder.build()
        notificationHelper?.show(9999)
    }

}
