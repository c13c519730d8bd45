package com.ralrevel.sjdt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivitySjBinding;
import com.ralrevel.sjdt.fragment.SjFragment;

/**
 * 景点页面，按 index 切换国内街景、全球景点、VR全景、家乡街景
 */
public class SjActivity extends BaseActivity<ActivitySjBinding> implements View.OnClickListener {

    private int position = -1; //当前页

    private FragmentManager fragmentManager;
    private SjFragment chinaFragment, vrListFragment, hometownFragment, globalFragment;
    private long countryId; //国家id
    private String title;

    public static void startActivity(Context context, int index) {
        Intent intent = new Intent(context, SjActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void startExploreWorld(Context context, long countryId, String countryName) {
        Intent intent = new Intent(context, SjActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("countryId", countryId);
        intent.putExtra("title", countryName);
        context.startActivity(intent);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sj;
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        viewBinding.leftImageView.setOnClickListener(this);
        viewBinding.rightImageView.setOnClickListener(this);

        int index = getIntent().getIntExtra("index", 0);
        countryId = getIntent().getLongExtra("countryId", 0);
        title = getIntent().getStringExtra("title");

        setCurrentIndex(index);
    }

    private void setCurrentIndex(int index) {
        if (position == index) {
            return;
        }

        position = index;

        setImageViewAndTextChoice(index);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);

        switch (index) {
            case 0:
                if (chinaFragment == null) {
                    chinaFragment = SjFragment.newInstance(0);
                    fragmentTransaction.add(R.id.fragmentLayout, chinaFragment, "VistaFragment1");
                } else {
                    fragmentTransaction.show(chinaFragment);
                }
                break;
            case 1:
                if (globalFragment == null) {
                    if (countryId != 0) {
                        globalFragment = new SjFragment();
                        Bundle arguments = new Bundle();
                        arguments.putInt("type", 1);
                        arguments.putLong("countryId", countryId);
                        globalFragment.setArguments(arguments);
                    } else {
                        globalFragment = SjFragment.newInstance(1);
                    }
                    fragmentTransaction.add(R.id.fragmentLayout, globalFragment, "VistaFragment2");
                } else {
                    fragmentTransaction.show(globalFragment);
                }
                break;
            case 2:
                if (vrListFragment == null) {
                    vrListFragment = SjFragment.newInstance(2);
                    fragmentTransaction.add(R.id.fragmentLayout, vrListFragment, "VistaFragment3");
                } else {
                    fragmentTransaction.show(vrListFragment);
                }
                break;
            case 3:
                if (hometownFragment == null) {
                    hometownFragment = SjFragment.newInstance(3);
                    fragmentTransaction.add(R.id.fragmentLayout, hometownFragment, "VistaFragment3");
                } else {
                    fragmentTransaction.show(hometownFragment);
                }
                break;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (chinaFragment != null) {
            fragmentTransaction.hide(chinaFragment);
        }
        if (globalFragment != null) {
            fragmentTransaction.hide(globalFragment);
        }
        if (vrListFragment != null) {
            fragmentTransaction.hide(vrListFragment);
        }
        if (hometownFragment != null) {
            fragmentTransaction.hide(hometownFragment);
        }
    }


    //顶部导航栏
    private void setImageViewAndTextChoice(int index) {
        switch (index) {
            case 0:
                setTitleCenter("国内街景");
                break;
            case 1:
                if (countryId != 0 && title != null) {
                    setTitleCenter("探索" + title);
                } else {
                    setTitleCenter("全球景点");
                }
                break;
            case 2:
                setTitleCenter("VR全景");
                break;
            case 3:
                setTitleCenter("家乡街景");
                break;
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftImageView://返回
                finish();
                break;
            case R.id.rightImageView://搜索
                if (position == 0) {
                    SearchSjActivity.startMe(context, 0);
                } else if (position == 1) {
                    if (countryId != 0) {
                        SearchSjActivity.startExploreWorld(context, countryId);
                    } else {
                        SearchSjActivity.startMe(context, 1);
                    }
                } else if (position == 2) {
                    SearchSjActivity.startMe(context, 2);
                } else if (position == 3) {
                    SearchSjActivity.startMe(context, 3);
                }
                break;
        }
    }
}
