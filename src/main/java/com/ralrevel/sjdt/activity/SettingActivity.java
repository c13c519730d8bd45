/*
 * Shows the settings screen: it titles the activity with the app name and places a new
 * SettingFragment into fragmentLayout.
 */
package com.ralrevel.sjdt.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivitySettingBinding;
import com.ralrevel.sjdt.fragment.SettingFragment;
import com.ralrevel.wangl.util.PublicUtil;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        this.setTitle(PublicUtil.getAppName(this));
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the swap go ahead even after state has been saved, at the
        // cost of the change possibly being lost when the activity is restored.
        fragmentTransaction.replace(R.id.fragmentLayout, new SettingFragment()).commitAllowingStateLoss();
    }
}
