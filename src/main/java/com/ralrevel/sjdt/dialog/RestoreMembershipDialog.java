/*
 * Restores membership from an order number: confirm checks the trimmed input, shows the inherited
 * progress dialog and calls LoginInterface.mergeFeatureFromOrder. The result arrives through
 * EventBus as a MergeFeatureEvent on the main thread, so the dialog registers when constructed and
 * unregisters when its window detaches. On success it finishes the activity held by the callback
 * as well as closing itself.
 */
package com.ralrevel.sjdt.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.amap.api.col._3l.m;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.activity.GoumaiPayListener;
import com.ralrevel.wangl.InterfaceManager.LoginInterface;
import com.ralrevel.wangl.event.MergeFeatureEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RestoreMembershipDialog extends LoadingDialog implements View.OnClickListener {

    private AppCompatEditText orderInput;
    private RestoreMembershipCallback callback;
    private Context context;

    public RestoreMembershipDialog(@NonNull Context context) {
        super(context, R.style.WeiTuDialogStyle);
        this.context = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_restore_membership_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // Width is 95% of m.screenWidth(), truncated, so 1000 gives 950.
            layoutParams.width = (int) (m.screenWidth() * 0.95);
            window.setAttributes(layoutParams);
        }
        orderInput = findViewById(R.id.input_edit);

        // Text selection is turned on only above API level 25 (N_MR1), that is from API 26 on;
        // older versions have it explicitly turned off.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            orderInput.setTextIsSelectable(true);
        } else {
            orderInput.setTextIsSelectable(false);
        }

        findViewById(R.id.confirm_button).setOnClickListener(this);
        findViewById(R.id.close_button).setOnClickListener(this);
    }

    public RestoreMembershipDialog setCallback(RestoreMembershipCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Progress is dismissed for every event, success or failure; a failed event shows its message,
     * with a null message printed as the text null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mergeFeatureEvent(MergeFeatureEvent event) {
        dismissProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                Toast.makeText(context, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                if (callback != null) {
                    // A set callback must be a GoumaiPayListener or this cast throws
                    // ClassCastException; its activity shows the toast and is finished before the
                    // dialog dismisses.
                    Activity activity = ((GoumaiPayListener) callback).activity;
                    Toast.makeText(activity, "恢复会员成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
                dismiss();
                break;
            case R.id.confirm_button:
                String order = orderInput.getText().toString().trim();
                if (TextUtils.isEmpty(order)) {
                    // Empty or whitespace-only input marks the field with an error and shows a
                    // toast, without starting progress or the request.
                    orderInput.setError("单号不能为空");
                    Toast.makeText(context, "单号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Progress shows before the request, so the event handler's dismissProgress
                    // has something to close.
                    showProgress();
                    LoginInterface.mergeFeatureFromOrder(order);
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public interface RestoreMembershipCallback {

    }
}
