package com.ralrevel.sjdt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.event.StreetMessageEvent;
import com.ralrevel.sjdt.util.HttpRequester;
import com.ralrevel.sjdt.util.CoordinateConverter2;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.wangl.util.SharePreferenceUtils;
import com.ralrevel.xyad.AdManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内嵌百度街景网页
 */
public class WebBdActivity extends Activity implements View.OnClickListener {

    private AgentWeb agentWeb;  // 内嵌加载街景的WebView
    private AdManager adHelper;

    private Handler handler = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideBaiduLogos(WebBdActivity.this);
            sendEmptyMessageDelayed(1, 50L);
        }
    };

    public static void startBaiduStreetView(Context context, double lat, double lng, String title) {
        Intent intent = new Intent(context, WebBdActivity.class);
        intent.putExtra("longitude", lng);
        intent.putExtra("latitude", lat);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startBaiduWebPage(Context context, String url, String title) {
        Intent intent = new Intent(context, WebBdActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 实例化广告
        adHelper = new AdManager();

        LinearLayout containerView = findViewById(R.id.ll_container);
        adHelper.loadAd(containerView, this);


        Intent intent = getIntent();
        double lat = intent.getDoubleExtra("latitude", 0.00);
        double lng = intent.getDoubleExtra("longitude", 0.00);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        ImageView backImage = findViewById(R.id.back);
        backImage.setOnClickListener(this);
        TextView titleTv = findViewById(R.id.tv_title);
        LinearLayout ll = findViewById(R.id.ll_top);
        ll.setBackgroundColor(Color.parseColor("#000000"));

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // 有的直接加载网址 有的是需要转换获取网址
        if (!TextUtils.isEmpty(url)) {   // 直接加载网址
            loadStreetView(url);
        } else {   // 获取百度网址
            HashMap<String, Double> mercatorMap = (HashMap<String, Double>) CoordinateConverter2.lonLatToMercator(lng, lat);
            int x = mercatorMap.get("x").intValue();
            int y = mercatorMap.get("y").intValue();
            String wbUrl = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);
            HttpRequester.getInstance().post(wbUrl, new StreetMessageEvent.BaiduLocationMessageEvent());
        }
    }

    // 内嵌加载街景的WebView
    private void loadStreetView(String url) {
        System.out.println("-----" + url);
        LinearLayout agentLayout = findViewById(R.id.gugleLayout);
        agentWeb = AgentWeb.with(this).setAgentWebParent(agentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (!handler.hasMessages(1)) {
                            hideBaiduLogos(WebBdActivity.this);
                            handler.sendEmptyMessageDelayed(1, 50L);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        if (TextUtils.isEmpty(url)) {
                            return true;
                        }
                        if (url.startsWith("baidumap://map?src=webapp.default.all.callnaopen_UCBrowser")) {
                            agentWeb.getUrlLoader().reload();
                            return true;
                        }
                        if (url.startsWith("baidumap://")) {
                            boolean isFirstLoad = (Boolean) SharePreferenceUtils.get("isFirstLoad", true);
                            if (isFirstLoad) {
                                agentWeb.getUrlLoader().reload();
                                SharePreferenceUtils.put("isFirstLoad", false);
                            }
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(webView, request);
                    }
                }).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        WebSettings webSettings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setUseWideViewPort(true);  //适配分辨率
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

    }

    // 隐藏百度标志
    static void hideBaiduLogos(WebBdActivity activity) {

        // CSS 隐藏图片
        activity.agentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        // CSS 隐藏图片
        activity.agentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo1() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideLogo1()");

        // CSS 隐藏图片
        activity.agentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo2() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideLogo2()");

        // CSS 隐藏图片
        activity.agentWeb.getUrlLoader().loadUrl("javascript:function hideLogo3() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideLogo3()");

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:  // 返回
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent event) {
        if (event.success) {
            String result = event.result;
            if (TextUtils.isEmpty(result)) {
                Toaster.showShort("加载街景出错");
                return;
            }
            String panoId = "";
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.optJSONArray("content");
                if (jsonArray != null && jsonArray.length() > 0) {
                    JSONObject jObject = jsonArray.optJSONObject(0);
                    if (jObject != null) {
                        panoId = jObject.optString("ID");
                    }
                }
            } catch (JSONException e) {
                // 解析失败时使用空的 pid
            }
            String webUrl = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=" + panoId;
            loadStreetView(webUrl);
        } else {
            Toaster.showShort("加载街景出错");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (agentWeb != null) {
            agentWeb.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
