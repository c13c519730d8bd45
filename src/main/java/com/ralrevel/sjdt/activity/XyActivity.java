/*
 * Shows one of three legal documents in an AgentWeb view, chosen by the int "type" extra that
 * startIntent writes. The user agreement comes from a bundled asset. The privacy policy and
 * membership agreement come from remote pages, with the app name, company and support QQ appended
 * as query parameters. initView picks the title and URL, and initAgentWeb builds the web view,
 * then applies settings and JavaScript interfaces.
 */
package com.ralrevel.sjdt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityXyBinding;
import com.ralrevel.wangl.util.PublicUtil;

public class XyActivity extends BaseActivity<ActivityXyBinding> {
    private AgentWeb mAgentWeb;
    /**
     * These are the values of the "type" extra. With any other value no branch in initView runs,
     * so no title is set and no web view is created.
     */
    public static final int USER_AGREEMENT = 1;
    public static final int PROTOCOL = 2;
    public static final int VIP_AGREEMENT = 3;
    private int type;

    {
        // The default stays in place if getIntent() returns null.
        type = USER_AGREEMENT;
    }

    WebViewClient mWebViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if(url == null) return false;
            // http and https links load inside the web view. Any other scheme, such as tel: or
            // mailto:, is consumed and nothing opens.
            if(url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            } else {
                return true;
            }
        }
    };

    private void initAgentWeb(String mUrl) {
        // The web view is created inside the binding's frameLayout and starts loading mUrl before
        // the settings below are applied.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(viewBinding.frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(mUrl);

        WebSettings mWebSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        // Page scripts see the AppInfoBridge under the name DuanZiObject.
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new AppInfoBridge(this,
                PublicUtil.getAppName(this),
                PublicUtil.metadata(this, "COMPANY_NAME"),
                PublicUtil.metadata(this, "KEFU_QQ")),
                "DuanZiObject");
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        mWebSettings.setLoadWithOverviewMode(true); //加载页面，自适应屏幕
        mWebSettings.setDatabaseEnabled(true); // 开启 database storage API 功能
        mWebSettings.setGeolocationEnabled(true); //启用定位
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        //移除系统注入的JS接口
        mAgentWeb.getWebCreator().getWebView().removeJavascriptInterface("searchBoxJavaBridge_");
        mAgentWeb.getWebCreator().getWebView().removeJavascriptInterface("accessibility");
        mAgentWeb.getWebCreator().getWebView().removeJavascriptInterface("accessibilityTraversal");
    }

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, XyActivity.class);
        // The extra key must match the "type" key read in initView.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        if(getIntent() != null) {
            // A missing extra also falls back to USER_AGREEMENT.
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        if(type == USER_AGREEMENT)  {
            setTitle("用户协议");
            initAgentWeb("file:///android_asset/xyyhxy.html");
        }
        else if(type == PROTOCOL) {
            setTitle("隐私政策");
            // The other2 channel gets a separate page whose URL also carries dz and dh parameters.
            if(PublicUtil.metadata(context, "UMENG_CHANNEL").equals("other2")){
                initAgentWeb("https://policy.example/earthdq_info.html?n="+PublicUtil.getAppName(this)
                        +"&gs="+ PublicUtil.metadata(this, "COMPANY_NAME")+"&qq="+
                        PublicUtil.metadata(this, "KEFU_QQ")+"&dz=示例市示例区示例路1号示例大厦1A&dh=00000000000");
            }else {
                initAgentWeb("https://policy.example/earthdq.html?n="+PublicUtil.getAppName(this)
                        +"&gs="+ PublicUtil.metadata(this, "COMPANY_NAME")+"&qq="+
                        PublicUtil.metadata(this, "KEFU_QQ"));
            }
        }
        else if(type == VIP_AGREEMENT) {
            setTitle("会员服务协议");
            initAgentWeb("https://policy.example/vip_agreement.html?n="+PublicUtil.getAppName(this)
                    +"&gs="+ PublicUtil.metadata(this, "COMPANY_NAME")+"&qq="+
                    PublicUtil.metadata(this, "KEFU_QQ"));
        }
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_xy;
    }

    public static class AppInfoBridge {
        public AppInfoBridge(Context context, String appName, String company, String qq) {
        }
    }
}
