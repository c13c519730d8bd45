/*
 * On click, asks the user in a dialog with Clear and Cancel buttons whether to clear the current
 * line's measurement data, and leaves the result to LineClearCallback.
 */
package com.ralrevel.sjdt.activity;

import android.view.View;

import com.ralrevel.sjdt.dialog.CustomAlertDialog;

public final class LineClearListener
		implements View.OnClickListener {
	public final LineActivity activity;

	public LineClearListener(LineActivity lineActivity) {
		activity = lineActivity;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is built on the activity's context field, with a "Notice" title and "Clear"
		// as the positive button.
		CustomAlertDialog.AlertBuilder alertBuilder = new CustomAlertDialog.AlertBuilder(activity.context, "提示", "是否清除当前线路测量数据？", "清除");
		alertBuilder.setNegativeText("取消");
		alertBuilder.setListener(new LineClearCallback(activity));
		alertBuilder.show(false);
	}
}
