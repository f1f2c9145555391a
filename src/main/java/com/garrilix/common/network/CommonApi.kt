package com.garrilix.common.network

import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The app's own server calls (config, account checks, sign-in, withdraw, update). Like the game's
 * calls, each is a form-encoded POST with the "HEADER" header and a field map from ParamsHelper.
 */
interface CommonApi {
    /** App config (AppConfigBean) */
    @FormUrlEncoded
    @POST("/App/config")
    fun appConfig(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** Newest version (UpdateInfoBean), or no data when this one is the newest */
    @FormUrlEncoded
    @POST("/App/checkVersion")
    fun checkVersion(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 实名认证 */
    @FormUrlEncoded
    @POST("/Users/realNameAuth")
    fun realNameAuth(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 一键登录号码认证 */
    @FormUrlEncoded
    @POST("/Users/phoneAuth")
    fun phoneAuth(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 发送短信验证码 */
    @FormUrlEncoded
    @POST("/Users/sendSmsCode")
    fun sendSmsCode(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 校验短信验证码 */
    @FormUrlEncoded
    @POST("/Users/verifySmsCode")
    fun verifySmsCode(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 行为验证码校验 */
    @FormUrlEncoded
    @POST("/Users/captchaVerify")
    fun captchaVerify(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 上报验证码失败 */
    @FormUrlEncoded
    @POST("/Users/captchaError")
    fun captchaError(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 签到数据 */
    @FormUrlEncoded
    @POST("/Sign/signInList")
    fun signInList(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 记录签到提醒已开启 */
    @FormUrlEncoded
    @POST("/Sign/recordSignTip")
    fun recordSignTip(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 签到提现 */
    @FormUrlEncoded
    @POST("/Sign/signInWithdraw")
    fun signInWithdraw(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 提现页数据 */
    @FormUrlEncoded
    @POST("/Withdraw/pageInfo")
    fun withdrawPage(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 提现 */
    @FormUrlEncoded
    @POST("/Withdraw/submit")
    fun withdraw(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>

    /** 提现记录 */
    @FormUrlEncoded
    @POST("/Withdraw/record")
    fun withdrawRecord(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse>
}
