/*
 * Shows the consent text with two tappable phrases, then either records agreement and restarts the
 * splash or just closes. initView builds the text through content(), which calls link() once per
 * phrase. Each span's click passes the url and title from string resources to openPage. onAgree
 * stores the preference, then starts the splash and finishes this screen.
 */
package com.game.home.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.game.home.viewmodel.AgreementViewModel
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseNoDbActivity
import com.home.activity.R
import unnamed.SharedPrefs

/**
 * First-run consent. Agreeing clears KEY_SHOW_GUIDE and runs the splash again, which now loads the
 * config and goes on to the main screen; disagreeing leaves. The two links open the documents.
 */
class AgreementActivity : BaseNoDbActivity<AgreementViewModel>() {

    override fun layoutId() = R.layout.activity_agreement

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.agreement_content_tv).apply {
            text = content()
            // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<View>(R.id.agree_btn).setOnClickListener { onAgree() }
        // Disagreeing stores nothing; it only closes this screen.
        findViewById<View>(R.id.disagree_btn).setOnClickListener { finish() }
    }

    private fun content(): CharSequence {
        val text = getString(R.string.agreement_content)
        val spannable = SpannableString(text)
        link(spannable, getString(R.string.agreement_user_link),
            getString(R.string.user_agreement_url), getString(R.string.agreement_user_title))
        link(spannable, getString(R.string.agreement_privacy_link),
            getString(R.string.privacy_policy_url), getString(R.string.agreement_privacy_title))
        return spannable
    }

    private fun link(spannable: SpannableString, label: String, url: String, title: String) {
        // Only the first occurrence of the label gets a span. A label that is absent from the text
        // (start -1) is skipped, so the text then shows without that link instead of failing.
        val start = spannable.indexOf(label)
        if (start < 0) return
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPage(url, title)
            }
        }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun openPage(url: String, title: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        val bundle = Bundle()
        // The web screen gets its address and heading under the extras keys "Url" and "Title".
        bundle.putString("Url", url)
        bundle.putString("Title", title)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun onAgree() {
        SharedPrefs.put("KEY_SHOW_GUIDE", false)
        startActivity(Intent(this, HomeSplashActivity::class.java))
        // Finishing removes the consent screen from the back stack, so Back from the splash does
        // not return here.
        finish()
    }
}
