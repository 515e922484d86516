/*
 * Watches the login name field. The two earlier callbacks are empty and only afterTextChanged
 * acts, asking the fragment to recompute its login button once the edit has been applied.
 */
package com.lanrinor.screct.pager.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the login button after every edit of the login name.
 */
class LoginNameWatcher implements TextWatcher {
    final UserLoginFragment fragment;

    LoginNameWatcher(UserLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateLoginButtonState();
    }
}
