package unnamed;

/** Interstitial ad events; each passes 1 when the event happened. */
public interface InterstitialCallback {
    void onShow(int isShow);

    void onClose(int isFinish);

    void onError(int isError);
}
