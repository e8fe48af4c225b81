/*
 * Holds at most one WebView, made and set as the activity's content on the first prepareWebView;
 * later calls with any activity change nothing, and getWebView returns null before that.
 */
package app.tasks;

import android.app.Activity;
import android.webkit.WebView;

/** Keeps one WebView, made the content of the activity that first needs it. */
public class WebViewOwner {
    private WebView webView;

    public static void prepareWebView(WebViewOwner owner, Activity activity) {
        if (owner.webView == null) {
            owner.webView = new WebView(activity);
            activity.setContentView(owner.webView);
        }
    }

    public static WebView getWebView(WebViewOwner owner) {
        return owner.webView;
    }
}
