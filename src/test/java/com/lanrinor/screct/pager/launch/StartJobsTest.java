/*
 * Robolectric tests of the start path. StartActivity chooses, from the stored login data and the
 * network state, whether to open the guide, the login page or the main screen, or to show an alert
 * first. Tests launch it the way the launcher does, then follow the activity it started, read
 * dialogs through shownDialog and toasts through latestToast. Preferences persist within a test,
 * so several tests start the activity more than once to check how a stored flag or password
 * changes the next start. The last test checks that recreating the guide and register pages does
 * not stack a second root fragment.
 */
package com.lanrinor.screct.pager.launch;

import static com.lanrinor.screct.TestApp.click;
import static com.lanrinor.screct.TestApp.follow;
import static com.lanrinor.screct.TestApp.idleUntil;
import static com.lanrinor.screct.TestApp.latestToast;
import static com.lanrinor.screct.TestApp.launcherIntent;
import static com.lanrinor.screct.TestApp.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.pager.login.LoginActivity;
import com.lanrinor.screct.pager.login.UserLoginFragment;
import com.lanrinor.screct.pager.login.UserRegisterFragment;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The start page (stored login, refusal, no network, timeout) and the guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StartJobsTest {
    /**
     * This context is used to write the preferences the start page reads and to reach the
     * connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds StartActivity with the launcher intent and runs it through setup, so its checks run
     * as they would on a real launch.
     */
    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class, launcherIntent()).setup().get();
    }

    /**
     * An AlertDialog shows its body in the platform's message view, so the text is read from
     * there.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Counts the attached fragments of one type. It is used to show that recreation restores one
     * root fragment instead of adding a second.
     */
    private static int count(FragmentActivity activity, Class<?> type) {
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            n += type.isInstance(f) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void freshInstallShowsTheGuideWhoseButtonsOpenLoginAndRegister() {
        // With no stored login and the guide not yet seen, the start page opens LaunchActivity
        // with the guide. The flag is read with a default of true, so the assertion passes only if
        // false was actually written.
        LaunchActivity guide = (LaunchActivity) follow(start());
        assertTrue(guide.getTopFragment() instanceof GuidePageNewFragment);
        assertFalse(SharedPreferencesUtil.getBoolean(app, "showGuide", true));

        click(guide.findViewById(R.id.buttonLogin));
        LoginActivity login = (LoginActivity) follow(guide);
        assertTrue(login.getTopFragment() instanceof UserLoginFragment);

        // A second guide is built because the first one already led to the login page; this one is
        // used for the register button.
        guide = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        click(guide.findViewById(R.id.buttonRegister));
        assertTrue(((LoginActivity) follow(guide)).getTopFragment() instanceof UserRegisterFragment);

        // The guide was seen: the next start opens the login page.
        assertTrue(((LoginActivity) follow(start())).getTopFragment() instanceof UserLoginFragment);
    }

    @Test
    public void storedLoginOpensTheMainScreen() {
        assertNotNull(TestApp.startLoggedIn("13800000001", "abc123456"));
    }

    @Test
    public void refusedStoredLoginShowsTheServerMessageWithExitAndLogin() {
        // A stored name with a wrong password makes the start page attempt a login that is
        // refused. The alert then carries the server's message text.
        SharedPreferencesUtil.putString(app, "userLoginName", "13800000001");
        SharedPreferencesUtil.putString(app, "userLoginPwd", "wrong-password");
        StartActivity start = start();
        idleUntil(() -> shownDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertEquals("密码错误", message(dialog));
        // The negative button leads to the login page.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(((LoginActivity) follow(start)).getTopFragment() instanceof UserLoginFragment);

        // The login page blanked the stored password; the next start again has the wrong one.
        SharedPreferencesUtil.putString(app, "userLoginPwd", "wrong-password");
        start = start();
        // The condition leaves out the first dialog, so the wait ends only on the alert of this
        // second start. Its positive button finishes the start page.
        idleUntil(() -> shownDialog() instanceof AlertDialog && shownDialog() != dialog);
        click(((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(start.isFinishing());
    }

    @Test
    public void withoutNetworkRetryChecksAgainAndExitCloses() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is saved so it can be restored for the retry step.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity start = start();
        // The no-network alert is read with no wait, because it is already showing when setup
        // returns.
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertEquals("无法检测到手机移动网络或WiFi连接，请检查手机网络后重试", message(dialog));
        // Retry while still offline closes this alert and shows a new one.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(shownDialog() != dialog && shownDialog() != null);

        // With the network back, retry goes on to the guide (LaunchActivity), since no login is
        // stored in this test.
        shadowOf(cm).setActiveNetworkInfo(network);
        click(((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(follow(start) instanceof LaunchActivity);

        // Offline again, the negative button finishes the start page.
        shadowOf(cm).setActiveNetworkInfo(null);
        start = start();
        click(((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(start.isFinishing());
    }

    @Test
    public void noAnswerWithinSixtySecondsOpensTheLoginPage() throws Exception {
        // The socket listens but never accepts or answers. A connection waits in its backlog of 5,
        // so the request hangs until a timeout instead of failing fast.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // The HTTP client's base URL now points at the silent port, so the stored-login
            // request goes there.
            RxHttpUtils.getInstance().config().setBaseUrl("http://127.0.0.1:" + silent.getLocalPort());
            SharedPreferencesUtil.putString(app, "userLoginName", "13800000001");
            SharedPreferencesUtil.putString(app, "userLoginPwd", "abc123456");
            Activity start = start();
            // Advances the main looper's clock by sixty seconds, so tasks the start page delayed
            // within that time now run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals("用户验证失败，请重新登录", latestToast());
            assertTrue(((LoginActivity) follow(start)).getTopFragment() instanceof UserLoginFragment);
        }
    }

    @Test
    public void recreatedGuideAndRegisterPagesKeepOneRootAndBackOnTheGuideExits() {
        // recreate destroys and rebuilds the activity the way a configuration change does. Exactly
        // one GuidePageNewFragment must exist afterwards.
        ActivityController<LaunchActivity> guide = Robolectric.buildActivity(LaunchActivity.class).setup();
        guide.recreate();
        assertEquals(1, count(guide.get(), GuidePageNewFragment.class));
        // Back on the guide, the root page, finishes the activity.
        TestApp.back(guide.get());
        assertTrue(guide.get().isFinishing());

        Bundle register = new Bundle();
        // IS_LOGIN_KEY set to false opens the register page.
        register.putBoolean(GuidePageNewFragment.IS_LOGIN_KEY, false);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtras(register)).setup();
        login.recreate();
        assertEquals(1, count(login.get(), UserRegisterFragment.class));
    }
}
