/*
 * Tests the message tab and the chat screen of a logged-in MainActivity. Conversations are written
 * straight into IMStore with send(sender, ChatInfo of the peer, text) and setTop. list then reads
 * every laid-out row of the tab into one "title:last message;" string, so each assertion compares
 * the whole list in order. Tapping a row or an expert opens ChartActivity, which openChat builds
 * from the next started intent. The last test also calls the app's HTTP API to give the expert a
 * known password, then logs in as the expert to see the same message from the other side.
 */
package com.lanrinor.screct.pager.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.api.AccountApi;
import com.lanrinor.screct.http.HaidePayServiceApi;
import com.lanrinor.screct.pager.home.HomeFragment;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.tencent.qcloud.tim.uikit.base.IMStore;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MessageJobsTest {
    /**
     * ME is the logged-in user's mobile and also serves as that user's IM id, since send and chat
     * are given it.
     */
    static final String ME = "13800000001";
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Type 1 is the same chat type that the profile's message button puts into its intent.
     */
    private static ChatInfo chat(String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(id);
        info.setChatName(name);
        return info;
    }

    /**
     * Child 2 of the bottom bar is the message tab; the fragment is looked up after the click has
     * shown it.
     */
    private static ConversationFragment messageTab(MainActivity main) {
        TestApp.click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2));
        return main.findFragment(ConversationFragment.class);
    }

    /**
     * Only rows the list has laid out are its children, so the helpers see just those
     * conversations.
     */
    private static ViewGroup rows(ConversationFragment tab) {
        return tab.conversationLayout.getConversationList();
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** Title and last message of each row. */
    private static String list(ConversationFragment tab) {
        // Two rows yield a string such as "A:hi;B:yo;": for each row, the title, a colon, the last
        // message text and a semicolon.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows(tab).getChildCount(); i++) {
            View row = rows(tab).getChildAt(i);
            s.append(text(row, com.tencent.qcloud.tim.uikit.R.id.im_conversation_title)).append(':')
                    .append(text(row, com.tencent.qcloud.tim.uikit.R.id.im_conversation_message)).append(';');
        }
        return s.toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call handles one start.
     * Building ChartActivity from that same intent hands the chat extras to it.
     */
    private ChartActivity openChat() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
    }

    /**
     * Entry 0 of the long-press menu is the pin entry, and its label follows the row's current pin
     * state.
     */
    private static String pinEntry(ConversationFragment tab) {
        ListView menu = tab.popupWindow.getContentView().findViewById(R.id.pop_menu_list);
        return ((PopMenuAction) menu.getAdapter().getItem(0)).getActionName();
    }

    private static void choose(PopupWindow window, int listId, int entry) {
        ListView menu = window.getContentView().findViewById(listId);
        // The click is sent by position with no row view. Idling afterwards lets the menu close
        // and the list refresh before the next assertion.
        menu.performItemClick(null, entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageTabListsConversationsPinnedFirst() {
        MainActivity main = TestApp.startLoggedIn(ME, "abc123456");
        IMStore store = IMStore.of(app);
        store.send(ME, chat("13800000002", "林老师"), "林老师好");
        store.send("13800000004", chat(ME, "海风"), "在吗？");
        store.setTop(ME, "13800000002", true);
        // A conversation received from another user is titled with that user's id, not with the
        // chat name passed to send.
        assertEquals("林老师:林老师好;13800000004:在吗？;", list(messageTab(main)));
    }

    @Test
    public void tappingAConversationOpensItsChat() {
        MainActivity main = TestApp.startLoggedIn(ME, "abc123456");
        IMStore.of(app).send("13800000004", chat(ME, "海风"), "在吗？");
        // Row 0 is the only conversation seeded in this test.
        rows(messageTab(main)).getChildAt(0).performClick();
        ChartActivity chat = openChat();
        assertNotNull(chat.findFragment(ChartFragment.class));
        assertEquals("13800000004", text(chat.getWindow().getDecorView(), com.tencent.qcloud.tim.uikit.R.id.im_title_middle));
        assertEquals("在吗？", text(chat.getWindow().getDecorView(), com.tencent.qcloud.tim.uikit.R.id.im_message_text));
    }

    @Test
    public void longPressMenuPinsDeletesAndClosesAfterTenSeconds() {
        MainActivity main = TestApp.startLoggedIn(ME, "abc123456");
        IMStore store = IMStore.of(app);
        store.send(ME, chat("13800000002", "林老师"), "林老师好");
        store.send("13800000004", chat(ME, "海风"), "在吗？");
        ConversationFragment tab = messageTab(main);

        // Before pinning, the later conversation is row 0, so row 1 is the earlier one; pinning it
        // moves it to the top.
        assertTrue(rows(tab).getChildAt(1).performLongClick());
        assertTrue(tab.popupWindow.isShowing());
        assertEquals("置顶聊天", pinEntry(tab));
        choose(tab.popupWindow, R.id.pop_menu_list, 0);
        assertFalse(tab.popupWindow.isShowing());
        assertEquals("林老师:林老师好;13800000004:在吗？;", list(tab));

        rows(tab).getChildAt(0).performLongClick();
        assertEquals("取消置顶", pinEntry(tab));
        // Entry 1 deletes the conversation, which leaves only the other row.
        choose(tab.popupWindow, R.id.pop_menu_list, 1);
        assertEquals("13800000004:在吗？;", list(tab));

        rows(tab).getChildAt(0).performLongClick();
        // idleFor moves the looper clock forward and runs the delayed posts that fall due. The
        // menu is still open at 9 s and closed at 10 s, which places its auto-close between the
        // two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(tab.popupWindow.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(tab.popupWindow.isShowing());
    }

    @Test
    public void titleBarButtonTogglesTheMenuAndAnEntryClosesIt() {
        MainActivity main = TestApp.startLoggedIn(ME, "abc123456");
        ConversationFragment tab = messageTab(main);
        View add = tab.conversationLayout.getTitleBar().findViewById(com.tencent.qcloud.tim.uikit.R.id.im_title_right);

        TestApp.click(add);
        assertTrue(tab.popMenu.isShowing());
        // The add menu holds four entries. While it shows, the window's alpha is 0.5, and it
        // returns to 1 whether the button or an entry closes the menu; the delta of 0 demands
        // exact values.
        assertEquals(4, tab.popMenu.menuAdapter.getCount());
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        TestApp.click(add);
        assertFalse(tab.popMenu.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        TestApp.click(add);
        choose(tab.popMenu.popupWindow, R.id.conversation_pop_list, 1);
        assertFalse(tab.popMenu.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void chatSendsAndTheOtherUserFindsTheMessage() {
        MainActivity main = TestApp.startLoggedIn(ME, "abc123456");
        RecyclerView experts = main.findFragment(HomeFragment.class).getView().findViewById(R.id.recycler_view_doclist);
        // The expert list loads from the server, so the test waits until both rows exist; row 1 is
        // the expert opened here.
        TestApp.idleUntil(() -> experts.getChildCount() == 2);
        ((View) experts.getChildAt(1).findViewById(R.id.tv_item_app).getParent()).performClick();
        ChartActivity chat = openChat();
        View screen = chat.getWindow().getDecorView();
        assertEquals("王老师", text(screen, com.tencent.qcloud.tim.uikit.R.id.im_title_middle));

        ((EditText) screen.findViewById(com.tencent.qcloud.tim.uikit.R.id.im_input_text)).setText("王老师您好");
        TestApp.click(screen.findViewById(com.tencent.qcloud.tim.uikit.R.id.im_input_send));
        View message = screen.findViewById(com.tencent.qcloud.tim.uikit.R.id.im_message_text);
        assertEquals("王老师您好", ((TextView) message).getText().toString());
        assertTrue(message.performLongClick());
        // A long press on a sent message opens a popup window, which is dismissed so it does not
        // stay over the next steps.
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().dismiss();
        TestApp.click(screen.findViewById(com.tencent.qcloud.tim.uikit.R.id.im_title_left));
        assertTrue(chat.isFinishing());
        // Leaving the chat keeps a conversation with the expert on the message tab, titled with
        // the expert's name.
        assertEquals("王老师:王老师您好;", list(messageTab(main)));

        // the expert resets the password the way the forgot-password page does, then logs in
        String expert = "13800000003";
        // Asks for an SMS code for the expert through the app's API so that StandInServer records
        // one; blockingFirst waits for the answer.
        RxHttpUtils.createApi(HaidePayServiceApi.class).getCode("", expert, "103", "").blockingFirst();
        // The reset uses the code just recorded and sets the password that startLoggedIn uses
        // below.
        new AccountApi().resetPassword2(expert, "abc123456", StandInServer.shared().lastSmsCode(expert)).blockingFirst();
        // From the expert's side, the same conversation is titled with ME's mobile and shows the
        // message sent above.
        assertEquals(ME + ":王老师您好;", list(messageTab(TestApp.startLoggedIn(expert, "abc123456"))));
    }
}
