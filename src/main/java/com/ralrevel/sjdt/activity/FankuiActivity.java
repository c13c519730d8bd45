/*
 * Collects a phone number and feedback text. Once both pass validation, it shows a progress
 * indicator for two seconds, followed by a thank-you toast. initViewObservable sets the title and
 * keeps a character counter in step with the content box, and onClick checks the inputs in order
 * and stops at the first problem.
 */
package com.ralrevel.sjdt.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityFankuiBinding;
import com.ralrevel.sjdt.util.PhoneUtil;
import com.ralrevel.sjdt.util.Toaster;

public class FankuiActivity extends BaseActivity<ActivityFankuiBinding> implements View.OnClickListener {

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fankui;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected void initView() {
        viewBinding.submitButton.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setTitle("意见反馈");
        viewBinding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a fixed 200; for example, 37 characters
                // displays "37/200". The 200 is only displayed here.
                viewBinding.countText.setText(s.length() + "/" + 200);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The checks run in order, each on trimmed text: empty phone, then phone format via
        // PhoneUtil, then empty content. The first failure shows a toast and returns, so
        // commitInfo runs only when all three pass.
        if (view.getId() == R.id.submitButton) {
            if (TextUtils.isEmpty(viewBinding.phoneInput.getEditableText().toString().trim())) {
                // Marks the field as being in error with an empty message, while the toast carries
                // the text.
                viewBinding.phoneInput.setError("");
                Toaster.showShort("请输入手机号码");
                return;
            }
            if (!PhoneUtil.isMobileNumber(viewBinding.phoneInput.getEditableText().toString().trim())) {
                viewBinding.phoneInput.setError("");
                Toaster.showShort("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(viewBinding.contentInput.getEditableText().toString().trim())) {
                Toaster.showShort("请输入反馈内容");
                return;
            }
            commitInfo();
        }
    }

    private void commitInfo() {
        showProgress();
        // Runs for 2000 ms with a 1000 ms tick that does nothing; only onFinish acts, hiding the
        // progress and showing the toast.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideProgress();
                Toast.makeText(FankuiActivity.this, "提交成功，感谢您的反馈，督促我们做得更好！", Toast.LENGTH_SHORT).show();
            }
        }.start();
    }
}
