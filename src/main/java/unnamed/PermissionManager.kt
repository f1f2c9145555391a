package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast

/** Handles the result of a RequestCodes.PermissionCode request: a refusal is reported to the user. */
class PermissionManager {

    fun onPermissionResult(activity: Activity, permissions: Array<String>?, grantResults: IntArray) {
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            Toast.makeText(activity, "权限被拒绝，部分功能无法使用", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        val instance = PermissionManager()
    }
}
