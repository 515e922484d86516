package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Stand-in for TUIKit's GroupInfo: the group (its id and name, as a ChatInfo holds them) whose
 * members StartGroupMemberSelectActivity lists.
 */
public class GroupInfo extends ChatInfo {
}
