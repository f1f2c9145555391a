/*
 * Static facade the rest of the app uses for analytics: it stores the context and activity and
 * forwards init, activity creation, events and user properties to ThinkingAnalyticsHelper. init
 * must be called before initTrack, because it is what hands the context to the helper. track
 * decodes a JSON array string and sends one-element arrays to EventTracker instead.
 */
package com.braravia.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONArray;

import unnamed.EventTracker;

public class TrackManager {
    private static String TAG = "TrackManager";
    public static Activity mActivity;
    public static Context mContext;

    public static void init(Context ctx) {
        mContext = ctx;
        ThinkingAnalyticsHelper.setContext(mContext);
    }

    public static void onCreate(Activity act) {
        mActivity = act;
        ThinkingAnalyticsHelper.onActivityCreate(mActivity);
    }

    public static void initTrack() {
        ThinkingAnalyticsHelper.initSdkDefault();
    }

    public static void eventTrack(String eventName) {
        ThinkingAnalyticsHelper.trackEvent(eventName);
    }

    public static void track(String data) {
        Log.e("Unity", data);
        try {
            // A one-element array such as ["level_start"] is forwarded to EventTracker with the
            // stored context. For two-element arrays whose first item is not game_end, the second
            // element must be a JSON object or parsing throws. Bad JSON and wrong element types
            // are caught and only logged.
            JSONArray arr = new JSONArray(data);
            if (arr.length() == 2) {
                if (arr.getString(0).equals("game_end")) {
                } else {
                    arr.getJSONObject(1);
                }
            } else if (arr.length() == 1) {
                String name = arr.getString(0);
                EventTracker.getInstance().track(mContext, name);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public static void userSet(String data) {
        ThinkingAnalyticsHelper.userSet(data);
    }

    public static void userAdd(String data) {
        ThinkingAnalyticsHelper.userAdd(data);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

}
