/*
 * Drives the forgotten-password fragment of LoginActivity under Robolectric, which talks to the
 * shared StandInServer through the app's own HTTP calls. openReset marks the agreement accepted,
 * opens the login page and taps the forgot link. Before each submit, fill overwrites the phone,
 * both password fields and the code. The tests cover a full reset through the SMS code followed by
 * a fresh login, the order of the submit handler's checks, the two password eyes, the title bar
 * buttons and back navigation.
 */
package com.lanrinor.screct.pager.login;

import static com.lanrinor.screct.TestApp.back;
import static com.lanrinor.screct.TestApp.click;
import static com.lanrinor.screct.TestApp.follow;
import static com.lanrinor.screct.TestApp.idleUntil;
import static com.lanrinor.screct.TestApp.latestToast;
import static com.lanrinor.screct.TestApp.shownDialog;
import static com.lanrinor.screct.pager.login.LoginPageTest.agreed;
import static com.lanrinor.screct.pager.login.LoginPageTest.checkEye;
import static com.lanrinor.screct.pager.login.LoginPageTest.open;
import static com.lanrinor.screct.pager.login.LoginPageTest.type;
import static com.lanrinor.screct.pager.login.LoginPageTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The forgotten-password page (opened from the login page): reset, its checks, eyes and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ResetPasswordPageTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Asserting the fragment switch here makes a broken link fail at the navigation step rather
     * than later on a missing field.
     */
    private static LoginActivity openReset() {
        agreed();
        LoginActivity page = open(true);
        click(page.findViewById(R.id.tv_forget_password));
        assertTrue(page.getTopFragment() instanceof UserForgetPassWordFragment);
        return page;
    }

    /**
     * All four fields are typed on every call, empty strings included, so one case never inherits
     * text from the case before it.
     */
    private static void fill(LoginActivity page, String phone, String pwd, String confirm, String code) {
        type(page, R.id.et_loginName, phone);
        type(page, R.id.et_set_password, pwd);
        type(page, R.id.et_set_password_com, confirm);
        type(page, R.id.et_validate, code);
    }

    @Test
    public void resetWithSmsCodeThenLoginWithTheNewPassword() {
        // The known user's password is set to the value it has, so other tests still log in.
        String phone = "13800000001";
        LoginActivity page = openReset();
        type(page, R.id.et_loginName, phone);
        TextView send = (TextView) view(page, R.id.tv_validate);
        click(send);
        // The code request runs asynchronously, so the looper is idled until the success toast
        // arrives instead of the toast being checked at once.
        idleUntil(() -> "验证码发送成功".equals(latestToast()));
        // After a code is sent, the button becomes a countdown label ending in the resend suffix
        // and stays disabled while the countdown runs.
        assertTrue(send.getText().toString().endsWith("s后重发"));
        assertFalse(send.isEnabled());

        // lastSmsCode reads the code the server issued to this phone during the send step above,
        // so it must come after that step.
        fill(page, phone, "abc123456", "abc123456", StandInServer.shared().lastSmsCode(phone));
        click(view(page, R.id.btn_modify));
        // The dialog is recognised by its confirm button, since shownDialog can be null, or lack
        // that view, while the request is still out.
        idleUntil(() -> shownDialog() != null && shownDialog().findViewById(R.id.confirm) != null);
        TextView message = shownDialog().findViewById(R.id.message_tv);
        assertEquals("恭喜您密码修改成功!", message.getText().toString());
        click(shownDialog().findViewById(R.id.confirm));
        assertTrue(page.getTopFragment() instanceof UserLoginFragment);

        type(page, R.id.et_loginName, phone);
        type(page, R.id.et_password, "abc123456");
        click(view(page, R.id.btn_login));
        // A successful login finishes the login page; follow gives the activity that page started.
        idleUntil(page::isFinishing);
        assertTrue(follow(page) instanceof MainActivity);
    }

    @Test
    public void resetChecksRunInOrder() {
        LoginActivity page = openReset();
        // The send-code button applies the same phone rule as the submit handler before any
        // request: this number has 11 digits and is still refused.
        type(page, R.id.et_loginName, "12345678901");
        click(view(page, R.id.tv_validate));
        assertEquals("请输入正确的手机号", latestToast());
        // Each row holds phone, password, confirmation, code and the expected toast. Only the
        // first failing check toasts, so the rows fill one more field each time. For example,
        // "abc12" in both password fields passes the presence checks and fails the 6-20 length
        // rule. A mismatched pair of valid length reaches the match check, and the code is checked
        // last.
        String[][] cases = {
                {"1380000000", "", "", "", app.getString(R.string.error_msg_phone_num_format)},
                {"12345678901", "", "", "", "请输入正确的手机号"},
                {"13800000001", "", "", "", app.getString(R.string.input_psw_hint)},
                {"13800000001", "abc123456", "", "", app.getString(R.string.input_psw_com_hint)},
                {"13800000001", "abc12", "abc12", "", "密码请控制在6-20字符"},
                {"13800000001", "abc123456", "abc123457", "", app.getString(R.string.input_pswcom_hint)},
                {"13800000001", "abc123456", "abc123456", "", app.getString(R.string.input_code_hint)},
        };
        for (String[] c : cases) {
            fill(page, c[0], c[1], c[2], c[3]);
            // Tapped whatever the button's state: the handler's own checks are under test.
            view(page, R.id.btn_modify).performClick();
            // The handler posts its toast through the main looper, so the looper is idled before
            // the toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[4], latestToast());
        }
    }

    @Test
    public void eyesTitleBarAndBack() {
        LoginActivity page = openReset();
        // checkEye from LoginPageTest toggles each eye icon and checks the password field that
        // belongs to it.
        checkEye(page, R.id.iv_swich_passwrod_fir, R.id.et_set_password);
        checkEye(page, R.id.iv_swich_passwrod_con, R.id.et_set_password_com);
        TitleBar bar = (TitleBar) view(page, R.id.title_bar);
        click(LoginPageTest.findText(bar, "客服"));
        assertEquals("联系客服", latestToast());
        // The title bar's left view pops back to the login fragment without finishing the
        // activity.
        click(bar.getLeftView());
        assertTrue(page.getTopFragment() instanceof UserLoginFragment);
        // The back key, with the login page under this one, leaves the app.
        click(page.findViewById(R.id.tv_forget_password));
        back(page);
        assertTrue(page.isFinishing());
    }
}
