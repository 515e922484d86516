/*
 * Undoes the window dimming once the title-bar popup closes.
 */
package com.lanrinor.screct.pager.message;

import android.widget.PopupWindow;

class PopMenuDismissListener implements PopupWindow.OnDismissListener {
    final ConversationPopMenu popMenu;

    PopMenuDismissListener(ConversationPopMenu popMenu) {
        this.popMenu = popMenu;
    }

    @Override
    public void onDismiss() {
        // Restores the full opacity that show() lowered to 0.5.
        popMenu.setWindowAlpha(1f);
    }
}
