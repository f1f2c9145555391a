package unnamed

/** A withdraw dialog with [tag] is being dismissed, carrying its [payload]. */
class DismissEvent(val tag: String?, val payload: Any?)
