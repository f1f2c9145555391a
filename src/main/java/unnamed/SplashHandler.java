/*
 * Messages are handled on the main looper and passed on only while the callback is still
 * reachable. Because the reference is weak, a pending message does not keep the activity alive and
 * is simply dropped once it is gone.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Main-thread handler that holds its callback (the splash activity) weakly. */
public class SplashHandler extends Handler {
    private final WeakReference<HandlerCallback> callback;

    public SplashHandler(HandlerCallback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerCallback target = callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }

    public interface HandlerCallback {
        void handleMessage(Message msg);
    }
}
