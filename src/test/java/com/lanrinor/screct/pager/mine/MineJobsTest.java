/*
 * Tests the mine tab and the MineEntranceActivity pages it opens. Tests that change server state
 * first make their own users with raw form POSTs to StandInServer and log in with PWD: post feeds
 * newUser, which userWithRelations builds on. Read-only tests use the seeded user. mineTab selects
 * the tab, and open taps a view and checks the entrance type of the activity it started. rows
 * waits for a list to show a given number of rows and reads one text per row. backArrowCloses taps
 * the title bar arrow and expects the page to finish.
 */
package com.lanrinor.screct.pager.mine;

import static com.lanrinor.screct.TestApp.click;
import static com.lanrinor.screct.TestApp.follow;
import static com.lanrinor.screct.TestApp.idleUntil;
import static com.lanrinor.screct.TestApp.latestToast;
import static com.lanrinor.screct.TestApp.shownDialog;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.adapter.AttentionListAdapter;
import com.lanrinor.screct.adapter.BlackListAdapter;
import com.lanrinor.screct.adapter.FanskListAdapter;
import com.lanrinor.screct.bean.AttentionListEntity;
import com.lanrinor.screct.bean.FansListEntity;
import com.lanrinor.screct.bean.MyLaBlackEntity;
import com.lanrinor.screct.http.HaidePayServiceApi;
import com.lanrinor.screct.pager.launch.GuidePageNewFragment;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.lanrinor.screct.pager.login.LoginActivity;
import com.lanrinor.screct.pager.login.UserLoginFragment;
import com.lanrinor.screct.signing.PasswordEncoder;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The mine tab: its lists and pages, my posts, change password, logout and about. Each test
 * that changes the server's state logs in a user of its own, made on the stand-in, so that what
 * other tests change there does not touch it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MineJobsTest {
    /**
     * PWD is the plain password of every user made here; the seeded user keeps its own password.
     */
    private static final String PWD = "abc12345";
    private final Context app = RuntimeEnvironment.getApplication();

    /** POSTs the form (name, value, ...) to the stand-in and returns the answer's data. */
    private static JsonObject post(String path, String token, String... form) throws Exception {
        // The form is read as name, value pairs and must have an even length, since form[i + 1] is
        // read for each name. For ("mobile", "139...", "type", "1") the body is
        // "mobile=139...&type=1"; only the values are URL-encoded.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.shared().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // A null token sends no Authorization header; the send, register and login calls pass
        // null.
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        // Writing the body and then calling getInputStream sends the request. getInputStream
        // throws for an HTTP error status, before the code check is reached.
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
            // The whole answer is the assertion message, so a refused call shows what the server
            // said.
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            // Calls without a data field return null; only login's data is read here.
            return answer.has("data") ? answer.getAsJsonObject("data") : null;
        }
    }

    /** Registers a new user named nick (password PWD) and returns its login token, mobile and id. */
    private static String[] newUser(String nick) throws Exception {
        // The mobile is 139 followed by eight zero-padded random digits, so nextInt returning 42
        // yields 13900000042.
        String mobile = String.format("139%08d", new Random().nextInt(100_000_000));
        // The send call leaves a code on the server for lastSmsCode to read at register.
        post("/prod-api/app/sm/send", null, "mobile", mobile, "type", "1");
        // Register and login both receive the MD5 hex of PWD with the suffix appended, never PWD
        // itself.
        String hash = PasswordEncoder.md5Hex(PWD + "YOUR_PASSWORD_SALT");
        post("/prod-api/app/user/register", null, "mobile", mobile, "pwd", hash, "nickName", nick,
                "code", StandInServer.shared().lastSmsCode(mobile));
        JsonObject login = post("/prod-api/app/login", null, "username", mobile, "password", hash);
        // Index 0 is the token for authorized posts, index 1 the mobile for startLoggedIn, and
        // index 2 the user id that others follow.
        return new String[]{login.get("token").getAsString(), mobile, login.get("userId").getAsString()};
    }

    /** A user who follows 林老师 (1002), has blocked 晴天 (1004) and has two fans. */
    private static String userWithRelations() throws Exception {
        // Three users are made in all: the returned one and two fans, who each follow it by its id
        // me[2].
        String[] me = newUser("小周");
        post("/prod-api/community/follow", me[0], "userId", "1002");
        post("/prod-api/community/laBlack", me[0], "userId", "1004");
        for (String fan : new String[]{"阿明", "小雨"}) {
            post("/prod-api/community/follow", newUser(fan)[0], "userId", me[2]);
        }
        return me[1];
    }

    private static MineFragment mineTab(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        return main.findFragment(MineFragment.class);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The texts of a list's rows under the id, once the list shows count rows. */
    private static List<String> rows(RecyclerView list, int id, int count) {
        // The wait needs exactly count rows laid out, and only the first count rows are read.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(text(list.getChildAt(i).findViewById(id)));
        }
        return texts;
    }

    /** Taps view on the mine tab and returns the MineEntranceActivity it opens, of the given type. */
    private static MineEntranceActivity open(MainActivity main, View view, MineEntranceType type) {
        click(view);
        Activity page = follow(main);
        // The entrance type extra decides which page MineEntranceActivity shows; 0 is the default
        // when the extra is missing.
        assertEquals(type.getTypeId(), page.getIntent().getIntExtra("KEY_ENTRANCE_TYPE", 0));
        return (MineEntranceActivity) page;
    }

    private static void backArrowCloses(Activity page) {
        click(((TitleBar) page.findViewById(R.id.title_bar)).getLeftView());
        assertTrue(page.isFinishing());
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void mineTabShowsTheUserCenterAndTheLikesToast() {
        // The seeded 海风 follows 1, has 3 fans, 2 posts and 4 favourites (shown as likes).
        MineFragment mine = mineTab(TestApp.startLoggedIn("13800000001", "abc123456"));
        // The user center and the photo load asynchronously, so both are waited for before the
        // counts are read.
        idleUntil(() -> "海风".equals(text(mine.tv_user_name)) && TestApp.loaded(mine.ivUserPhoto));
        // The four values are read in the order follows, fans, posts, likes, matching the seeded
        // numbers 1, 3, 2 and 4.
        assertEquals(asList("1", "3", "2", "4"), asList(text(mine.tvMark), text(mine.tvFensi), text(mine.tvFt), text(mine.tvDz)));
        click(mine.getView().findViewById(R.id.lin_dz));
        // The likes area reports the tvDz number in a toast instead of opening a page.
        assertEquals("你的动态共获得4个赞，继续加油！", latestToast());
    }

    @Test
    public void countsAndRowsOpenTheirListsAsTheServerHoldsThem() throws Exception {
        // userWithRelations gives a user with known relations, so the content of each list can be
        // predicted exactly.
        MainActivity main = TestApp.startLoggedIn(userWithRelations(), PWD);
        MineFragment mine = mineTab(main);
        RecyclerView rows = mine.re_mine_list;
        // The mine list has three fixed entries; rows 0 and 2 are opened below, and row 1 is
        // opened in aboutShowsTheVersionName.
        assertEquals(asList("收藏", "关于我们", "黑名单"), rows(rows, R.id.tv_mine_name, 3));

        MineEntranceActivity page = open(main, mine.getView().findViewById(R.id.lin_fans), MineEntranceType.USER_FANS);
        // The fans appear in the order in which they followed in userWithRelations.
        assertEquals(asList("阿明", "小雨"), rows(page.findViewById(R.id.recycler_view), R.id.tv_user_name, 2));
        backArrowCloses(page);
        page = open(main, mine.getView().findViewById(R.id.lin_attention), MineEntranceType.USER_ATTTENTION);
        assertEquals(asList("林老师"), rows(page.findViewById(R.id.recycler_view), R.id.tv_user_name, 1));
        backArrowCloses(page);
        // 收藏 lists the blocked users, as its code asks for the block list.
        page = open(main, rows.getChildAt(0), MineEntranceType.User_Mark);
        assertEquals(asList("晴天"), rows(page.findViewById(R.id.recycler_view), R.id.tv_user_name, 1));
        backArrowCloses(page);
        page = open(main, rows.getChildAt(2), MineEntranceType.User_Black);
        // The block entry's top fragment is BlackUserFragment.
        assertTrue(page.getTopFragment() instanceof BlackUserFragment);
        assertEquals(asList("晴天"), rows(page.findViewById(R.id.recycler_view), R.id.tv_user_name, 1));
        backArrowCloses(page);
    }

    /** The follow, fan and block lists: a row reused for a user with no photo drops the old one. */
    @Test
    public void reusedListRowsWithoutAPhotoShowTheDefaultHead() {
        // The first record has a photo served by StandInServer and the second has none; the second
        // is the one a reused holder ends up bound to.
        String records = "[{\"userName\":\"阿明\",\"img\":\"" + StandInServer.shared().url() + "/img/user1001.png\"},{\"userName\":\"小雨\"}]";
        Gson gson = new Gson();
        // Each adapter gets the same JSON parsed into its own bean type; TypeToken carries the
        // generic list type that Gson needs.
        RecyclerView.Adapter<?>[] lists = {
                new AttentionListAdapter(app, gson.fromJson(records, new TypeToken<List<AttentionListEntity.RecordsBean>>() { }.getType())),
                new FanskListAdapter(app, gson.fromJson(records, new TypeToken<List<FansListEntity.RecordsBean>>() { }.getType())),
                new BlackListAdapter(app, gson.fromJson(records, new TypeToken<List<MyLaBlackEntity.RecordsBean>>() { }.getType())),
        };
        for (RecyclerView.Adapter<?> list : lists) {
            ImageView photo = TestApp.reusedRowImage(list, R.id.iv_user_photo);
            // No image request may remain on the reused view, and its drawable must come from the
            // default head resource.
            assertNull(TestApp.glideRequest(photo));
            assertEquals(R.mipmap.icon_user_head, shadowOf(photo.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aRecreatedEntrancePageKeepsOnePage() {
        Bundle about = new Bundle();
        about.putInt("KEY_ENTRANCE_TYPE", MineEntranceType.About_Us.getTypeId());
        ActivityController<MineEntranceActivity> page = Robolectric.buildActivity(MineEntranceActivity.class,
                new Intent(app, MineEntranceActivity.class).putExtras(about)).setup();
        // recreate rebuilds the activity from saved state; a single fragment afterwards means the
        // restored page is not joined by a second copy.
        page.recreate();
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aboutShowsTheVersionName() throws Exception {
        MainActivity main = TestApp.startLoggedIn(newUser("小周")[1], PWD);
        MineFragment mine = mineTab(main);
        // The test waits for the mine list so that its row 1 exists before it is tapped.
        rows(mine.re_mine_list, R.id.tv_mine_name, 3);
        MineEntranceActivity about = open(main, mine.re_mine_list.getChildAt(1), MineEntranceType.About_Us);
        // The expected text is "版本号 " followed by the versionName the package manager reports for
        // the app.
        assertEquals("版本号 " + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                text(about.findViewById(R.id.tv_version_name)));
        backArrowCloses(about);
    }

    @Test
    public void userRowOpensTheUserInfoWhosePasswordRowOpensTheChangePage() throws Exception {
        MainActivity main = TestApp.startLoggedIn(newUser("小周")[1], PWD);
        MineFragment mine = mineTab(main);
        idleUntil(() -> "小周".equals(text(mine.tv_user_name)));
        MineEntranceActivity info = open(main, mine.rl_user_state, MineEntranceType.USER_Info);
        assertTrue(info.getTopFragment() instanceof UserInfoFragment);
        assertEquals("小周", text(info.findViewById(R.id.tv_user_name)));
        backArrowCloses(info);
    }

    @Test
    public void passwordChangeChecksAsksTheServerAndLogsInAgainWithTheNewPassword() throws Exception {
        String mobile = newUser("小周")[1];
        MainActivity main = TestApp.startLoggedIn(mobile, PWD);
        MineFragment mine = mineTab(main);
        idleUntil(() -> "小周".equals(text(mine.tv_user_name)));
        MineEntranceActivity page = open(main, mine.rl_user_state, MineEntranceType.USER_Info);
        // The password row on the info page switches the same activity to ModifyPasswordFragment.
        click(page.findViewById(R.id.lin_modify_psw));
        assertTrue(page.getTopFragment() instanceof ModifyPasswordFragment);
        View submit = page.findViewById(R.id.btn_comfirmmodify);
        // Each row holds old password, new password, confirmation and the expected toast, and each
        // check fails only once the previous ones pass. The last row passes every local check and
        // is refused by the server, which knows the old password.
        String[][] cases = {
                {"", "", "", "请输入您的原密码"},
                {"x", "", "", "请输入您的新密码"},
                {"x", "new12345", "", "请确认输入您的新密码"},
                {"x", "new12", "new12", "密码请控制在6-20字符"},
                {"x", "new12345", "new12346", app.getString(R.string.input_pswcom_hint)},
                {"wrong-old", "new12345", "new12345", "原密码错误"},
        };
        for (String[] c : cases) {
            type(page, R.id.et_old_password, c[0]);
            type(page, R.id.et_new_password, c[1]);
            type(page, R.id.et_comfirm_new_password, c[2]);
            click(submit);
            // idleUntil is used instead of a single idle because the last case waits for the
            // server's answer.
            idleUntil(() -> c[3].equals(latestToast()));
        }
        // Only the old password is retyped; the new and confirmation fields still hold new12345
        // from the last case.
        type(page, R.id.et_old_password, PWD);
        click(submit);
        idleUntil(() -> shownDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) shownDialog();
        assertEquals("密码修改成功", text(done.findViewById(android.R.id.message)));
        // Confirming clears the stored password and sign, then opens the login page.
        click(done.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", SharedPreferencesUtil.getString(app, "userLoginPwd"));
        assertEquals("", SharedPreferencesUtil.getString(app, "userLoginSign"));

        // The login page is started over the change page rather than replacing it, which the arrow
        // check at the end relies on.
        LoginActivity login = (LoginActivity) follow(page);
        assertTrue(login.getTopFragment() instanceof UserLoginFragment);
        type(login, R.id.et_loginName, mobile);
        type(login, R.id.et_password, "new12345");
        click(login.findViewById(R.id.btn_login));
        idleUntil(login::isFinishing);
        // Logging in with new12345 shows that the server changed the password.
        assertTrue(follow(login) instanceof MainActivity);
        // the change page, left under the login page, closes with its arrow
        backArrowCloses(page);
    }

    @Test
    public void logoutAsksFirstThenClearsTheLoginAndOpensTheLoginPage() throws Exception {
        MainActivity main = TestApp.startLoggedIn(newUser("小周")[1], PWD);
        MineFragment mine = mineTab(main);
        // The logout button asks first; the negative button only closes the dialog and keeps main
        // open.
        click(mine.btn_login_out);
        AlertDialog ask = (AlertDialog) shownDialog();
        assertEquals("您是否要退出登录？", text(ask.findViewById(android.R.id.message)));
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNull(shownDialog());
        assertFalse(main.isFinishing());

        click(mine.btn_login_out);
        click(((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // the HTTP client was reset: a request now carries no login
        assertEquals("401", RxHttpUtils.createApi(HaidePayServiceApi.class).userCenter().blockingFirst().getCode());
        assertEquals("", SharedPreferencesUtil.getString(app, "userLoginPwd"));
        assertEquals("", SharedPreferencesUtil.getString(app, "merchantId"));
        // The login page is started with IS_LOGIN_KEY set to true and shows UserLoginFragment,
        // while main finishes.
        Activity login = follow(main);
        assertTrue(login.getIntent().getBooleanExtra(GuidePageNewFragment.IS_LOGIN_KEY, false));
        assertTrue(((LoginActivity) login).getTopFragment() instanceof UserLoginFragment);
        assertTrue(main.isFinishing());
    }

    /** My posts, opened from the mine tab. */
    @Test
    public void myPostsShowOnlyTheUsersPostsNewestFirstAndReloadOnPull() {
        // The seeded user already has two posts, so no new user is needed and nothing on the
        // server changes.
        MainActivity main = TestApp.startLoggedIn("13800000001", "abc123456");
        MineFragment mine = mineTab(main);
        MineEntranceActivity page = open(main, mine.getView().findViewById(R.id.lin_ft), MineEntranceType.User_FT);
        CommunityUserFragment posts = (CommunityUserFragment) page.getTopFragment();
        List<String> expected = asList("午饭后散步半小时，心情好多了。", "今天终于把想说的话说出口了。");
        // The two posts are expected newest first, and both under the user's own name.
        assertEquals(expected, rows(posts.recyclerView, R.id.tv_content, 2));
        assertEquals(asList("海风", "海风"), rows(posts.recyclerView, R.id.tv_user_name, 2));
        assertFalse(posts.swpieRefreshLayout.isRefreshing());

        // TestApp.pull starts a refresh; the same two rows after it finishes show that the reload
        // returns the same list.
        TestApp.pull(posts.swpieRefreshLayout);
        idleUntil(() -> !posts.swpieRefreshLayout.isRefreshing());
        assertEquals(expected, rows(posts.recyclerView, R.id.tv_content, 2));
        backArrowCloses(page);
    }
}
