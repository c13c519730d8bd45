/*
 * Shows the page named by the launching intent's url and title extras in an AgentWeb view, asks
 * AdManager to fill the ad container, and keeps running scripts that hide parts of the page. The
 * first onPageStarted calls hideAds and posts message 1. The handler then reruns hideAds and
 * reposts itself every 50 ms, so content the page adds later is hidden too. onDestroy empties the
 * handler queue before destroying the web view, which ends the loop.
 */
package com.ralrevel.sjdt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.ralrevel.sjdt.R;
import com.ralrevel.xyad.AdManager;

public class WebVrActivity extends Activity implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    private AgentWeb agentWeb;
    private AdManager adManager;
    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Once the loop runs, message 1 stays queued because handleMessage reposts it, so only
            // the first page start gets here and later navigations rely on the loop.
            if(!handler.hasMessages(1)){
                hideAds(WebVrActivity.this);
                handler.sendEmptyMessageDelayed(1, 50);
            }
        }
    };

    /**
     * 每隔50毫秒重复隐藏页面中的广告及多余元素
     */
    private Handler handler = new Handler(){
        // The handler is created during activity construction with the no-argument constructor, so
        // it is bound to the main Looper and hideAds runs on the UI thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideAds(WebVrActivity.this);
            // Reposting here keeps the loop running every 50 ms until onDestroy removes the
            // pending message.
            sendEmptyMessageDelayed(1, 50);
        }
    };
    /**
     * 通过注入脚本隐藏网页中的广告、按钮、标题和作者信息
     */
    static void hideAds(WebVrActivity activity) {
        // Each javascript: URL runs in the current page. One script defines a function and a later
        // one calls it. A second definition with the same name replaces the first, so hideAd()
        // runs the second version, which hides the first Ads_ads_2vcYaB element and the first
        // Button_btn_3I1HLL element.
        activity.agentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');if(adDiv != null) {adDiv[0].style.display='none';} else { alert('addiv is null')}document.getElementsByClassName('Button_btn_3I1HLL')[0].style.display = 'none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideAd();");

        // The second hideAd1 also wins, so the call hides index 1 of that class list, not index 0.
        activity.agentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideAd1() {var adDiv = document.getElementsByClassName('block-horizontal-layout block-justify-center block-align-center');adDiv[0].style.display='none'}");
        activity.agentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideAd1() {var adDiv = document.getElementsByClassName('block-horizontal-layout block-justify-center block-align-center');adDiv[1].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideAd1();");

        // hideBottom and hideLogo hide only the first matching element, while hideTop loops over
        // every element with the author class.
        activity.agentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");

        activity.agentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        activity.agentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back icon is the only view handled here, and it closes the activity.
            case R.id.iv_back: finish();break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_vr);
        adManager =new AdManager();
        adManager.showAd((LinearLayout) findViewById(R.id.ad_view_container), this);
        Intent intent = getIntent();
        // Both values come from the intent extras, and the url goes to go() unchanged.
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        LinearLayout layout = findViewById(R.id.app_video_box);
        // agentWeb is set here before any page starts, so hideAds always finds it when the
        // callback fires.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new WebVrSettings(this))
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void onDestroy() {
        // Clearing all messages stops the 50 ms loop, so no hideAds call reaches the web view
        // after destroy().
        if(handler != null) handler.removeCallbacksAndMessages(null);
        if(agentWeb != null) agentWeb.destroy();
        super.onDestroy();
    }
}
