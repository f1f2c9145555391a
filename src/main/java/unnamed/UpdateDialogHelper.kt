/*
 * show() builds an AlertDialog from the bean. The title gets the version name when there is one,
 * and an empty description falls back to a default question. A forced update has no negative
 * button and cannot be cancelled by back or an outside tap. The positive button calls download(),
 * which opens the address through ACTION_VIEW.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.garrilix.common.bean.UpdateInfoBean

/**
 * The "new version" dialog. Updating hands the APK address to the browser, which downloads it; a
 * forced update (is_force 1) cannot be put off.
 */
class UpdateDialogHelper {

    fun show(activity: Activity?, bean: UpdateInfoBean) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val forced = bean.is_force == 1
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本" + (bean.version_name?.let { " v$it" } ?: ""))
            .setMessage(if (TextUtils.isEmpty(bean.update_desc)) "是否立即更新？" else bean.update_desc)
            .setCancelable(!forced)
            .setPositiveButton("立即更新") { _, _ -> download(activity, bean.download_url) }
        if (!forced) builder.setNegativeButton("以后再说", null)
        builder.show()
    }

    private fun download(activity: Activity, url: String?) {
        // A null or empty address shows a toast, and no intent is started.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "下载地址无效", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "未找到可用的浏览器", Toast.LENGTH_SHORT).show()
        }
    }
}
