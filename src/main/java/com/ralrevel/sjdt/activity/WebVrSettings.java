/*
 * Configures the AgentWeb WebView for WebVrActivity with the same JavaScript, DOM storage and
 * image settings as WebGoogleSettings, but it honours page viewport tags and never reads from the
 * cache.
 */
package com.ralrevel.sjdt.activity;

import android.webkit.WebSettings;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;

class WebVrSettings extends AbsAgentWebSettings {
    WebVrSettings(WebVrActivity webVrActivity) {
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        WebSettings webSettings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // With both this setting and overview mode on, a page without a viewport width is laid out
        // wide and zoomed out to fit.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Every load goes to the network and never to the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}
