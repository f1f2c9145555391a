/*
 * Hosts the Unity player as the game's activity and passes Android-side events to Unity scripts.
 * In onCreate it stores itself in static fields, initialises ActivityHelper, registers with the
 * default EventBus, asks for missing runtime permissions and may show a withdraw notification.
 * EventBus subscribers and the AdListener callbacks send their results to the Unity objects named
 * by adManagerName and platformName through UnitySendMessage, and they also log analytics events.
 * The lifecycle methods hand off to ActivityHelper, and onDestroy unregisters from EventBus to
 * match the registration made in onCreate.
 */
package com.braravia.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.common.withdrawpage.game.notify.WithdrawNotification;
import com.garrilix.common.model.AppConfigManager;
import com.braravia.game.R;
import com.braravia.helper.AdManager;
import com.braravia.helper.PlatformHelper;
import com.braravia.utils.ThinkingAnalyticsHelper;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.AdListener;
import unnamed.BindWxEvent;
import unnamed.ContinueEvent;
import unnamed.DeviceHelper;
import unnamed.PermissionManager;
import unnamed.RequestCodes;
import unnamed.SharedPrefs;
import unnamed.VideoRewardEvent;
import unnamed.VideoWatchEvent;
import unnamed.WithdrawSuccessEvent;

public class GameActivity extends UnityPlayerActivity implements AdListener {
    private static String logTag = "GameActivity";

    /**
     * Names of the Unity GameObjects that receive UnitySendMessage calls. The Unity-side objects
     * must use these exact names or the messages are dropped.
     */
    private static String adManagerName = "AdManager";
    private static String platformName = "PlatformManager";
    /**
     * Assigned in onCreate so that other code can reach the running activity statically.
     */
    public static GameActivity instance;
    private static Context appContext;
    /**
     * Overlay added on top of mUnityPlayer. Null means there is nothing to remove.
     */
    private ImageView overlayView = null;
    /**
     * Notification channel id passed to the withdraw notification builder.
     */
    private static String channelId = "com.lingdong.dxdfw.info";
    private WithdrawNotification withdrawNotify;
    /**
     * Kept so that finish() can cancel the notification. It stays null until
     * createWithdrawNotification runs.
     */
    private NotificationManager notificationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Both statics are set before ActivityHelper.init, and createWithdrawNotification later
        // reads appContext.
        instance = this;
        appContext = this;

        ActivityHelper.init(this, this);
        // Registration lets the @Subscribe methods below receive events. onDestroy undoes it.
        EventBus.getDefault().register(this);

        requestAppPermissions();
        // The preference defaults to 1, so the notification is built only when the stored value is
        // 0 and the config status is positive. For example, status 0 returns early and no
        // notification is created.
        if (SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1) == 0) {
            if (AppConfigManager.appConfig.getNotify_withdraw_status() <= 0) {
                return;
            }
            createWithdrawNotification();
        }
    }


    /**
     * MAIN thread mode makes EventBus deliver this event on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindWxEvent bindWxEvent) {
        PlatformHelper.onBindWx(bindWxEvent.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawSuccessEvent(WithdrawSuccessEvent withdrawSuccessEvent) {
        Log.d("Unity WithdrawSuccess", withdrawSuccessEvent.getAmount() + "");
        // Concatenation turns the amount into a string, because UnitySendMessage only carries
        // strings.
        UnityPlayer.UnitySendMessage(platformName, "OnWithdrawSuccess", withdrawSuccessEvent.getAmount() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchVideoEvent(VideoWatchEvent videoWatchEvent) {
        Log.d("Unity onWatchVideoEvent", videoWatchEvent.getAdPosition() + "");

        // The three onWatchVideoEvent overloads are told apart by their parameter type, and
        // EventBus picks one by the posted event's class.
        ThinkingAnalyticsHelper.trackAdEvent("ad_show_end", "Video", videoWatchEvent.getAdPosition() + "");
        UnityPlayer.UnitySendMessage(adManagerName, "OnAdShowEnd", "Video");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchVideoEvent(VideoRewardEvent videoRewardEvent) {
        Log.d("Unity onWatchVideoEvent", videoRewardEvent.getValue() + "");
        // A fixed position code is logged here in place of a value from the event.
        ThinkingAnalyticsHelper.trackAdEvent("ad_show_end", "Video", "20010");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchVideoEvent(ContinueEvent continueEvent) {
        Log.d("Unity onWatchVideoEvent", continueEvent.getCode() + "");
        ThinkingAnalyticsHelper.trackAdEvent("ad_show_end", "Video", "20011");
    }

    /**
     * The null check runs on the calling thread, and the removal is posted to the UI thread. The
     * Thread object is used only as a Runnable, so no new thread starts.
     */
    private void removeOverlayView() {
        if (overlayView == null)
            return;

        runOnUiThread(new Thread() {
            public void run() {
                mUnityPlayer.removeView(overlayView);
                // Clearing the field makes a repeated call return early.
                overlayView = null;
            }
        });
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        ActivityHelper.handleIntent(intent);
    }

    /**
     * On API 23 and above, with a non-empty permission list, ungranted permissions are requested
     * together under code 1024. Otherwise onPermissionsDone is called at once.
     */
    private void requestAppPermissions() {
        String[] permissions = ActivityHelper.getPermissions();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null && permissions.length != 0) {
            List permissionsRequests = new ArrayList();

            for (int i = 0; i < permissions.length; ++i) {
                String permission = permissions[i];

                // A permission not yet granted is collected for one batched request.
                if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsRequests.add(permission);
                }
            }

            // Everything is already granted, so no dialog appears.
            if (permissionsRequests.size() == 0) {
                this.onPermissionsDone();
            } else {
                String[] permissionArray = new String[permissionsRequests.size()];
                permissionsRequests.toArray(permissionArray);
                this.requestPermissions(permissionArray, 1024);
            }
        } else {
            this.onPermissionsDone();
        }
    }

    /**
     * Reached once the permission step ends, whether or not the user granted anything.
     */
    private void onPermissionsDone() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Requests made with PermissionCode's code are passed to PermissionManager with their
        // grant results.
        if (requestCode == RequestCodes.PermissionCode.instance.getRequestCode()) {
            PermissionManager.instance.onPermissionResult(this, null, grantResults);
        }

        // 1024 matches the code used in requestAppPermissions.
        if (requestCode == 1024) {
            this.onPermissionsDone();
        }

    }

    protected void onDestroy() {
        // Helper cleanup and unregistering happen before super.onDestroy tears the activity down.
        ActivityHelper.onDestroy(this);
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        ActivityHelper.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        ActivityHelper.onResume(this);
    }

    /**
     * Sends a JSON object to Unity's OnLogin, for example type 1 and id "abc" gives
     * {"type":1,"id":"abc"}, then sets the is_login user property. JSON errors are logged, not
     * thrown.
     */
    public void notifyLogin(int type, String id) {
        try {
            JSONObject data = new JSONObject();
            data.put("type", type);
            data.put("id", id);
            UnityPlayer.UnitySendMessage(platformName, "OnLogin", data.toString());

            data = new JSONObject();
            data.put("is_login", true);
            ThinkingAnalyticsHelper.userSet(data.toString());
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }


    public void hideOverlay() {
        removeOverlayView();
    }

    @Override
    public void onAdShow(String adName) {
        // Unity is told about every ad, but banner shows skip analytics tracking.
        UnityPlayer.UnitySendMessage(adManagerName, "OnAdShow", adName);
        if (adName.equals("Banner")) {
            return;
        }
        ThinkingAnalyticsHelper.trackAdEvent("ad_show", adName, AdManager.situation);
    }

    @Override
    public void onAdClose(String adName) {
        UnityPlayer.UnitySendMessage(adManagerName, "OnAdClose", adName);
    }

    /**
     * The small icon depends on DeviceHelper.isMiui. The notification manager is stored for the
     * cancel in finish().
     */
    private synchronized void createWithdrawNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        WithdrawNotification.NotificationBuilder n = new WithdrawNotification.NotificationBuilder(GameActivity.appContext, notificationManager, channelId, "提现通知", DeviceHelper.isMiui() ? R.mipmap.icon_notice_small_mui : R.mipmap.icon_notice_small);

        // Auto-cancel dismisses the notification when it is tapped.
        withdrawNotify = n.setTicker("点消大富翁").setOngoing(false).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MIN).setOnlyAlertOnce(false).build();

        // 9999 is the notification id, and finish() cancels by the same id.
        withdrawNotify.show(9999);
    }

    @Override
    public void finish() {
        super.finish();
        // The null check skips cancelling when no notification was ever created.
        if (notificationManager != null) {
            notificationManager.cancel(9999);
        }
    }
}
