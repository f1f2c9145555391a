package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.garrilix.common.bean.WechatBean;
import com.garrilix.common.network.ParamsHelper;
import com.google.gson.Gson;
import com.payauth.stub.PayAuth;
import com.zzxy.httplibrary.QdResponse;
import com.zzxy.httplibrary.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Binds the user's WeChat account. start() asks WeChat for authorisation; its auth code is posted
 * as BindWxEvent, and the host hands it back through onWxCode(), which binds it on the backend
 * (/WeChat/userAuth answers the openid). Results reach the callback on the main thread.
 */
public class WechatBinder {
    private final Activity activity;
    private final WechatBindCallback callback;
    private String source = "";
    /** The code this binder's authorisation produced; other codes are not its own. */
    private String pendingCode;

    public WechatBinder(Activity activity, WechatBindCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** source names the screen the bind starts from ("GameMain", "Withdraw"). */
    public void start(String source) {
        this.source = source;
        PayAuth.wechatAuth(activity, (code, message) -> {
            if (TextUtils.isEmpty(code)) {
                callback.onFail(message);
                return;
            }
            pendingCode = code;
            EventBus.getDefault().post(new BindWxEvent(code));
        });
    }

    public void onWxCode(String code) {
        if (code == null || !code.equals(pendingCode)) {
            return;
        }
        pendingCode = null;
        Map<String, String> fields = new HashMap<>();
        fields.put("code", code);
        fields.put("source", source);
        RetrofitManager.getInstance().create(Api.class)
                .bindWechat("", ParamsHelper.buildParams(fields))
                .enqueue(new Callback<QdResponse>() {
                    @Override
                    public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
                        QdResponse body = response.body();
                        if (body == null) {
                            callback.onFail(response.message());
                        } else if (!body.isSuccess()) {
                            callback.onFail(body.getMsg());
                        } else {
                            Object data = body.getResult() != null ? body.getResult() : body.getData();
                            Gson gson = new Gson();
                            callback.onSuccess(gson.fromJson(gson.toJson(data), WechatBean.class));
                        }
                    }

                    @Override
                    public void onFailure(Call<QdResponse> call, Throwable t) {
                        callback.onFail(t.getMessage());
                    }
                });
    }

    interface Api {
        @FormUrlEncoded
        @POST("/WeChat/userAuth")
        Call<QdResponse> bindWechat(@Header("HEADER") String header, @FieldMap Map<String, String> params);
    }
}
