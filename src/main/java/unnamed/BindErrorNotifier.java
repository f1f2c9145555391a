package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Tells the user why a bind or the account failed, as a toast; callable from any thread. */
public final class BindErrorNotifier {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BindErrorNotifier() {
    }

    public static void show(String message) {
        Runnable toast = () -> Toast.makeText(ContextHolder.context, message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }
}
