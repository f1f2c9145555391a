package unnamed

/** Handle of a background task that can be cancelled. */
interface TaskHandle {
    fun cancel()
}
