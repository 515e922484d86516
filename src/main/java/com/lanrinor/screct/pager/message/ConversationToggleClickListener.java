/*
 * Toggles the fragment's popMenu: a click hides it when it is showing and shows it otherwise, so
 * repeated clicks alternate.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

class ConversationToggleClickListener implements View.OnClickListener {
    final ConversationFragment conversationFragment;

    ConversationToggleClickListener(ConversationFragment conversationFragment) { this.conversationFragment = conversationFragment;}

    @Override
    public void onClick(View view) {
        if (conversationFragment.popMenu.isShowing()) {
            conversationFragment.popMenu.dismiss();
        } else {
            conversationFragment.popMenu.show();
        }
    }
}
