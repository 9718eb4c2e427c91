/*
 * Drives the tools tab's team tools under Robolectric against a local test server, one fresh
 * server per test. setUp starts the server, stores the "key_prolicy" preference as false and
 * grants the location permissions; startMain then logs the lead in, opens the main screen and taps
 * the tools tab. Each test seeds server tables with record rows, opens a tool through open (which
 * taps until a matching intent is started) and waits until the server's tables or the screen show
 * the expected result. tearDown stops the server and restores the default time zone that one test
 * changes.
 */
package com.brarerio.android.znet.ftutil;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.start;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static com.brarerio.android.znet.AppTestSupport.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.WorkLogDetailResponse;
import com.brarerio.android.znet.ftutil.colleague_place.ColleaguePlaceActivity;
import com.brarerio.android.znet.ftutil.colleague_place.detail.CityListActivity;
import com.brarerio.android.znet.ftutil.colleague_track.ColleagueTrackPunchInActivity;
import com.brarerio.android.znet.ftutil.work_log.log_detail.LogDetailActivity;
import com.brarerio.android.znet.ftutil.work_log.my_log_list.MyLogListActivity;
import com.brarerio.android.znet.operator_parameter_set.OperatorParameterSetActivity;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

/** The tools grid's team tools: colleagues' places and tracks, the work log, the operator parameters. */
@RunWith(RobolectricTestRunner.class)
public class TeamToolsTest {
    private static final String LEAD = "lead@example.com";
    private StandInServer server;
    /**
     * JUnit builds a new instance for each test, so this holds the default zone from before the
     * test, which tearDown puts back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        server = startServer();
        PreferenceUtil.put("key_prolicy", false);
        // Both location permissions are granted before any screen starts, so that screens checking
        // them find them granted.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
        // The default time zone is JVM-wide, so without this the GMT+08:00 default set in one test
        // would carry into later tests.
        TimeZone.setDefault(zone);
    }

    private FragmentActivity startMain() throws Exception {
        storeUser(server, LEAD);
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // tools returns null until an FtUtilFragment has a view, so this waits for the tools list
        // to exist before the tab is tapped.
        waitFor(() -> tools(main) != null);
        // the tools tab asks the server for the track and work-log authorities
        main.findViewById(R.id.item_util).performClick();
        return main;
    }

    private static RecyclerView tools(FragmentActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, since it has no list to search.
            if (fragment instanceof FtUtilFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_more_utils);
            }
        }
        return null;
    }

    /** The row of the list whose views show the text (any row for null), or null. */
    private static View row(RecyclerView list, String text) {
        // The list lays out its rows only when measured and laid out; the tall 4000-pixel exact
        // box lets rows further down be laid out too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children are checked in layout order; a null text returns the first row, which the
            // work-log test uses to pick its only log.
            if (text == null || shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the shown CharSequence itself, so styled text matches as well;
        // only exact full-text matches count.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof ViewGroup)) return false;
        // The search is depth-first through nested groups and stops at the first TextView that
        // matches.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the tool until it opens its screen (some wait for an authority from the server). */
    private static Activity open(FragmentActivity main, int name) throws Exception {
        return open(main, name, intent -> true);
    }

    /** Taps the tool until it opens its screen with an intent that the check accepts. */
    private static Activity open(FragmentActivity main, int name, Predicate<Intent> check) throws Exception {
        // A one-element array lets the lambda hand the intent out, since captured locals must be
        // effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            View tool = row(tools(main), main.getString(name));
            // The row is missing while the grid is still loading; the tap is then skipped and the
            // next round tries again.
            if (tool != null) tool.performClick();
            // Each call takes the intent off the queue, so an intent that fails the check is
            // dropped and a later tap must start another.
            started[0] = Shadows.shadowOf(main).getNextStartedActivity();
            return started[0] != null && check.test(started[0]);
        });
        return start(started[0]);
    }

    /** The work log, once the tools tab has the lead's authority (it keeps an earlier one until then). */
    private Activity openWorkLog(FragmentActivity main) throws Exception {
        Object lead = server.loginRoutes.userFor(LEAD, null).get("uid");
        // Only an intent whose arg_id extra equals the lead's uid is accepted, so one opened with
        // the earlier id is discarded and the tap repeated.
        return open(main, R.string.job_log, intent -> lead.equals(intent.getStringExtra("arg_id")));
    }

    /** The intent as another activity gets it on a device: its extras copied through a parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // The write leaves the position at the end; without rewinding to 0 createFromParcel
            // would read nothing.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // The finally block returns the parcel to the pool even when reading fails.
            parcel.recycle();
        }
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The 19-character stamp, such as "yyyy-MM-dd HH:mm:ss" filled in, is taken in GMT+08:00,
        // the zone the tests treat as the server's; the export test keeps its first 10 characters
        // as today's date.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date());
    }

    /** A colleague in the lead's group who punched in at Beijing just now. */
    private void colleagueWhoPunchedIn() {
        Object lead = server.loginRoutes.userFor(LEAD, null).get("uid");
        Object mate = server.loginRoutes.userFor("mate@example.com", null).get("uid");
        // Group g1 is owned by the lead; the codes "00" and "02" are passed through unchanged as
        // the server expects them.
        server.table("groups").add(record("groupid", "g1", "groupname", "Field team", "type", "00", "uid", lead));
        server.table("groupMembers").add(record("groupid", "g1", "uid", lead, "role", "02"));
        server.table("groupMembers").add(record("groupid", "g1", "uid", mate, "role", "00"));
        // The punch-in is stamped with now(), so it falls on the current day in the server's zone.
        server.table("punchIns").add(record("id", "p1", "uid", mate, "country", "中国", "cityname", "北京",
                "lat", "39.9", "lng", "116.4", "createtime", now()));
    }

    private static Map<String, Object> record(Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Arguments alternate key and value: record("groupid", "g1", "uid", lead) gives
        // {groupid=g1, uid=lead} in that order; an odd count throws at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        return row;
    }

    @Test
    public void workLogIsWrittenListedAndReadBack() throws Exception {
        FragmentActivity main = startMain();
        Activity list = openWorkLog(main);
        assertTrue(list instanceof MyLogListActivity);
        list.findViewById(R.id.fl_write_log).performClick();
        Activity write = next(list);
        // outside a Chinese UI a log needs 150 letters
        String content = "Drive test on the ring road, all cells logged. ".repeat(5).trim();
        ((EditText) write.findViewById(R.id.et_log)).setText(content);
        // The content is 234 characters (47 per copy times five, less the trimmed trailing space),
        // above the 150 the comment names.
        write.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> server.table("workLogs").size() == 1);
        assertEquals(content, server.table("workLogs").get(0).get("content"));

        RecyclerView logs = list.findViewById(R.id.rv_log_list);
        // The list loads the new log asynchronously, so its single row exists only after this
        // wait.
        waitFor(() -> logs.getAdapter().getItemCount() == 1);
        row(logs, null).performClick();
        Activity detail = next(list);
        assertTrue(detail instanceof LogDetailActivity);
        waitFor(() -> content.contentEquals(((TextView) detail.findViewById(R.id.tv_content)).getText()));
    }

    @Test
    public void draftIsKeptThenDeleted() throws Exception {
        FragmentActivity main = startMain();
        Activity list = openWorkLog(main);
        list.findViewById(R.id.fl_write_log).performClick();
        Activity write = next(list);
        ((EditText) write.findViewById(R.id.et_log)).setText("Half a log");
        write.onBackPressed();
        // Choosing tv_right in the leave dialog keeps the text, which the wait below sees as one
        // row in workLogDrafts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> server.table("workLogDrafts").size() == 1);

        // the list reloads the draft, and writing again starts from it
        Intent[] reopened = new Intent[1];
        // The list reloads the draft asynchronously; the button is tapped again until the started
        // intent carries the draft's content.
        waitFor(() -> {
            list.findViewById(R.id.fl_write_log).performClick();
            reopened[0] = Shadows.shadowOf(list).getNextStartedActivity();
            return "Half a log".equals(((WorkLogDetailResponse.DataBean) reopened[0].getSerializableExtra("arg_work_log_data")).content);
        });
        Activity again = start(reopened[0]);
        assertEquals("Half a log", ((EditText) again.findViewById(R.id.et_log)).getText().toString());
        again.onBackPressed();
        // tv_left discards the draft: the drafts table empties and no log is written.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitFor(() -> server.table("workLogDrafts").isEmpty());
        assertTrue(server.table("workLogs").isEmpty());
    }

    @Test
    public void colleagueTrackToolIsHiddenWithoutTheAuthority() throws Exception {
        FragmentActivity main = startMain();
        // Waiting for the authority request first makes the missing row the answer to that request
        // rather than the state before it.
        waitFor(() -> server.requestLog.contains("cjMap/getTrajectoryAuthority"));
        // The colleague-place row showing proves the grid is laid out, so the absent track row is
        // a real absence.
        waitFor(() -> row(tools(main), main.getString(R.string.colleague_place)) != null);
        assertEquals(null, row(tools(main), main.getString(R.string.colleague_track)));
    }

    @Test
    public void colleagueWhoPunchedInIsAmongTodaysTracks() throws Exception {
        // Setting the device zone to the server's makes "today" on both sides the same date as the
        // punch-in's stamp.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00")); // "today" on a phone in the server's zone
        // The trajectory flag on the lead's login record gives the authority that shows the
        // colleague-track tool.
        server.loginRoutes.userFor(LEAD, null).put("trajectory", true);
        colleagueWhoPunchedIn();
        FragmentActivity main = startMain();
        Activity tracks = open(main, R.string.colleague_track);
        assertTrue(tracks instanceof ColleagueTrackPunchInActivity);
        TextView withPlaces = tracks.findViewById(R.id.tv_has_punch_in);
        // has_track_num formatted with "1" counts the single colleague who punched in.
        waitFor(() -> tracks.getString(R.string.has_track_num, "1").contentEquals(withPlaces.getText()));
    }

    @Test
    public void colleaguesRecordsAreExportedByEmail() throws Exception {
        server.loginRoutes.userFor(LEAD, null).put("trajectory", true);
        colleagueWhoPunchedIn();
        FragmentActivity main = startMain();
        Activity tracks = open(main, R.string.colleague_track);
        tracks.findViewById(R.id.tv_export).performClick();
        Activity export = next(tracks);
        export.findViewById(R.id.tv_choose_person).performClick();
        // The chooser is started for a result; its intent is kept to route the result back at 262.
        Intent chooser = Shadows.shadowOf(export).getNextStartedActivityForResult().intent;
        // Starting it from a parcelled copy gives the chooser its extras as a device would deliver
        // them.
        FragmentActivity choose = (FragmentActivity) start(parcelled(chooser));
        View[] groups = new View[1];
        // The group fragment is found by its rv_data list holding one item, the single group g1.
        waitFor(() -> {
            for (Fragment fragment : choose.getSupportFragmentManager().getFragments()) {
                RecyclerView list = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_data);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1) groups[0] = fragment.getView();
            }
            return groups[0] != null;
        });
        groups[0].findViewById(R.id.tv_choose_all).performClick();
        groups[0].findViewById(R.id.tv_confirm).performClick();
        // The chooser's result intent is parcelled too before export receives it, as between
        // activities on a device.
        Shadows.shadowOf(export).receiveResult(chooser, Activity.RESULT_OK, parcelled(Shadows.shadowOf(choose).getResultIntent()));
        String today = now().substring(0, 10);
        ((TextView) export.findViewById(R.id.start_time)).setText(today);
        ((TextView) export.findViewById(R.id.end_time)).setText(today);
        ((EditText) export.findViewById(R.id.et_email)).setText(LEAD);
        export.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> server.table("exports").size() == 1);
        // The export row names the group chosen through "choose all", g1, and the email typed in.
        assertEquals("g1", server.table("exports").get(0).get("groupids"));
        assertEquals(LEAD, server.table("exports").get(0).get("email"));
    }

    @Test
    public void colleaguePlaceCountsWhereColleaguesAre() throws Exception {
        colleagueWhoPunchedIn();
        FragmentActivity main = startMain();
        Activity place = open(main, R.string.colleague_place);
        assertTrue(place instanceof ColleaguePlaceActivity);
        // Both counts are 1: one colleague, punched in in one city.
        waitFor(() -> "1".contentEquals(((TextView) place.findViewById(R.id.tv_person_num)).getText())
                && "1".contentEquals(((TextView) place.findViewById(R.id.tv_city_num)).getText()));
        place.findViewById(R.id.ll_city).performClick();
        Activity cities = next(place);
        assertTrue(cities instanceof CityListActivity);
        RecyclerView rows = cities.findViewById(R.id.rv_record);
        waitRunning(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        // The city row's right-hand text is total_person formatted with "1".
        assertEquals(cities.getString(R.string.total_person, "1"),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void operatorParametersListEveryOperator() throws Exception {
        // The two operators are in different countries, so the screen should count two countries
        // and two operators.
        server.table("cityOperators").add(record("id", "o1", "operator", "Mobile One", "country", "中国", "pinyinsimple", "M",
                "istop", "00", "toplevel", 0, "apnpoint", "[]", "apnpointcount", 0, "ussd", "[]", "createtime", now()));
        server.table("cityOperators").add(record("id", "o2", "operator", "Sky Net", "country", "日本", "pinyinsimple", "S",
                "istop", "00", "toplevel", 0, "apnpoint", "[]", "apnpointcount", 0, "ussd", "[]", "createtime", now()));
        FragmentActivity main = startMain();
        Activity operators = open(main, R.string.activity_operator_parameter_set_title_all);
        assertTrue(operators instanceof OperatorParameterSetActivity);
        // The expected label joins the country count and the operator count, each 2, with " · ".
        String counts = operators.getString(R.string.activity_operator_set_country_num) + " 2 · "
                + operators.getString(R.string.activity_city_entry_data_text_5) + " 2";
        waitFor(() -> counts.contentEquals(((TextView) operators.findViewById(R.id.tv_country_operator_num)).getText()));
    }
}
