/*
 * Hosts a DzPoiFragment and hands it the PoiBean and search-world flag that arrive in its start
 * intent. startIntent launches it for a result under REQUEST_SETTING_HOME, and initView copies
 * both extras into the fragment's arguments before placing the fragment in hostFragment.
 */
package com.ralrevel.sjdt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.bean.PoiBean;
import com.ralrevel.sjdt.databinding.ActivityDzPoiBinding;
import com.ralrevel.sjdt.fragment.DzPoiFragment;

public class DzPoiActivity extends BaseActivity<ActivityDzPoiBinding> {
    private DzPoiFragment mPoiFragment;
    private PoiBean mPoi;
    private boolean isSearchWorld;

    /**
     * Request code that startIntent passes to startActivityForResult, so the caller's result
     * handler can match on 124.
     */
    public static final int REQUEST_SETTING_HOME = 124;


    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dz_poi;
    }

    public static void startIntent(Activity mActivity, PoiBean poiBean, boolean isSearchWorld) {
        Intent intent = new Intent(mActivity, DzPoiActivity.class);
        intent.putExtra("poiBean", poiBean);
        intent.putExtra("isSearchWorld", isSearchWorld);
        mActivity.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    @Override
    protected void initView() {
        // Without an intent, mPoi stays null and isSearchWorld stays false, and those defaults are
        // still put into the fragment's arguments.
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("poiBean");
            isSearchWorld = getIntent().getBooleanExtra("isSearchWorld", false);
        }
        DzPoiFragment fragment = new DzPoiFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("poiBean", mPoi);
        bundle.putBoolean("isSearchWorld", isSearchWorld);
        fragment.setArguments(bundle);
        mPoiFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.hostFragment, mPoiFragment).commit();
    }

    /**
     * 获取intent扩展数据
     */
    public Bundle getExtras() {
        // Returns the raw launch extras, or null when there is no intent.
        return getIntent() != null ? getIntent().getExtras() : null;
    }

}
