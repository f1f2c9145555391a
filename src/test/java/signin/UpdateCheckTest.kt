/*
 * Asks the game activity for an update check through PlatformHelper.appUpdate and checks what the
 * player sees. A newer server version brings up the update dialog, and its positive button starts
 * a view intent for the download. A current version toasts only on a manual check, and a second
 * manual tap while one check is pending toasts without sending another request.
 */
package signin

import android.app.AlertDialog
import android.app.ProgressDialog
import com.braravia.activity.GameActivity
import com.braravia.helper.PlatformHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.AppTest

/** Job 11: the game asks for the update check (PlatformHelper.appUpdate). */
class UpdateCheckTest : AppTest() {
    /**
     * Lazy, so each test creates and resumes the activity just by naming it before it calls
     * appUpdate.
     */
    private val game by lazy { Robolectric.buildActivity(GameActivity::class.java).setup().get() }

    /** The update dialog on screen (the loading popup is an AlertDialog too). */
    private fun updateDialog(): AlertDialog? =
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !is ProgressDialog && it.isShowing }

    @Test
    fun newerVersionShowsDialogThatDownloads() {
        game
        PlatformHelper.appUpdate(true)
        settle({ updateDialog() != null })
        assertEquals("发现新版本 v1.1.0", shadowOf(updateDialog()).title)
        assertEquals("新版本 1.1.0", shadowOf(updateDialog()).message)
        updateDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("http://localhost:18080/download/app-1.1.0.apk", shadowOf(game).nextStartedActivity.dataString)
    }

    @Test
    fun sameVersionToastsOnManualCheckAndSecondTapOnlyToasts() {
        game
        server.serverVersionCode = 1
        PlatformHelper.appUpdate(true)
        // Sent before the first answer is back, so it only toasts; that is why a single request is
        // counted below.
        PlatformHelper.appUpdate(true)
        assertTrue(ShadowToast.showedToast("正在检测版本中，请耐心等待!"))
        settle({ ShadowToast.showedToast("当前已是最新版本") })
        assertEquals(1, server.paths.count { it == "/App/checkVersion" })
        assertNull(updateDialog())

        // A check the game starts on its own stays silent when nothing is newer.
        ShadowToast.reset()
        PlatformHelper.appUpdate(false)
        settle({ server.paths.count { it == "/App/checkVersion" } == 2 }, 3000)
        // With no condition this just waits out 300 ms, so a late toast or dialog would still be
        // caught.
        settle(timeoutMs = 300)
        assertEquals(0, ShadowToast.shownToastCount())
        assertNull(updateDialog())
    }
}
