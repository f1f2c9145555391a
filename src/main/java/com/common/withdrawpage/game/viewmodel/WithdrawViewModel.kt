/*
 * Backs the withdraw page: requestUserInfo loads page data into pageLiveData, and requestWithdraw
 * registers a result callback before starting one of three submit paths. Callback codes flip flags
 * on rule and on the current page bean, re-emitting the bean so observers refresh. An EventBus
 * handler on the main thread reacts to continue-event codes by reloading page data or posting to
 * resultLiveData.
 */
package com.common.withdrawpage.game.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.Rule
import com.garrilix.common.bean.WithdrawPageBean
import com.garrilix.common.network.ApiClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ContinueEvent
import unnamed.JsonUtils
import unnamed.MoneyUpdateEvent
import unnamed.ResultCallback
import unnamed.ThreadUtil

class WithdrawViewModel : WithdrawBaseViewModel() {
    val resultLiveData = MutableLiveData<Int>()
    val pageLiveData = MutableLiveData<WithdrawPageBean>()
    /**
     * Its tixian flags are changed in place by requestWithdraw's callback codes.
     */
    var rule: Rule? = null
    var tempRule: Rule? = null

    /**
     * Created from the first activity passed to showRewardAd and reused for later calls.
     */
    private var adPresenter: AdPresenter? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        Log.e("zhangsan", "广告结束:" + event?.code)
        // Code 20011 reloads page info after a 1000 ms delay, and code 20012 posts 1 to
        // resultLiveData; a null event or any other code does nothing.
        when (event?.code) {
            20011 -> {
                ThreadUtil.postDelayed(Runnable {
                    requestUserInfo()
                }, 1000)
            }

            20012 -> {
                resultLiveData.value = 1
            }
        }
    }

    fun requestUserInfo() {
        ApiClient.create(this).getPageInfo(callback = ResultCallback {
            Log.e("zhangsan", "请求成功:" + JsonUtils.toJson(it?.xsjlData))
            pageLiveData.value = it
        })
    }

    fun requestWithdraw(txInfoBean:WithdrawInfoBean,type:Int) {
        // Registered before the submit call below, so this request's result codes are handled
        // here.
        setWithdrawCallback{code, msg ->
            when(code){
                9 -> {
                    if (txInfoBean.type != "zhoubang") {
                        // For example, user_money 10 and money 3 post 7 as the new balance.
                        val remainingMoney = txInfoBean.user_money - txInfoBean.money
                        EventBus.getDefault().post(MoneyUpdateEvent(remainingMoney))
                    }
                    requestUserInfo()
                }
                6 ->{
                    Log.e("zhangsan", "微信绑定成功---")
                    requestUserInfo()
                    if (type == 1) {
                        rule?.tixian?.bindWx = true
                        pageLiveData.value?.bindWx = true
                        // The same mutated object is reassigned so observers are notified again;
                        // the non-null assertion throws if no page data has been loaded yet.
                        pageLiveData.value = pageLiveData.value!!
                    }

                }
                5 ->{
                    Log.e("zhangsan", "支付宝绑定成功---")
                    requestUserInfo()
                    if (type == 1) {
                        rule?.tixian?.bindZfb = true
                        pageLiveData.value?.bindZfb = true
                        pageLiveData.value = pageLiveData.value!!
                    }
                }
                // Codes 8 and 7 change only rule, without re-emitting pageLiveData.
                8 -> {
                    rule?.tixian?.isVerifyPhone = false
                }
                7 -> {
                    rule?.tixian?.isVerifyCaptcha = false
                }
            }

        }
        // Type 0 calls withdraw, 1 calls withdrawWithFlag with true, and 2 calls submitSimple; any
        // other type registers the callback but submits nothing.
        when(type){
            0 -> {
                withdraw(txInfoBean)
            }
            1 -> {
                withdrawWithFlag(txInfoBean,true)
            }
            2 -> {
                submitSimple(txInfoBean)
            }
        }
    }

    fun showRewardAd(activity: Activity,adCode:Int) {
        if (adPresenter == null) {
            adPresenter = AdPresenter.create(activity)

        }
        // Params are set before every load, so a reused presenter loads with the adCode passed to
        // this call.
        adPresenter?.setAdParams(adCode, "", "")

        adPresenter?.loadAd(adCode, activity)
    }


}
