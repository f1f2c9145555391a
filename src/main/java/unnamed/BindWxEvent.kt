package unnamed

/** The WeChat authorisation came back with [code]; the game host hands it to the bind. */
class BindWxEvent(val code: String)
