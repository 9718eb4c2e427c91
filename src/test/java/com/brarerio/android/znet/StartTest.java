/*
 * Drives the launcher through the login flow, with a server started for each test and no stored
 * user at the start. toCodeScreen takes the launcher to the code entry screen. On the way it
 * checks that confirming with no address shows a hint toast and sends no code. The two code tests
 * continue from there with the code the server recorded for the address, either as sent or off by
 * one. The other two tests store a user on the server first. One launches straight to
 * MainActivity, and the other clears the server's sessions and resumes MainActivity to land on
 * CodeLoginActivity.
 */
package com.brarerio.android.znet;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.brarerio.android.znet.base.CommonH5Activity;
import com.brarerio.android.znet.login.EmailLoginActivity;
import com.brarerio.android.znet.login.InputCodeActivity;
import com.brarerio.android.znet.login.CodeLoginActivity;
import com.brarerio.android.znet.login.LoginActivity;
import com.brarerio.android.znet.main.MainActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start: the launcher, login by code, a stored user, and an expired session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String EMAIL = "tester@example.com";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Clearing the stored user makes the launcher open LoginActivity, which toCodeScreen
        // asserts.
        UserRepository.getInstance().deleteObject();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher to the code screen of a new user, the code sent by the server. */
    private Activity toCodeScreen() throws Exception {
        Activity login = next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.tv_other_phone_login).performClick();
        Activity email = next(login);
        assertTrue(email instanceof EmailLoginActivity);
        ((CheckBox) email.findViewById(R.id.cb_privacy_policy)).setChecked(true);
        // With no address the page asks for one and sends nothing.
        email.findViewById(R.id.fl_confirm).performClick();
        // The box was ticked before this first confirm, so the only thing missing is the address,
        // and no code may be recorded.
        assertEquals("Please enter your phone number or email",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(server.loginRoutes.sentCodes.isEmpty());
        ((EditText) email.findViewById(R.id.et_phone)).setText(EMAIL);
        email.findViewById(R.id.fl_confirm).performClick();
        Activity input = next(email);
        assertTrue(input instanceof InputCodeActivity);
        assertTrue(server.loginRoutes.sentCodes.containsKey(EMAIL));
        return input;
    }

    @Test
    public void newUserLogsInByCodeAndReachesTheFiveTabs() throws Exception {
        Activity input = toCodeScreen();
        ((EditText) input.findViewById(R.id.editText1)).setText(server.loginRoutes.sentCodes.get(EMAIL));
        // No confirm is clicked here: setting the recorded code is the only step before the main
        // screen is awaited.
        Activity main = next(input);
        assertTrue(main instanceof MainActivity);
        // The main screen's pager must hold five pages.
        assertEquals(5, ((ViewPager2) main.findViewById(R.id.viewpager)).getAdapter().getItemCount());
        assertEquals(EMAIL, UserRepository.getInstance().getLoginAccount());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity input = toCodeScreen();
        // The code plus one, wrapped to four digits, always differs from the code: 1234 gives
        // 1235, and 9999 gives (9999 + 1) % 10000 = 0, formatted as 0000.
        String code = server.loginRoutes.sentCodes.get(EMAIL);
        ((EditText) input.findViewById(R.id.editText1)).setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        // The refusal arrives after the server's answer, so the wait repeats until the latest
        // toast's hint view carries exactly that text.
        waitFor(() -> ShadowToast.getLatestToast() != null
                && "验证码错误".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText()));
        // A refused code leaves no activity started and no user logged in.
        assertNull(Shadows.shadowOf(input).getNextStartedActivity());
        assertFalse(UserRepository.getInstance().isUserLogined());
    }

    @Test
    public void storedUserGoesStraightToMain() throws Exception {
        storeUser(server, EMAIL);
        PreferenceUtil.put("key_prolicy", false);
        assertTrue(next(Robolectric.buildActivity(IndexActivity.class).setup().get()) instanceof MainActivity);
    }

    @Test
    public void expiredSessionSendsTheUserBackToLogin() throws Exception {
        storeUser(server, EMAIL);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for at least five fragments, so the tabs exist before the session is dropped.
        waitFor(() -> main.get().getSupportFragmentManager().getFragments().size() >= 5);
        // After this the stored user's session is unknown to the server; the pause and resume that
        // follow bring MainActivity back, and next then finds CodeLoginActivity started.
        server.sessions.clear();
        main.pause().resume();
        Activity code = next(main.get());
        assertTrue(code instanceof CodeLoginActivity);
        assertFalse(UserRepository.getInstance().isUserLogined());
        // its privacy line's agreement and policy open their pages, as on the e-mail login
        TextView privacy = code.findViewById(R.id.tv_privacy_policy);
        assertEquals("I have read and agree to the Service agreement and Privacy policy", privacy.getText().toString());
        // Spans come in text order: the first is the agreement link and the second the policy
        // link.
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        links[0].onClick(privacy);
        // getNextStartedActivity removes the intent it returns, so the call after the second click
        // sees the page the policy link starts.
        assertEquals("https://h5.example//userAgreement.html", Shadows.shadowOf(code).getNextStartedActivity().getStringExtra(CommonH5Activity.COMMON_LOAD_URL));
        links[1].onClick(privacy);
        assertEquals("https://h5.example//privacyPolicy.html", Shadows.shadowOf(code).getNextStartedActivity().getStringExtra(CommonH5Activity.COMMON_LOAD_URL));
    }
}
