/*
 * Watcher on the register page's confirm-password field. The before and during callbacks are
 * empty, and after each change it calls the fragment's updateRegisterButtonState, so every edit,
 * including clearing the field, triggers a recompute.
 */
package com.lanrinor.screct.pager.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the register and code buttons after every edit of the confirmation.
 */
class RegisterConfirmPasswordWatcher implements TextWatcher {
    final UserRegisterFragment fragment;

    RegisterConfirmPasswordWatcher(UserRegisterFragment fragment) {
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
        fragment.updateRegisterButtonState();
    }
}
