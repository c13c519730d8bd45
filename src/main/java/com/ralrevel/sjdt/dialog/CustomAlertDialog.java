/*
 * Fixed-layout alert built in two steps: AlertBuilder inflates and fills the view when
 * constructed, optional setters record the negative text and the ButtonListener, and show()
 * creates and displays the AlertDialog, returning a CustomAlertDialog that holds it. The builder
 * is the click listener for all three buttons, so every click goes through its onClick, which runs
 * the matching ButtonListener method and then dismisses.
 */
package com.ralrevel.sjdt.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralrevel.sjdt.R;

public class CustomAlertDialog {

    private AlertDialog alertDialog;
    private View contentView;

    public CustomAlertDialog(AlertBuilder builder) {
        this.alertDialog = builder.dialog;
        this.contentView = builder.contentView;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * Holds the view references and the created dialog; dialog stays null until show() runs, and
     * onClick dismisses through it, so clicks are only expected once the dialog is showing.
     */
    public static class AlertBuilder implements View.OnClickListener {
        private final Context context;
        private final String title;
        private final String message;
        private final String positiveText;
        private String negativeText;
        private TextView titleView;
        private TextView messageView;
        private TextView positiveButton;
        private TextView negativeButton;
        private View divider;
        private ButtonListener listener;
        private View closeButton;
        private AlertDialog dialog;
        private AlertDialog.Builder builder;
        private View contentView;

        /**
         * title must be non-null because it is compared with equals, and an empty title hides the
         * title view; message may be null or empty, either of which hides the message view.
         */
        public AlertBuilder(Context context, String title, String message, String positiveText) {
            this.context = context;
            this.title = title;
            this.message = message;
            this.positiveText = positiveText;
            contentView = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog_layout, null);
            titleView = contentView.findViewById(R.id.title_view);
            titleView.setText(title);
            messageView = contentView.findViewById(R.id.message_view);
            messageView.setText(message);
            closeButton = contentView.findViewById(R.id.close_button);
            positiveButton = contentView.findViewById(R.id.positive_button);
            negativeButton = contentView.findViewById(R.id.negative_button);
            divider = contentView.findViewById(R.id.divider);

            // Both button labels are drawn with fake bold, and postInvalidate asks for a redraw so
            // the paint change shows.
            if (positiveButton != null) {
                positiveButton.getPaint().setFakeBoldText(true);
                positiveButton.postInvalidate();
            }
            if (negativeButton != null) {
                negativeButton.getPaint().setFakeBoldText(true);
                negativeButton.postInvalidate();
            }

            positiveButton.setOnClickListener(this);
            negativeButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            builder = new AlertDialog.Builder(context).setView(contentView);
            titleView.setVisibility(title.equals("") ? View.GONE : View.VISIBLE);
            messageView.setVisibility(message == null || message.equals("") ? View.GONE : View.VISIBLE);
        }


        /**
         * setNegativeText must be called before this, since the negative button's text and
         * visibility are decided here; with no negative text the button and divider are gone,
         * leaving a single button.
         */
        public CustomAlertDialog show(boolean cancelable) {
            positiveButton.setText(positiveText);
            if (negativeText != null) {
                negativeButton.setText(negativeText);
            }
            negativeButton.setVisibility(negativeText == null ? View.GONE : View.VISIBLE);
            divider.setVisibility(negativeText == null ? View.GONE : View.VISIBLE);
            this.dialog = builder.create();
            // Only touches outside are blocked when cancelable is false; with true the AlertDialog
            // keeps its default behaviour.
            if (!cancelable)
                this.dialog.setCanceledOnTouchOutside(cancelable);
            this.dialog.show();
            return new CustomAlertDialog(this);
        }

        /**
         * The listener is read at click time, so it can be set before or after show(); a null
         * listener means the buttons only dismiss.
         */
        public AlertBuilder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * The callback runs before dismiss, so listener code sees the dialog still open; the close
         * button never calls the listener.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.positive_button:
                    if (listener == null)
                        dialog.dismiss();
                    else {
                        listener.onPositive();
                        dialog.dismiss();
                    }
                    break;
                case R.id.negative_button:
                    if (listener == null)
                        dialog.dismiss();
                    else {
                        listener.onNegative();
                        dialog.dismiss();
                    }
                    break;
                case R.id.close_button:
                    dialog.dismiss();
                    break;
            }
        }
    }

    public interface ButtonListener {
        void onPositive();

        void onNegative();
    }

    /**
     * Supplies an empty onNegative so callers that only react to the positive button implement
     * just onPositive.
     */
    public static abstract class NoOpButtonListener implements ButtonListener {

        @Override
        public void onNegative() {

        }
    }
}
