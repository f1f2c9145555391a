/*
 * Shows a centered sign-in popup built from a SignInDataHomeBean. onCreate binds the layout,
 * registers with EventBus, loads a banner ad and fills in the title, the calendar-reminder switch
 * and a four-column grid of daily rewards. Confirm and cancel go through SignClickHandler, which
 * dismisses the popup and then hands today's entry to todaySignInCallback or calls cancelCallback.
 * Toggling the switch calls CalendarHelper, and the resulting CalendarRemindEvent arrives on the
 * main thread to update the switch and fire successOpenedListener. The companion show keeps one
 * instance in a static field, and onDismiss clears that field again.
 */
package com.game.sign_in.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.game.sign_in.R
import com.game.sign_in.databinding.DialogNewerSignInBinding
import com.game.sign_in.ui.adapter.NewerSignInAdapter
import com.garrilix.common.app.App
import com.garrilix.common.base.BaseCenterPopupView
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdShowHelper
import unnamed.BannerAd
import unnamed.CalendarHelper
import unnamed.CalendarRemindEvent
import unnamed.CalendarType
import unnamed.ClickUtils
import unnamed.DpUtils
import unnamed.EventTracker
import unnamed.PopupHelper
import unnamed.ScreenUtils

class NewerSignInDialog(
    private val activity: Activity,
    private val fragment: Fragment?,
    private val signInData: SignInDataHomeBean?,
    private val todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
    private val cancelCallback: () -> Unit,
    private val successOpenedListener: () -> Unit
) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_sign_in
    }

    /**
     * Created lazily on first use in refreshContent, so each dialog gets its own adapter.
     */
    private val itemAdapter by lazy { NewerSignInAdapter() }
    private var binding: DialogNewerSignInBinding? = null
    /**
     * Set in refreshContent. It stays null when the list is empty or no item has is_today true;
     * onConfirm then still goes ahead and passes an empty DailyGold.
     */
    private var todayGold: SignInDataHomeBean.DailyGold?=null


    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(getPopupImplView())
        // The guard stops a repeated onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AdShowHelper.show(
            activity, binding?.flAdContainer, BannerAd(
                pageName = "签到弹窗底部"
            )
        )
        binding?.setController(SignClickHandler())

        refreshContent()
    }

    override fun onShow() {
        super.onShow()
        EventTracker.getInstance().track(App.instance, "signpopup-show")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Pairs with the registration in onCreate. Resetting popupView lets the companion drop
        // this instance.
        EventBus.getDefault().unregister(this)
        popupView = null
    }

    private fun refreshContent() {
        binding?.apply {
            tvTitle.text =
                signInData?.des ?: activity.getString(R.string.no_trick_to_withdraw)
            // The reminder group is hidden only when the calendar is already enabled and
            // is_sign_tip is true. Any other case, including a null signInData, shows it.
            gpAlert.visibility =
                if (CalendarHelper.isCalendarEnabled(activity) && signInData?.is_sign_tip == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            stsSwitchAlert.isChecked = CalendarHelper.isCalendarEnabled(activity)
            // The listener is attached after isChecked is set, so the initial state does not call
            // switchCalendar.
            stsSwitchAlert.setOnCheckedChangeListener { buttonView, isChecked ->
                onCalendarSwitchChanged(buttonView, isChecked)
            }
            ivSignInBtn.animation =
                AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        }

        setupRecyclerView()
        val dataLists = signInData?.daily_gold
        if (!dataLists.isNullOrEmpty()) {
            // 取今日的签到数据
            dataLists.filter { it.is_today == true }.apply {
                if (this.isNotEmpty()) {
                    todayGold = this[0]
                    // seeVideo is true only when jlsp_num is exactly 1.
                    binding?.setSeeVideo(this[0].jlsp_num == 1)
                }
            }
            // Mutates the bean's own item: the last entry gets itemType 1 before the list reaches
            // the adapter. For example, a seven-day list marks index 6.
            dataLists[dataLists.size - 1].itemType = 1
            itemAdapter.setNewData(dataLists)
        }
    }

    inner class SignClickHandler {

        fun onConfirm() {
            // Continues only when ClickUtils.isValidClick() returns true.
            if (!ClickUtils.isValidClick()) {
                return
            }
            // Stops for an entry whose is_today is explicitly false or whose is_signed is 1. A
            // null todayGold passes both checks because null compares unequal to false and to 1.
            if (todayGold?.is_today == false) {
                return
            }
            if (todayGold?.is_signed == 1) {
                return
            }
            todaySignInCallback.invoke(todayGold ?: SignInDataHomeBean.DailyGold())
            dismiss()
        }

        fun onCancel() {
            // Both handlers dismiss first and only then invoke their callback.
            dismiss()
            cancelCallback.invoke()
        }

    }


    private fun onCalendarSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        CalendarHelper().switchCalendar(
            CalendarType.SignIn.type(), activity,
            fragment, isChecked
        )
    }


    private fun setupRecyclerView() {
        binding?.rvSignIn?.apply {
            layoutManager = GridLayoutManager(activity, 4)
            addItemDecoration(GridSpacingItemDecoration(4, DpUtils.dp(3), false))
            adapter = itemAdapter
        }
    }

    // 监听日历提醒事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        // Events are ignored once the activity or this popup is destroyed, because the binding and
        // the toast would belong to a dead window.
        if (activity.isDestroyed ||isDestroy()) {
            return
        }
        event?.let {
            binding?.stsSwitchAlert?.isChecked = event.isAdd
            if (it.isAdd) {
                successOpenedListener.invoke()
            }
            ToastHelper.showToast(if (it.isAdd) "已成功添加至日历" else "已从日历中删除")
        }
    }

    companion object {
        private var popupView: BasePopupView? = null
        fun show(
            activity: Activity,
            fragment: Fragment?,
            bean: SignInDataHomeBean?,
            todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
            cancelCallback: () -> Unit,
            successOpenedListener: () -> Unit
        ): BasePopupView {
            // A previous popup is dismissed only if it is still showing. The field is then
            // overwritten with the new popup either way.
            if (popupView?.isShow() == true) {
                popupView?.dismiss()
            }
            popupView = PopupHelper.builder(activity)
                .maxWidth(ScreenUtils.getScreenWidth(activity))
                .maxHeight(ScreenUtils.getScreenHeight(activity))
                .hasShadowBg(false)
                .asCustom(
                    NewerSignInDialog(
                        activity,
                        fragment,
                        bean,
                        { todaySignInCallback(it) },
                        { cancelCallback() },
                        { successOpenedListener() }
                    )
                )
                .show()
            // Non-null here, since popupView was just assigned from show().
            return popupView!!
        }
    }
}
