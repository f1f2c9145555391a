package unnamed

/** Gate of the real-name submit: a repeated tap within the click interval is not accepted. */
object RealNameValidator {
    fun isValid(): Boolean = ClickUtils.isValidClick()
}
