/*
 * Shows a consent dialog that cannot be cancelled; its body text is built in code with two inline
 * clickable links and two buttons, and every choice goes to one AgentCallback. showWithLayout sets
 * the layout, finds the views, shows the dialog, then attaches listener and span objects that hold
 * this dialog and read its callback field. None of them dismisses the dialog, so the callback or
 * caller must call dismissDialog.
 */
package com.lanrinor.screct.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.TextView;

import com.lanrinor.screct.R;

public class CommonAgentDialog extends Dialog {

    /**
     * Package-private so the listener and span classes can read it; it may be null, and each of
     * them checks for that before calling.
     */
    AgentCallback callback;
    private Window window = null;

    TextView sureView;
    TextView cancelView;
    TextView contentView;

    public CommonAgentDialog(Context context, AgentCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void dismissDialog() {
        dismiss();
    }

    public void showWithLayout(int layoutId) {
        // Any exception during setup, such as a layout lacking one of the looked-up ids, is
        // printed and swallowed, so the caller gets no signal.
        try {
            this.setContentView(layoutId);
            initViews();
            setCanceledOnTouchOutside(false);
            // With both flags off, neither an outside tap nor the back key closes the dialog.
            setCancelable(false);
            this.show();
            sureView.setOnClickListener(new AgentSureListener(this));
            cancelView.setOnClickListener(new AgentCancelListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        window = getWindow();
        window.setWindowAnimations(R.style.AlertDialogStyles);
        window.setBackgroundDrawableResource(R.color.transparent);
        contentView = window.findViewById(R.id.tv_content);
        sureView = window.findViewById(R.id.tv_sure);
        cancelView = window.findViewById(R.id.tv_cancle);

        contentView.setText("请你务必审慎阅读，充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯，内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在”设置“中查看、变更、删除个人信息并管理你的授权。你可阅读");

        SpannableString str1 = new SpannableString("《用户服务协议》");
        // The span covers the whole string, characters 0 to 8, so the entire bracketed title is
        // clickable.
        str1.setSpan(new UserAgreementSpan(this), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.append(str1);

        // the leading "和" stays outside the clickable span
        SpannableString str2 = new SpannableString("和《隐私协议》");
        str2.setSpan(new PrivacyPolicySpan(this), 1, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.append(str2);

        contentView.append(new SpannableString("了解详细信息。如你同意，请点击”同意“开始接受我们的服务。"));
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // neither link would fire.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface AgentCallback {
        void onSure();

        void onCancel();

        void onUserAgreement();

        void onPrivacyAgreement();
    }

}
