/*
 * Bottom-anchored, full-width sheet built from one inflated layout. The constructor wires the
 * detail button to open XyActivity's VIP agreement page. setOnConfirmListener wraps the caller's
 * listener so the confirm button dismisses the sheet first. onCreate attaches the layout and sizes
 * the window.
 */
package com.ralrevel.sjdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrevel.sjdt.R;

public class ActionSheetDialog extends Dialog {
    private TextView confirmButton;
    /**
     * Inflated in a field initializer, which runs after the Dialog constructor, so
     * getLayoutInflater() already has a context; the constructor can then find buttons before
     * onCreate attaches this view.
     */
    private View contentView = getLayoutInflater().inflate(R.layout.layout_action_sheet_dialog, null);

    public ActionSheetDialog(@NonNull final Context context) {
        super(context, R.style.WeiTuDialogStyle);
        confirmButton = contentView.findViewById(R.id.submit_button);
        contentView.findViewById(R.id.detail_button).setOnClickListener(new StartActivityClickListener(this));
    }

    public ActionSheetDialog setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(new DismissClickListener(this, listener));
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }
}
