/*
 * Shows a page in an in-app WebView, with its URL and title taken from the intent extras "Url" and
 * "Title". onCreate reads the extras, then calls super.onCreate, which runs initView to set the
 * title bar, register the loading and download listeners and load the URL. After that, onCreate
 * styles the status bar and toolbar according to lightTheme and hideTitleBar. Leaving the screen
 * walks back through WebView history first. Downloads go to an external app, and file-picker
 * results are handed back to the WebView.
 */
package com.garrilix.common.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrilix.common.R
import com.garrilix.common.app.isDarkTheme
import com.garrilix.common.databinding.ActivityWebBinding
import com.garrilix.common.helper.StatusBarHelper
import com.garrilix.common.network.Reloadable
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityStack
import unnamed.DpUtils
import unnamed.EventTracker
import unnamed.ImmersionUtil
import unnamed.NavigationBarUtil
import unnamed.WebLoadingListener
import unnamed.setPaddingTop

open class WebViewActivity : BaseDbActivity<WebViewViewModel, ActivityWebBinding>(), DownloadListener,
    Reloadable {

    /**
     * These are public fields. lightTheme and hideTitleBar are only read in this class, so their
     * false defaults select the coloured status bar with a visible title.
     */
    @JvmField
    var url: String? = ""
    @JvmField
    var lightTheme = false
    @JvmField
    var hideTitleBar = false
    @JvmField
    var title = ""

    override fun layoutId() = R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView reads url and title inside super.onCreate, so the extras are read first.
        intent.getStringExtra("Url")?.let { url = it }
        intent.getStringExtra("Title")?.let { title = it }
        super.onCreate(savedInstanceState)

        // 隐藏ActionBar
        supportActionBar?.apply {
            if (isShowing) hide()
        }

        ImmersionUtil.setTransparent(this)

        mDatabind.flTranslucent.setPaddingTop(ImmersionUtil.getStatusBarHeight(this))

        NavigationBarUtil.setTransparent(window)

        if (lightTheme) {
            mDatabind.flTranslucent.setBackgroundColor(getColor(R.color.white))
            ImmersionUtil.setLightStatusBar(this)
        } else {
            mDatabind.flTranslucent.setBackgroundColor(getColor(R.color.colorSecondaryAccent))
            ImmersionUtil.setDarkStatusBar(this)
        }

        mDatabind.hideTitleBar = hideTitleBar

        // Runs after the lightTheme branch, so it overrides that branch's background and
        // status-bar style with a transparent bar and light status bar.
        if (hideTitleBar) {
            ImmersionUtil.setLightStatusBar(this)
            mDatabind.flTranslucent.setBackgroundColor(Color.TRANSPARENT)
            // 隐藏标题
            mDatabind.includeTitleBar.tvTitle.gone()
            // Toolbar
            mDatabind.includeTitleBar.tbTitleBar.apply {
                setBackgroundColor(Color.TRANSPARENT)
                // 返回按钮
                val navIcon = if (isDarkTheme)
                    R.mipmap.tool_icon_back else R.mipmap.flow_icon_back
                setNavigationIcon(navIcon)
            }
            val layoutParams =
                mDatabind.webContainer.layoutParams as ConstraintLayout.LayoutParams
            // The web content starts at the top of the parent and sits under the transparent toolbar.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mDatabind.webContainer.layoutParams = layoutParams
            // Toolbar高度
            val toolbarLayout = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            // Fixes the toolbar at 37dp, converted to pixels, overlaid on content that now starts
            // at the top of the parent.
            toolbarLayout.height = DpUtils.dp(37)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = toolbarLayout
        }

        bindViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityStack.getInstance().add(this)
        StatusBarHelper.setupStatusBar(this, mDatabind.includeTitleBar.tbTitleBar)

        // This runs inside super.onCreate, before onCreate's own styling. When hideTitleBar is
        // also set, the later block replaces this white background and back icon.
        if (lightTheme) {
            // 返回按钮
            mDatabind.includeTitleBar.tbTitleBar.apply {
                setNavigationIcon(R.mipmap.tool_icon_back)
                setBackgroundColor(Color.WHITE)
            }
            mDatabind.includeTitleBar.tvTitle.setTextColor(getColor(R.color.color_0C0F1E))
        }
        mDatabind.includeTitleBar.tvTitle.text = title
        // Records an entry event each time the activity is created, including recreation.
        EventTracker.getInstance().track(this, "count_into_webview")
        setupWebView()
        loadUrl()
    }

    private fun bindViewModel() {
        mDatabind.reloadable = this
    }

    /**
     * A null url loads nothing.
     */
    private fun loadUrl() {
        url?.let { mDatabind.jlWebView.loadUrl(it) }
    }

    private fun setupWebView() {
        mDatabind.jlWebView.apply {
            // 设置下载监听
            setDownloadListener(this@WebViewActivity)
            // 设置加载监听
            setWebLoadingListener(object : WebLoadingListener {

                // The bar tracks progress and is hidden at 100 or above. For example, 40 shows a
                // bar at 40, and 100 hides it.
                override fun onProgressChanged(webView: WebView, progress: Int) {
                    mDatabind.progressBar.apply {
                        setProgress(progress)
                        visibility = if (progress >= 100) View.GONE else View.VISIBLE
                    }
                }

                override fun onLoadResource(webView: WebView?, url: String?) {
                }

                // The binding title is cleared at each page start, so an error text from an
                // earlier load does not linger.
                override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                    mDatabind.title = ""
                }

                override fun onPageFinished(webView: WebView, title: String?, url: String) {
                    // Makes the WebView visible once a page finishes loading.
                    mDatabind.jlWebView.visible()
                }

                override fun onReceivedHttpError(
                    webView: WebView?,
                    webResourceRequest: WebResourceRequest?,
                    webResourceResponse: WebResourceResponse?
                ) {
                }

                override fun onReceivedError(
                    webView: WebView?,
                    webResourceRequest: WebResourceRequest?,
                    webResourceError: WebResourceError?
                ) {
                    // Puts the error description into the binding title.
                    mDatabind.title = webResourceError?.description.toString()
                }
            })
        }
    }

    /**
     * Forwards the activity lifecycle so the WebView pauses and resumes its content along with the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        mDatabind.jlWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.jlWebView.onPause()
    }

    override fun onDestroy() {
        // Child views are removed and the WebView is destroyed while the binding is still usable,
        // before the base class tears down.
        mDatabind.jlWebView.apply {
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun finish() {
        // Every finish call, including back presses that end in finish, first steps back in page
        // history. The activity closes only when no history remains.
        if (mDatabind.jlWebView.canGoBack()) {
            mDatabind.jlWebView.goBack()
        } else {
            super.finish()
        }
    }

    /**
     * Reloads the URL from the intent, not the page the user has navigated to.
     */
    override fun reload() {
        loadUrl()
    }

    /**
     * 文件下载
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Null or empty URLs are ignored. Any other download URL is opened externally instead of
        // being downloaded by the WebView.
        if (!TextUtils.isEmpty(url)) {
            openInBrowser(url!!)
        }
    }

    /**
     * 将选择的文件回传给WebView
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This stays null when the result is not OK or has no data, and null is passed on to
        // onFileChosen.
        var uris: Array<Uri>? = null
        if (resultCode == RESULT_OK && data != null) {
            val dataString = data.dataString
            val clipData = data.clipData

            if (clipData != null) {
                uris = Array(clipData.itemCount) { index ->
                    clipData.getItemAt(index).uri
                }
            }
            // A single data URI replaces any clip data. For example, three clip items plus a
            // dataString yield a one-element array.
            if (dataString != null) {
                uris = arrayOf(Uri.parse(dataString))
            }
        }
        // Called for every activity result, whatever the requestCode.
        mDatabind.jlWebView.onFileChosen(uris)
    }

    /**
     * 外部浏览器打开
     */
    private fun openInBrowser(url: String) {
        // 创建一个意图
        val intent = Intent(Intent.ACTION_VIEW)
        // Restricts the match to activities that accept links opened from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // 将URL字符串转换为Uri对象，并设置为意图的数据源
        intent.data = Uri.parse(url)
        // 启动浏览器；没有能打开该链接的应用时不跳转
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no app to open the link, the stack trace is printed and the user stays on this
            // screen.
            e.printStackTrace()
        }
    }
}
