/*
 * Robolectric tests of the home tab of the main screen, always run in a logged-in session. Before
 * each test, showHome logs in, finds the home fragment inside the main activity and waits until
 * its expert list has two rows, so tests can read rows by index. The tap and tapInDialog helpers
 * click the entry buttons and the dialog buttons they lead to, running the main looper after each
 * click so the next click is accepted. The tests check the banner, the bottom image, the list
 * refresh, the chat and live-room launches, the dialog toasts, and how the two adapters draw rows
 * that have no picture.
 */
package com.lanrinor.screct.pager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.request.BaseRequestOptions;
import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.adapter.InfoListAdapter;
import com.lanrinor.screct.adapter.VideoListAdapter;
import com.lanrinor.screct.bean.HomeInfoDataBean;
import com.lanrinor.screct.bean.LiveInfoEntity;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.lanrinor.screct.pager.message.ChartActivity;
import com.tencent.liteav.demo.liveroom.ui.LiveRoomActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class HomeFragmentTest {
    /**
     * Both fields are set again before every test, so no test sees another test's activity or
     * fragment.
     */
    MainActivity main;
    HomeFragment home;

    @Before
    public void showHome() {
        main = TestApp.startLoggedIn("13800000001", "abc123456");
        home = main.findFragment(HomeFragment.class);
        // The expert list fills asynchronously. Waiting for exactly two rows means the later
        // getChildAt(0) and getChildAt(1) calls find bound rows, not an empty list.
        TestApp.idleUntil(() -> home.recyclerViewDoclist.getChildCount() == 2);
    }

    /**
     * Clicks a view of the main activity by id, then lets queued main-thread work run, so anything
     * the listener posts has run before the test asserts.
     */
    private void tap(int id) {
        main.findViewById(id).performClick();
        // ButterKnife's debouncing takes the next tap only after the main looper ran
        TestApp.idleUntil(() -> true);
    }

    /**
     * Clicks a button in the most recently shown dialog. It checks that the dialog was showing
     * before the click and dismissed after it, so every button tested this way must close its
     * dialog.
     */
    private Dialog tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        TestApp.idleUntil(() -> true);
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void homeShowsIndexListAndPullLoadsItAgain() {
        // The page count is read through the banner's first child. The cast requires that child to
        // be a ViewPager, so any other banner layout fails here with a ClassCastException.
        assertEquals(3, ((ViewPager) home.bannerView.getChildAt(0)).getAdapter().getCount());
        // The image loads on a later loop, so the test waits for a bitmap drawable before it
        // inspects the request that loaded it.
        TestApp.idleUntil(() -> home.ivBottomImg.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // the bottom image is loaded with rounded corners
        BaseRequestOptions<?> options = (BaseRequestOptions<?>) TestApp.field(TestApp.glideRequest(home.ivBottomImg), "requestOptions");
        // Glide keeps transformations keyed by resource class, and the Bitmap entry is the one
        // applied to decoded images.
        assertTrue(options.getTransformations().get(Bitmap.class) instanceof RoundedCorners);
        // Rows keep the order of the experts in the response: the first expert in row 0, the
        // second in row 1.
        assertEquals("林老师", ((TextView) home.recyclerViewDoclist.getChildAt(0).findViewById(R.id.tv_item_app)).getText().toString());
        assertEquals("王老师", ((TextView) home.recyclerViewDoclist.getChildAt(1).findViewById(R.id.tv_item_app)).getText().toString());

        // The first adapter is kept so the test can show that a refresh installs a new adapter
        // instead of updating the old one.
        RecyclerView.Adapter<?> before = home.recyclerViewDoclist.getAdapter();
        TestApp.pull(home.swiperefresh);
        // The test treats the refresh indicator stopping as the end of the reload.
        TestApp.idleUntil(() -> !home.swiperefresh.isRefreshing());
        // This is an identity comparison: the refreshed list must be a new adapter object, which
        // still holds the same two experts.
        assertTrue(before != home.recyclerViewDoclist.getAdapter());
        assertEquals(2, home.recyclerViewDoclist.getAdapter().getItemCount());
        // the expert row's spacing is not added again on a refresh
        assertEquals(1, home.recyclerViewDoclist.getItemDecorationCount());
    }

    @Test
    public void expertOpensTheChatWithThatExpert() {
        ((View) home.recyclerViewDoclist.getChildAt(1).findViewById(R.id.tv_item_app).getParent()).performClick();
        // The click lands on the parent of the name text, the row view that takes clicks. The
        // started intent must target ChartActivity and carry a serialized ChatInfo under the extra
        // key chart_info.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chart_info");
        // The second row maps to the second expert, so that expert's id and name must appear in
        // the chat info.
        assertEquals("13800000003", info.getId());
        assertEquals("王老师", info.getChatName());
    }

    @Test
    public void goLiveDialogSignsUpGoesLiveOrCloses() {
        // each entry has its own bound listener; the dialog's left button closes it
        for (int entry : new int[]{R.id.iv_go_live, R.id.lin_law_help, R.id.lin_doctor, R.id.iv_go_say, R.id.iv_go_worker}) {
            tap(entry);
            tapInDialog(R.id.tv_left);
        }
        // The centre button signs up. Its toast is the only result this test checks.
        tap(R.id.iv_go_live);
        tapInDialog(R.id.tv_center);
        assertEquals("报名成功", TestApp.latestToast());

        tap(R.id.iv_go_live);
        tapInDialog(R.id.tv_right);
        // The right button starts the live room from the main activity. The sign is asserted
        // non-empty first so that the equality below cannot pass on two empty values.
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), live.getComponent().getClassName());
        String sign = SharedPreferencesUtil.getString(main, "userLoginSign");
        assertFalse(sign.isEmpty());
        assertEquals(sign, live.getStringExtra("sign"));
    }

    @Test
    public void giftDialogReceivesOrCloses() {
        // Each button dismisses the gift dialog, so the entry is tapped again before each one.
        tap(R.id.lin_gift);
        tapInDialog(R.id.tv_left);
        tap(R.id.lin_gift);
        tapInDialog(R.id.tv_center);
        // latestToast is still null here because nothing earlier in this test showed a toast, so
        // the centre button must show none.
        assertEquals(null, TestApp.latestToast());
        tap(R.id.lin_gift);
        tapInDialog(R.id.tv_right);
        assertEquals("领取成功", TestApp.latestToast());
    }

    /** An expert or a live record without a picture, bound into a reused row, shows the plain colour. */
    @Test
    public void reusedRowsWithoutAPictureShowThePlaceholder() {
        // The picture URL points at the shared test server, so the first item has an image that
        // can load while the second has none.
        String picture = StandInServer.shared().url() + "/img/live1.png";
        Gson gson = new Gson();
        // Gson builds the beans from the JSON. The second item omits img, so that field stays
        // null.
        List<HomeInfoDataBean.SoulExpertsBean> experts = gson.fromJson("[{\"name\":\"林老师\",\"img\":\"" + picture + "\"},{\"name\":\"王老师\"}]",
                new TypeToken<List<HomeInfoDataBean.SoulExpertsBean>>() { }.getType());
        List<LiveInfoEntity.RecordsBean> lives = gson.fromJson("[{\"title\":\"直播\",\"img\":\"" + picture + "\"},{\"title\":\"电台\"}]",
                new TypeToken<List<LiveInfoEntity.RecordsBean>>() { }.getType());
        // Each adapter gets one item with a picture and one without, so a row reused between them
        // must not keep the old picture.
        ImageView[] reused = {
                TestApp.reusedRowImage(new InfoListAdapter(main, experts), R.id.iv_item_app),
                TestApp.reusedRowImage(new VideoListAdapter(main, lives), R.id.iv_video_img),
        };
        for (ImageView image : reused) {
            // No Glide request may remain on the view; if one did, a late load of the old picture
            // could overwrite the placeholder.
            assertNull(TestApp.glideRequest(image));
            // The cast fails if anything other than a ColorDrawable is left, and the colour must
            // equal them_color.
            assertEquals(main.getColor(R.color.them_color), ((ColorDrawable) image.getDrawable()).getColor());
        }
    }
}
