package unnamed

/** Posted when a reward video for [adPosition] has been watched to its end. */
class VideoWatchEvent(val adPosition: Int)
