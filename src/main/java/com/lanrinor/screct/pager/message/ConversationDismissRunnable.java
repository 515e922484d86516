package com.lanrinor.screct.pager.message;

import android.widget.PopupWindow;

/**
 * Dismisses the popupWindow that was open when it was made, so a later popup stays open.
 */
class ConversationDismissRunnable implements Runnable {
    final PopupWindow popupWindow;

    ConversationDismissRunnable(PopupWindow popupWindow) { this.popupWindow = popupWindow;}

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
