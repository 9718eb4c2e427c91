package com.brarerio.android.znet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.common.android.applib.components.preference.UserConfig;
import com.google.gson.Gson;
import com.brarerio.android.znet.bean.LoginResponse;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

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

    /** Runs the main looper, with time for the server and background threads, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("condition not reached");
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
}
