/*
 * Checks the first-run agreement activity. Each clickable span in its text opens the web page
 * activity with that page's URL and title extras. Refusing finishes the activity with nothing
 * started and leaves the guide key unset. Agreeing stores false under that key and starts the
 * splash.
 */
package start

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.game.home.activity.AgreementActivity
import com.game.home.activity.HomeSplashActivity
import com.garrilix.common.webview.WebViewActivity
import com.home.activity.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import unnamed.SharedPrefs

/** Job 2: the first-run agreement screen. */
class AgreementTest : AppTest() {

    private fun open() = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()

    @Test
    fun linksOpenPagesDisagreeLeavesAgreeGoesOn() {
        val a = open()
        val content = a.findViewById<TextView>(R.id.agreement_content_tv)
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        // Spans are clicked in text order and each is paired with the intent it started, so the
        // lists below expect exactly two spans, the user agreement first.
        val pages = spans.map {
            it.onClick(content)
            shadowOf(a).nextStartedActivity
        }
        assertEquals(listOf(WebViewActivity::class.java.name, WebViewActivity::class.java.name),
            pages.map { it.component?.className })
        assertEquals(listOf(
            a.getString(R.string.user_agreement_url) to a.getString(R.string.agreement_user_title),
            a.getString(R.string.privacy_policy_url) to a.getString(R.string.agreement_privacy_title)),
            pages.map { it.getStringExtra("Url") to it.getStringExtra("Title") })

        a.findViewById<View>(R.id.disagree_btn).performClick()
        assertTrue(a.isFinishing)
        assertNull(shadowOf(a).nextStartedActivity)
        assertTrue(SharedPrefs.get("KEY_SHOW_GUIDE", true))

        // A second activity is needed because the first one is already finishing.
        val b = open()
        b.findViewById<View>(R.id.agree_btn).performClick()
        assertFalse(SharedPrefs.get("KEY_SHOW_GUIDE", true))
        assertEquals(HomeSplashActivity::class.java.name, shadowOf(b).nextStartedActivity.component?.className)
        assertTrue(b.isFinishing)
    }
}
