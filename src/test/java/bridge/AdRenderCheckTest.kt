/*
 * Runs helper a's two checks on classes that declare both render callbacks, only onRenderFail, or
 * inherit it, and on null, comparing each pair of booleans with a fixed list. A second test reads
 * the helper's static map to find the entries left for a hit and a miss.
 */
package bridge

import com.qq.e.comm.util.AdError
import com.qq.e.comm.util.a
import org.junit.Assert.*
import org.junit.Test

class AdRenderCheckTest {
    class Renders { fun onRenderFail() {}; fun onRenderSuccess() {} }
    open class FailsOnly { fun onRenderFail() {} }
    class InheritsFail : FailsOnly()

    @Test
    fun renderCallbackChecksLookAtTheAdaptersOwnMethods() {
        assertEquals(listOf(true, true), listOf(a.a(Renders()), a.b(Renders())))
        assertEquals(listOf(true, false), listOf(a.a(FailsOnly()), a.b(FailsOnly())))
        assertFalse(a.a(InheritsFail()))
        assertEquals(listOf(false, false), listOf(a.a(null), a.b(null)))
        val error = AdError(4001, "no fill")
        assertEquals(4001 to "no fill", error.errorCode to error.errorMsg)
    }

    @Test
    fun checksAreCachedByClassAndMethodMissesIncluded() {
        a.a(Renders())
        a.b(FailsOnly())
        // single() fails unless exactly one Map field exists, and get(null) works only because
        // that field is static.
        val cache = a::class.java.declaredFields.single { Map::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.get(null) as Map<*, *>
        assertEquals(true, cache[Renders::class.java.name + "#onRenderFail"])
        assertEquals(false, cache[FailsOnly::class.java.name + "#onRenderSuccess"])
    }
}
