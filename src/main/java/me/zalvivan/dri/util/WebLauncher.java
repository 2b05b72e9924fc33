/*
 * Holds a static language code and uses it when wrapping HTML for a WebView. openUrl hands any URL
 * to whichever app handles a view intent.
 */
package me.zalvivan.dri.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Opens pages in the browser and shows the server's HTML content in a WebView.
 */
public class WebLauncher {
    /**
     * "en" or "my": the lang of the content pages.
     */
    private static String language = "en";

    /**
     * Affects only later loadContent calls; pages already loaded keep their lang attribute.
     */
    public static void setLanguage(String code) {
        language = code;
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Relative paths in the HTML, such as its images, resolve against the server's root.
     */
    public static void loadContent(WebView webView, String html) {
        // The content goes inside body unchanged, so the server's markup renders as HTML rather
        // than as text.
        webView.loadDataWithBaseURL("http://203.0.113.10/", "<html lang=\"" + language + "\"><body>" + html + "</body></html>", "text/html", "UTF-8", null);
    }
}
