package unnamed

/** A withdraw went through and left [money] on the account. */
class MoneyUpdateEvent(val money: Float)
