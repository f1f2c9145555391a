package unnamed

/** Posted when the reward video for [position] has closed (the sign-in flow waits on it). */
class WatchVideoEvent(val position: Int)
