package com.tencent.qcloud.tim.uikit.component.action;

/**
 * Stand-in for TUIKit's PopActionClickListener: runs when an entry of a pop menu is chosen;
 * position and data are what the menu's owner passes.
 */
public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
