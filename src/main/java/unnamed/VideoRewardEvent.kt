package unnamed

/** Posted when a reward video of type [value] grants its reward. */
class VideoRewardEvent(val value: Int)
