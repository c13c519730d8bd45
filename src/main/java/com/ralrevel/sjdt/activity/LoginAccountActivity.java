/*
 * Logs the user in with a username and password after checking them locally, and shows the
 * agreement checkbox with two tappable policy links. onLogin checks length, forbidden characters
 * and the checkbox in turn, then sends a RegisterUserDto through ApiClient. On success it stores
 * the credentials and login data in CacheUtils, posts LoginSucceedEvent on EventBus and closes the
 * screen. onActivityResult can prefill both fields from a returning activity.
 */
package com.ralrevel.sjdt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityLoginAccountBinding;
import com.ralrevel.sjdt.event.LoginSucceedEvent;
import com.ralrevel.sjdt.network.rx.ApiClient;
import com.ralrevel.sjdt.network.rx.ResultCallback;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.common.dto.RegisterUserDto;
import com.ralrevel.wangl.common.vo.LoginVO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LoginAccountActivity extends BaseActivity<ActivityLoginAccountBinding> {
    /**
     * onActivityResult prefills the fields only for results that carry this request code and
     * RESULT_OK.
     */
    final int RequestCode = 1001;

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_account;
    }

    /**
     * Returns true if any listed ASCII or full-width symbol appears anywhere in s; for example
     * "abc123!" matches because of "!", while "abc123" does not.
     */
    private Boolean hasSpecialCharacter(String s) {
        //验证特殊字符
        String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(s);
        return matcher.find();
    }

    @Override
    protected void initView() {
        setTitle("立即登录");
        setTitleRight("注册");
        initProtocol();
        viewBinding.btnLogin.setOnClickListener(v -> onLogin());
        viewBinding.btnRegister.setOnClickListener(new LoginRegisterClickListener(this));
    }

    /**
     * In the 15-character text, indices 2 to 8 cover 《用户协议》 and 9 to the end cover 《隐私政策》, so each
     * link and colour span matches one bracketed title.
     */
    private void initProtocol() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("同意《用户协议》和《隐私政策》");
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View itemView) {
                XyActivity.startIntent(context, XyActivity.USER_AGREEMENT);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View itemView) {
                XyActivity.startIntent(context, XyActivity.PROTOCOL);
            }
        };
        builder.setSpan(span1, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 9, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.cbAgreement.setText(builder);
        ForegroundColorSpan UserAgreement = new ForegroundColorSpan(Color.parseColor("#267DFF")); //设置文字颜色
        builder.setSpan(UserAgreement, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan PrivacyPolicy = new ForegroundColorSpan(Color.parseColor("#267DFF")); //设置文字颜色
        builder.setSpan(PrivacyPolicy, 9, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 最后将SpannableString 赋值到TextView中即可
        viewBinding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the colour spans are added, and LinkMovementMethod is needed
        // so taps reach the ClickableSpans.
        viewBinding.cbAgreement.setText(builder);
    }

    /**
     * Both inputs are trimmed first, then checked in order: username 3 to 11 characters, password
     * 6 to 16 characters, then no special characters, then the agreement box. The first failed
     * check shows its toast and stops. For example, a 2-character username never reaches the
     * password checks.
     */
    private void onLogin() {
        String username = viewBinding.etUsername.getText().toString().trim();
        String password = viewBinding.etPassword.getText().toString().trim();
        if (username.length() < 3 || username.length() > 11) {
            Toaster.showShort("请输入3-11位的用户名");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            Toaster.showShort("请输入6-16位的密码");
            return;
        }
        if (hasSpecialCharacter(password)) {
            Toaster.showShort("密码只能输入字母和数字");
            return;
        }
        if (!viewBinding.cbAgreement.isChecked()) {
            Toaster.showShort("请先勾选同意用户协议和隐私政策");
            return;
        }
        // On success the response data is cast to LoginVO and cached with the credentials, and
        // LoginSucceedEvent is posted before finish() so listeners can react.
        ApiClient.requestData(context, true, ApiClient.getApiService().login(new RegisterUserDto(username, password))
                , new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        DataResponse response = (DataResponse) o;
                        CacheUtils.setUserNamePassword(username, password);
                        CacheUtils.setLoginData((LoginVO) response.getData());
                        EventBus.getDefault().post(new LoginSucceedEvent());
                        finish();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String account = data.getStringExtra("username");
                String password = data.getStringExtra("password");
                // Each extra is applied separately, so a missing one leaves that field unchanged.
                if (account != null) {
                    viewBinding.etUsername.setText(account);
                }
                if (password != null) {
                    viewBinding.etPassword.setText(password);
                }
            }
        }
    }
}
