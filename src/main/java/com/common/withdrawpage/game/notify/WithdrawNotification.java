/*
 * Builds and posts a custom-layout notification with a close button and a tappable area that opens
 * an activity by class name. NotificationBuilder makes the RemoteViews and picks the platform
 * builder plus a channel on API 26 and above, or a compat builder below that. Its fluent setters
 * must come before build(), which registers the channel, builds the Notification and wraps it in
 * WithdrawNotification. show() then posts that notification under a caller-chosen id.
 */
package com.common.withdrawpage.game.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.common.withdrawpage.R;
import com.garrilix.common.model.AppConfigManager;

public class WithdrawNotification {

    private final NotificationManager notificationManager;
    private Notification notification;
    private final Notification.Builder notificationBuilder;
    private final NotificationCompat.Builder compatBuilder;
    private RemoteViews contentView;
    private String channelId;

    public WithdrawNotification(NotificationBuilder builder) {
        notificationManager = builder.notificationManager;
        notification = builder.notification;
        notificationBuilder = builder.builder;
        compatBuilder = builder.compatBuilder;
        contentView = builder.contentView;
        channelId = builder.tag;
        // When the configured withdraw status equals 2, FLAG_NO_CLEAR is added, so the
        // notification is not removed by a clear-all action.
        if (AppConfigManager.appConfig.getNotify_withdraw_status() == 2) {
            notification.flags |= Notification.FLAG_NO_CLEAR;
        }
    }


    public void show(int id) {
        // After build() the notification is already set, so this branch runs only when it is null,
        // and it picks the builder with the same API check as build().
        if (null == notification) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = notificationBuilder.build();
            } else {
                notification = compatBuilder.build();
            }
        }
        try {
            // Posting again with the same id replaces the notification shown earlier under that
            // id. Failures are logged and not thrown, so the caller cannot tell whether the
            // notification was shown.
            notificationManager.notify(id, notification);
            Log.e("WithdrawNotify", "应该展示通知了:");
        } catch (Exception e) {
            Log.e("WithdrawNotify", "展示通知异常:" + e.toString());
            e.printStackTrace();
        }
    }


    public static final class NotificationBuilder {

        private Notification notification;
        private Notification.Builder builder;
        private NotificationCompat.Builder compatBuilder;
        private NotificationChannel channel;
        private String channelId;
        private Context context;
        public String tag = "";
        private final NotificationManager notificationManager;
        private RemoteViews contentView;

        public NotificationBuilder(@NonNull Context context,
                                   @NonNull NotificationManager notificationManager,
                                   String id, String name,
                                   int iconId) {
            this.context = context;
            this.channelId = id;
            this.notificationManager = notificationManager;
            // The money text comes from the app config when the builder is created, so a later
            // config change does not reach a notification that is already built.
            contentView = new RemoteViews(context.getPackageName(), R.layout.notice_withdraw_tip_layout);
            contentView.setTextViewText(R.id.bottom_money_tv, AppConfigManager.appConfig.getNotify_withdraw_max_money());
            // The close button sends a broadcast to NotificationBroadcastReceiver with action
            // "notification_cancel" and a "type" extra of 9999, using request code 0.
            Intent cancelIntent = new Intent(context, NotificationBroadcastReceiver.class);
            cancelIntent.setAction("notification_cancel");
            cancelIntent.putExtra("type", 9999);
            contentView.setOnClickPendingIntent(R.id.close_iv, PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_ONE_SHOT));
            contentView.setTextViewText(R.id.title_tv, "点消大富翁");
            // Only one of builder and compatBuilder is ever non-null, and every setter branches on
            // the same API check, so each call reaches the builder that exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
                builder = createBuilder(this.context, id);
                builder.setSmallIcon(iconId);
                builder.setCustomContentView(contentView);
            } else {
                compatBuilder = createCompatBuilder(this.context);
                compatBuilder.setSmallIcon(iconId);
                compatBuilder.setContent(contentView);
            }

            Intent mainIntent = new Intent();
            mainIntent.setClassName(this.context.getPackageName(), "com.game.home.activity.HomeSplashActivity");
            // The request code falls between 1 and 1000; for example, a random value of 0.4567
            // gives 456.7, truncated to 456, plus 1 gives 457.
            PendingIntent contentPi = PendingIntent.getActivity(context, ((int) (Math.random() * 1000))+1, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.click_lay, contentPi);
        }

        // Priority only applies to the compat builder; channels handle it from API 26 on.
        public NotificationBuilder setPriority(int pri) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                compatBuilder.setPriority(pri);
            }
            return this;
        }

        /**
         * Each setter returns this for chaining and takes effect only if called before build(),
         * which captures the Notification.
         */
        public NotificationBuilder setTicker(CharSequence tip) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setTicker(tip);
            } else {
                compatBuilder.setTicker(tip);
            }
            return this;
        }

        public NotificationBuilder setOngoing(boolean on) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setOngoing(on);
            } else {
                compatBuilder.setOngoing(on);
            }
            return this;
        }

        public NotificationBuilder setOnlyAlertOnce(boolean on) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setOnlyAlertOnce(on);
            } else {
                compatBuilder.setOnlyAlertOnce(on);
            }
            return this;
        }

        public NotificationBuilder setAutoCancel(boolean on) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setAutoCancel(on);
            } else {
                compatBuilder.setAutoCancel(on);
            }
            return this;
        }

        /**
         * The platform builder on API 26 and above needs the channel id, and it matches the
         * channel created in the constructor.
         */
        private Notification.Builder createBuilder(@NonNull Context context, @NonNull String id) {
            return new Notification.Builder(context, id);
        }

        private NotificationCompat.Builder createCompatBuilder(@NonNull Context context) {
            return new NotificationCompat.Builder(context);
        }

        public WithdrawNotification build() {
            // The channel must be registered before the notification that names it is posted, so
            // it is created here before building.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel);
                notification = builder.build();
            } else {
                notification = compatBuilder.build();
            }
            return new WithdrawNotification(this);
        }
    }
}
