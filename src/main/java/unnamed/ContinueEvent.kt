package unnamed

/** Posted when the reward ad played for ad position [code] has ended; the waiting flow goes on. */
class ContinueEvent(val code: Int)
