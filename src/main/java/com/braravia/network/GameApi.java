/*
 * Declares the Retrofit endpoints the game module posts to: ranking, Alipay binding and RTA
 * checks, several red-packet claims, game configuration, score upload and user clearing. Every
 * method is a form-encoded POST that takes one string for the custom HEADER request header and a
 * field map sent as the form body. Each returns an unexecuted Call whose body is parsed into
 * QdResponse, so nothing is sent until the caller runs it; GameRequest creates the proxy through
 * RetrofitManager and enqueues each call.
 */
package com.braravia.network;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * configured in RetrofitManager, dropping any path part of that base; letter case such as /game
 * versus /Game is sent exactly as written.
 */
public interface GameApi {
    /**
     * 请求排行版数据
     */
    @FormUrlEncoded
    @POST("/game/xxlranking")
    Call<QdResponse> getRankData(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 弹窗绑定支付宝
     */
    @FormUrlEncoded
    @POST("/AliPay/userAuth")
    Call<QdResponse> bindAlipay(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 在线领红包
     */
    @FormUrlEncoded
    @POST("/Hongbao/lqzxhb")
    Call<QdResponse> claimRedPacket(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 开局领红包
     */
    @FormUrlEncoded
    @POST("/Hongbao/lqkjhb")
    Call<QdResponse> claimStartRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 打爆领红包
     */
    @FormUrlEncoded
    @POST("/game/xxlgetxchb")
    Call<QdResponse> withdrawGameRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 领取提现金额红包
     */
    @FormUrlEncoded
    @POST("/game/xxlgetxchbmoney")
    Call<QdResponse> withdrawGameRedMoney(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 查询最新游戏配置
     */
    @FormUrlEncoded
    @POST("/Game/xxlinfo")
    Call<QdResponse> getGameInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 上报分数
     */
    @FormUrlEncoded
    @POST("/game/xxlrecord")
    Call<QdResponse> uploadScoreRecord(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 是否领取活动红包
     */
    @FormUrlEncoded
    @POST("/Users/nuserRed")
    Call<QdResponse> getNuserRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);


    /**
     * 领取新用户红包
     */
    @FormUrlEncoded
    @POST("/Users/redDouble")
    Call<QdResponse> doubleRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 小游戏登录清除
     */
    @FormUrlEncoded
    @POST("/Users/clearUser")
    Call<QdResponse> clearUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);


    /**
     * 【接口】是否支付宝rta广告用户查询
     */
    @FormUrlEncoded
    @POST("/AliPay/isRtaTarget")
    Call<QdResponse> checkAlipayRtaTarget(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * 【接口】游戏成功发放rta广告激励
     */
    @FormUrlEncoded
    @POST("/AliPay/rtaReward")
    Call<QdResponse> rewardAlipayRta(@Header("HEADER") String header, @FieldMap Map<String, String> params);
}
