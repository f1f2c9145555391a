package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread after a delay. Callers do their own destroyed checks. */
public final class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
