// Stand-in for AgentWeb com.just.agentweb.IUrlLoader: loads URLs (also "javascript:" ones) into the WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void reload();
}
