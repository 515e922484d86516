package com.lanrinor.screct.pager.message;

/**
 * Dismisses popupWindow when run, so popupWindow must exist by then.
 */
class ConversationDismissRunnable implements Runnable {
    final ConversationFragment conversationFragment;

    ConversationDismissRunnable(ConversationFragment conversationFragment) { this.conversationFragment = conversationFragment;}

    @Override
    public void run() {
        conversationFragment.popupWindow.dismiss();
    }
}
