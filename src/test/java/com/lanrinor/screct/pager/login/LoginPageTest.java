/*
 * Tests the login page inside LoginActivity and provides shared helpers to RegisterPageTest. open
 * builds the activity with IS_LOGIN_KEY choosing whether the login or the register fragment is on
 * top. agreed stores the consent flag so the consent dialog stays away. type, view and checkEye
 * act on the top fragment's views, and webUrl reads the page loaded by a web fragment on top. The
 * tests cover the form checks and a successful login, the password eye, the consent dialog and its
 * links, the host picker, and the back arrow and back key.
 */
package com.lanrinor.screct.pager.login;

import static com.lanrinor.screct.TestApp.back;
import static com.lanrinor.screct.TestApp.click;
import static com.lanrinor.screct.TestApp.follow;
import static com.lanrinor.screct.TestApp.idleUntil;
import static com.lanrinor.screct.TestApp.latestToast;
import static com.lanrinor.screct.TestApp.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.http.ServerHost;
import com.lanrinor.screct.pager.launch.GuidePageNewFragment;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.lanrinor.screct.webView.CommonWebViewFragment;
import com.lanrinor.screct.widget.CommonAgentDialog;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;
import com.yeahka.android.retrofit.RxHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login page: login, its checks, eye, consent dialog, host picker and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LoginPageTest {
    /**
     * Preferences are read and written through this context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** LoginActivity as the start and the guide open it: on the login page or the register page. */
    static LoginActivity open(boolean isLogin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(GuidePageNewFragment.IS_LOGIN_KEY, isLogin);
        // setup runs the activity to resumed, so the fragment's views exist when the helpers look
        // them up.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** The consent of the login page's dialog, as its 同意 stores it. */
    static void agreed() {
        // When this flag is not true, the login page shows the consent dialog on opening, and the
        // dialog covers the form.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "red_agent", true);
    }

    static void type(LoginActivity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** The shown page's view with this id (pages below it hold the same ids). */
    static View view(LoginActivity activity, int id) {
        // A lookup through the activity could return a lower page's view first, so the search
        // starts from the top fragment's root.
        return activity.getTopFragment().getView().findViewById(id);
    }

    /** Taps the eye of a password field twice: shown as text, then masked again. */
    static void checkEye(LoginActivity activity, int eye, int field) {
        EditText password = (EditText) view(activity, field);
        // Checking the masked state first makes the two taps prove a full round trip: masked, then
        // plain, then masked again.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(view(activity, eye));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(view(activity, eye));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** The URL that the web page on top of activity loaded. */
    static String webUrl(me.yokeyword.fragmentation.SupportActivity activity) {
        // The cast fails if the top fragment is not the web page, so a link that opened nothing is
        // caught here.
        CommonWebViewFragment page = (CommonWebViewFragment) activity.getTopFragment();
        // The WebView shadow records the last URL that was loaded.
        return shadowOf((WebView) page.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void loginChecksTheFormAndOpensTheMainScreen() {
        agreed();
        LoginActivity login = open(true);
        View button = login.findViewById(R.id.btn_login);
        // The name is one digit short. Without a password the button stays disabled; once one is
        // typed, the click reaches the handler and its phone-format check shows its toast.
        type(login, R.id.et_loginName, "1380000000");
        assertFalse(button.isEnabled());
        type(login, R.id.et_password, "wrong-password");
        click(button);
        assertEquals(app.getString(R.string.error_msg_phone_num_format), latestToast());

        type(login, R.id.et_loginName, "13800000001");
        click(button);
        // The refusal of the wrong password arrives asynchronously, so the wait ends when its
        // toast appears.
        idleUntil(() -> "密码错误".equals(latestToast()));

        type(login, R.id.et_password, "abc123456");
        click(button);
        // A successful login finishes the login page after it starts the main screen.
        idleUntil(login::isFinishing);
        // The main screen's requests go to the server of the setting: home shows its experts.
        RecyclerView experts = ((MainActivity) follow(login)).findViewById(R.id.recycler_view_doclist);
        idleUntil(() -> experts.getChildCount() == 2);
        // The name is kept and filled in on the next login page.
        EditText name = open(true).findViewById(R.id.et_loginName);
        assertEquals("13800000001", name.getText().toString());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        agreed();
        LoginActivity login = open(true);
        type(login, R.id.et_loginName, "13800000001");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // The handler checks it too, should the button be tapped while disabled.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(app.getString(R.string.input_psw_hint), latestToast());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        agreed();
        checkEye(open(true), R.id.iv_swich_passwrod, R.id.et_password);
    }

    @Test
    public void consentDialogLinksAndAgreement() {
        LoginActivity login = open(true);
        // Consent is not stored in this test, so the dialog is showing as soon as the page opens.
        CommonAgentDialog dialog = (CommonAgentDialog) shownDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The clickable spans in the content are the two agreement links, in text order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] pages = {"http://203.0.113.10/agreement.html", "http://203.0.113.10/heartAgreement.html"};
        for (int i = 0; i < 2; i++) {
            // Each link starts AgentActivity, whose web page must load the matching agreement URL.
            links[i].onClick(content);
            assertEquals(pages[i], webUrl((AgentActivity) follow(login)));
        }
        // tv_sure dismisses the dialog and stores consent, so the next page opened shows no
        // dialog.
        click(dialog.findViewById(R.id.tv_sure));
        assertNull(shownDialog());
        open(true);
        assertNull(shownDialog());

        // Clearing the flag brings the dialog back, and tv_cancle finishes the login page.
        SharedPreferencesUtil.putBoolean(app, "red_agent", false);
        login = open(true);
        click(shownDialog().findViewById(R.id.tv_cancle));
        assertTrue(login.isFinishing());
    }

    @Test
    public void hostPickerStoresTheServerForLaterRequests() {
        agreed();
        LoginActivity login = open(true);
        // tv_host opens a dialog holding a NumberPicker of server addresses.
        click(login.findViewById(R.id.tv_host));
        View picker = shownDialog().getWindow().getDecorView();
        NumberPicker hosts = findFirst(picker, NumberPicker.class);
        // setValue does not notify the picker's change listener, so the choice counts only when 确定
        // is tapped.
        hosts.setValue(1);
        click(findText(picker, "确定"));
        // The chosen address must appear in three places: the host label, the SERVER_URL
        // preference and ServerHost.WEB_HOST.
        String picked = "http://192.168.0.142:9085";
        assertEquals(picked, ((TextView) login.findViewById(R.id.tv_host)).getText().toString());
        assertEquals(picked, SharedPreferencesUtil.getString(app, "SERVER_URL"));
        assertEquals(picked, ServerHost.WEB_HOST.getServerUrl());
        // later requests go there (none is made: the picker's entries are fixed addresses)
        assertEquals(picked, TestApp.field(RxHttpUtils.getInstance().config(), "baseUrl"));
    }

    @Test
    public void backArrowAndBackKey() {
        agreed();
        // Opened as the first page: no back arrow, and back leaves the app.
        LoginActivity login = open(true);
        // As the first page, the login page hides its arrow as INVISIBLE, so the arrow keeps its
        // space in the title bar.
        assertEquals(View.INVISIBLE, ((TitleBar) login.findViewById(R.id.title_bar)).getLeftView().getVisibility());
        back(login);
        assertTrue(login.isFinishing());

        // Over the register page (its 立即登录): the arrow returns to it.
        login = open(false);
        // tv_login on the register page puts the login fragment over it, so the arrow on the login
        // page has a page to return to.
        click(login.findViewById(R.id.tv_login));
        assertTrue(login.getTopFragment() instanceof UserLoginFragment);
        click(((TitleBar) view(login, R.id.title_bar)).getLeftView());
        assertTrue(login.getTopFragment() instanceof UserRegisterFragment);
    }

    /**
     * A depth-first search in child order that returns the first view of the type, including root
     * itself, or null when there is none.
     */
    static <T extends View> T findFirst(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first view whose text contains the given text, ignoring case. found.get(0)
     * throws IndexOutOfBoundsException when nothing matches.
     */
    static View findText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
