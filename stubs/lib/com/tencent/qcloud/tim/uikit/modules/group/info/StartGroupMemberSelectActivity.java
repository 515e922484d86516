package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMStore;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

import java.util.List;

/**
 * Stand-in for TUIKit's StartGroupMemberSelectActivity: lists the other members of the group in
 * extra "groupInfo" (those who wrote to it in the in-process IM store); a tap answers result 3
 * with the member's id under "user_id_select" and name card (the id) under "user_namecard_select".
 */
public class StartGroupMemberSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo group = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        String title = group == null || group.getChatName() == null ? getString(R.string.im_select_member)
                : getString(R.string.im_select_member_in, group.getChatName());
        titleBar.setTexts(getString(R.string.im_title_back), title, null);
        titleBar.setOnLeftClickListener(v -> finish());
        root.addView(titleBar);
        final List<String> members = IMStore.of(this).otherMembers(group == null ? "" : group.getId(), TUIKit.getLoginUser());
        if (members.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.im_no_member);
            root.addView(empty);
        }
        ListView list = new ListView(this);
        list.setId(R.id.im_member_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, members));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("user_id_select", members.get(position));
            data.putExtra("user_namecard_select", members.get(position));
            setResult(3, data);
            finish();
        });
        root.addView(list);
        setContentView(root);
    }
}
