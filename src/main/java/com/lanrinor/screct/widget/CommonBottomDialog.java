/*
 * Shows a three-button dialog from a layout the caller supplies and forwards each button tap to
 * the matching BottomCallback method. It does this through listener objects that read this
 * dialog's callback field. showWithLayout sets the content before initViews looks up the buttons;
 * the buttons do not dismiss the dialog themselves.
 */
package com.lanrinor.screct.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;

import com.lanrinor.screct.R;

public class CommonBottomDialog extends Dialog {

    BottomCallback callback;
    private Window window = null;

    Button firstButton;
    Button secondButton;
    Button thirdButton;

    public CommonBottomDialog(Context context, BottomCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void dismissDialog() {
        dismiss();
    }

    public void showWithLayout(int layoutId) {
        this.setContentView(layoutId);
        initViews();
        // Only outside taps are blocked; setCancelable is not called, so the back key can still
        // cancel.
        setCanceledOnTouchOutside(false);
        this.show();

        // Listeners are attached after show; if the layout lacks one of the three ids, that field
        // is null and this throws.
        firstButton.setOnClickListener(new BottomFirstListener(this));
        secondButton.setOnClickListener(new BottomSecondListener(this));
        thirdButton.setOnClickListener(new BottomThirdListener(this));
    }

    public void initViews() {
        window = getWindow();
        window.setWindowAnimations(R.style.AlertDialogReceivePos_Styles);
        window.setBackgroundDrawableResource(R.color.transparent);
        firstButton = window.findViewById(R.id.btn_one);
        secondButton = window.findViewById(R.id.btn_two);
        thirdButton = window.findViewById(R.id.btn_three);
    }

    public interface BottomCallback {
        void onFirstClick();

        void onSecondClick();

        void onThirdClick();
    }

}
