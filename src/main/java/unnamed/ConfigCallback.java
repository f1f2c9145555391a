package unnamed;

/** Result of loading the app config from the server: its status code and message. */
public interface ConfigCallback {
    void onConfigSuccess(int code, String message);

    void onConfigError(int code, String message);
}
