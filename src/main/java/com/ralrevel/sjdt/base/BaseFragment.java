package com.ralrevel.sjdt.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's fragments. The view is the binding of getLayoutId; the hooks then run in the
 * order initArguments, initView, initListener, initData, when the view is created or, for
 * isLoadOnDemand, on the first resume. A fragment with @Subscribe methods is registered with
 * EventBus after the hooks (unless it registered itself) and unregistered with its view.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    protected T binding;
    public Context context;
    protected Activity activity;
    protected View rootView;
    private boolean initialized;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        rootView = binding.getRoot();
        initialized = false;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersive()) {
            BarUtils.transparentStatusBar(activity);
        }
        if (!isLoadOnDemand()) {
            init(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            init(null);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private void init(Bundle savedInstanceState) {
        initialized = true;
        initArguments(savedInstanceState);
        initView();
        initListener();
        initData();
        if (!EventBus.getDefault().isRegistered(this) && hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * EventBus refuses a subscriber without @Subscribe methods.
     */
    static boolean hasSubscriber(Object subscriber) {
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected void initArguments(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * True to draw under a transparent status bar.
     */
    protected boolean isImmersive() {
        return false;
    }

    /**
     * True to run the hooks on the first resume (the page is shown) instead of at view creation.
     */
    protected boolean isLoadOnDemand() {
        return false;
    }

    public void showLoading(String title, String message, boolean cancelable) {
        dismissLoading();
        loadingDialog = ProgressDialog.show(context, title, message, true, cancelable);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
