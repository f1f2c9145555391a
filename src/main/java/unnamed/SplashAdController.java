package unnamed;

/** Life of the splash ad, driven by the splash activity. */
public interface SplashAdController {
    void load();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
