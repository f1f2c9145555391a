// Stand-in for the Unity engine host (com.unity3d.player.UnityPlayer). No engine runs here: the player is a FrameLayout
// that the activity shows, a solid placeholder with a word where the game would draw; UnitySendMessage, the
// Java-to-game channel, logs each message and keeps it in `messages` ({gameObject, method, message}) so a run can show
// what the game would have received.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<>());

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#1B5E20"));
        TextView placeholder = new TextView(context);
        placeholder.setText("Unity game");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
        messages.add(new String[]{gameObject, method, message});
    }
}
