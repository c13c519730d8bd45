/*
 * Android screen for creating an account. initView sets the title, builds the agreement checkbox
 * label with two tappable, coloured links and wires the buttons. register checks the typed fields
 * one by one, stops at the first failing check with a toast, and only then sends the registration
 * request. When the request succeeds, the entered username and password go back to the calling
 * screen as the activity result.
 */
package com.ralrevel.sjdt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityRegisterAccountBinding;
import com.ralrevel.sjdt.network.rx.ApiClient;
import com.ralrevel.sjdt.network.rx.ResultCallback;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.wangl.common.dto.RegisterUserDto;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterAccountActivity extends BaseActivity<ActivityRegisterAccountBinding> {

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register_account;
    }

    // True if the text contains any of the listed ASCII or full-width punctuation characters
    private Boolean hasSpecialCharacter(String text) {
        // find() succeeds on any one listed character anywhere in the text, so "abc!12" is
        // rejected while characters missing from the class, such as letters, digits or underscore,
        // pass.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    private void initProtocol() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("\u540c\u610f\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b");

        // Tapping this link opens XyActivity with the USER_AGREEMENT constant; the span below uses
        // PROTOCOL instead.
        final ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                XyActivity.startIntent(context,XyActivity.USER_AGREEMENT);
            }
        };
        final ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                XyActivity.startIntent(context,XyActivity.PROTOCOL);
            }
        };

        // The offsets are fixed and must line up with the text appended above: the first link
        // covers characters 2 to 7 and the second runs from 9 to the end.
        builder.setSpan(userAgreementSpan,2,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicySpan,9,builder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        viewBinding.cbProtocol.setText(builder);
        // The colour spans are added after the first setText, so the text is set again below to
        // show them together with the click spans.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#267DFF")), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#267DFF")), 9, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not respond.
        viewBinding.cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.cbProtocol.setText(builder);
    }

    @Override
    protected void initView() {
        setTitle("\u7528\u6237\u6ce8\u518c");
        initProtocol();

        viewBinding.btnRegister.setOnClickListener(view -> {
            register();
        });

        viewBinding.back.setOnClickListener(new RegisterBackClickListener(this));
        viewBinding.cancel.setOnClickListener(new RegisterCancelClickListener(this));
    }

    private void register(){
        // All three fields are trimmed first, so leading or trailing spaces count neither toward
        // the length limits nor in the match check.
        String username = viewBinding.etUsername.getText().toString().trim();
        String password = viewBinding.etPassword.getText().toString().trim();
        String password2 = viewBinding.etConfirmPassword.getText().toString().trim();
        // The bounds are inclusive. "ab" (2 characters) fails, and "abc" passes.
        if(username.length()<3||username.length()>11){
            Toaster.showShort("\u8bf7\u8f93\u51653-11\u4f4d\u7684\u7528\u6237\u540d");
            return;
        }
        if(password.length()<6||password.length()>16){
            Toaster.showShort("\u8bf7\u8f93\u51656-16\u4f4d\u7684\u5bc6\u7801");
            return;
        }
        if(hasSpecialCharacter(password)){
            Toaster.showShort("\u5bc6\u7801\u53ea\u80fd\u8f93\u5165\u5b57\u6bcd\u548c\u6570\u5b57");
            return;
        }
        if(!password.equals(password2)){
            Toaster.showShort("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
            return;
        }
        if(!viewBinding.cbProtocol.isChecked()){
            Toaster.showShort("\u8bf7\u5148\u52fe\u9009\u540c\u610f\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56");
            return;
        }
        // The request is sent only after every local check has passed and the agreement box is
        // ticked.
        ApiClient.requestApi(context, true, ApiClient.getApiService()
                        .register(new RegisterUserDto(username, password)),
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Toaster.showShort("\u6ce8\u518c\u6210\u529f\uff01");
                        // The activity's own launch intent is reused as the result, with the
                        // credentials added, so the caller receives them with RESULT_OK.
                        Intent intent = getIntent();
                        intent.putExtra("username", username);
                        intent.putExtra("password", password);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

}
