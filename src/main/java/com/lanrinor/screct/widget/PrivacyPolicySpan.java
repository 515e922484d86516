/*
 * Clickable span in CommonAgentDialog's body text that calls onPrivacyAgreement when tapped and
 * draws its text blue.
 */
package com.lanrinor.screct.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class PrivacyPolicySpan extends ClickableSpan {
    private final CommonAgentDialog dialog;

    PrivacyPolicySpan(CommonAgentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        if (dialog.callback != null) {
            dialog.callback.onPrivacyAgreement();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link look, including the underline, and then the
        // color is overridden to blue.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
    }
}
