/*
 * Hosts the app's four main screens in a ViewPager2 whose swipe is disabled, so only the bottom
 * tab bar changes pages, through tabClick. initView starts an AssetServer and initialises
 * BMapManager before building the pages, and onDestroy stops the server. A back press exits only
 * if it comes within 1500 ms of the previous one.
 */
package com.ralrevel.sjdt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.lbsapi.BMapManager;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.adapter.FragmentAdapter;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityMainBinding;
import com.ralrevel.sjdt.fragment.HomeFragment;
import com.ralrevel.sjdt.fragment.SettingFragment;
import com.ralrevel.sjdt.fragment.SjAllFragment;
import com.ralrevel.sjdt.fragment.ToolFragment;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.sjdt.web.AssetServer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
  /**
   * Added in the order home, SjAll, tool, setting; this order must match the page indices 0 to 3
   * used in tabClick.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private View mLastTab;
  public static final int HOME_TAB_INDEX = 0;
  /**
   * Time of the last back press that showed the exit toast; it starts at 0, so the first press
   * always shows the toast.
   */
  private long exitTime;
  private AssetServer mWorldServer;

  @Override
  public boolean isUserADControl() {
    return true;
  }

  @Override
  protected int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_main;
  }

  /**
   * Any exception from creating or initialising BMapManager is printed, and startup goes on
   * without it.
   */
  private void initPanorama(){
    try{
      BMapManager bMapManager = new BMapManager(context.getApplicationContext());
      bMapManager.init(MapPermissionListener.INSTANCE);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  protected void initView() {
    startWebServer();
    initPanorama();
    fragments.add(new HomeFragment());
    fragments.add(new SjAllFragment());
    fragments.add(new ToolFragment());
    fragments.add(new SettingFragment());
    FragmentAdapter adapter = new FragmentAdapter(this);
    adapter.setFragments(fragments);
    viewBinding.viewPager.setUserInputEnabled(false);
    // The limit equals the page count, 4, so every fragment stays alive when the user switches
    // tabs.
    viewBinding.viewPager.setOffscreenPageLimit(fragments.size());
    viewBinding.viewPager.setAdapter(adapter);
    viewBinding.viewPager.setCurrentItem(HOME_TAB_INDEX, false);

    // On first setup the home tab is only recorded as current, so a later tabClick on home returns
    // straight away.
    if (mLastTab == null) {
      mLastTab = viewBinding.llHome;
    } else {
      tabClick(mLastTab);
    }
  }

  @Override
  public void onBackPressed() {
    // A second press 1000 ms after the toast exits; one after 1600 ms shows the toast again and
    // restarts the window.
    if ((System.currentTimeMillis() - exitTime) > 1500) {
      Toaster.showShort("再按一次退出应用");
      exitTime = System.currentTimeMillis();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    if (mWorldServer != null) {
      mWorldServer.stop();
    }
    super.onDestroy();
  }

  /**
   * Sets all four tabs to the grey text and normal icon; tabClick then highlights only the chosen
   * tab.
   */
  private void resetMenuState() {
    viewBinding.tvHome.setTextColor(Color.parseColor("#5D5D5D"));
    viewBinding.ivHome.setImageResource(R.mipmap.tab_home_normal);
    viewBinding.tvRun.setTextColor(Color.parseColor("#5D5D5D"));
    viewBinding.ivRun.setImageResource(R.mipmap.tab_run_normal);
    viewBinding.tvTool.setTextColor(Color.parseColor("#5D5D5D"));
    viewBinding.ivTool.setImageResource(R.mipmap.tab_tool_normal);
    viewBinding.tvMy.setTextColor(Color.parseColor("#5D5D5D"));
    viewBinding.ivMy.setImageResource(R.mipmap.tab_my_normal);
  }

  private void startWebServer() {
    mWorldServer = new AssetServer();
    try {
      // Exceptions are only logged. mWorldServer stays assigned, so onDestroy still calls stop() on
      // it.
      mWorldServer.start(30000);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Ignores a tap on the current tab. Otherwise it resets every tab and highlights the tapped one;
   * an unknown view id leaves every tab grey and the page unchanged, but still becomes mLastTab.
   */
  public void tabClick(View v) {
    if (mLastTab.getId() == v.getId()) {
      return;
    }
    mLastTab = v;
    resetMenuState();
    if (v.getId() == R.id.ll_home) {
      viewBinding.viewPager.setCurrentItem(HOME_TAB_INDEX, false);
      viewBinding.tvHome.setTextColor(Color.parseColor("#2D78FF"));
      viewBinding.ivHome.setImageResource(R.mipmap.tab_home_selected);
    } else if (v.getId() == R.id.ll_run) {
      viewBinding.viewPager.setCurrentItem(1, false);
      viewBinding.tvRun.setTextColor(Color.parseColor("#2D78FF"));
      viewBinding.ivRun.setImageResource(R.mipmap.tab_run_selected);
    } else if (v.getId() == R.id.ll_tool) {
      viewBinding.viewPager.setCurrentItem(2, false);
      viewBinding.tvTool.setTextColor(Color.parseColor("#2D78FF"));
      viewBinding.ivTool.setImageResource(R.mipmap.tab_tool_selected);
    } else if (v.getId() == R.id.ll_my) {
      viewBinding.viewPager.setCurrentItem(3, false);
      viewBinding.tvMy.setTextColor(Color.parseColor("#2D78FF"));
      viewBinding.ivMy.setImageResource(R.mipmap.tab_my_selected);
    }
  }
}
