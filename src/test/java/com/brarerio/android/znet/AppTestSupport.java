package com.brarerio.android.znet;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.common.android.applib.components.preference.UserConfig;
import com.google.gson.Gson;
import com.brarerio.android.znet.bean.LoginResponse;
import com.brarerio.android.znet.cellular.CellularFragment;
import com.brarerio.android.znet.ftutil.track_record.RecordLocationTrackService;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.server.StandInServer;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the stand-in server that the app is pointed at through its own "app_ip"
 * setting, a stored user, and following the activities the app starts.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in server and stores its address where RequestUtils reads it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = new StandInServer().start();
        UserConfig.getInstance().put("app_ip", server.url());
        return server;
    }

    /**
     * Lets ButterKnife's views take a click: its debounce is a static re-armed by a runnable that the end of
     * a previous test may have dropped.
     */
    public static void armClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Clicks after the looper turn that lets ButterKnife take a click again. */
    public static void click(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Makes the account on the server and stores it in the app as a login would. */
    public static void storeUser(StandInServer server, String account) throws Exception {
        UserRepository.getInstance().deleteObject();
        Gson gson = new Gson();
        LoginResponse response = gson.fromJson(
                gson.toJson(server.loginRoutes.login(server.loginRoutes.userFor(account, null))), LoginResponse.class);
        UserRepository.getInstance().handleData(response);
        waitFor(() -> UserRepository.getInstance().isUserLogined()
                && account.equals(UserRepository.getInstance().getLoginAccount()));
    }

    /** One SIM, ready in the first slot on LTE, with the phone and location permissions granted. */
    public static ShadowTelephonyManager sim1Ready() {
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TelephonyManager telephonyManager = app.getSystemService(TelephonyManager.class);
        ShadowTelephonyManager shadowTelephony = Shadows.shadowOf(telephonyManager);
        shadowTelephony.setTelephonyManagerForSubscriptionId(1, telephonyManager);
        shadowTelephony.setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowTelephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        Shadows.shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("中国移动")
                        .setMcc("460").setMnc("00").buildSubscriptionInfo());
        return shadowTelephony;
    }

    /** Puts SIM 1 on an LTE cell of 中国移动 and waits until the main screen's cellular tab reads it. */
    public static void onLteCell(ShadowTelephonyManager telephony, FragmentActivity main) throws InterruptedException {
        telephony.setAllCellInfo(Collections.singletonList(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setEarfcn(1850).setPci(123).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build()).build()));
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            CellularFragment cellular = nestedFragment(main, CellularFragment.class);
            return cellular.getTotalFloatList(0) != null && !cellular.getTotalFloatList(0).isEmpty();
        });
    }

    /** Writes a small JPEG photo under the given name in dir, as the album would hand it. */
    public static File photo(File dir, String name) throws IOException {
        File photo = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Runs the main looper, with time for the server and background threads, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("condition not reached");
    }

    /** Starts a track in the service's mode, as the mode dialog does, and waits until it has started. */
    public static void startTrack(RecordLocationTrackService service, String mode) throws InterruptedException {
        boolean[] started = new boolean[1];
        service.startTrack(mode, new RecordLocationTrackService.StartTrackCallback() {
            @Override
            public void onStartSuccess() {
                started[0] = true;
            }

            @Override
            public void onStartFailed(String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> started[0]);
    }

    /** The activity's fragment of that type once it has its view, else null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    /** The activity's fragment of that type, looked for in the fragments' own fragments too, else null. */
    public static <T extends Fragment> T nestedFragment(FragmentActivity activity, Class<T> type) {
        return nestedFragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T nestedFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = nestedFragment(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Waits for the activity to start another one, then starts that one. */
    public static Activity next(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like AppTestSupport.waitFor, but lets the main looper's clock run, for layout and the screens' delays. */
    public static void waitRunning(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("condition not reached");
    }

    /** From the launcher with a stored user to the tools tab, then the grid item of that name. */
    public static Activity openTool(String name) throws Exception {
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        RecyclerView tools = main.findViewById(R.id.rv_more_utils);
        main.findViewById(R.id.item_util).performClick();
        // the placeholder tab stacks its views above the grid, off the small test screen: lay the grid out alone
        waitRunning(() -> {
            tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            tools.layout(0, 0, 1080, tools.getMeasuredHeight());
            return tools.getChildCount() > 0;
        });
        for (int i = 0; i < tools.getChildCount(); i++) {
            View item = tools.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_util_name)).getText().toString())) {
                item.performClick();
                return next(main);
            }
        }
        throw new AssertionError("no tool " + name);
    }
}
