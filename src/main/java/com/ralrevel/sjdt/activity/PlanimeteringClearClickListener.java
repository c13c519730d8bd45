/*
 * On a click, shows a CustomAlertDialog that asks whether to clear the current area measurement,
 * with a clear button and a cancel button. PlanimeteringClearCallback is attached as the listener
 * and performs the clearing when the clear button is pressed.
 */
package com.ralrevel.sjdt.activity;

import android.view.View;

import com.ralrevel.sjdt.dialog.CustomAlertDialog;

public final class PlanimeteringClearClickListener implements View.OnClickListener {
    public final PlanimeteringActivity activity;

    public PlanimeteringClearClickListener(PlanimeteringActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomAlertDialog.AlertBuilder alert = new CustomAlertDialog.AlertBuilder(this.activity.context, "提示", "是否清除当前面积测量数据？", "清除");
        alert.setNegativeText("取消");
        alert.setListener(new PlanimeteringClearCallback(this.activity));
        alert.show(false);
    }
}
