// Stand-in for the Unity engine host (com.unity3d.player.UnityPlayer). No engine runs here: the player is an empty
// FrameLayout that the activity shows, and UnitySendMessage, the Java-to-game channel, logs each message and keeps
// it in `messages` ({gameObject, method, message}) so a run can show what the game would have received.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<>());

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
        messages.add(new String[]{gameObject, method, message});
    }
}
