package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.braravia.game.R
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads a picture from its URL into an ImageView off the main thread. A view that was given
 * another URL in the meantime keeps the newer one; a picture that fails to load leaves the view as it is.
 */
object ImageLoader {
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "image-loader").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    fun load(context: Context?, url: String, target: ImageView) {
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) return
        target.setTag(R.id.image_loader_url, url)
        worker.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            } ?: return@execute
            main.post {
                if (target.getTag(R.id.image_loader_url) == url) target.setImageBitmap(bitmap)
            }
        }
    }
}
