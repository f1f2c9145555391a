package unnamed;

/** Listener of the ad channel: show and close of an ad, by ad name ("Interstitial", "Banner", ...). */
public interface AdListener {
    void onAdShow(String adName);

    void onAdClose(String adName);
}
