/*
 * When the dialog button is clicked, the trimmed login name typed on the forgot-password screen is
 * returned as the fragment result under "loginName" with RESULT_OK, and then the screen is popped.
 */
package com.lanrinor.screct.pager.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

class ForgetPassWordDialogClickListener implements DialogInterface.OnClickListener {
    final UserForgetPassWordFragment fragment ;

    ForgetPassWordDialogClickListener(UserForgetPassWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        String loginName = fragment.et_loginName.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("loginName", loginName);
        // The result is set before pop(), while this fragment is still the active screen.
        fragment.setResult(Activity.RESULT_OK, bundle);
        fragment.pop();
    }
}
