/*
 * Builds and shows the title-bar popup menu. The constructor picks menu entries by type, and every
 * entry shares one PopMenuClickListener. show() creates a new PopupWindow each time, dims the
 * activity window to half opacity and places the menu near the top-right corner.
 * PopMenuItemClickListener routes row taps to the entry's listener. PopMenuDismissListener
 * restores full opacity when the popup closes.
 */
package com.lanrinor.screct.pager.message;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanrinor.screct.R;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationPopMenu {
    Activity activity;
    PopupWindow popupWindow;
    PopMenuAdapter menuAdapter;
    /**
     * Used both as the adapter's data source and, by PopMenuItemClickListener, to look up the
     * tapped entry by position.
     */
    List<PopMenuAction> menuActions = new ArrayList<>();
    private ListView menuListView;
    private View anchorView;

    /**
     * Changes the whole activity window's alpha, not the popup's. show() passes 0.5f, and the
     * dismiss listener passes 1f.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public ConversationPopMenu(Activity activity, View anchorView, int type) {
        this.activity = activity;
        this.anchorView = anchorView;
        initMenuActions(type);
    }

    /**
     * For type 1 the menu holds add_friend and add_group. For type 2 it holds start_conversation
     * followed by the three create entries. Any other type holds just the three create entries.
     * Every type therefore yields at least two entries.
     */
    private void initMenuActions(int type) {
        PopMenuClickListener clickListener = new PopMenuClickListener(this);
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction action = null;
        if (type == 2) {
            action = new PopMenuAction();
            action.setActionName(activity.getResources().getString(R.string.start_conversation));
            action.setActionClickListener(clickListener);
            action.setIconResId(R.mipmap.create_c2c);
            actions.add(action);
        }
        if (type == 1) {
            action = new PopMenuAction();
            action.setActionName(activity.getResources().getString(R.string.add_friend));
            action.setIconResId(R.drawable.group_new_friend);
            action.setActionClickListener(clickListener);
            actions.add(action);

            action = new PopMenuAction();
            action.setActionName(activity.getResources().getString(R.string.add_group));
            action.setIconResId(R.mipmap.ic_contact_join_group);
            action.setActionClickListener(clickListener);
            actions.add(action);
        }
        if (type != 1) {
            action = new PopMenuAction();
            action.setActionName(activity.getResources().getString(R.string.create_private_group));
            action.setIconResId(R.drawable.group_icon);
            action.setActionClickListener(clickListener);
            actions.add(action);

            action = new PopMenuAction();
            action.setActionName(activity.getResources().getString(R.string.create_group_chat));
            action.setIconResId(R.drawable.group_icon);
            action.setActionClickListener(clickListener);
            actions.add(action);

            action = new PopMenuAction();
            action.setActionName(activity.getResources().getString(R.string.create_chat_room));
            action.setIconResId(R.drawable.group_icon);
            action.setActionClickListener(clickListener);
            actions.add(action);

        }
        menuActions.clear();
        menuActions.addAll(actions);
    }

    /**
     * Acts on the window created by the latest show(), so show() must have run first.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        // Before the first show() no window exists, so this reports false instead of dereferencing
        // null.
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    // 所有的对window的show都是从这里开始的
    public void show() {
        if (menuActions == null || menuActions.size() == 0) {
            return;
        }
        // A new window replaces the previous one in the field on each call.
        popupWindow = new PopupWindow(activity);
        menuAdapter = new PopMenuAdapter();
        menuAdapter.setDataSource(menuActions);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.conversation_pop_menu, null);
        popupWindow.setContentView(contentView);
        menuListView = contentView.findViewById(R.id.conversation_pop_list);
        menuListView.setAdapter(menuAdapter);
        menuListView.setOnItemClickListener(new PopMenuItemClickListener(this));
        // The width is fixed at 160 dp converted to pixels, and the height follows the list
        // content.
        popupWindow.setWidth(ScreenUtil.getPxByDp(160));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.mipmap.top_pop));
        // Being focusable and outside-touchable, with the background drawable set above, lets a
        // tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        setWindowAlpha(0.5f);
        // With TOP | RIGHT gravity, the offsets are measured from the top-right corner: 15 dp in
        // from the right edge and 80 dp down from the top.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.RIGHT, ScreenUtil.getPxByDp(15), ScreenUtil.getPxByDp(80)); // anchorView 锚点
        // Every way the popup closes runs this listener, which undoes the 0.5 dim applied just
        // above.
        popupWindow.setOnDismissListener(new PopMenuDismissListener(this));
    }
}
