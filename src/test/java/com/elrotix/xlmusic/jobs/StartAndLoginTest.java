/*
 * Walks the start of the app: the slider, the continue screen, email login and forgotten password.
 * Each step is checked by the next activity started or by the text of the latest dialog.
 * loginScreen reaches LoginActivity as a user does, from the slider's already-a-user link through
 * the social login screen. login fills both fields, taps the button and returns the name of the
 * activity started. The member_id and is_Login preferences are read through Utility.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


public class StartAndLoginTest extends AppTestBase {

    /**
     * Reads the message view of the most recently shown dialog. Each loop case below opens a new
     * dialog, so every check sees its own case's message.
     */
    static String dialog() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg)).getText().toString();
    }

    LoginActivity loginScreen() {
        SliderActivity slider = launch(SliderActivity.class);
        click(slider, R.id.txtAlraedyUser);
        SocialLoginActivity social = next(slider);
        click(social, R.id.txt_other_login);
        return next(social);
    }

    String login(String email, String password) {
        LoginActivity a = loginScreen();
        ((TextView) a.findViewById(R.id.edt_email_login)).setText(email);
        ((TextView) a.findViewById(R.id.edt_password_login)).setText(password);
        click(a, R.id.btn_login);
        // The result is compared with Class.getName() in the tests, so it is the class name of the
        // activity that a started.
        return started(a);
    }

    @Test
    public void sliderShowsItsFirstSlideAndContinueOpensTheContinueScreen() {
        SliderActivity slider = launch(SliderActivity.class);
        String shown = texts(slider.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Welcome to XLMusic\nMillions of songs and videos in one place."));
        click(slider, R.id.btn_continue);
        ContinueLoginActivity cont = next(slider);
        assertTrue(slider.isFinishing());
        assertTrue(texts(cont.getWindow().getDecorView()).contains("Almost there!"));
    }

    @Test
    public void emailLoginRoutesANewMemberToOnboardingOnceThenStraightToMain() {
        // A first login of this member leads to MusicRecomdationActivity and saves the member's id
        // as member_id.
        assertEquals(MusicRecomdationActivity.class.getName(), login(EMAIL, PASSWORD));
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(MEMBER_ID, Utility.getStringSharedPreferences(c, "member_id"));
        // a signed-in member starts past the slider
        SliderActivity slider = launch(SliderActivity.class);
        // Because member_id is now saved, the slider starts MainActivity at once and finishes
        // itself.
        assertEquals(MainActivity.class.getName(), started(slider));
        assertTrue(slider.isFinishing());
        // logging out (as Settings does) and in again skips onboarding
        Utility.clearPreference(c);
        // After the preferences are cleared, the same member logs in straight to MainActivity. So
        // whether onboarding was done does not come from the preferences cleared here.
        assertEquals(MainActivity.class.getName(), login(EMAIL, PASSWORD));
    }

    @Test
    public void loginShowsTheAppsChecksAndTheServersMessage() {
        LoginActivity a = loginScreen();
        TextView email = a.findViewById(R.id.edt_email_login), password = a.findViewById(R.id.edt_password_login);
        // Each row is email, password and expected dialog. "demo@" with "x" gets the length
        // message, not an email one. A password of one space counts as missing. A wrong password
        // shows the server's title and message on two lines.
        String[][] cases = {{"", "x", "Please Enter Email Address"}, {"demo@", "x", "should be minimum 8 characters long."},
                {EMAIL, " ", "Please Enter Password"}, {EMAIL, "wrong-one", "Login failed\nInvalid email or password"}};
        for (String[] k : cases) {
            email.setText(k[0]);
            password.setText(k[1]);
            click(a, R.id.btn_login);
            assertEquals(k[2], dialog());
        }
        // No case may start another activity or set is_Login, which reads back as the empty
        // string.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", Utility.getStringSharedPreferences(a, "is_Login"));
    }

    @Test
    public void forgotPasswordSendsTheLinkOrShowsWhyNot() {
        LoginActivity login = loginScreen();
        click(login, R.id.txt_forgot_password);
        ForgotPasswordActivity a = next(login);
        TextView email = a.findViewById(R.id.edt_email_forgot);
        // Each row is an email and the expected dialog: empty, malformed, unknown to the server,
        // and the member's own address, which gets the sent message.
        String[][] cases = {{"", "Please Enter Email Address"}, {"demo", "Please Enter valid Email Address"},
                {"nobody@example.com", "Unknown email\nNo account uses this email address"},
                {EMAIL, "The link to reset password is sent to your email address."}};
        for (String[] k : cases) {
            email.setText(k[0]);
            click(a, R.id.btn_reset_password);
            assertEquals(k[1], dialog());
        }
    }
}
