package unnamed

/**
 * Gate of the real-name submit: a name must be given and the ID number must have the 18-character
 * form (17 digits, then a digit or X); a repeated tap within the click interval is not accepted.
 */
object RealNameValidator {
    private val ID_NUMBER = Regex("\\d{17}[\\dXx]")

    fun isValid(name: String, idCard: String): Boolean =
        name.isNotBlank() && ID_NUMBER.matches(idCard.trim()) && ClickUtils.isValidClick()
}
