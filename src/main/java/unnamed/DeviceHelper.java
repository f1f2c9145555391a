package unnamed;

import android.os.Build;

/** Facts about the phone the app runs on. */
public final class DeviceHelper {

    private DeviceHelper() {
    }

    /** Xiaomi phones run MIUI, which wants its own small notification icon. */
    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
