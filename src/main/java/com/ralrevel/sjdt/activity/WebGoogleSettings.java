/*
 * Configures the AgentWeb WebView for WebGoogleActivity: JavaScript and DOM storage are on, images
 * load automatically and the cache follows normal HTTP rules. The constructor ignores its
 * argument.
 */
package com.ralrevel.sjdt.activity;

import android.webkit.WebSettings;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;

class WebGoogleSettings extends AbsAgentWebSettings {
    WebGoogleSettings(WebGoogleActivity webGoogleActivity) {
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        WebSettings webSettings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // With the wide viewport off, the layout width is the WebView's own width and page
        // viewport tags are ignored.
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NORMAL acts as LOAD_DEFAULT: the cache is used according to normal HTTP rules.
        webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
    }
}
