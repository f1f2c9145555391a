package unnamed

/** Phone verification finished for [position] (the "position" extra of the verification screen). */
class UserVerifyEvent(val position: String?)
