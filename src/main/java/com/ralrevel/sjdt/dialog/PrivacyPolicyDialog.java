/*
 * Consent dialog that has to be answered with a button: it cannot be cancelled, and each button
 * dismisses it and then reports agree or disagree to the PrivacyListener. onCreate builds the
 * message text with two clickable blue titles that open the user agreement and protocol pages
 * through UserAgreementSpan and PrivacyPolicySpan.
 */
package com.ralrevel.sjdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrevel.sjdt.R;
import com.ralrevel.wangl.util.PublicUtil;

public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private PrivacyListener listener;

    public interface PrivacyListener {
        void onAgree();

        void onDisagree();
    }

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
    }

    public PrivacyPolicyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the callback, and setListener must have been called, since listener
        // is used without a null check.
        dismiss();
        switch (v.getId()) {
            case R.id.agree_button:
                listener.onAgree();
                break;
            case R.id.dismiss_button:
                listener.onDisagree();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_privacy_dialog);

        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 88% of the screen width in pixels, truncated; a 1080-pixel-wide display gives 950.
            double width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels * 0.88;
            layoutParams.width = (int) width;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        TextView titleView = findViewById(R.id.content_view);
        TextView privacyView = findViewById(R.id.privacy_view);
        titleView.getPaint().setFakeBoldText(true);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String appName = PublicUtil.getAppName(context);
        builder.append("欢迎您使用").append(appName).append("，请您充分阅读并理解\n《用户协议》和《隐私政策》，点击同意按钮表示您同意以上协议\n")
                .append("1、位置权限：地图功能中需获取位置信息，用于显示您当前的位置和经纬度；\n")
                .append("2、存储权限：读取本地存储的地图等数据，禁用后无法显示地图；\n");
        ClickableSpan agreementClickSpan = new UserAgreementSpan(this);
        ClickableSpan privacyClickSpan = new PrivacyPolicySpan(this);
        // Offsets count characters from the start of the text: a five-character greeting, the app
        // name, then eleven characters, so the first bracketed title starts at appName.length() +
        // 16 and spans six characters. With a four-character name it covers 20 to 26 and the
        // second title 27 to 33. Changing the fixed text means recomputing these numbers.
        builder.setSpan(agreementClickSpan, appName.length() + 16, appName.length() + 22,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyClickSpan, appName.length() + 23, appName.length() + 29,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyView.setText(builder);

        //设置字体颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, appName.length() + 45,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色
        // Blue is applied over exactly the same ranges as the two clickable spans, so the coloured
        // text is what responds to taps.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0273FF")), appName.length() + 16,
                appName.length() + 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0273FF")), appName.length() + 23,
                appName.length() + 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // titles would not respond.
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again so the view shows the builder including the colour spans added after the first
        // setText.
        privacyView.setText(builder);
        findViewById(R.id.agree_button).setOnClickListener(this);
        findViewById(R.id.dismiss_button).setOnClickListener(this);
    }
}
