package unnamed

/** Customer service: each opening of its page is counted in analytics. */
class CustomerServiceHelper private constructor() {

    fun onServiceOpened() {
        EventTracker.getInstance().track(ContextHolder.context, "count_into_kf")
    }

    companion object {
        private val instance = CustomerServiceHelper()

        fun getInstance() = instance
    }
}
