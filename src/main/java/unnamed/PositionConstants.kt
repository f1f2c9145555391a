package unnamed

/** Business positions that the ad layer and the phone verification echo back in their events. */
object PositionConstants {
    const val SIGN_IN_WITHDRAW_VIDEO = 10027
    const val SIGN_IN_PHONE_VERIFY = 10028
}
