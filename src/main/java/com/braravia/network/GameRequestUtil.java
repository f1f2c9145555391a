/*
 * Builds request headers and form parameter maps for GameRequest. Each builder fills a TreeMap
 * with the account uid from AccountManager plus its own fields, converts numbers to strings, logs
 * the raw map, then passes it to ParamsHelper.buildParams, whose result becomes the form body.
 * Every method is static and keeps no state between calls.
 */
package com.braravia.network;

import com.garrilix.common.network.ParamsHelper;

import java.util.Map;
import java.util.TreeMap;

import unnamed.AccountManager;
import unnamed.AppLogger;

public class GameRequestUtil {
    public static String getHeader(boolean isSign, boolean isJson) {
        return "";
    }

    public static Map<String, String> makeBindAlipayPostData() {
        // TreeMap keeps keys in alphabetical order, so the logged map and whatever buildParams
        // iterates over see the same stable key order every time.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("uid", AccountManager.getInstance().getUid());
        map.put("user_id", AccountManager.getInstance().getUid());
        map.put("alipay_open_id", AccountManager.getInstance().getUid());
        map.put("auth_code", AccountManager.getInstance().getUid());
        AppLogger.debug("GameRequestUtil", "makeBindAlipayPostData:" + map.toString());
        return ParamsHelper.buildParams(map);
    }

    public static Map<String, String> makeNuserRedPostData(int is_fanbei) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("uid", AccountManager.getInstance().getUid());
        // The int is turned into text by concatenation, for example 1 becomes "1" and 0 becomes
        // "0".
        map.put("is_fanbei", is_fanbei + "");
        AppLogger.debug("GameRequestUtil", "makeNuserRedPostData:" + map.toString());
        return ParamsHelper.buildParams(map);
    }

    public static Map<String, String> makeNuserDoubleRedPostData(String did) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("uid", AccountManager.getInstance().getUid());
        map.put("did", did);
        AppLogger.debug("GameRequestUtil", "makeNuserDoubleRedPostData:" + map.toString());
        return ParamsHelper.buildParams(map);
    }

    /**
     * All five numbers are sent as decimal strings, for example score 1200 and gameDuration 95
     * become score=1200 and game_duration=95. Note that stepCount is sent under the key steps.
     */
    public static Map<String, String> makeUploadScorePostData(int score, int gameType, int gameDuration, int stepCount, int frequency) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("uid", AccountManager.getInstance().getUid());
        map.put("score", score + "");
        map.put("game_type", gameType + "");
        map.put("game_duration", gameDuration + "");
        map.put("steps", stepCount + "");
        map.put("frequency", frequency + "");
        AppLogger.debug("GameRequestUtil", "makeUploadScorePostData:" + map.toString());
        return ParamsHelper.buildParams(map);
    }

    public static Map<String, String> makeCrushRedPostData(int is_double) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("uid", AccountManager.getInstance().getUid());
        map.put("is_double", is_double + "");
        AppLogger.debug("GameRequestUtil", "makeCrushRedPostData:" + map.toString());
        return ParamsHelper.buildParams(map);
    }
}
