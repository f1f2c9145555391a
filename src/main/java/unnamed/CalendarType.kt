package unnamed

/** Kinds of calendar reminder, by id. */
enum class CalendarType(private val id: Int) {
    SignIn(1);

    fun type(): Int = id
}
