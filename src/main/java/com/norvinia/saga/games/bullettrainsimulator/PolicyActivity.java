/*
 * Shows the privacy policy bundled as an asset in a full-screen, untitled WebView with zoom
 * controls and JavaScript enabled.
 */
package com.norvinia.saga.games.bullettrainsimulator;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class PolicyActivity extends Activity {
    WebView WebViewWithImages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which otherwise throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.policy_main);

        WebViewWithImages = findViewById(R.id.webView1);
        WebSettings webSettings = WebViewWithImages.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);

        WebViewWithImages.setWebViewClient(new WebViewClient());

        WebViewWithImages.loadUrl("file:///android_asset/PrivacyPolicy.htm");

    }

    /**
     * Setting any WebViewClient keeps link navigation inside this WebView. Returning the
     * superclass result (false) lets the WebView load each URL itself instead of handing it to
     * another app.
     */
    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
