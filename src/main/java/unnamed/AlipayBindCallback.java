package unnamed;

/**
 * Result of binding the Alipay account. The sign-in flow also takes the one-click phone auth
 * result through the access-code pair; other users need not handle it.
 */
public interface AlipayBindCallback {
    void onAlipayBindSuccess();

    void onAlipayBindFailed(String msg);

    default void onAccessCodeSuccess(String token, String accessCode) {
    }

    default void onAccessCodeFailed(String token, String accessCode) {
    }
}
