/*
 * None of the six methods has a default, so an implementation must provide every one of them. The
 * error callbacks get the request together with either the HTTP response or the resource error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/** Loading events of the app's web view (from its WebViewClient and WebChromeClient). */
public interface WebLoadingListener {
    void onProgressChanged(WebView webView, int progress);

    void onLoadResource(WebView webView, String url);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    /**
     * Here title comes before url.
     */
    void onPageFinished(WebView webView, String title, String url);

    void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response);

    void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error);
}
