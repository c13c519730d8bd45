/*
 * Hosts three tabs in one container: two SjFragment lists created with types 0 and 2, and a
 * QuanqiuFragment. Tabs are swapped with hide and show in the child fragment manager, so each tab
 * is created once and then only hidden. initView first reclaims any tabs the manager already holds
 * by tag, then selects tab 0. switchTab recolors the labels and indicators and commits one
 * transaction per change. The search button starts SearchSjActivity with the type that matches the
 * current list tab, or passes a SearchSjCallback on the third tab.
 */
package com.ralrevel.sjdt.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.activity.SearchSjActivity;
import com.ralrevel.sjdt.base.BaseFragment;
import com.ralrevel.sjdt.databinding.FragmentSjAllBinding;

public class SjAllFragment extends BaseFragment<FragmentSjAllBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sj_all;
    }


    /**
     * Each tab field stays null until its tab is first selected or is recovered by tag; switchTab
     * uses that null check to choose between add and show.
     */
    private SjFragment vistaFragment1;
    private SjFragment vistaFragment2;
    private QuanqiuFragment quanqiuFragment;
    /**
     * Starts at -1 so the first switchTab(0) in initView is not skipped by the equality check.
     */
    private int currentTab = -1;
    /**
     * Set in initView; switchTab relies on it, so initView must run first.
     */
    private FragmentManager childFragmentManager;

    @Override
    protected void initView() {
        childFragmentManager = getChildFragmentManager();
        // Tabs that the child manager restored after the host was recreated are taken back, not
        // added again.
        vistaFragment1 = (SjFragment) childFragmentManager.findFragmentByTag("VistaFragment1");
        vistaFragment2 = (SjFragment) childFragmentManager.findFragmentByTag("VistaFragment2");
        quanqiuFragment = (QuanqiuFragment) childFragmentManager.findFragmentByTag("QuanqiuFragment");
        binding.searchButton.setOnClickListener(this);
        binding.tab0Text.setOnClickListener(this);
        binding.tab1Text.setOnClickListener(this);
        binding.tab2Text.setOnClickListener(this);
        // Because currentTab is still -1 here, this first call passes the equality check and
        // builds tab 0.
        switchTab(0);
    }

    private void switchTab(int tab) {
        // Re-tapping the selected tab returns early, so no empty transaction is committed.
        if (currentTab == tab) {
            return;
        }
        currentTab = tab;
        // 更新显示
        switch (tab) {
            case 0:
                // Each case gives the selected label the highlight color and a visible indicator,
                // and sets the other two to the dim color with their indicators GONE.
                binding.tab0Text.setTextColor(Color.parseColor("#2F78FF"));
                binding.tab0Indicator.setVisibility(View.VISIBLE);
                binding.tab1Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.tab1Indicator.setVisibility(View.GONE);
                binding.tab2Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.tab2Indicator.setVisibility(View.GONE);
                break;
            case 1:
                binding.tab1Text.setTextColor(Color.parseColor("#2F78FF"));
                binding.tab1Indicator.setVisibility(View.VISIBLE);
                binding.tab0Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.tab0Indicator.setVisibility(View.GONE);
                binding.tab2Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.tab2Indicator.setVisibility(View.GONE);
                break;
            case 2:
                binding.tab2Text.setTextColor(Color.parseColor("#2F78FF"));
                binding.tab2Indicator.setVisibility(View.VISIBLE);
                binding.tab0Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.tab0Indicator.setVisibility(View.GONE);
                binding.tab1Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.tab1Indicator.setVisibility(View.GONE);
                break;
        }
        // 切换页面
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Every existing tab is hidden first, so only the one shown or added below is visible
        // after the commit. Tabs not yet created are null and are skipped.
        if (vistaFragment1 != null) {
            transaction.hide(vistaFragment1);
        }
        if (vistaFragment2 != null) {
            transaction.hide(vistaFragment2);
        }
        if (quanqiuFragment != null) {
            transaction.hide(quanqiuFragment);
        }

        switch (tab) {
            case 0:
                if (vistaFragment1 == null) {
                    vistaFragment1 = SjFragment.newInstance(0);
                    // The tag must match the one used by findFragmentByTag in initView, or a
                    // recreated host would add a second copy.
                    transaction.add(R.id.fragment_container, vistaFragment1, "VistaFragment1");
                } else {
                    transaction.show(vistaFragment1);
                }
                break;
            case 1:
                if (vistaFragment2 == null) {
                    // The second tab uses SjFragment type 2, not 1, so the tab index and the list
                    // type differ here.
                    vistaFragment2 = SjFragment.newInstance(2);
                    transaction.add(R.id.fragment_container, vistaFragment2, "VistaFragment2");
                } else {
                    transaction.show(vistaFragment2);
                }
                break;
            case 2:
                if (quanqiuFragment == null) {
                    quanqiuFragment = new QuanqiuFragment();
                    transaction.add(R.id.fragment_container, quanqiuFragment, "QuanqiuFragment");
                } else {
                    transaction.show(quanqiuFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch proceed even after state is saved, at the cost
        // that this change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab0_text:
                switchTab(0);
                break;
            case R.id.tab1_text:
                switchTab(1);
                break;
            case R.id.tab2_text:
                switchTab(2);
                break;
            case R.id.search_button:
                // Example: with currentTab 1 the search starts with type 2, the same type that
                // tab's SjFragment was created with.
                if (currentTab == 0) {
                    SearchSjActivity.startMe(context, 0);
                } else if (currentTab == 1) {
                    SearchSjActivity.startMe(context, 2);
                } else if (currentTab == 2) {
                    com.amap.api.col._3l.m.Q(context, 0, new SearchSjCallback(this));
                }
        }
    }

}
