// Stand-in for the Unity engine host (com.unity3d.player.UnityPlayerActivity): the activity that hosts the game.
// It is an AppCompatActivity here (the app shows fragments and dialogs from it) and puts mUnityPlayer on screen.
package com.unity3d.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class UnityPlayerActivity extends AppCompatActivity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }
}
