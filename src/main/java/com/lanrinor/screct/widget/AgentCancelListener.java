/*
 * Forwards a tap on CommonAgentDialog's cancel view to its callback's onCancel, and does nothing
 * when no callback was given.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class AgentCancelListener implements View.OnClickListener {
    private final CommonAgentDialog dialog;

    AgentCancelListener(CommonAgentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
    }
}
