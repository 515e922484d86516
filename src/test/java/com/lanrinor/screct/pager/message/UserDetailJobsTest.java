/*
 * Opens a user's profile the way a logged-in user does. The path is the community tab (bottom bar
 * child 1), then post row 1 and its user name, then the MineEntranceActivity that follows, which
 * holds UserDetialFragment once its userInfo has loaded. The tests read the labels and flip follow
 * and block. They look for the result on a reopened profile or on the mine tab's follow and block
 * lists. They also open the posts page and the chat, check that the buttons do nothing without a
 * known user, and walk through the report dialog's three buttons. Relations live on the shared
 * server, so each test that sets one sets it back before it ends.
 */
package com.lanrinor.screct.pager.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.screct.R;
import com.google.gson.Gson;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.bean.CommunityEntity;
import com.lanrinor.screct.pager.community.CommunityFragment;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.lanrinor.screct.pager.mine.CommunityUserFragment;
import com.lanrinor.screct.pager.mine.MineEntranceActivity;
import com.lanrinor.screct.pager.mine.MineEntranceType;
import com.lanrinor.screct.pager.mine.MineFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The profile of 王老师 (user 1003), opened from his post in the community tab by user 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UserDetailJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * main, page and profile point at the latest opened screens; openProfile replaces page and
     * profile while main stays the same.
     */
    MainActivity main;
    MineEntranceActivity page;
    UserDetialFragment profile;

    @Before
    public void openTheProfile() {
        main = TestApp.startLoggedIn("13800000001", "abc123456");
        TestApp.click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1));
        openProfile();
    }

    private void openProfile() {
        RecyclerView posts = main.findFragment(CommunityFragment.class).getView().findViewById(R.id.recycler_view);
        // More than one row is needed because row 1 holds the post of the user under test.
        TestApp.idleUntil(() -> posts.getChildCount() > 1);
        posts.getChildAt(1).findViewById(R.id.tv_user_name).performClick();
        // follow(main) gives the activity main started last, so calling openProfile again yields a
        // new profile page.
        page = (MineEntranceActivity) TestApp.follow(main);
        profile = page.findFragment(UserDetialFragment.class);
        // The labels reflect the server's relation only once userInfo has arrived, so every test
        // starts after that point.
        TestApp.idleUntil(() -> profile.userInfo != null);
    }

    /** Names in the list of a mine page (follow or block list) opened from the mine tab. */
    private static String names(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list is read once every adapter item has a row. An empty list passes at once with 0
        // rows and yields "".
        TestApp.idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() == rows.getAdapter().getItemCount());
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            s.append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_user_name)).getText()).append(';');
        }
        return s.toString();
    }

    private static View mineTab(MainActivity main) {
        // Child 3 of the bottom bar is the mine tab.
        TestApp.click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        return main.findFragment(MineFragment.class).getView();
    }

    /**
     * The label changes only after the server answers, so the click is followed by a wait for the
     * expected text.
     */
    private void toggle(TextView label, String to) {
        TestApp.click(label);
        TestApp.idleUntil(() -> label.getText().toString().equals(to));
    }

    /** The title bar's right button (投诉) opens the report dialog. */
    private Dialog report() {
        TestApp.click(profile.titleBar.getChildAt(2));
        Dialog dialog = TestApp.shownDialog();
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void profileShowsNameAvatarAndTheServersRelation() {
        assertEquals("王老师", profile.tvUserName.getText().toString());
        // Glide keeps the avatar's request on the view; it completes when the picture is shown
        TestApp.idleUntil(() -> TestApp.loaded(profile.ivUserHead));
        assertEquals("关注", profile.tvAttention.getText().toString());
        assertEquals("拉黑", profile.tvBlack.getText().toString());
        // The profile's userInfo carries the server id 1003, not the mobile that the chat uses.
        assertEquals(1003, profile.userInfo.getUserId());
        // with both relations on, the profile opened again shows them; then both are undone
        toggle(profile.tvAttention, "已关注");
        toggle(profile.tvBlack, "已拉黑");
        // A second profile page reads both relations from the server, which shows they were stored
        // and not only drawn.
        openProfile();
        assertEquals("已关注", profile.tvAttention.getText().toString());
        assertEquals("已拉黑", profile.tvBlack.getText().toString());
        // Both relations are undone so that the other tests find the labels unfollowed and
        // unblocked.
        toggle(profile.tvAttention, "关注");
        toggle(profile.tvBlack, "拉黑");
    }

    @Test
    public void followFlipsTheLabelTheCountAndTheFollowList() {
        toggle(profile.tvAttention, "已关注");
        // Following leaves the block label untouched, just as blocking in the next test leaves the
        // follow label untouched.
        assertEquals("拉黑", profile.tvBlack.getText().toString());
        // A fresh MainActivity is logged in so that its mine tab loads its counts after the
        // follow.
        MainActivity again = TestApp.startLoggedIn("13800000001", "abc123456");
        View mine = mineTab(again);
        // The known user already follows one user before this test, so following this one makes
        // the count 2.
        TestApp.idleUntil(() -> ((TextView) mine.findViewById(R.id.tv_mark)).getText().toString().equals("2"));
        TestApp.click(mine.findViewById(R.id.lin_attention));
        assertEquals("林老师;王老师;", names(TestApp.follow(again)));

        // The profile page from the setup is still alive, so it can undo the follow while the
        // second MainActivity's mine view is reused to reopen the list.
        toggle(profile.tvAttention, "关注");
        TestApp.click(mine.findViewById(R.id.lin_attention));
        assertEquals("林老师;", names(TestApp.follow(again)));
    }

    @Test
    public void blockFlipsTheLabelAndTheBlockList() {
        toggle(profile.tvBlack, "已拉黑");
        assertEquals("关注", profile.tvAttention.getText().toString());
        RecyclerView entries = mineTab(main).findViewById(R.id.re_mine_list);
        // Row 2 of the mine list is the block list entry.
        entries.getChildAt(2).performClick();
        assertEquals("王老师;", names(TestApp.follow(main)));

        toggle(profile.tvBlack, "拉黑");
        entries.getChildAt(2).performClick();
        // With no blocked users, names returns an empty string.
        assertEquals("", names(TestApp.follow(main)));
    }

    @Test
    public void postsOpensTheCommunityUserPage() {
        TestApp.click(page.findViewById(R.id.tv_tz));
        // peekNextStartedActivity leaves the intent queued, so follow can still take it below. The
        // KEY_ENTRANCE_TYPE extra of 5 selects the community-user page.
        Intent posts = shadowOf(page).peekNextStartedActivity();
        assertEquals(5, posts.getIntExtra("KEY_ENTRANCE_TYPE", 0));
        assertNotNull(((MineEntranceActivity) TestApp.follow(page)).findFragment(CommunityUserFragment.class));
    }

    @Test
    public void messageOpensTheChatWithThatUser() {
        TestApp.click(page.findViewById(R.id.tv_mesg));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The chat intent carries a ChatInfo of type 1 whose id is the user's mobile, not the user
        // id 1003.
        ChatInfo info = (ChatInfo) intent.getSerializableExtra("chart_info");
        assertEquals(1, info.getType());
        assertEquals("13800000003", info.getId());
        ChartActivity chat = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        assertEquals("王老师", ((TextView) chat.findViewById(com.tencent.qcloud.tim.uikit.R.id.im_title_middle)).getText().toString());
    }

    /** A profile opened with no user, then one of a user the server doesn't know. */
    @Test
    public void buttonsWaitForTheUserTheyAreAbout() {
        Bundle extras = new Bundle();
        extras.putInt("KEY_ENTRANCE_TYPE", MineEntranceType.USER_DETIAL.getTypeId());
        MineEntranceActivity nobody = Robolectric.buildActivity(MineEntranceActivity.class,
                new Intent(app, MineEntranceActivity.class).putExtras(extras)).setup().get();
        // The page has no user at all here; the test passes as long as the three clicks do not
        // throw.
        for (int id : new int[]{R.id.tv_attention, R.id.tv_black, R.id.tv_mesg}) {
            TestApp.click(nobody.findViewById(id));
        }

        // The same extras keep the entrance type and gain a record for user 9999, whom the server
        // does not know, so loading that record ends in a not-found toast.
        extras.putSerializable("user_detial", new Gson().fromJson("{\"userInfoResp\":{\"userId\":9999,\"userName\":\"无名\"}}", CommunityEntity.RecordsBean.class));
        MineEntranceActivity unknown = Robolectric.buildActivity(MineEntranceActivity.class,
                new Intent(app, MineEntranceActivity.class).putExtras(extras)).setup().get();
        TestApp.idleUntil(() -> "用户不存在：9999".equals(TestApp.latestToast()));
        TestApp.click(unknown.findViewById(R.id.tv_mesg));
        // The started-activity queue belongs to the application, so null here also shows that none
        // of the clicks on either page started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void reportDialogOpensQqReportsOrCloses() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed app handles, so the first button shows the install prompt. With it off, the
        // start is recorded and its data URI can be checked.
        shadowOf(app).checkActivities(true);
        Dialog dialog = report();
        TestApp.click(dialog.findViewById(R.id.btn_one));
        assertEquals("请先安装QQ", TestApp.latestToast());
        assertFalse(dialog.isShowing());

        shadowOf(app).checkActivities(false);
        dialog = report();
        TestApp.click(dialog.findViewById(R.id.btn_one));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", shadowOf(page).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // The second button toasts success and closes the dialog; the third only closes it,
        // leaving no dialog shown.
        dialog = report();
        TestApp.click(dialog.findViewById(R.id.btn_two));
        assertEquals("投诉成功", TestApp.latestToast());
        assertFalse(dialog.isShowing());

        dialog = report();
        TestApp.click(dialog.findViewById(R.id.btn_three));
        assertFalse(dialog.isShowing());
        assertNull(TestApp.shownDialog());
    }
}
