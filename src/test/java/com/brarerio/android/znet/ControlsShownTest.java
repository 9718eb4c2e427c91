/*
 * Checks that the controls a user can tap are really visible, first from the launcher with no
 * stored user and then on the main screen with a stored one. assertControlsShown walks the decor
 * view tree. For each shown view with a click listener it requires a positive width and height,
 * and showsSomething must find a drawn background, text, hint or image on that view or on a shown
 * descendant. The tab test also checks that each tab item sits below the pager. After each tab
 * click it waits until the pager has laid out again, then checks that the cellular entry's title
 * colour follows selection.
 */
package com.brarerio.android.znet;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** What a user sees from the start: every control the screens listen on has a size and shows a word or an image. */
@RunWith(RobolectricTestRunner.class)
public class ControlsShownTest {
    /**
     * Started before and stopped after each test; setUp also clears the stored user, so the
     * launcher opens the login screen unless a test stores one.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        UserRepository.getInstance().deleteObject();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginScreensShowTheirButtons() throws Exception {
        Activity login = next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        assertControlsShown(login.getWindow().getDecorView());
        login.findViewById(R.id.tv_other_phone_login).performClick();
        Activity email = next(login);
        assertControlsShown(email.getWindow().getDecorView());
    }

    @Test
    public void tabBarLiesBelowThePagerAndEachTabShowsItsEntries() throws Exception {
        storeUser(server, "viewer@example.com");
        // Stored as false before the launcher starts, as the tests that expect the main screen
        // with a stored user do.
        PreferenceUtil.put("key_prolicy", false);
        Activity main = next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        View pager = main.findViewById(R.id.viewpager);
        for (int tab : new int[]{R.id.item_map, R.id.item_util, R.id.item_ft_circle, R.id.item_mine}) {
            View item = main.findViewById(tab);
            // Compares window y positions: with the pager at y 100 and 1500 high, any tab item
            // whose top is above y 1600 fails.
            assertTrue(top(item) >= top(pager) + pager.getHeight());
            item.performClick();
            // A tab click can switch the pager's page and request layout, so the main looper runs
            // in 50 ms steps until no layout is pending and the sizes checked next are current.
            waitFor(() -> {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return !pager.isLayoutRequested();
            });
            assertControlsShown(main.getWindow().getDecorView());
        }
        // the cellular tab's title turns blue with it, as the others' titles do
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.fl_cellular).findViewsWithText(found, main.getString(R.string.cellular), View.FIND_VIEWS_WITH_TEXT);
        TextView cellular = (TextView) found.get(0);
        TextView mine = main.findViewById(R.id.item_mine).findViewById(R.id.tv_tab_title);
        // The mine tab was clicked last in the loop above, so its title colour is the selected
        // one.
        int selected = mine.getCurrentTextColor();
        assertNotEquals(selected, cellular.getCurrentTextColor());
        main.findViewById(R.id.fl_cellular).performClick();
        assertEquals(selected, cellular.getCurrentTextColor());
        assertNotEquals(selected, mine.getCurrentTextColor());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Each shown view with a click listener is laid out with a size and shows text, an image or a background. */
    private static void assertControlsShown(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole and its listeners go unchecked.
        if (!view.isShown()) return;
        if (view.hasOnClickListeners()) {
            // A view without an id is named by toString, so the failure message still points at
            // something.
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " shows nothing", showsSomething(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) assertControlsShown(group.getChildAt(i));
        }
    }

    private static boolean showsSomething(View view) {
        // A clickable layout that only wraps an icon passes through the recursion below, since one
        // shown descendant with a background, text, hint or drawable is enough.
        if (!view.isShown()) return false;
        if (view.getBackground() != null
                || view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (showsSomething(group.getChildAt(i))) return true;
        }
        return false;
    }
}
