/*
 * Turns each game action into an asynchronous HTTP call and reports the outcome through one small
 * callback interface. Each public method builds its form parameters, through ParamsHelper or
 * GameRequestUtil, creates the matching Retrofit proxy, and hands the Call to excuteGameRequest.
 * That method records the Call with its callback in a shared map, enqueues it, and later removes
 * the entry and maps the result to onSuccess or onFailed. One instance can have many requests in
 * flight at once, because each pending Call has its own entry.
 */
package com.braravia.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.R;
import com.garrilix.common.app.App;
import com.garrilix.common.network.CommonApi;
import com.garrilix.common.network.ParamsHelper;
import com.zzxy.httplibrary.QdResponse;
import com.zzxy.httplibrary.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppLogger;

public class GameRequest {
    public static final String TAG = "GameRequest";
    /**
     * Pending requests keyed by their Call object. An entry lives from enqueue until the first
     * response or failure for that Call; every access locks on the map itself.
     */
    private Map<Call<QdResponse>, IRequestCallback> callBackHolder = new HashMap<>();

    /**
     * 请求排行版数据
     */
    public void requestRankData(IRequestCallback callback) {
        // Same three steps as every request method here: common parameters, a GameApi proxy from
        // RetrofitManager with the header from getHeader(false, false), then the shared executor.
        Map<String, String> params = ParamsHelper.makeCommonParams();
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).getRankData(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 是否领取活动红包
     */
    public void requestNuserGetRed(int isFanbei, IRequestCallback callback) {
        Map<String, String> params = GameRequestUtil.makeNuserRedPostData(isFanbei);
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).getNuserRed(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 领取新用户红包
     */
    public void requestNuserDoubleRed(String did, IRequestCallback callback) {
        Map<String, String> params = GameRequestUtil.makeNuserDoubleRedPostData(did);
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).doubleRed(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 弹窗绑定支付宝
     */
    public void requestBindAlipay(IRequestCallback callback) {
        Map<String, String> params = GameRequestUtil.makeBindAlipayPostData();
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).bindAlipay(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 在线领红包
     */
    public void requestOnlineRed(IRequestCallback callback) {
        Map<String, String> params = ParamsHelper.makeCommonParams();
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).claimRedPacket(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 开局领红包
     */
    public void requestStartRed(IRequestCallback callback) {
        Map<String, String> params = ParamsHelper.makeCommonParams();
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).claimStartRed(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 打爆领红包
     */
    public void requestCrushRed(int isDouble, IRequestCallback callback) {
        Map<String, String> params = GameRequestUtil.makeCrushRedPostData(isDouble);
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).withdrawGameRed(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 领取提现金额红包
     */
    public void requestCrushRedMoney(IRequestCallback callback) {
        Map<String, String> params = ParamsHelper.makeCommonParams();
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).withdrawGameRedMoney(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 查询最新游戏配置
     */
    public void requestGameInfo(IRequestCallback callback) {
        Map<String, String> params = ParamsHelper.makeCommonParams();
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).getGameInfo(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 上报分数
     */
    public void requestUploadScore(int score, int gameType, int gameDuration, int stepCount, int frequency, IRequestCallback callback) {
        Map<String, String> params = GameRequestUtil.makeUploadScorePostData(score, gameType, gameDuration, stepCount, frequency);
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).uploadScoreRecord(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 提现记录
     */
    public void requestWeekWithdraw(IRequestCallback callback) {
        Map<String, String> params = ParamsHelper.makeCommonParams();
        // The only request that goes through CommonApi instead of GameApi, while still using the
        // same header and callback handling.
        Call<QdResponse> call = RetrofitManager.getInstance().create(CommonApi.class).withdrawRecord(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 小游戏登录清除
     */
    public void requestClearUser(IRequestCallback callback) {
        Map<String, String> params = ParamsHelper.makeCommonParams();
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).clearUser(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 是否支付宝rta广告用户查询
     */
    public void requestAlipayRtaUser(IRequestCallback callback) {
        Map<String, String> params = ParamsHelper.makeCommonParams();
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).checkAlipayRtaTarget(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }

    /**
     * 游戏成功发放rta广告激励
     */
    public void requestAlipayRtaUserReward(IRequestCallback callback) {
        // Uses ParamsHelper.makeRewardParams rather than the common parameter set that the other
        // parameter-free requests send.
        Map<String, String> params = ParamsHelper.makeRewardParams();
        Call<QdResponse> call = RetrofitManager.getInstance().create(GameApi.class).rewardAlipayRta(GameRequestUtil.getHeader(false, false), params);
        excuteGameRequest(call, callback);
    }


    private void excuteGameRequest(Call<QdResponse> call, IRequestCallback callback) {
        // Registering before enqueue means the callback is already in the map when Retrofit
        // delivers the result, so removeCallBack can find it.
        synchronized (callBackHolder) {
            callBackHolder.put(call, callback);
        }
        call.enqueue(new Callback<QdResponse>() {
            @Override
            public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
                //先获取回调接口
                IRequestCallback callback = removeCallBack(call);
                if (callback == null) {
                    return;
                }
                //判断http code
                if (response.isSuccessful() && response.body() != null) {
                    QdResponse bean = response.body();
                    if (bean.isSuccess()) {
                        // The result field takes priority; data is used only when result is null.
                        // Either way the value is serialized back to a JSON string with Gson, so
                        // callers parse it into their own types.
                        if (bean.getResult() == null) {
                            callback.onSuccess(new Gson().toJson(bean.getData()), bean.getStatus(), bean.getMsg());
                        } else {
                            callback.onSuccess(new Gson().toJson(bean.getResult()), bean.getStatus(), bean.getMsg());
                        }
                    } else {
                        // fromServer is true here because the server answered but marked the call
                        // as failed. The message falls back from msg to the result's toString and
                        // then to an empty string.
                        callback.onFailed(true, bean.getStatus(), !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg()
                                : (bean.getResult() != null ? bean.getResult().toString() : ""));
                    }
                } else {
                    // Non-2xx status or an empty body: report the HTTP status code and reason
                    // phrase with fromServer false.
                    callback.onFailed(false, response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<QdResponse> call, Throwable t) {
                // Transport-level failures such as no connection or timeout end up here. The
                // callback always receives code -1 and the localized network_error string rather
                // than the exception text, which only goes to the log.
                IRequestCallback callback = removeCallBack(call);
                AppLogger.error("QdRequest", "onFailure: " + t.getLocalizedMessage());
                if (callback == null) {
                    return;
                }
                callback.onFailed(false, -1, App.context.getString(R.string.network_error));
            }
        });
    }

    private IRequestCallback removeCallBack(Call<QdResponse> call) {
        IRequestCallback callback;
        // HashMap.remove returns null when the Call was never registered or was already removed,
        // which is what the null checks in both handlers rely on.
        synchronized (callBackHolder) {
            callback = callBackHolder.remove(call);
        }
        return callback;
    }

    /**
     * data is the JSON text of result or data on success. On failure, code is the server status
     * when fromServer is true, otherwise the HTTP code or -1.
     */
    public interface IRequestCallback {
        //解析成功
        void onSuccess(String data, int code, String msg);

        //解析失败
        void onFailed(boolean fromServer, int code, String msg);
    }
}
