/*
 * Shows short toast messages from any thread by hopping onto the activity's UI thread; a null
 * activity is ignored.
 */
package com.braravia.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast的统一管理类
 */
public class ToastUtil {

    public static void showToast(Activity mContext, String message) {
        if(mContext == null) return;
        mContext.runOnUiThread(() -> makeAndShowToast(mContext, message));
    }

    private static void makeAndShowToast(Activity mContext, String message){
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        // Centered toast raised 100 pixels above the middle of the screen, because a negative y
        // offset moves it up under CENTER gravity.
        toast.setGravity(Gravity.CENTER, 0, -100);
        toast.show();
    }
}
