package unnamed

/**
 * Base for a companion object that hands out one lazily created instance (double-checked, then the
 * creator is dropped).
 */
open class SingletonHolder<T>(creator: () -> T) {
    private var creator: (() -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!().also {
                instance = it
                creator = null
            }
        }
    }
}
