/*
 * Hosts the conversation list screen and its two menus. onCreateView inflates the layout and then
 * runs initView, which wires list clicks, long presses and the title bar to listener classes, and
 * builds the pin and delete actions. A long press reaches showPopMenuForView, which opens a
 * per-conversation popup over the shared popMenuActions list and schedules its dismissal ten
 * seconds later. startChat turns a ConversationInfo into a ChatInfo and opens the chat activity.
 * The title-bar menu is a separate ConversationPopMenu of type 2, anchored on the title bar.
 */
package com.lanrinor.screct.pager.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanrinor.screct.R;
import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends BaseFragment {
    private View rootView;
    /**
     * Assigned in initView; it is null until onCreateView has run.
     */
    ConversationLayout conversationLayout;
    /**
     * Holds only the popup from the latest showPopMenu call; each call replaces it.
     */
    PopupWindow popupWindow;
    ConversationPopMenu popMenu;
    /**
     * Shared by every per-conversation popup; showPopMenu relabels entries in this list in place
     * rather than copying it.
     */
    List<PopMenuAction> popMenuActions = new ArrayList<>();
    private PopDialogAdapter popMenuAdapter;
    private ListView popMenuListView;

    private void showPopMenu(int position, ConversationInfo conversationInfo, float showX, float showY) {
        // The list is filled with two entries by initPopMenuActions, so this return only happens
        // if showPopMenu runs before initView.
        if (popMenuActions == null || popMenuActions.size() == 0) {
            return;
        }
        // A fresh content view and adapter are built on every call, so nothing from an earlier
        // popup is reused except the action objects.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        popMenuListView = contentView.findViewById(R.id.pop_menu_list);
        popMenuListView.setOnItemClickListener(new ConversationPopMenuItemListener(this, position, conversationInfo));
        PopMenuAction action;
        for (int i = 0; i < popMenuActions.size(); ++i) {
            action = popMenuActions.get(i);
            // The pin entry keeps its label across calls, so it is reset here for each
            // conversation. For example, after a pinned conversation sets it to quit_chat_top, an
            // unpinned one takes the second branch and turns it back into chat_top.
            if (conversationInfo.isTop() && action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                action.setActionName(getResources().getString(R.string.quit_chat_top));
            } else if (!conversationInfo.isTop() && action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                action.setActionName(getResources().getString(R.string.chat_top));
            }
        }
        popMenuAdapter = new PopDialogAdapter();
        popMenuListView.setAdapter(popMenuAdapter);
        popMenuAdapter.setDataSource(popMenuActions);
        // The float coordinates are truncated to whole pixels, so 120.7 becomes 120.
        popupWindow = PopWindowUtil.popupWindow(contentView, rootView, (int) showX, (int) showY);
        // 10 * 1000 ms closes the popup after ten seconds if the user has not already dismissed
        // it.
        rootView.postDelayed(new ConversationDismissRunnable(popupWindow), 10 * 1000);
    }


    /**
     * 显示会话多选菜单
     *
     * @param position 点击位置
     * @param view     长按视图
     * @param data     会话信息实体
     */
    void showPopMenuForView(View view, int position, ConversationInfo data) {
        float showX = view.getX();
        // getHeight() / 2 is integer division, so a 101 px row gives 50, and the menu is placed at
        // the row's vertical middle.
        float showY = view.getY() + view.getHeight() / 2;
        showPopMenu(position, data, showX, showY);
    }

    void startChat(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations map to chat type 2 and all others to 1.
        chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        // Starting from the application context rather than an activity is why
        // FLAG_ACTIVITY_NEW_TASK is added below; without it startActivity throws.
        Intent intent = new Intent(BaseApplication.getInstance(), ChartActivity.class);
        // putExtra only accepts ChatInfo here because it is Serializable or Parcelable; the
        // receiver must read it back under this exact key.
        intent.putExtra("chart_info", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * The arguments Bundle is empty; it exists only so the fragment has arguments set.
     */
    public static ConversationFragment newInstance() {
        Bundle args = new Bundle();
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the pin entry first and the delete entry second, and each entry gets a listener
     * holding this fragment. Clearing before adding keeps the shared list at exactly these two
     * entries if it runs again.
     */
    private void initPopMenuActions() {
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction pinAction = new PopMenuAction();
        pinAction.setActionName(getResources().getString(R.string.chat_top));
        pinAction.setActionClickListener(new ConversationTopActionListener(this));
        actions.add(pinAction);
        PopMenuAction deleteAction = new PopMenuAction();
        deleteAction.setActionClickListener(new ConversationDeleteActionListener(this));
        deleteAction.setActionName(getResources().getString(R.string.chat_delete));
        actions.add(deleteAction);
        popMenuActions.clear();
        popMenuActions.addAll(actions);
    }

    private void setTitleBarListener() {
        conversationLayout.getTitleBar().setOnRightClickListener(new ConversationToggleClickListener(this));
    }


    @Override
    public void initView() {
        super.initView();
        conversationLayout = rootView.findViewById(R.id.conversation_layout);
        // Type 2 gives the title-bar menu a start-conversation entry plus the three group-creation
        // entries.
        popMenu = new ConversationPopMenu(getActivity(), conversationLayout.getTitleBar(), 2);
        conversationLayout.initDefault();
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationItemClickListener(this));
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationItemLongClickListener(this));
        setTitleBarListener();
        initPopMenuActions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before initView, because initView looks up conversation_layout
        // through it.
        rootView = inflater.inflate(R.layout.conversation_fragment, container, false);
        initView();
        return rootView;
    }

}
