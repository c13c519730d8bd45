package com.ralrevel.sjdt.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.ralrevel.sjdt.activity.GoumaiPayActivity;

/**
 * Prompt to buy VIP; its button opens the purchase screen. Type 1 is the zoom limit of the map
 * screens, any other type a VIP-only feature.
 */
public class OptionDialog extends AlertDialog {

    public OptionDialog(Context context, int type) {
        super(context);
        setTitle("开通会员");
        setMessage(type == 1 ? "开通会员后可放大查看更清晰的地图" : "该功能为会员专享，开通会员后即可使用");
        setButton(BUTTON_POSITIVE, "立即开通", (dialog, which) ->
                context.startActivity(new Intent(context, GoumaiPayActivity.class)));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dialog.dismiss());
    }
}
