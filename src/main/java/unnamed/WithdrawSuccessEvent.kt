package unnamed

/** A withdraw succeeded; [amount] goes to the game. */
open class WithdrawSuccessEvent(val amount: Float)
