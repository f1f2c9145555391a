package unnamed

/** A dialog's close result: called with the code of the button that closed it. */
typealias CloseCallback<P, R> = (P) -> R
