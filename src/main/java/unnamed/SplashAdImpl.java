/*
 * load() starts the ad and installs a listener whose show, close and error events all end in
 * dismiss(). The finished flag lets dismiss() through only once, so the splash activity gets a
 * single onAdDismissed even if skip, close and error all fire. onDestroy sets the same flag, after
 * which neither onSplashReady nor onAdDismissed is reported. The other lifecycle hooks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adnet.stub.AdNetwork;

/**
 * Open-screen ad shown into the splash container through the ad network, with a skip button.
 * onSplashReady is reported when it shows, onAdDismissed once when it ends, is skipped or fails.
 */
public class SplashAdImpl implements SplashAdController {
    private final Activity activity;
    private final FrameLayout container;
    private final SplashCallback callback;
    private final TextView skipView;
    /**
     * Set by dismiss() or onDestroy and cleared by load(); while it is true, show and dismiss
     * events from the listener are ignored.
     */
    private boolean finished;

    /** type: 0 for the cold-start splash. */
    public SplashAdImpl(Activity activity, FrameLayout container, SplashCallback callback, TextView skipView, int type) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        this.skipView = skipView;
    }

    @Override
    public void load() {
        finished = false;
        AdNetwork.showInView(container, "Splash", AdNetwork.PLAY_MILLIS, new AdNetwork.Listener() {
            @Override
            public void onShow() {
                // A show that arrives after the ad has ended, or while the activity is finishing,
                // neither reveals the skip button nor reports readiness.
                if (finished || activity.isFinishing()) {
                    return;
                }
                if (skipView != null) {
                    skipView.setVisibility(View.VISIBLE);
                    skipView.setOnClickListener(v -> dismiss());
                }
                callback.onSplashReady();
            }

            @Override
            public void onClose() {
                dismiss();
            }

            @Override
            public void onError(String message) {
                dismiss();
            }
        });
    }

    private void dismiss() {
        if (finished) {
            return;
        }
        finished = true;
        if (skipView != null) {
            skipView.setVisibility(View.GONE);
        }
        callback.onAdDismissed();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        finished = true;
    }
}
