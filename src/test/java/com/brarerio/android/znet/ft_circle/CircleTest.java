/*
 * Exercises the circle tab end to end against the server from startServer; the helpers seed its
 * tables and the assertions read them. setUp registers two accounts, names the second Bob and
 * signs in as the first. Tests add posts, follows or map points to tables, start the app with
 * startCircle, find rows with firstRow and tap them, then wait through has until the expected row
 * reaches a server table. Some tests also read user and row maps held by the server, which change
 * in place as the app's requests are handled. A second startCircle, after storeUser or a change to
 * a user map, starts the app afresh with that account's state.
 */
package com.brarerio.android.znet.ft_circle;

import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.ft_circle.ft_circle_concern.FTCircleConcernFragment;
import com.brarerio.android.znet.ft_circle.ft_circle_punchin_record.FTCirclePunchInRecordFragment;
import com.brarerio.android.znet.ft_circle.ft_contribution.FtContributionFragment;
import com.brarerio.android.znet.ft_circle.prohibit.ProhibitActivity;
import com.brarerio.android.znet.interactive_message.InteractiveMessageActivity;
import com.brarerio.android.znet.interactive_message.PraiseMessageFragment;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.punch_in.PunchInDetailActivity;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/** The circle tab: the square and followed feeds, a post's detail, reports, messages, a user's zone. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private StandInServer server;
    /**
     * me and bob are the maps the server keeps for these accounts, so putting a key into one
     * changes what the server reports for that user: the uname here, or the prohibit right later
     * on.
     */
    private Map<String, Object> me;
    private Map<String, Object> bob;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        me = server.loginRoutes.userFor("me@example.com", null);
        bob = server.loginRoutes.userFor("bob@example.com", null);
        bob.put("uname", "Bob");
        storeUser(server, "me@example.com");
        PreferenceUtil.put("key_prolicy", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every row the tests add is stamped with the current moment, in the yyyy-MM-dd HH:mm:ss
     * pattern at a fixed +08:00 offset, so the text does not vary with the machine's time zone.
     */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date());
    }

    /**
     * Appends a type 01 post by the author to the punchIns table and returns that same map. Later
     * changes the server makes to the row, such as delflg in ownPostIsDeletedFromTheSquare, can
     * therefore be read straight from it.
     */
    private Map<String, Object> post(Map<String, Object> author, String id, String text) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", id);
        post.put("uid", author.get("uid"));
        post.put("description", text);
        post.put("type", "01");
        post.put("country", "中国");
        post.put("cityname", "北京");
        post.put("createtime", now());
        server.table("punchIns").add(post);
        return post;
    }

    /**
     * Records that who follows whom as one follows row holding both user ids.
     */
    private void follow(Map<String, Object> who, Map<String, Object> whom) {
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("uid", who.get("uid"));
        follow.put("concernuid", whom.get("uid"));
        server.table("follows").add(follow);
    }

    /** Starts the program with the stored user and opens the circle tab. */
    private FragmentActivity startCircle() throws Exception {
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        main.findViewById(R.id.item_ft_circle).performClick();
        // The tab's fragment is looked up again on each pass, as it is null until the click's
        // fragment transaction has run.
        waitFor(() -> fragment(main, FtCircleFragment.class) != null && fragment(main, FtCircleFragment.class).isResumed());
        return main;
    }

    /** The first row of the page's list, once the page shows one. */
    private static View firstRow(FragmentActivity main, Class<? extends Fragment> page, int listId) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // Any resumed child of FtCircleFragment of the wanted class supplies the list. The
            // wait ends only when that list has at least one row, because the feed arrives from
            // the server after the page opens.
            for (Fragment child : fragment(main, FtCircleFragment.class).getChildFragmentManager().getFragments()) {
                if (page.isInstance(child) && child.isResumed()) list[0] = child.getView().findViewById(listId);
            }
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0].getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * True when any row of the table holds value under key. The table list's lock is held while it
     * is streamed, so a read does not overlap writers that take the same lock. value must not be
     * null.
     */
    private boolean has(String table, String key, Object value) {
        synchronized (server.table(table)) {
            return server.table(table).stream().anyMatch(row -> value.equals(row.get(key)));
        }
    }

    @Test
    public void followingFromTheSquareBringsThePostIntoTheFollowedFeed() throws Exception {
        post(bob, "p1", "Strong 5G at the station");
        FragmentActivity main = startCircle();
        View row = firstRow(main, FTCirclePunchInRecordFragment.class, R.id.rv_data_list);
        assertEquals("Strong 5G at the station", text(row, R.id.tv_content));
        // ll_concern_status on a square row follows the post's author; the follows row must then
        // name bob as the one followed.
        row.findViewById(R.id.ll_concern_status).performClick();
        waitFor(() -> has("follows", "concernuid", bob.get("uid")));

        // ll_concern switches the tab to the followed feed, which now has bob's post as its first
        // row.
        fragment(main, FtCircleFragment.class).getView().findViewById(R.id.ll_concern).performClick();
        View followed = firstRow(main, FTCircleConcernFragment.class, R.id.rv_data_list);
        assertEquals("Strong 5G at the station", text(followed, R.id.tv_content));
    }

    @Test
    public void praiseAndCommentReachThePostsDetailAndTheAuthorsMessages() throws Exception {
        post(bob, "p1", "Strong 5G at the station");
        // Following bob first puts his post into the followed feed, where the praise and comment
        // buttons are pressed.
        follow(me, bob);
        FragmentActivity main = startCircle();
        fragment(main, FtCircleFragment.class).getView().findViewById(R.id.ll_concern).performClick();
        View row = firstRow(main, FTCircleConcernFragment.class, R.id.rv_data_list);
        row.findViewById(R.id.tv_praise).performClick();
        waitFor(() -> has("praises", "eventid", "p1"));
        row.findViewById(R.id.tv_comment).performClick();
        // The comment button opens a dialog; text typed into its box is sent when tv_confirm is
        // pressed.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.editText)).setText("Confirmed, 300 Mbps");
        box.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> has("comments", "commentcontent", "Confirmed, 300 Mbps"));

        // Tapping the whole row opens the post's detail, whose comment list must hold exactly the
        // one comment just sent.
        row.performClick();
        Activity detail = next(main);
        assertTrue(detail instanceof PunchInDetailActivity);
        RecyclerView comments = detail.findViewById(R.id.rv_comment_list);
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Confirmed, 300 Mbps", text(comments.getChildAt(0), R.id.tv_comment_content));

        // Bob's messages: the comment, then the like
        storeUser(server, "bob@example.com");
        FragmentActivity bobsMain = startCircle();
        // Signed in as bob, the message badge must count both events, the comment and the like, as
        // 2.
        waitFor(() -> "2".equals(text(fragment(bobsMain, FtCircleFragment.class).getView(), R.id.tv_message_num)));
        fragment(bobsMain, FtCircleFragment.class).getView().findViewById(R.id.rl_message).performClick();
        Activity messages = next(bobsMain);
        assertTrue(messages instanceof InteractiveMessageActivity);
        RecyclerView[] list = new RecyclerView[1];
        // The first page of InteractiveMessageActivity lists comments; the list is looked up on
        // each pass until it shows one row.
        waitFor(() -> (list[0] = messages.findViewById(R.id.rv_data_list)) != null && list[0].getChildCount() == 1);
        assertEquals("Confirmed, 300 Mbps", text(list[0].getChildAt(0), R.id.tv_content));
        messages.findViewById(R.id.cl_praise).performClick();
        // cl_praise moves the messages to their second page, position 1, where
        // PraiseMessageFragment lists likes.
        waitFor(() -> ((InteractiveMessageActivity) messages).getCurPos() == 1);
        RecyclerView[] likes = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment page : ((FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
                if (page instanceof PraiseMessageFragment) likes[0] = page.getView().findViewById(R.id.rv_data_list);
            }
            return likes[0] != null && likes[0].getChildCount() == 1;
        });
        // Only bob was given a uname, so the liker's row shows the account the other user was
        // registered with.
        assertEquals("me@example.com", text(likes[0].getChildAt(0), R.id.tv_name));
    }

    @Test
    public void onlyAModeratorIsOfferedWarnAndBan() throws Exception {
        post(bob, "p1", "Strong 5G at the station");
        FragmentActivity main = startCircle();
        // For an ordinary user the more button's dialog offers report but not tv_top_three.
        firstRow(main, FTCirclePunchInRecordFragment.class, R.id.rv_data_list).findViewById(R.id.iv_more_operations).performClick();
        Dialog offered = ShadowDialog.getLatestDialog();
        assertNotNull(offered.findViewById(R.id.tv_report));
        assertNull(offered.findViewById(R.id.tv_top_three));
        offered.dismiss();

        // made a moderator: the app learns it at its next start, and the square offers warn and ban once it knows
        me.put("prohibit", true);
        FragmentActivity moderators = startCircle();
        View more = firstRow(moderators, FTCirclePunchInRecordFragment.class, R.id.rv_data_list).findViewById(R.id.iv_more_operations);
        // The button is pressed again on each pass, because a dialog built before the right was
        // known would never gain tv_top_three.
        waitFor(() -> {
            more.performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.tv_top_three) != null;
        });
        Dialog warnBan = ShadowDialog.getLatestDialog();
        assertNull(warnBan.findViewById(R.id.tv_report));
        warnBan.findViewById(R.id.tv_top_three).performClick();
        Activity ban = next(moderators);
        assertTrue(ban instanceof ProhibitActivity);
        // tv_marketing picks the reason before commit. The server then stores a prohibits row with
        // phclass 02 and sets banned on bob's map.
        ban.findViewById(R.id.tv_marketing).performClick();
        ban.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> has("prohibits", "phclass", "02"));
        assertEquals(true, bob.get("banned"));
    }

    @Test
    public void ownPostIsDeletedFromTheSquare() throws Exception {
        Map<String, Object> mine = post(me, "p2", "My own test");
        FragmentActivity main = startCircle();
        firstRow(main, FTCirclePunchInRecordFragment.class, R.id.rv_data_list).findViewById(R.id.iv_more_operations).performClick();
        // On the user's own post the more button shows a list whose first entry is the delete
        // string; choosing it asks for confirmation, and tv_right confirms.
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(main.getString(R.string.delete), choices.getAdapter().getItem(0));
        choices.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The server marks the row rather than removing it: delflg on the same map becomes 01.
        waitFor(() -> "01".equals(mine.get("delflg")));
    }

    @Test
    public void contributionFeedShowsANewPointAndTakesALike() throws Exception {
        // A contribution row c1 points through contributionid to the map point d1, and both belong
        // to bob; the feed row shows the point's title.
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("id", "c1");
        point.put("uid", bob.get("uid"));
        point.put("contributionid", "d1");
        point.put("type", "01");
        point.put("form", "00");
        point.put("title", "Signal Cafe");
        point.put("picurl", "");
        point.put("createtime", now());
        server.table("contributions").add(point);
        Map<String, Object> dot = new LinkedHashMap<>();
        dot.put("id", "d1");
        dot.put("uid", bob.get("uid"));
        dot.put("release", "01");
        dot.put("title", "Signal Cafe");
        dot.put("lat", 39.92);
        dot.put("lng", 116.39);
        dot.put("cityname", "北京");
        dot.put("networks", new java.util.ArrayList<>());
        dot.put("createtime", now());
        server.table("dots").add(dot);
        FragmentActivity main = startCircle();
        fragment(main, FtCircleFragment.class).getView().findViewById(R.id.fl_contribution).performClick();
        View row = firstRow(main, FtContributionFragment.class, R.id.rv_ft_contribution);
        assertEquals("Signal Cafe", text(row, R.id.tv_title));
        row.findViewById(R.id.ll_praise).performClick();
        // A like on a point writes both a praises row and a praiseMessages row with eventid d1,
        // and the message's uid is bob's, the point's owner.
        waitFor(() -> has("praiseMessages", "eventid", "d1"));
        assertTrue(has("praises", "eventid", "d1"));
        assertEquals(bob.get("uid"), server.table("praiseMessages").get(0).get("uid"));

        // the row opens the point, which takes a comment
        row.findViewById(R.id.ll_detail).performClick();
        Activity detail = next(main);
        // The detail's name field fills only once the point is loaded, so the test waits before
        // commenting.
        waitFor(() -> "Signal Cafe".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        detail.findViewById(R.id.ll_edit).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.editText)).setText("Seen it too");
        box.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> has("comments", "commentcontent", "Seen it too"));
        // The comment is filed against the point's id d1, not against the contribution id c1.
        assertTrue(has("comments", "eventid", "d1"));
    }

    @Test
    public void avatarOpensTheAuthorsZoneWhereTheyAreFollowed() throws Exception {
        post(bob, "p1", "Strong 5G at the station");
        FragmentActivity main = startCircle();
        // The avatar opens FTZoneActivity for the post's author, whose name reads Bob once loaded.
        firstRow(main, FTCirclePunchInRecordFragment.class, R.id.rv_data_list).findViewById(R.id.iv_avatar).performClick();
        Activity zone = next(main);
        assertTrue(zone instanceof FTZoneActivity);
        waitFor(() -> "Bob".equals(text(zone.getWindow().getDecorView(), R.id.tv_name)));
        zone.findViewById(R.id.ll_concern_status).performClick();
        waitFor(() -> has("follows", "concernuid", bob.get("uid")));
        // After the follow from the zone page, bob's fan count reads 1.
        assertEquals("1", text(zone.getWindow().getDecorView(), R.id.tv_fans_num));
    }
}
