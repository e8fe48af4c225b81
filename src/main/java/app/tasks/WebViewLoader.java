/*
 * Runnable that, when run, prepares the owner's WebView for the given activity and loads the
 * stored HTML into it.
 */
package app.tasks;

import android.app.Activity;

public class WebViewLoader implements Runnable {
    public final WebViewOwner owner;

    public final Activity activity;
    public final String html;

    public WebViewLoader(WebViewOwner owner, Activity activity, String html) {

        this.owner = owner;
        this.activity = activity;

        this.html = html;
    }

    @Override
    public void run() {
        WebViewOwner.prepareWebView(owner, activity);
        // With "base64" as the encoding, html must already be Base64-encoded; plain markup would
        // not render as HTML.
        WebViewOwner.getWebView(owner).loadData(html, "text/html; charset=utf-8", "base64");
    }
}
