/*
 * Shows the about screen: the title, the app icon taken from package info, the app name, a fixed
 * version text and a customer-service line built from PublicUtil.metadata with key KEFU_QQ.
 */
package com.ralrevel.sjdt.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ImageView;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityGywmBinding;
import com.ralrevel.wangl.util.PublicUtil;

public class GywmActivity extends BaseActivity<ActivityGywmBinding> {
    private void initTitle() {
        setTitle("\u5173\u4e8e\u6211\u4eec");
    }

    @Override
    protected void initView() {
        initTitle();
        // The logo is found by id while the other texts use view binding; its image is the
        // application icon resource.
        ImageView logo = findViewById(R.id.logo);
        PackageInfo appInfo = PublicUtil.getAppInfo(context);
        logo.setImageResource(appInfo.applicationInfo.icon);
        viewBinding.titleText.setText(PublicUtil.getAppName(this));
        viewBinding.versionText.setText("V 1.5.41");
        viewBinding.copyrightText.setText("\u5ba2\u670dQQ\uff1a"+PublicUtil.metadata(this,"KEFU_QQ"));
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gywm;

    }


    @Override
    public boolean isUserADControl() {
        return true;
    }
}
