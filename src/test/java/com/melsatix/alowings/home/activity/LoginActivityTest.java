/*
 * Drives the login screen reached from the home header's avatar, against the test server. The
 * first test registers through the form. A wrong captcha is refused with a toast and nothing is
 * stored; then the captcha shown on screen is copied in, and the member ends logged in with their
 * name saved and the screen finishing. The second test registers a member through logIn and marks
 * them logged out. It checks that a wrong password shows the server's message and keeps the screen
 * open, while the right one logs in the same phone number.
 */
package com.melsatix.alowings.home.activity;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsatix.alowings.AppTestBase;
import com.melsatix.alowings.R;
import com.melsatix.alowings.home.model.UserInfo;
import com.melsatix.alowings.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    /** The login screen as the home header's avatar opens it for a logged-out user. */
    static LoginActivity loginFromHome() {
        MainActivity main = MainActivityTest.home();
        main.findViewById(R.id.mcvAvatar).performClick();
        // The intent started by the avatar click is built into a real LoginActivity here, since
        // Robolectric does not launch it on its own.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void registerChecksTheFormThenLogsTheMemberIn() {
        LoginActivity login = loginFromHome();
        login.findViewById(R.id.tvRegister).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.lnRegister).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.lnLogin).getVisibility());
        // A time-based number keeps each run's phone number unique on a server shared by the whole
        // JVM.
        String phone = "08" + System.nanoTime() % 100000000L;
        type(login, R.id.edtFullName, "Trần Thị Bình");
        type(login, R.id.edtPhoneNumber, phone);
        type(login, R.id.edtPasswordRegister, "654321");
        type(login, R.id.edtRePassword, "654321");
        type(login, R.id.edtCaptcha, "wrong");
        login.findViewById(R.id.btnRegister).performClick();
        assertEquals(login.getString(R.string.captcha_error), ShadowToast.getTextOfLatestToast());
        assertFalse(new SharePrefUtil(login).isLogged());

        // Copying the text tvCaptcha shows is what makes the form pass its captcha check.
        type(login, R.id.edtCaptcha, ((TextView) login.findViewById(R.id.tvCaptcha)).getText().toString());
        login.findViewById(R.id.btnRegister).performClick();
        // Idling lets any work the click posted to the main looper finish before the stored state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        SharePrefUtil pref = new SharePrefUtil(login);
        assertTrue(pref.isLogged());
        UserInfo user = pref.getUserInfo();
        assertEquals("Trần Thị Bình", user.getFullName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesAWrongPasswordAndAcceptsTheRightOne() {
        String phone = logIn().getData().getUserInfo().getPhoneNumber();
        // logIn left the member marked as logged in. Clearing the flag makes the home screen treat
        // them as logged out, while the account stays on the server.
        new SharePrefUtil(context()).setLogged(false);
        LoginActivity login = loginFromHome();
        type(login, R.id.edtUsername, phone);
        type(login, R.id.edtPassword, "000000");
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The server's own message, in Vietnamese, is what the toast shows.
        assertEquals("Tên đăng nhập hoặc mật khẩu không đúng", ShadowToast.getTextOfLatestToast());
        assertFalse(new SharePrefUtil(login).isLogged());
        assertFalse(login.isFinishing());

        type(login, R.id.edtPassword, "123456");
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new SharePrefUtil(login).isLogged());
        assertEquals(phone, new SharePrefUtil(login).getUserInfo().getPhoneNumber());
        assertTrue(login.isFinishing());
    }
}
