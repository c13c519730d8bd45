/*
 * Shows the settings screen, routing row taps to the about, feedback, agreement, disclaimer,
 * privacy and login screens. Account deletion and logout only open their dialogs when a user is
 * logged in; otherwise they show a "please log in first" toast. refreshLoginState reads the login
 * and MAP_VR feature state from CacheUtils and redraws the user name, the member text, the badge
 * and which rows are visible. It runs on every onResume, after a confirmed logout, and when a
 * LoginSucceedEvent or PayResultEvent is delivered on the main thread.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.activity.FankuiActivity;
import com.ralrevel.sjdt.activity.FxActivity;
import com.ralrevel.sjdt.activity.GywmActivity;
import com.ralrevel.sjdt.activity.LoginAccountActivity;
import com.ralrevel.sjdt.activity.XyActivity;
import com.ralrevel.sjdt.base.BaseFragment;
import com.ralrevel.sjdt.databinding.FragmentSettingBinding;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;
import com.ralrevel.sjdt.dialog.DeleteAccountDialog;
import com.ralrevel.sjdt.event.LoginSucceedEvent;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.constants.FeatureEnum;
import com.ralrevel.wangl.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment<FragmentSettingBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
        binding.aboutItem.setOnClickListener(this);
        binding.deleteAccountItem.setOnClickListener(this);
        binding.logoutItem.setOnClickListener(this);
        binding.feedbackItem.setOnClickListener(this);
        binding.agreementItem.setOnClickListener(this);
        binding.disclaimerItem.setOnClickListener(this);
        binding.privacyItem.setOnClickListener(this);
        binding.loginEntry.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread because refreshLoginState writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent succeedEvent) {
        refreshLoginState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_item:
                openActivity(GywmActivity.class, null);
                break;
            case R.id.delete_account_item:
                // Without a login the dialog is never built; the break leaves the switch right
                // after the toast.
                if (!CacheUtils.isLogin()) {
                    Toaster.showShort("请先登录");
                    break;
                }
                DeleteAccountDialog dialog = new DeleteAccountDialog(rootView.getContext());
                // The dialog reports back through SettingCallback, which holds this fragment.
                dialog.setCallback(new SettingCallback(this));
                dialog.show();
                break;
            case R.id.logout_item:
                if (!CacheUtils.isLogin()) {
                    Toaster.showShort("请先登录");
                    break;
                }
                CustomAlertDialog.AlertBuilder builder = new CustomAlertDialog.AlertBuilder(context, "退出提示", "是否退出登录？", "退出");
                builder.setNegativeText("取消");
                // Only the positive button is overridden, so cancelling keeps NoOpButtonListener's
                // behavior. Logout clears the cached login and then redraws at once instead of
                // waiting for the next onResume.
                builder.setListener(new CustomAlertDialog.NoOpButtonListener() {

                    @Override
                    public void onPositive() {
                        CacheUtils.exitLogin();
                        refreshLoginState();
                    }
                });
                builder.show(false);
                break;
            case R.id.feedback_item:
                startActivity(new Intent(rootView.getContext(), FankuiActivity.class));
                break;
            case R.id.agreement_item:
                XyActivity.startIntent(getContext(), XyActivity.PROTOCOL);
                break;
            case R.id.disclaimer_item:
                openActivity(FxActivity.class, null);
                break;
            case R.id.privacy_item:
                XyActivity.startIntent(getContext(), XyActivity.USER_AGREEMENT);
                break;
            case R.id.login_entry:
                // refreshLoginState hides this entry when logged in, and this check also keeps a
                // tap from opening the login screen in that state.
                if (!CacheUtils.isLogin()) {
                    startActivity(new Intent(context, LoginAccountActivity.class));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
    }

    /**
     * Every login-dependent view is derived from two flags. Example: logged in without MAP_VR
     * gives the name text, login entry GONE, delete and logout visible, the ordinary-user text and
     * the badge GONE. When logged out the delete row goes INVISIBLE and keeps its space, while the
     * logout row goes GONE.
     */
    private void refreshLoginState() {
        boolean isLogin = CacheUtils.isLogin();
        boolean canUseVip = CacheUtils.canUse(FeatureEnum.MAP_VR);
        // The user name is read even when no one is logged in, but it is only shown when isLogin
        // is true.
        String username = CacheUtils.getUserPassword().getUserName();
        binding.userNameText.setText(isLogin ? "用户名：" + username : "您还未登录");
        binding.loginEntry.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        binding.deleteAccountItem.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        binding.logoutItem.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        binding.memberLevelText.setText(canUseVip ? "VIP用户" : "普通用户");
        binding.vipBadge.setVisibility(canUseVip ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent payResultEvent) {
        refreshLoginState();
    }

    // Static entry point for refreshing the login views of the given fragment
    public static void refreshLoginStateOf(SettingFragment fragment) {
        // refreshLoginState is private, so this static method lets other classes trigger the same
        // redraw on a given instance.
        fragment.refreshLoginState();
    }

    @Override
    protected boolean isLoadOnDemand() {
        return true;
    }

}
