/*
 * Password-confirmed account deletion: the confirm button checks that the trimmed password is
 * non-empty, then shows a CustomAlertDialog whose positive button, through LayoutAccountAction,
 * sends the password via LoginInterface.layoutAccount. The outcome comes back as a DeleteUserEvent
 * delivered by EventBus on the main thread, so the dialog registers itself when constructed and
 * unregisters when its window detaches.
 */
package com.ralrevel.sjdt.dialog;

import android.content.Context;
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
import com.ralrevel.sjdt.fragment.SettingCallback;
import com.ralrevel.sjdt.fragment.SettingFragment;
import com.ralrevel.wangl.event.DeleteUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeleteAccountDialog extends LoadingDialog implements View.OnClickListener {
    private AppCompatEditText passwordInput;
    private DeleteAccountCallback callback;
    private Context context;

    /**
     * Content and window are set up here rather than in onCreate, so findViewById can bind the
     * views right away; touches outside do not close this dialog.
     */
    public DeleteAccountDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_delete_account_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // Width is 85% of m.screenWidth(), truncated, so 1000 gives 850.
            layoutParams.width = (int) (m.screenWidth() * 0.85);
            window.setAttributes(layoutParams);
        }
        passwordInput = findViewById(R.id.input_edit);
        findViewById(R.id.confirm_button).setOnClickListener(this);
        findViewById(R.id.close_button).setOnClickListener(this);
        findViewById(R.id.dismiss_button).setOnClickListener(this);
    }

    public DeleteAccountDialog setCallback(DeleteAccountCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Progress is dismissed first for every event. On failure the event message is shown, and
     * concatenating with an empty string turns a null message into the text null. On success the
     * dialog closes after the settings fragment's login state is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteUserEvent(DeleteUserEvent event) {
        dismissProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                Toast.makeText(context, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                // A set callback must actually be a SettingCallback or the cast throws
                // ClassCastException; its fragment field is what gets refreshed.
                if (callback != null)
                    SettingFragment.refreshLoginStateOf(((SettingCallback)callback).fragment);
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
            case R.id.dismiss_button:
                dismiss();
                break;
            case R.id.confirm_button:
                // Surrounding whitespace is trimmed, so a password of only spaces counts as empty
                // and shows a toast instead of the confirmation.
                String password = passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    new CustomAlertDialog.AlertBuilder(context, "提示", "是否确定注销该账号？\n注销后将会清除该账号所有数据！", "是")
                            .setNegativeText("否")
                            .setListener(new LayoutAccountAction(this, password))
                            .show(false);
                }
                break;
        }
    }

    /**
     * Pairs with the registration in the constructor, so EventBus stops delivering DeleteUserEvent
     * to a dialog that is no longer on screen.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public interface DeleteAccountCallback {

    }
}
