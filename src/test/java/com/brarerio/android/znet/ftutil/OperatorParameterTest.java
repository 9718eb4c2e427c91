/*
 * Drives the operator parameter screens reached from the tools grid, with operators seeded into
 * the server's cityOperators table. globalList signs an account in with or without the
 * editoperator right, opens the parameters view through openTool, and waits until UserRepository
 * reports the same right before opening the global list. It keeps the parameters view in a field,
 * because the wizard and editor tests check it afterwards. row lays a RecyclerView out on a tall
 * area and finds a row by its text. The tests pin an operator, compare two, add one through the
 * basic, network, APN and USSD pages, and open the editor, checking server rows and shown text.
 */
package com.brarerio.android.znet.ftutil;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.openTool;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.operator_edit.operator.OperatorEditActivity;
import com.brarerio.android.znet.operator_parameter_set.OperatorParameterSetActivity;
import com.brarerio.android.znet.operator_parameter_set.compare_operator.CompareOperatorActivity;
import com.brarerio.android.znet.operator_parameter_set.global_operator.GlobalOperatorActivity;
import com.brarerio.android.znet.operator_parameter_set.operator_ussd.CreateOperatorUSSDActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.server.StandInServer;
import com.prisanix.cameraviewx.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The tools grid's operator parameters: the global list, pinning, comparing, and adding an operator. */
@RunWith(RobolectricTestRunner.class)
public class OperatorParameterTest {
    /**
     * The account that the pinning, wizard and editor tests sign in with, always given the edit
     * right.
     */
    private static final String ADMIN = "admin@example.com";
    private StandInServer server;
    /** The operator parameters view that globalList opened. */
    private Activity parameters;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Granted up front, so permission checks on the wizard's logo step pass.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Appends an unpinned operator (istop 00, toplevel 0) with empty APN and USSD lists and
     * returns that same map, so the test can see the server change it. pinyinsimple takes the
     * name's first character, so name must not be empty.
     */
    private Map<String, Object> operator(String id, String name, String country) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("operator", name);
        row.put("country", country);
        row.put("pinyinsimple", name.substring(0, 1));
        row.put("istop", "00");
        row.put("toplevel", 0);
        row.put("apnpoint", "[]");
        row.put("apnpointcount", 0);
        row.put("ussd", "[]");
        row.put("createtime", "2026-12-01 10:00:00");
        server.table("cityOperators").add(row);
        return row;
    }

    /** The user's tools tab, its operator parameters, then their global list. */
    private Activity globalList(String account, boolean editor) throws Exception {
        // The right is put on the server's user map before sign-in, so the app learns it when it
        // asks the server.
        server.loginRoutes.userFor(account, null).put("editoperator", editor);
        storeUser(server, account);
        parameters = openTool(ApplicationProvider.getApplicationContext()
                .getString(R.string.activity_operator_parameter_set_title_all));
        assertTrue(parameters instanceof OperatorParameterSetActivity);
        // the map tab learns the edit right from the server
        waitFor(() -> UserRepository.getInstance().getOperatorEdit() == editor);
        // the way to the global list shows once operators are listed
        View allOperators = parameters.findViewById(R.id.fl_current_view);
        waitFor(() -> allOperators.getVisibility() == View.VISIBLE);
        allOperators.performClick();
        Activity global = next(parameters);
        assertTrue(global instanceof GlobalOperatorActivity);
        return global;
    }

    /** The list's row that shows the text, laid out on a tall screen; null if none does. */
    private static View row(RecyclerView list, int textId, String text) {
        // An exact 1080 × 4000 pixel measure and layout makes the list bind every row that fits,
        // not only those on a normal screen. Because it runs on each call, rebound rows are read
        // fresh.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            // A null text takes the first row, and an empty text matches a row whose field is
            // still blank. Every child must hold a view with textId, or the lookup fails.
            if (text == null || text.contentEquals(shown.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void editorPinsAnOperatorToTheTop() throws Exception {
        operator("o1", "Mobile One", "中国");
        Map<String, Object> sky = operator("o2", "Sky Net", "中国");
        Activity global = globalList(ADMIN, true);
        RecyclerView list = global.findViewById(R.id.rlv_operator_list);
        waitFor(() -> row(list, R.id.tv_operator_name, "中国/Sky Net") != null);
        // Rows are labelled country/name; fl_top_click opens a dialog, and its tv_top_one asks for
        // rank 1.
        row(list, R.id.tv_operator_name, "中国/Sky Net").findViewById(R.id.fl_top_click).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top_one).performClick();
        // The server sets istop to 01 and toplevel to the Integer 1 on the same map, which is why
        // the comparison uses Integer.valueOf(1) and not a string.
        waitFor(() -> "01".equals(sky.get("istop")) && Integer.valueOf(1).equals(sky.get("toplevel")));
        // the list is reloaded with the rank shown
        waitFor(() -> {
            // The row is found again on each pass, since the reload rebinds the list's views.
            TextView top = row(list, R.id.tv_operator_name, "中国/Sky Net").findViewById(R.id.tv_top_num);
            return top.getVisibility() == View.VISIBLE && "Top 1".contentEquals(top.getText());
        });
    }

    @Test
    public void chosenOperatorsAreCompared() throws Exception {
        operator("o1", "Mobile One", "中国");
        operator("o2", "Sky Net", "日本");
        operator("o3", "Tel Max", "新加坡");
        Activity global = globalList("viewer@example.com", false);
        RecyclerView all = global.findViewById(R.id.rlv_operator_list);
        // The viewer, without the edit right, must see all three seeded operators before the
        // compare screen opens.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        global.findViewById(R.id.fl_compare_operator).performClick();
        Activity choose = next(global);
        assertTrue(choose instanceof CompareOperatorActivity);
        RecyclerView list = choose.findViewById(R.id.rlv_operator_list);
        row(list, R.id.tv_operator_name, "中国/Mobile One").findViewById(R.id.fl_operator_item).performClick();
        row(list, R.id.tv_operator_name, "新加坡/Tel Max").findViewById(R.id.fl_operator_item).performClick();
        // Each tap on fl_operator_item marks one operator, so the counter reads 2 after two taps.
        assertEquals("2", ((TextView) choose.findViewById(R.id.tv_choose_num)).getText().toString());
        choose.findViewById(R.id.tv_compare).performClick();

        OperatorParameterSetActivity compared = (OperatorParameterSetActivity) next(choose);
        // The comparison view labels its count as the current-view string followed by the number,
        // here 2.
        String shown = compared.getString(R.string.activity_operator_parameter_set_current_view) + "2";
        waitFor(() -> shown.contentEquals(((TextView) compared.findViewById(R.id.tv_current_view_num)).getText()));
        // operatorList holds the two chosen operators, Mobile One first and Tel Max second.
        assertEquals("Mobile One", compared.operatorList.get(0).operator);
        assertEquals("Tel Max", compared.operatorList.get(1).operator);
    }

    @Test
    public void editorAddsAnOperatorThroughTheWizard() throws Exception {
        // One network type, id n1 named LTE with classify 02, for the networks page to offer; the
        // new operator's networksupport must name this id.
        Map<String, Object> lte = new LinkedHashMap<>();
        lte.put("id", "n1");
        lte.put("classify", "02");
        lte.put("network", "LTE");
        server.table("networkTypes").add(lte);
        operator("o1", "Mobile One", "中国");
        Activity global = globalList(ADMIN, true);
        global.findViewById(R.id.fl_add_operator).performClick();
        Activity basic = next(global);

        ((EditText) basic.findViewById(R.id.edit_operator_name)).setText("Sky Net");
        ((EditText) basic.findViewById(R.id.edit_operator_backup)).setText("Roaming partner");
        // the country, from the device's list of countries
        basic.findViewById(R.id.rl_city_country).performClick();
        Activity countries = next(basic);
        RecyclerView regions = countries.findViewById(R.id.rlv_operator_city_list);
        // The country list loads asynchronously. A null text takes its first row, and the test
        // records that row's name and then expects it on the basic page.
        waitFor(() -> row(regions, R.id.tv_city_country_name, null) != null);
        TextView firstCountry = row(regions, R.id.tv_city_country_name, null).findViewById(R.id.tv_city_country_name);
        String country = firstCountry.getText().toString();
        firstCountry.performClick();
        waitFor(() -> country.contentEquals(((TextView) basic.findViewById(R.id.tv_operator_country)).getText()));
        // the logo, picked from the album and cropped
        File photo = new File(basic.getCacheDir(), "logo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 60 × 60 JPEG is written, so the later steps have an actual image file to
            // load.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        basic.findViewById(R.id.iv_add_avatar).performClick();
        Intent picker = Shadows.shadowOf(basic).getNextStartedActivity();
        Intent picked = new Intent();
        // The picker result carries the photo both as a URI list and as a path list under the
        // Matisse selection keys, and it reaches basic as if the picker had ended with RESULT_OK.
        picked.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(photo))));
        picked.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath())));
        Shadows.shadowOf(basic).receiveResult(picker, Activity.RESULT_OK, picked);
        // Handling that result starts a crop screen for a result. Its intent is only peeked, so
        // next(basic) can still open it and the crop's result can be matched to the same request.
        Intent toCrop = Shadows.shadowOf(basic).peekNextStartedActivityForResult().intent;
        Activity crop = next(basic);
        crop.findViewById(R.id.tv_complete).performClick();
        // tv_complete makes the crop screen set its result, which the test then hands back to
        // basic.
        Shadows.shadowOf(basic).receiveResult(toCrop, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
        basic.findViewById(R.id.tv_next).performClick();

        // its networks, APN and USSD codes
        Activity networks = next(basic);
        RecyclerView lteTypes = networks.findViewById(R.id.rlv_4g);
        waitFor(() -> row(lteTypes, R.id.tv_type, "LTE") != null);
        // Tapping the LTE type selects n1 as the operator's network.
        row(lteTypes, R.id.tv_type, "LTE").findViewById(R.id.tv_type).performClick();
        networks.findViewById(R.id.tv_commit).performClick();
        Activity apn = next(networks);
        RecyclerView points = apn.findViewById(R.id.rl_add_apn);
        ((EditText) row(points, R.id.ed_apn_name, null).findViewById(R.id.ed_apn_name)).setText("skynet.jp");
        // a second access point from the button beside commit (each row has one of the same id), a row of its own
        ((View) apn.findViewById(R.id.tv_commit).getParent()).findViewById(R.id.fl_add_point).performClick();
        ((EditText) row(points, R.id.ed_apn_name, "").findViewById(R.id.ed_apn_name)).setText("skynet.mms");
        // The first access point was filled through the null lookup. The second was filled through
        // the empty-text lookup, which finds the row just added because its field is still blank.
        apn.findViewById(R.id.tv_commit).performClick();
        Activity ussd = next(apn);
        assertTrue(ussd instanceof CreateOperatorUSSDActivity);
        ((EditText) ussd.findViewById(R.id.edit_ussd3)).setText("*100#");
        ussd.findViewById(R.id.tv_commit).performClick();

        // Commit on the USSD page returns to the global list, and the new operator is appended as
        // the table's second row, index 1.
        assertTrue(next(ussd) instanceof GlobalOperatorActivity);
        assertEquals(2, server.table("cityOperators").size());
        Map<String, Object> added = server.table("cityOperators").get(1);
        assertEquals("Sky Net", added.get("operator"));
        assertEquals(country, added.get("country"));
        assertEquals("Roaming partner", added.get("backup"));
        assertEquals("n1", added.get("networksupport"));
        assertTrue(String.valueOf(added.get("apnpoint")).contains("skynet.jp")
                && String.valueOf(added.get("apnpoint")).contains("skynet.mms"));
        assertTrue(String.valueOf(added.get("ussd")).contains("*100#"));
        // The logo was uploaded: its URL lies under the server's files/ path.
        assertTrue(String.valueOf(added.get("operatorpicurl")).startsWith(server.url() + "files/"));

        // the parameters view, reloaded, has a row for each of the new operator's access points
        RecyclerView columns = parameters.findViewById(R.id.rlv_operator_list);
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches, ignoring case, any view whose text contains skynet.mms.
        // shown only grows across passes, so a single match ends the wait.
        waitFor(() -> {
            View operators = row(columns, R.id.tv_apn_point, null);
            if (operators != null) operators.findViewsWithText(shown, "skynet.mms", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
    }

    @Test
    public void editorOpensAnOperatorWithoutUssdCodes() throws Exception {
        operator("o1", "Mobile One", "中国");
        globalList(ADMIN, true);
        RecyclerView columns = parameters.findViewById(R.id.rlv_operator_list);
        // In the parameters view a row shows the name alone in tv_operator, and that row's ll_edit
        // opens the editor.
        waitFor(() -> row(columns, R.id.tv_operator, "Mobile One") != null);
        row(columns, R.id.tv_operator, "Mobile One").findViewById(R.id.ll_edit).performClick();
        Activity editor = next(parameters);
        assertTrue(editor instanceof OperatorEditActivity);
        waitFor(() -> "Mobile One".contentEquals(((TextView) editor.findViewById(R.id.tv_operator_name)).getText()));
        // With ussd stored as an empty list, the first USSD field's text must end in a dash.
        assertTrue(((TextView) editor.findViewById(R.id.tv_ussd1)).getText().toString().endsWith("-"));
    }
}
