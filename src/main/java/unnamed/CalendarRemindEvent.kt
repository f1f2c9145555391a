package unnamed

/** The sign-in reminder was added to ([isAdd]) or removed from the calendar. */
class CalendarRemindEvent(val isAdd: Boolean)
