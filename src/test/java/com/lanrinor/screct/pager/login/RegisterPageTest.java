/*
 * Tests the register page of LoginActivity, reusing the LoginPageTest helpers to open the page,
 * type into the top fragment, and check the eyes and web links. Registration goes to the shared
 * test server, which reports the captcha and SMS codes it last issued, so a test can enter a wrong
 * code first and then the right one. The order of the handler's checks is tested by filling the
 * form one field at a time and tapping register after each step. The last test walks through the
 * agreement pages, the password eyes, and every way back from the register page to the login page.
 */
package com.lanrinor.screct.pager.login;

import static com.lanrinor.screct.TestApp.back;
import static com.lanrinor.screct.TestApp.click;
import static com.lanrinor.screct.TestApp.follow;
import static com.lanrinor.screct.TestApp.idleUntil;
import static com.lanrinor.screct.TestApp.latestToast;
import static com.lanrinor.screct.pager.login.LoginPageTest.agreed;
import static com.lanrinor.screct.pager.login.LoginPageTest.checkEye;
import static com.lanrinor.screct.pager.login.LoginPageTest.open;
import static com.lanrinor.screct.pager.login.LoginPageTest.type;
import static com.lanrinor.screct.pager.login.LoginPageTest.view;
import static com.lanrinor.screct.pager.login.LoginPageTest.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.lanrinor.screct.widget.CommonImageDialog;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The register page: register, its checks, agreements, eyes, login link and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RegisterPageTest {
    /**
     * The server is shared by all tests, and it also reports the codes it sent.
     */
    private final StandInServer server = StandInServer.shared();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Fills the four register fields and the agreement box of the top fragment; the nickname field
     * is left alone.
     */
    private static void fill(LoginActivity page, String phone, String pwd, String confirm, String code, boolean agreed) {
        type(page, R.id.et_loginName, phone);
        type(page, R.id.et_set_password, pwd);
        type(page, R.id.et_set_password_com, confirm);
        type(page, R.id.et_validate, code);
        ((CheckBox) view(page, R.id.check_box)).setChecked(agreed);
    }

    @Test
    public void registerWithCaptchaAndSmsCodeOpensTheMainScreen() {
        String phone = "13900000021";
        LoginActivity page = open(false);
        type(page, R.id.et_nikeName, "新用户");
        type(page, R.id.et_loginName, phone);
        // tv_validate opens the image-code dialog, which the fragment keeps in imageCodeDialog.
        click(page.findViewById(R.id.tv_validate));
        CommonImageDialog dialog = ((UserRegisterFragment) page.getTopFragment()).imageCodeDialog;
        ImageView image = dialog.getCodeImage();
        // The captcha image arrives asynchronously.
        idleUntil(() -> image.getDrawable() != null);
        Drawable first = image.getDrawable();
        // Tapping the image asks for a new captcha. The wait ends only once a different drawable
        // is set, so the code read below belongs to the new captcha.
        click(image);
        idleUntil(() -> image.getDrawable() != first);
        click(dialog.findViewById(R.id.btn_sure));
        // Confirming with the code field empty is refused with this toast.
        assertEquals("请输入图形校验码", latestToast());
        ((EditText) dialog.findViewById(R.id.edt_img_code)).setText(server.lastCaptchaCode());
        click(dialog.findViewById(R.id.btn_sure));
        idleUntil(() -> "验证码发送成功".equals(latestToast()));
        TextView send = page.findViewById(R.id.tv_validate);
        // After the code is sent, the dialog closes and the send button is disabled while its
        // countdown text ends with the retry suffix.
        assertFalse(dialog.isShowing());
        assertTrue(send.getText().toString().endsWith("s后重发"));
        assertFalse(send.isEnabled());

        String code = server.lastSmsCode(phone);
        // The wrong code is a fixed value that differs from the real one: 000000, or 111111 when
        // the server's code happens to be 000000.
        fill(page, phone, "abc123456", "abc123456", code.equals("000000") ? "111111" : "000000", true);
        click(page.findViewById(R.id.btn_register));
        // The server refuses the wrong code and the page stays open, so only the code field is
        // changed for the second try.
        idleUntil(() -> "短信验证码错误".equals(latestToast()));
        type(page, R.id.et_validate, code);
        click(page.findViewById(R.id.btn_register));
        // A successful registration finishes the login activity after it starts the main screen.
        idleUntil(page::isFinishing);
        assertTrue(follow(page) instanceof MainActivity);
    }

    @Test
    public void eachImageCodeDialogSendsItsOwnCode() {
        LoginActivity page = open(false);
        type(page, R.id.et_loginName, "13900000023");
        click(page.findViewById(R.id.tv_validate));
        // The first page's dialog gets a typed code before a second page opens a dialog of its
        // own.
        CommonImageDialog first = ((UserRegisterFragment) page.getTopFragment()).imageCodeDialog;
        idleUntil(() -> first.getCodeImage().getDrawable() != null);
        ((EditText) first.findViewById(R.id.edt_img_code)).setText("1111");
        // a second register page opens a dialog of its own, left empty
        LoginActivity other = open(false);
        type(other, R.id.et_loginName, "13900000024");
        click(other.findViewById(R.id.tv_validate));
        // Confirming in the first dialog must send that dialog's typed code, not the empty field
        // of the second dialog. The result is therefore the wrong-image-code toast, not the
        // empty-code one.
        click(first.findViewById(R.id.btn_sure));
        idleUntil(() -> "图形验证码错误".equals(latestToast()));
    }

    @Test
    public void registerChecksRunInOrder() {
        LoginActivity page = open(false);
        // Each row holds phone, password, confirmation, SMS code and the expected toast. Each row
        // fixes the previous fault and leaves the next one, so each toast shows that every earlier
        // check passed. For example, abc12 is five characters and hits the 6 to 20 length rule.
        String[][] cases = {
                {"1390000002", "", "", "", app.getString(R.string.error_msg_phone_num_format)},
                {"13900000022", "", "", "", app.getString(R.string.input_psw_hint)},
                {"13900000022", "abc123456", "", "", app.getString(R.string.input_psw_com_hint)},
                {"13900000022", "abc12", "abc12", "", "密码请控制在6-20字符"},
                {"13900000022", "abc123456", "abc123457", "", app.getString(R.string.input_pswcom_hint)},
                {"13900000022", "abc123456", "abc123456", "", app.getString(R.string.input_code_hint)},
                {"13900000022", "abc123456", "abc123456", "123456", "请先阅读用户使用协议"},
        };
        for (String[] c : cases) {
            // The agreement box stays unchecked in every row, so the last row, with everything
            // else valid, reaches the agreement check.
            fill(page, c[0], c[1], c[2], c[3], false);
            // Tapped whatever the button's state: the handler's own checks are under test.
            page.findViewById(R.id.btn_register).performClick();
            // Idling lets a toast posted by the handler appear before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[4], latestToast());
        }
    }

    @Test
    public void agreementsEyesLoginLinkAndBack() {
        LoginActivity page = open(false);
        checkEye(page, R.id.iv_swich_passwrod_fir, R.id.et_set_password);
        checkEye(page, R.id.iv_swich_passwrod_con, R.id.et_set_password_com);
        // The agreement opens as a web fragment inside the same activity, on top of the register
        // page.
        click(page.findViewById(R.id.tv_arguement));
        assertEquals("http://203.0.113.10/agreement.html", webUrl(page));
        // The web page's arrow returns to the register page so the second link can be tapped.
        click(((TitleBar) view(page, R.id.title_bar)).getLeftView());
        click(view(page, R.id.tv_arguement_secret));
        assertEquals("http://203.0.113.10/heartAgreement.html", webUrl(page));
        // Back pops the web page and leaves the register page on top.
        back(page);
        assertTrue(page.getTopFragment() instanceof UserRegisterFragment);
        // As the first page, back stays on it.
        back(page);
        assertTrue(page.getTopFragment() instanceof UserRegisterFragment);
        assertFalse(page.isFinishing());

        // Opened from the login page: 立即登录, the arrow and back return to it.
        agreed();
        page = open(true);
        // Way 0 uses the register page's 立即登录 link, way 1 its title-bar arrow and way 2 the back
        // key. Each must leave the login page on top, so the loop reopens the register page every
        // time.
        for (int way = 0; way < 3; way++) {
            click(page.findViewById(R.id.tv_register));
            assertTrue(page.getTopFragment() instanceof UserRegisterFragment);
            if (way == 0) {
                click(view(page, R.id.tv_login));
            } else if (way == 1) {
                click(((TitleBar) view(page, R.id.title_bar)).getLeftView());
            } else {
                back(page);
            }
            assertTrue(page.getTopFragment() instanceof UserLoginFragment);
        }
    }
}
