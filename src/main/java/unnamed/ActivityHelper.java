package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.braravia.helper.AdHelper;
import com.braravia.helper.AdManager;
import com.braravia.helper.PlatformHelper;
import com.braravia.utils.TrackManager;
import com.game.sign_in.helper.SignInHelper;

/**
 * Wires the game's host activity to the bridge, the ad channel, analytics and the sign-in
 * permission launchers, and forwards its lifecycle to the ad channel and analytics.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Runs in the activity's onCreate: the permission launchers must be registered before it starts. */
    public static void init(AppCompatActivity activity, AdListener listener) {
        PlatformHelper.onCreate(activity);
        // Analytics was started by the splash (AppHelper.init); onCreate tracks the activity.
        TrackManager.onCreate(activity);
        AdManager.init(activity.getApplicationContext(), new AdHelper());
        AdManager.onCreate(activity, listener);
        AdManager.initAd();
        SignInHelper.Companion.getInstance().registerPermissionLaunchers(activity, null);
    }

    public static void handleIntent(Intent intent) {
        AdManager.onNewIntent(intent);
    }

    /** Asked for when the game starts: the phone state the ad and analytics SDKs identify the device by. */
    public static String[] getPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    public static void onResume(Activity activity) {
        AdManager.onResume(activity);
        TrackManager.onResume();
    }

    public static void onPause(Activity activity) {
        AdManager.onPause(activity);
        TrackManager.onPause();
    }

    public static void onDestroy(Activity activity) {
        AdManager.onDestroy(activity);
    }
}
