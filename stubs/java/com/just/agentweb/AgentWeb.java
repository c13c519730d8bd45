// Stand-in for AgentWeb com.just.agentweb.AgentWeb: the builder chain over Android's own WebView.
// createAgentWeb() puts a FrameLayout with the WebView and a thin progress bar (the indicator) into
// the given parent; ready() applies the settings (AbsAgentWebSettings.bindAgentWebSupport runs then);
// go(url) loads the page. A main-frame load error shows the error layout over the page; a tap on it
// (or on its view with the given id) reloads.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {
    /**
     * Only STRICT_CHECK exists here, while the AgentWeb library's SecurityType also has
     * DEFAULT_CHECK.
     */
    public enum SecurityType { STRICT_CHECK }

    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private int indicatorColor = -1, indicatorHeightDp = 2, errorLayout = -1, errorClickId = -1;
    private WebViewClient webViewClient = new WebViewClient();
    private IAgentWebSettings settings = new AbsAgentWebSettings() {
        @Override
        protected void bindAgentWebSupport(AgentWeb agentWeb) {
        }
    };
    private FrameLayout frame;
    private WebView webView;
    private View errorView;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(new AgentWeb(activity));
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void reload() {
                webView.reload();
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public void destroy() {
        webView.stopLoading();
        parent.removeView(frame);
        webView.destroy();
    }

    void showErrorView() {
        if (errorLayout == -1) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View clickView = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            clickView.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    private void create() {
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The indicator is a stock horizontal ProgressBar here, while the library draws its own
        // animated indicator view.
        ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        if (indicatorColor != -1) indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
        frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (indicatorHeightDp * activity.getResources().getDisplayMetrics().density)));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                indicator.setProgress(progress);
                indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webViewClient.agentWeb = this;
        webView.setWebViewClient(webViewClient);
        parent.addView(frame, layoutParams);
    }

    public static final class AgentBuilder {
        private final AgentWeb agentWeb;

        AgentBuilder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            agentWeb.parent = parent;
            agentWeb.layoutParams = layoutParams;
            return new IndicatorBuilder(agentWeb);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentWeb agentWeb;

        IndicatorBuilder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(agentWeb);
        }

        /** color -1 keeps the default colour. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            agentWeb.indicatorColor = color;
            agentWeb.indicatorHeightDp = heightDp;
            return new CommonBuilder(agentWeb);
        }
    }

    public static final class CommonBuilder {
        private final AgentWeb agentWeb;

        CommonBuilder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** clickViewId -1: the whole error view reloads on a tap. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            agentWeb.errorLayout = layoutRes;
            agentWeb.errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            agentWeb.webViewClient = client;
            return this;
        }

        /** The stand-in makes no extra checks for either type. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            agentWeb.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            agentWeb.create();
            return new PreAgentWeb(agentWeb);
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            agentWeb.settings.toSetting(agentWeb.webView);
            if (agentWeb.settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) agentWeb.settings).bindAgentWebSupport(agentWeb);
            }
            return this;
        }

        /**
         * This stub loads without applying the settings when ready() was not called first, while
         * the library's go calls ready() itself in that case.
         */
        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
