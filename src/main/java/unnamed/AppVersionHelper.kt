package unnamed

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

/** This app's installed version, as the package manager reports it. */
object AppVersionHelper {

    @JvmStatic
    fun getVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo()).toInt()

    @JvmStatic
    fun getVersion(): String = packageInfo().versionName ?: ""

    private fun packageInfo(): PackageInfo =
        ContextHolder.context.packageManager.getPackageInfo(ContextHolder.context.packageName, 0)
}
