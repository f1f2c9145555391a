package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** JSON text to and from beans; text that does not parse gives null. */
object JsonUtils {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: JsonParseException) {
        null
    }
}
