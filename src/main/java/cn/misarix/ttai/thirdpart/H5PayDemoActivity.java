/*
 * Hosts a full-screen WebView with JavaScript on, loading the page passed as the "url" extra.
 */
package cn.misarix.ttai.thirdpart;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of extra "url" in a WebView, following its links in place.
 */
public class H5PayDemoActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity finishes tearing down.
        webView.destroy();
        super.onDestroy();
    }
}
