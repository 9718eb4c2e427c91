/*
 * Checks the WeChat rows of the settings page and the version check against the test server's
 * login and main routes. A test shapes the server first, such as the account's WeChat fields or
 * the version it reports, and only then starts the app, because startMain stores the user at that
 * point. Progress is read through toast, which gives an empty string until a toast exists, and
 * through DialogUtil's version update dialog.
 */
package com.brarerio.android.znet.mine;

import static com.brarerio.android.znet.AppTestSupport.armClicks;
import static com.brarerio.android.znet.AppTestSupport.click;
import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.VersionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


/** The settings' WeChat binding and the update check, from the start and from the settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** A phone account as a phone login sends it, with its area code. */
    private static final String PHONE = "86-13900000001";
    /**
     * Fresh per test; its mainRoutes and loginRoutes are set before the app starts.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        PreferenceUtil.put("key_prolicy", false);
        armClicks();
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        DialogUtil.dismiss();
        // The version update dialog is reached through its own getter and is closed here as well,
        // when one was made.
        if (DialogUtil.getVersionUpdateDialog() != null) DialogUtil.getVersionUpdateDialog().dismiss();
        server.stop();
    }

    private FragmentActivity startMain() throws Exception {
        // The user is stored here rather than in setUp, so rows a test changes with userFor
        // beforehand are in place when the app starts.
        storeUser(server, PHONE);
        return (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
    }

    private Activity settings() throws Exception {
        FragmentActivity main = startMain();
        waitFor(() -> fragment(main, MineFragment.class) != null);
        fragment(main, MineFragment.class).getView().findViewById(R.id.fl_settings).performClick();
        return next(main);
    }

    private static String toast() {
        // Gives an empty string before any toast, so waits can compare against it without a null
        // check.
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText().toString();
    }

    private static String wechat(Activity settings) {
        return ((TextView) settings.findViewById(R.id.layout_bind_wechat).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void bindingWeChatEndsAtTheMissingWeChatApp() throws Exception {
        Activity settings = settings();
        // The account has no wxunionid yet, so the row reads not_bind.
        assertEquals(settings.getString(R.string.not_bind), wechat(settings));
        click(settings.findViewById(R.id.layout_bind_wechat));
        // Binding ends in the install_wechat toast.
        waitFor(() -> settings.getString(R.string.install_wechat).equals(toast()));
        // the stand-in sign-in fails, so no phone binding follows
        assertNull(Shadows.shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void weChatIsUnboundWithTheTextedCode() throws Exception {
        // Gives the account a union id and a WeChat name, so the settings show it as bound to Wei.
        server.loginRoutes.userFor(PHONE, null).put("wxunionid", "union-1");
        server.loginRoutes.userFor(PHONE, null).put("weixinname", "Wei");
        Activity settings = settings();
        // The stored account 86-13900000001 is shown as +86 13900000001, with the area code split
        // off behind a plus sign.
        assertEquals("+86 13900000001",
                ((TextView) settings.findViewById(R.id.layout_bind_phone).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Wei", wechat(settings));
        click(settings.findViewById(R.id.layout_bind_wechat));
        // Confirms unbinding; a dialog asking for a texted code follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        // The server records the code it sends for each account in sentCodes, which the next line
        // types into the dialog.
        waitFor(() -> server.loginRoutes.sentCodes.containsKey(PHONE)
                && settings.getString(R.string.send_code_successfully).equals(toast()));

        ((EditText) codeDialog.findViewById(R.id.et)).setText(server.loginRoutes.sentCodes.get(PHONE));
        // Typing the code is enough: no button is pressed, and the dialog closes once the
        // unbinding is done.
        waitFor(() -> !codeDialog.isShowing());
        assertFalse(server.users.get(PHONE).containsKey("wxunionid"));
        assertEquals(settings.getString(R.string.not_bind), wechat(settings));
    }

    @Test
    public void newerVersionOfferedAtStartIsDownloaded() throws Exception {
        // One above the installed version code, so the start offers an update.
        server.mainRoutes.latestVersion = VersionUtil.getVersionCode(ApplicationProvider.getApplicationContext()) + 1;
        startMain();
        waitFor(() -> DialogUtil.getVersionUpdateDialog() != null && DialogUtil.getVersionUpdateDialog().isShowing());
        DialogUtil.getVersionUpdateDialog().findViewById(R.id.dialog_custom_right_btn).performClick();
        File apk = new File(MyApplication.getApkPath(), "com.brarerio.android.znet.apk");
        // Waits for the file to reach the full size before comparing every byte with what the
        // server served.
        waitFor(() -> apk.length() == server.mainRoutes.apk.length);
        assertArrayEquals(server.mainRoutes.apk, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void sameVersionIsAnsweredAsTheLatest() throws Exception {
        server.mainRoutes.latestVersion = VersionUtil.getVersionCode(ApplicationProvider.getApplicationContext());
        Activity settings = settings();
        View check = settings.findViewById(R.id.layout_check_version);
        // the page's own check at start goes first: the same query asked again before its answer is dropped
        SettingsActivityViewModel model = new ViewModelProvider((FragmentActivity) settings).get(SettingsActivityViewModel.class);
        waitFor(() -> model.getLatestVersionInfoResult().getValue() != null);
        click(check);
        waitFor(() -> settings.getString(R.string.currently_the_latest_version).equals(toast()));
        // The row's new-version marker stays INVISIBLE, and no update dialog shows.
        assertEquals(View.INVISIBLE, check.findViewById(R.id.iv_new_version).getVisibility());
        assertTrue(DialogUtil.getVersionUpdateDialog() == null || !DialogUtil.getVersionUpdateDialog().isShowing());
    }
}
