/*
 * Tests the list pages that home entries open and the player those lists lead to. openList taps an
 * entry on the main screen, checks that the started intent targets MineEntranceActivity with the
 * expected type, follows it, and waits until its rows show the given titles. play taps a row of
 * the live list, checks that the LiveActivity intent carries a record whose stream URL ends with
 * the given path, and builds that activity. The lifecycle test drives the player through pause,
 * resume and destroy and checks the state text each step shows.
 */
package com.lanrinor.screct.pager.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.bean.LiveInfoEntity;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.lanrinor.screct.pager.mine.MineEntranceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LiveListsTest {

    /** Taps a home entry and returns the list page it opens, its rows loaded. */
    private static MineEntranceActivity openList(MainActivity main, int entry, int type, String... titles) {
        main.findViewById(entry).performClick();
        TestApp.idleUntil(() -> true);
        // peek leaves the intent queued, so follow can still take it and start the list page.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(MineEntranceActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is absent, which never matches the types 9 and 10
        // used here.
        assertEquals(type, next.getIntExtra("KEY_ENTRANCE_TYPE", 0));
        MineEntranceActivity list = (MineEntranceActivity) TestApp.follow(main);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows load asynchronously. Waiting for exactly as many rows as titles lets the loop below
        // read each row by index.
        TestApp.idleUntil(() -> rows.getChildCount() == titles.length);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tv_video_title)).getText().toString());
        }
        return list;
    }

    @Test
    public void voiceAndLiveListsShowTheirRecordsAndTheArrowClosesThem() {
        MainActivity main = TestApp.startLoggedIn("13800000001", "abc123456");
        // Both entries must open the type-10 list with the same two records.
        for (int entry : new int[]{R.id.tv_voice_list, R.id.lin_news}) {
            MineEntranceActivity voices = openList(main, entry, 10, "深夜电台：放下焦虑", "晨间冥想十分钟");
            // The title bar's left arrow finishes the whole activity.
            voices.findFragment(VoiceListFragment.class).titleBar.getLeftView().performClick();
            assertTrue(voices.isFinishing());
        }
        MineEntranceActivity lives = openList(main, R.id.tv_history_list, 9, "林老师的情感直播间", "王老师聊职场压力");
        lives.findFragment(LiveListFragment.class).titleBar.getLeftView().performClick();
        assertTrue(lives.isFinishing());
    }

    /** Taps row of the live list and returns the LiveActivity it starts, shown. */
    private static ActivityController<LiveActivity> play(MineEntranceActivity lives, int row, String stream) {
        ((RecyclerView) lives.findViewById(R.id.recycler_view)).getChildAt(row).performClick();
        // get, unlike peek, removes the intent from the queue, so a later call sees only newer
        // ones.
        Intent play = shadowOf(lives).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), play.getComponent().getClassName());
        LiveInfoEntity.RecordsBean record = (LiveInfoEntity.RecordsBean) play.getSerializableExtra("key_live_data");
        // Only the path suffix is compared, so the check holds whatever host the URL carries.
        assertTrue(record.getVideoUrl().endsWith(stream));
        // Robolectric does not launch started activities itself, so LiveActivity is built here
        // from the captured intent.
        return Robolectric.buildActivity(LiveActivity.class, play).setup();
    }

    @Test
    public void aLiveRecordPlaysInLiveActivityAndFollowsItsLifecycle() {
        MainActivity main = TestApp.startLoggedIn("13800000001", "abc123456");
        MineEntranceActivity lives = openList(main, R.id.tv_history_list, 9, "林老师的情感直播间", "王老师聊职场压力");
        ActivityController<LiveActivity> controller = play(lives, 0, "/live/1.flv");
        // im_player_state is the text view in the video view where the player writes its state
        // strings.
        TextView state = controller.get().findFragment(LiveFragment.class).videoView.findViewById(R.id.im_player_state);
        String playing = controller.get().getString(R.string.im_player_playing);
        // Playback starts on a later loop after setup, so the test waits for the playing text.
        TestApp.idleUntil(() -> playing.equals(state.getText().toString()));
        controller.pause();
        assertEquals(controller.get().getString(R.string.im_player_paused), state.getText().toString());
        controller.resume();
        assertEquals(playing, state.getText().toString());
        // Running the rest of the lifecycle through destroy leaves the state text empty.
        controller.pause().stop().destroy();
        assertEquals("", state.getText().toString());

        // a stream that is not on air
        play(lives, 1, "/live/2.flv");
        // For this record only the toast is awaited; its player state is not checked.
        TestApp.idleUntil(() -> "直播未开始".equals(TestApp.latestToast()));
    }
}
