package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account of this install: the uid the backend handed out, kept across launches and sent with
 * every request. "" until the first config load has stored one.
 */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private static final String FILE = "account";
    private static final String KEY_UID = "uid";

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextHolder.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getUid() {
        return prefs().getString(KEY_UID, "");
    }

    public void save(String uid) {
        prefs().edit().putString(KEY_UID, uid == null ? "" : uid).apply();
    }

    /**
     * Forgets the account, on disk before it returns (rejected by the server, or logged out); the next
     * config load starts anew.
     */
    public void clear() {
        prefs().edit().clear().commit();
    }
}
