/*
 * Handles the login screen's agreement dialog. Cancel closes the dialog and the whole hosting
 * activity. Either agreement link opens AgentActivity with isPravicy true for privacy and false
 * for the user agreement. Confirming closes the dialog and stores true under "red_agent".
 */
package com.lanrinor.screct.pager.login;

import android.os.Bundle;

import com.lanrinor.screct.widget.CommonAgentDialog;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class LoginAgreementDialogListener implements CommonAgentDialog.AgentCallback {
    final UserLoginFragment fragment ;

    LoginAgreementDialogListener(UserLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.agentDialog.dismissDialog();
        // finish() ends the activity, not just this fragment, so declining leaves the login flow
        // entirely.
        fragment.getActivity().finish();
    }

    @Override
    public void onUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPravicy", false);
        // The dialog is not dismissed here, so it is still showing when the agreement page closes.
        AgentActivity.start(fragment.getActivity(), bundle);
    }

    @Override
    public void onPrivacyAgreement() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPravicy", true);
        AgentActivity.start(fragment.getActivity(), bundle);
    }

    @Override
    public void onSure() {
        fragment.agentDialog.dismissDialog();
        SharedPreferencesUtil.putBoolean(fragment.activity, "red_agent", true);
    }
}
