/*
 * Forwards a tapped list row to that menu entry's own click listener.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;

class PopMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ConversationPopMenu popMenu;

    PopMenuItemClickListener(ConversationPopMenu popMenu) {
        this.popMenu = popMenu;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, long id) {
        // The adapter's data source is menuActions, so the item at this position and
        // menuActions.get(position) below are the same entry.
        PopMenuAction data = (PopMenuAction) popMenu.menuAdapter.getItem(position);
        if (data == null) {
            return;
        }
        // An entry without a listener is ignored; in ConversationPopMenu every entry gets the
        // shared PopMenuClickListener.
        if (data.getActionClickListener() != null) {
            data.getActionClickListener().onActionClick(position, popMenu.menuActions.get(position));
        }
    }
}
