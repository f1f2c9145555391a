package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braravia.network.GameRequest;
import com.payauth.stub.PayAuth;

/**
 * Binds the user's Alipay account: the Alipay authorisation hands back an auth code, then the
 * backend binds the account (/AliPay/userAuth). The result reaches the callback on the main thread.
 */
public class AlipayBinder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final AlipayBindCallback callback;

    public AlipayBinder(Activity activity, AlipayBindCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void bind() {
        PayAuth.alipayAuth(activity, (code, message) -> {
            if (TextUtils.isEmpty(code)) {
                callback.onAlipayBindFailed(message);
                return;
            }
            new GameRequest().requestBindAlipay(new GameRequest.IRequestCallback() {
                @Override
                public void onSuccess(String json, int status, String msg) {
                    MAIN.post(callback::onAlipayBindSuccess);
                }

                @Override
                public void onFailed(boolean fromServer, int code, String msg) {
                    MAIN.post(() -> callback.onAlipayBindFailed(msg));
                }
            });
        });
    }
}
