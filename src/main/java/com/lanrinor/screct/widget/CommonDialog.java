/*
 * Shows a dialog with left, center and right text views from a layout the caller supplies, and
 * forwards each tap to the matching DialogCallback method. It does this through listener objects
 * that read this dialog's callback field. showWithLayout sets the content before initViews finds
 * the views; nothing here dismisses the dialog on a tap.
 */
package com.lanrinor.screct.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.lanrinor.screct.R;

public class CommonDialog extends Dialog {

    DialogCallback callback;
    private Window window = null;

    TextView centerView;
    TextView leftView;
    TextView rightView;

    public CommonDialog(Context context, DialogCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void dismissDialog() {
        dismiss();
    }

    public void showWithLayout(int layoutId) {
        this.setContentView(layoutId);
        initViews();
        // Only outside taps are blocked; the back key can still cancel because setCancelable is
        // not called.
        setCanceledOnTouchOutside(false);
        this.show();
        // If the layout lacks one of the three ids, initViews leaves that field null and this
        // throws after the dialog is already shown.
        leftView.setOnClickListener(new DialogLeftListener(this));
        centerView.setOnClickListener(new DialogCenterListener(this));
        rightView.setOnClickListener(new DialogRightListener(this));
    }

    public void initViews() {
        window = getWindow();
        window.setWindowAnimations(R.style.AlertDialogReceivePos_Styles);
        window.setBackgroundDrawableResource(R.color.transparent);
        leftView = window.findViewById(R.id.tv_left);
        centerView = window.findViewById(R.id.tv_center);
        rightView = window.findViewById(R.id.tv_right);
    }

    public interface DialogCallback {
        void onLeftClick();

        void onCenterClick();

        void onRightClick();
    }

}
