package unnamed;

/** Splash ad: onSplashReady when it is on screen, onAdDismissed when it ends or fails. */
public interface SplashCallback {
    void onSplashReady();

    void onAdDismissed();
}
