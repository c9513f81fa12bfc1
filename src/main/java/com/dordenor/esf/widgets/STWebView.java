package com.dordenor.esf.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * A WebView with JavaScript on that opens links in itself, sending again the headers given to
 * the last loadUrl(url, headers) (e.g. Authorization).
 */
public class STWebView extends WebView {

    private Map<String, String> mHeaders;

    public STWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mHeaders == null) {
                    return false;
                }
                view.loadUrl(url, mHeaders);
                return true;
            }
        });
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mHeaders = additionalHttpHeaders;
        super.loadUrl(url, additionalHttpHeaders);
    }
}
