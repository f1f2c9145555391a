package unnamed

/**
 * A request's two outcomes: onSuccess with the parsed data, onError with the message. ApiClient
 * calls them as `callback.onSuccess(data)` / `callback.onError(msg)`.
 */
open class ResultCallback<T>(val onSuccess: (T) -> Unit, val onError: (String) -> Unit = {}) {
    constructor(onSuccess: (T) -> Unit) : this(onSuccess, {})
}
