/*
 * Drives the app from its start screen under Robolectric against a local test server, opening the
 * read-only pages from the mine tab, the settings and the about page, and checking the address
 * each page's web view loaded. startMine gives the mine tab's view, and opened clicks an entry and
 * reads the loaded URL from the page it starts. The second test types a suggestion, submits it,
 * and follows the progress dialog, the page closing and the thanks toast.
 */
package com.brarerio.android.znet.mine;

import static com.brarerio.android.znet.AppTestSupport.armClicks;
import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static com.brarerio.android.znet.AppTestSupport.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.CommonH5Activity;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



/** The pages the mine tab and the settings open to read: agreement, privacy, FAQ, about; and the suggestion page. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Gives the app a signed-in user before any activity is built.
        storeUser(server, "reader@example.com");
        PreferenceUtil.put("key_prolicy", false);
        armClicks();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View startMine() throws Exception {
        // IndexActivity is built and set up, and next returns the page it goes on to; that page is
        // a FragmentActivity that holds MineFragment.
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // MineFragment may be attached later than setup returns, so its view is read only once the
        // lookup finds it.
        waitFor(() -> fragment(main, MineFragment.class) != null);
        return fragment(main, MineFragment.class).getView();
    }

    /** Clicks the view, follows the page it opens and gives the address its web view loaded. */
    private static String opened(Activity from, View clicked, int webView) throws Exception {
        clicked.performClick();
        Activity page = next(from);
        // Each page names its web view differently, hence the id argument; the URL comes from the
        // web view's Robolectric shadow, not from a network load.
        return Shadows.shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void agreementPrivacyQuestionsAndAboutOpenTheirPages() throws Exception {
        View mine = startMine();
        Activity main = (Activity) mine.getContext();
        mine.findViewById(R.id.fl_settings).performClick();
        Activity settings = next(main);
        // Both settings entries open a page whose web view is cmwebView.
        assertEquals("https://www.portal.example//userAgreement.html",
                opened(settings, settings.findViewById(R.id.layout_user_agreement), R.id.cmwebView));
        assertEquals("https://www.portal.example//privacyPolicy.html",
                opened(settings, settings.findViewById(R.id.layout_privacy_policy), R.id.cmwebView));

        // The FAQ opens from the mine tab itself, so main is the page that started it, and its web
        // view id is webview.
        assertEquals("https://qa.portal.example/commonQuestion.html", opened(main, mine.findViewById(R.id.fl_question), R.id.webview));

        mine.findViewById(R.id.fl_about).performClick();
        Activity about = next(main);
        // The about page shows the app's version name after a prefix, and its record-number row
        // opens a web page too.
        assertEquals("Version 2.2.9.3", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("https://beian.miit.gov.cn/", opened(about, about.findViewById(R.id.ll_record_number), R.id.cmwebView));
    }

    @Test
    public void suggestionIsSubmittedWithAProgressThenThanks() throws Exception {
        View mine = startMine();
        mine.findViewById(R.id.fl_suggestion).performClick();
        Activity suggestion = next((Activity) mine.getContext());
        RadioButton submit = suggestion.findViewById(R.id.tv_submit);
        ((EditText) suggestion.findViewById(R.id.et_suggestion)).setText("Please add a 5G band filter");
        // With text in the field, the submit button reads as checked.
        assertTrue(submit.isChecked());

        // Kept so the wait below can tell a dialog opened by the submit from one that was already
        // there.
        Dialog before = ShadowDialog.getLatestDialog();
        submit.performClick();
        // the progress first, then the thanks as the page closes
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // The page is still open while the progress dialog shows, and it finishes only afterwards.
        assertFalse(suggestion.isFinishing());
        waitRunning(suggestion::isFinishing);
        // The toast uses a custom view, so its text is read from tv_hint rather than from the
        // toast itself.
        assertEquals("提交成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText().toString());
    }
}
