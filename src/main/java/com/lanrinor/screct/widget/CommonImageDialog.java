/*
 * Shows a dialog with a code image, a text field and two buttons, and routes taps through listener
 * objects to ImageCallback. Tapping the image hands the ImageView to onImageClick. Confirming
 * passes the typed text on, or reports an empty field through onInputError. showWithLayout sets
 * the layout before initViews finds the views.
 */
package com.lanrinor.screct.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrinor.screct.R;

public class CommonImageDialog extends Dialog {

    ImageCallback callback;
    private Window window = null;

    /**
     * Set by initViews; ImageConfirmListener reads it from its own dialog.
     */
    EditText inputCode;
    ImageView codeImage;
    Button sureButton;
    Button cancelButton;

    public CommonImageDialog(Context context, ImageCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void dismissDialog() {
        dismiss();
    }

    public void showWithLayout(int layoutId) {
        this.setContentView(layoutId);
        initViews();
        // Only outside taps are blocked; the back key can still cancel.
        setCanceledOnTouchOutside(false);
        this.show();

        codeImage.setOnClickListener(new ImageRefreshListener(this));
        sureButton.setOnClickListener(new ImageConfirmListener(this));
        cancelButton.setOnClickListener(new ImageCancelListener(this));
    }

    /**
     * Returns null until showWithLayout has run initViews; it is the same view that onImageClick
     * later receives.
     */
    public ImageView getCodeImage() {
        return codeImage;
    }

    public void initViews() {
        window = getWindow();
        window.setWindowAnimations(R.style.AlertDialogReceivePos_Styles);
        window.setBackgroundDrawableResource(R.color.transparent);
        codeImage = window.findViewById(R.id.im_code);
        sureButton = window.findViewById(R.id.btn_sure);
        cancelButton = window.findViewById(R.id.btn_cancle);
        inputCode = window.findViewById(R.id.edt_img_code);
    }

    public interface ImageCallback {

        void onImageClick(ImageView imageView);

        void onConfirm(String code);

        void onInputError(String error);

        void onCancel();
    }

}
