/*
 * A dialog built from the uibase_confirm_dialog layout that shows a title, a message and its
 * buttons. Each setDig method chooses a form. The two-button form shows the cancel button and
 * divider and clears any one-button listener. The one-button form hides them and stores its own
 * listener. A tap on the sure button checks the one-button listener first and the action listener
 * second. The cancel button reports only to the action listener.
 */
package com.dravator.xinhuasdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * A dialog with a title, a message and either two buttons (sure and cancel, reported to an
 * OnActionBtnClickListener) or one button. Either button closes the dialog.
 */
public class ConfirmDialog extends Dialog {
    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mBtnSure;
    private final TextView mBtnCancel;
    private final View mBtnDivider;
    private OnActionBtnClickListener mActionListener;
    private View.OnClickListener mOneBtnListener;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView; a window feature cannot be requested after the content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.uibase_confirm_dialog);
        // With a transparent window background, only the layout's own background shows around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTvTitle = (TextView) findViewById(R.id.uibase_dialog_title);
        mTvContent = (TextView) findViewById(R.id.uibase_dialog_content);
        mBtnSure = (TextView) findViewById(R.id.uibase_dialog_sure);
        mBtnCancel = (TextView) findViewById(R.id.uibase_dialog_cancel);
        mBtnDivider = findViewById(R.id.uibase_dialog_btn_divider);
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so a callback that opens another
                // dialog or finishes the screen finds this one already dismissed.
                dismiss();
                if (mOneBtnListener != null) {
                    mOneBtnListener.onClick(v);
                } else if (mActionListener != null) {
                    mActionListener.onSure();
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mActionListener != null) {
                    mActionListener.onCancel();
                }
            }
        });
    }

    /** Two-button form. */
    public void setDigViewTxt(String title, String content, String sure, String cancel) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mBtnSure.setText(sure);
        mBtnCancel.setText(cancel);
        mBtnCancel.setVisibility(View.VISIBLE);
        mBtnDivider.setVisibility(View.VISIBLE);
        // Clearing the one-button listener gives the sure button back to the action listener after
        // the dialog leaves the one-button form.
        mOneBtnListener = null;
    }

    /** One-button form: the button closes the dialog and calls the listener. */
    public void setDigShowOneBtn(String title, String content, String btnText, View.OnClickListener listener) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mBtnSure.setText(btnText);
        mBtnCancel.setVisibility(View.GONE);
        mBtnDivider.setVisibility(View.GONE);
        // While this listener is set, a tap on the sure button calls it and skips onSure, even if
        // an action listener is also set.
        mOneBtnListener = listener;
    }

    /** Colour resource ids of the sure button, the cancel button, the title and the content. */
    public void setDialogTxtColor(int sureColorRes, int cancelColorRes, int titleColorRes, int contentColorRes) {
        Context context = getContext();
        // Each argument is a colour resource id that is resolved against the dialog's context;
        // none of them is a colour value itself.
        mBtnSure.setTextColor(ContextCompat.getColor(context, sureColorRes));
        mBtnCancel.setTextColor(ContextCompat.getColor(context, cancelColorRes));
        mTvTitle.setTextColor(ContextCompat.getColor(context, titleColorRes));
        mTvContent.setTextColor(ContextCompat.getColor(context, contentColorRes));
    }

    public void setActionBtnClickListener(OnActionBtnClickListener listener) {
        mActionListener = listener;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvContent() {
        return mTvContent;
    }

    public interface OnActionBtnClickListener {
        void onSure();

        void onCancel();
    }
}
