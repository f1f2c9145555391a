// Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android). Nothing is sent anywhere: each instance
// keeps the identity, the super properties, the user profile (set / setOnce / add applied) and the tracked events in
// memory, and logs every call.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every call only changes state held by the instance, and events, userProperties and
 * autoTrackEventTypes are public so the recorded calls can be read back, which the real SDK does
 * not offer.
 */
public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();

    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_CRASH }

    /** Tracked events: {"event": name, "properties": {...}, "distinct_id", "account_id"}. */
    public final List<JSONObject> events = new ArrayList<>();
    public final JSONObject userProperties = new JSONObject();
    public final List<AutoTrackEventType> autoTrackEventTypes = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private String distinctId;
    private String accountId;

    /** One instance per app id. */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK sdk = instances.get(appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK();
            instances.put(appId, sdk);
            Log.i(TAG, "sharedInstance " + appId + " -> " + serverUrl);
        }
        return sdk;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
        Log.i(TAG, "identify " + distinctId);
    }

    public void login(String accountId) {
        this.accountId = accountId;
        Log.i(TAG, "login " + accountId);
    }

    public void user_set(JSONObject properties) {
        Log.i(TAG, "user_set " + properties);
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            put(userProperties, key, properties.opt(key));
        }
    }

    public void user_setOnce(JSONObject properties) {
        Log.i(TAG, "user_setOnce " + properties);
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!userProperties.has(key)) {
                put(userProperties, key, properties.opt(key));
            }
        }
    }

    public void user_add(JSONObject properties) {
        Log.i(TAG, "user_add " + properties);
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            put(userProperties, key, userProperties.optDouble(key, 0) + properties.optDouble(key, 0));
        }
    }

    public void setSuperProperties(JSONObject properties) {
        Log.i(TAG, "setSuperProperties " + properties);
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            put(superProperties, key, properties.opt(key));
        }
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        Log.i(TAG, "enableAutoTrack " + types);
        // The real SDK then tracks install, start, end and crash events by itself; this stub only
        // stores the list, replacing any earlier one.
        autoTrackEventTypes.clear();
        autoTrackEventTypes.addAll(types);
    }

    public void track(String eventName) {
        track(eventName, new JSONObject());
    }

    /** The event carries the super properties, overridden by its own. */
    public void track(String eventName, JSONObject properties) {
        JSONObject merged = new JSONObject();
        for (JSONObject source : new JSONObject[]{superProperties, properties}) {
            for (Iterator<String> it = source.keys(); it.hasNext(); ) {
                String key = it.next();
                put(merged, key, source.opt(key));
            }
        }
        JSONObject event = new JSONObject();
        put(event, "event", eventName);
        put(event, "properties", merged);
        put(event, "distinct_id", distinctId);
        put(event, "account_id", accountId);
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, "track " + event);
    }

    private static void put(JSONObject target, String key, Object value) {
        try {
            target.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
    }
}
