/*
 * Wraps the ThinkingData analytics SDK behind static methods shared by the whole app. setContext
 * must run before initSdk, because initSdk passes that context to sharedInstance. initSdk creates
 * the instance, sets user and super properties and turns on automatic lifecycle events. Every
 * tracking method returns silently while the instance is still null, so events sent before
 * initialization, including the one from onActivityCreate, are dropped rather than queued.
 */
package com.braravia.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.braravia.game.R;
import com.braravia.helper.PlatformHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import unnamed.ContextHolder;

public class ThinkingAnalyticsHelper {

    private static ThinkingAnalyticsSDK analytics;
    private static Activity activity;
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static void onActivityCreate(Activity act) {
        activity = act;
        trackEvent("at_game_activity");
    }

    public static void initSdkDefault() {
        initSdk("");
    }

    /**
     * Resource strings are read through ContextHolder.context, while the SDK instance itself is
     * bound to the context set by setContext.
     */
    public static void initSdk(String vid) {
        Log.e("ThinkingAnalytics", "onCreate:" + vid);
        analytics = ThinkingAnalyticsSDK.sharedInstance(context, ContextHolder.context.getString(R.string.ta_id), ContextHolder.context.getString(R.string.ta_server));
        // With a non-empty vid the distinct id becomes the vid plus the suffix "vid", for example
        // "123" becomes "123vid", and the account id becomes the plain vid. An empty or null vid,
        // as from initSdkDefault, keeps the SDK's own ids.
        if (vid != null && !vid.isEmpty()) {
            analytics.identify(vid + "vid");
            analytics.login(vid);
        }

        try {
            JSONObject payload = new JSONObject();
            //日期型
            payload.put("gt_first_time", new Date());
            // user_setOnce keeps the first value ever stored for a property, while user_set
            // overwrites it. So gt_first_time and initial_version record the first launch, and
            // gt_latest_time and current_version record the latest one.
            analytics.user_setOnce(payload);

            payload = new JSONObject();
            //日期型
            payload.put("gt_latest_time", new Date());
            analytics.user_set(payload);

            payload = new JSONObject();
            payload.put("channel", PlatformHelper.getChannel());
            // As a super property, the channel is attached to every event tracked afterwards; it
            // is also written once to the user profile.
            analytics.setSuperProperties(payload);
            analytics.user_setOnce(payload);

            payload = new JSONObject();
            payload.put("initial_version", PlatformHelper.getVersionName());
            analytics.user_setOnce(payload);

            payload = new JSONObject();
            payload.put("current_version", PlatformHelper.getVersionName());
            analytics.user_set(payload);
        } catch (Exception e) {
            Log.e("user_set error:", e.toString());
        }

        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        //首次安装
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        //启动
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        //关闭
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        //异常日志
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        analytics.enableAutoTrack(eventTypeList);

        trackEvent("at_ta_init");
    }

    public static void trackEvent(String eventName) {
        if (analytics == null) {
            return;
        }

        Log.e("ThinkingAnalytics", "android track:" + eventName);
        debugLog("eventTrack:" + eventName);
        analytics.track(eventName);
    }

    public static void userSet(String data) {
        if (analytics == null) {
            return;
        }

        Log.e("ThinkingAnalytics", "userSet:" + data);
        debugLog("userSet:" + data);
        try {
            JSONObject obj = new JSONObject(data);
            analytics.user_set(obj);
        } catch (Exception e) {
            Log.e("ThinkingAnalytics", e.toString());
        }
    }

    public static void userAdd(String data) {
        if (analytics == null) {
            return;
        }

        Log.e("ThinkingAnalytics", "userAdd:" + data);
        debugLog("userAdd:" + data);
        try {
            JSONObject obj = new JSONObject(data);
            analytics.user_add(obj);
        } catch (Exception e) {
            Log.e("ThinkingAnalytics", e.toString());
        }
    }

    /**
     * ad_situation is added only when the type is not Banner and the event is ad_show or
     * ad_show_end. For example ("ad_show", "Reward", "x") sends both fields, while ("ad_click",
     * "Reward", "x") sends only ad_type. A null type or eventName throws inside the try block, so
     * the event is not tracked and only the error is logged.
     */
    public static void trackAdEvent(String eventName, String type, String situation) {
        if (analytics == null) {
            return;
        }

        try {
            JSONObject payload = new JSONObject();
            payload.put("ad_type", type);
            if (!type.equals("Banner")) {
                if (eventName.equals("ad_show") || eventName.equals("ad_show_end")) {
                    payload.put("ad_situation", situation);
                }
            }
            analytics.track(eventName, payload);
            Log.e("ThinkingAnalytics", eventName + ":" + payload.toString());
            debugLog(eventName + ":" + payload.toString());
        } catch (Exception e) {
            Log.e("ThinkingAnalytics", e.toString());
        }
    }

    public static void debugLog(String msg) {
    }
}
