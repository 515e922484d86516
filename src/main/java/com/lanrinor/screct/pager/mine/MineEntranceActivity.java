/*
 * Hosts one page of the user section inside a single container. Callers pass a bundle whose
 * KEY_ENTRANCE_TYPE int picks the page, and onCreate maps that id through MineEntranceType to a
 * fragment that it loads as the root of fl_container. Some pages take the whole extras bundle as
 * their arguments, so keys such as user_data or user_detial travel from start to that fragment. An
 * unknown id or a missing key leaves the container empty.
 */
package com.lanrinor.screct.pager.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseActivity;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.pager.live.LiveListFragment;
import com.lanrinor.screct.pager.live.VoiceListFragment;
import com.lanrinor.screct.pager.message.UserDetialFragment;

public class MineEntranceActivity extends BaseActivity {

    /**
     * The whole bundle is copied into the intent extras, so keys beyond KEY_ENTRANCE_TYPE reach
     * the chosen fragment through getIntent().getExtras().
     */
    public static void start(Activity activity, Bundle bundle){
        Intent intent = new Intent(activity, MineEntranceActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_container_top);

        if(getIntent().getExtras() != null){
            if(getIntent().getExtras().containsKey("KEY_ENTRANCE_TYPE")){
                // If the value is not an int, getInt returns 0, which matches no MineEntranceType
                // id and falls to the final else. For example, MineFragment sends 3 (USER_FANS),
                // and that selects FansListFragment.
                int value = getIntent().getExtras().getInt("KEY_ENTRANCE_TYPE");
                BaseFragment fragment = null;
                if(value == MineEntranceType.Modify_Password.getTypeId()){
                    fragment = ModifyPasswordFragment.newInstance();
                } else if(value == MineEntranceType.About_Us.getTypeId()){
                    fragment = AboutFragment.newInstance();
                } else if(value == MineEntranceType.User_Mark.getTypeId()){
                    fragment = MarkListFragment.newInstance();
                } else if(value == MineEntranceType.User_Black.getTypeId()){
                    fragment = BlackUserFragment.newInstance();
                } else if(value == MineEntranceType.USER_FANS.getTypeId()){
                    fragment =  FansListFragment.newInstance();
                } else if(value == MineEntranceType.USER_ATTTENTION.getTypeId()){
                    fragment =  AttentionListFragment.newInstance();
                } else if(value == MineEntranceType.User_FT.getTypeId()){
                    fragment =  CommunityUserFragment.newInstance();
                } else if(value == MineEntranceType.USER_Info.getTypeId()){
                    // With user_data present, the fragment gets the full extras as its arguments
                    // so it can read that entry itself. Otherwise it starts with empty arguments.
                    if(getIntent().getExtras().containsKey("user_data"))
                        fragment =  UserInfoFragment.newInstanceWithArgs(getIntent().getExtras());
                    else fragment = UserInfoFragment.newInstance();
                } else if(value == MineEntranceType.VIDEO_KIST.getTypeId()){ // 直播列表
                    fragment =  LiveListFragment.newInstance();
                } else if(value == MineEntranceType.VOICE_KIST.getTypeId()){ // 语聊列表
                    fragment =  VoiceListFragment.newInstance();
                }else if(value == MineEntranceType.USER_DETIAL.getTypeId()){
                    if(getIntent().getExtras().containsKey("user_detial"))
                        fragment = UserDetialFragment.createWithArguments(getIntent().getExtras());
                    else fragment =  UserDetialFragment.createDefault();
                } else{
                    // Returning here skips loadRootFragment. An unmatched id therefore leaves the
                    // container empty instead of failing on fragment.getClass() with a null
                    // fragment.
                    return;
                }

                // A restored activity already holds its page.
                if (findFragment(fragment.getClass()) == null) {
                    // Reached only when no fragment of the same class is attached. A recreated
                    // activity keeps its restored page rather than stacking a second instance.
                    loadRootFragment(R.id.fl_container, fragment);
                }
            }
        }
    }

    /**
     * onPause and onResume only defer to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
