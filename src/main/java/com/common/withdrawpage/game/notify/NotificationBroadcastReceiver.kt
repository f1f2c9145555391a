/*
 * Receives a broadcast and, when its integer "type" extra is 9999, cancels the notification with
 * that id; other values, or a missing extra read as 0, are only logged.
 */
package com.common.withdrawpage.game.notify

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class NotificationBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val type = intent?.getIntExtra("type", 0)
        Log.e("zhangsan", "点击了取消---：" + type);
        if (type == 9999) {
            val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(type)
        }

    }
}
