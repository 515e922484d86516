/*
 * Forwards a tap on CommonAgentDialog's sure view to its callback's onSure, and does nothing when
 * no callback was given.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class AgentSureListener implements View.OnClickListener {
    private final CommonAgentDialog dialog;

    AgentSureListener(CommonAgentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onSure();
        }
    }
}
