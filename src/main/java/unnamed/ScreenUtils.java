package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** Display metrics in pixels. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static Resources res(Context context) {
        return context != null ? context.getResources() : Resources.getSystem();
    }

    /** dp to px, rounded; a null context uses the system metrics. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * res(context).getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return res(context).getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return res(context).getDisplayMetrics().heightPixels;
    }
}
