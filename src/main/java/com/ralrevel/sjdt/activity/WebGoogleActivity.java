package com.ralrevel.sjdt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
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
import com.ralrevel.xyad.manager.AdController;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * 内嵌谷歌网页
 *
 */
public class WebGoogleActivity extends Activity implements View.OnClickListener {

    private AgentWeb agentWeb;  // 内嵌加载街景的WebView
    private AdManager adHelper;

    public static void startGoogleWebPage(Context context, String url, String title) {
        Intent intent = new Intent(context, WebGoogleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);

        // 实例化广告
        adHelper = new AdManager();

        LinearLayout containerView = findViewById(R.id.ll_container);
        adHelper.loadAd(containerView, this);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        ImageView backImage = findViewById(R.id.back);
        backImage.setOnClickListener(this);
        TextView titleTv = findViewById(R.id.tv_title);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        LinearLayout agentLayout = findViewById(R.id.gugleLayout);
        agentWeb = AgentWeb.with(this).setAgentWebParent(agentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().setWebViewClient(webViewClient).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new WebGoogleSettings(this))
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:  // 返回
                finish();
                break;
        }
    }

    private final WebViewClient webViewClient = new WebViewClient() {

        public void onPageStarted(WebView webView, final String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);

            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, 50L);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String url = uri.toString();

            Log.i("shouldInterceptRequest", url);

            if (url.startsWith("http://localhost")) {
                return super.shouldInterceptRequest(view, request);
            }

            if (url.contains("en90.com")) {  // 直接代理请求
                try {
                    URL requestedUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) requestedUrl.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod("GET");
                    if (connection.getResponseCode() == 200) {
                        InputStream inputStream = connection.getInputStream();
                        String mimeType = connection.getHeaderField("Content-Type");
                        if (mimeType == null || mimeType.length() == 0) {
                            mimeType = connection.getHeaderField("content-type");
                        }
                        if (mimeType == null || mimeType.length() == 0) {
                            mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                        }
                        Map<String, String> responseHeaders = new HashMap<>();
                        responseHeaders.put("Access-Control-Allow-Origin", "*");
                        responseHeaders.put("Access-Control-Allow-Headers", "X-Requested-With");
                        responseHeaders.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                        responseHeaders.put("Access-Control-Allow-Credentials", "true");
                        WebResourceResponse response = new WebResourceResponse(
                                mimeType,
                                "UTF-8",
                                200,
                                "ok",
                                responseHeaders,
                                inputStream
                        );
                        return response;
                    } else {
                        connection.disconnect();
                        return null;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            } else {  // 仅代理配置中列出的地址
                boolean isRedirect = false;

                if (!TextUtils.isEmpty(url) && AdController.publicConfig != null && !TextUtils.isEmpty(AdController.publicConfig.regionurl)) {
                    String[] redirects = AdController.publicConfig.regionurl.split(",");
                    for (int i = 0; i < redirects.length; i++) {
                        if (url.contains(redirects[i])) {
                            isRedirect = true;   // 匹配到配置的地址，由本地代理请求
                            break;
                        }
                    }
                }
                if (!isRedirect) {
                    return super.shouldInterceptRequest(view, request);
                }
                try {
                    URL requestedUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) requestedUrl.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod("GET");
                    if (connection.getResponseCode() == 200) {
                        InputStream inputStream = connection.getInputStream();
                        String mimeType = connection.getHeaderField("Content-Type");
                        if (mimeType == null || mimeType.length() == 0) {
                            mimeType = connection.getHeaderField("content-type");
                        }
                        if (mimeType == null || mimeType.length() == 0) {
                            mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                        }
                        Map<String, String> responseHeaders = new HashMap<>();
                        responseHeaders.put("Access-Control-Allow-Origin", "*");
                        responseHeaders.put("Access-Control-Allow-Headers", "X-Requested-With");
                        responseHeaders.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                        responseHeaders.put("Access-Control-Allow-Credentials", "true");
                        WebResourceResponse response = new WebResourceResponse(
                                mimeType,
                                "UTF-8",
                                200,
                                "ok",
                                responseHeaders,
                                inputStream
                        );
                        return response;
                    } else {
                        connection.disconnect();
                        return null;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    };
    private Handler handler = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            hideGoogleControls(WebGoogleActivity.this);
            sendEmptyMessageDelayed(1, 50L);
        }
    };

    static void hideGoogleControls(WebGoogleActivity activity) {

        // 隐藏谷歌右下角控件
        activity.agentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");


        // 隐藏谷歌右上角控件
        activity.agentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");


        //隐藏地图右上方环景入口
        activity.agentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        activity.agentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");

    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (agentWeb != null) {
            agentWeb.destroy();
        }
        super.onDestroy();
    }
}
