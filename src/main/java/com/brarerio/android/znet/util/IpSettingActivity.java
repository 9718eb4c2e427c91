/*
 * Lets the user type or pick a server base address, stores it under "app_ip" in UserConfig and
 * then restarts the app. The sign-in button calls attemptLogin, which rejects empty input and
 * otherwise shows the progress view and runs UserLoginTask. The task writes the value off the main
 * thread. Its onPostExecute hides the progress, shows toasts and, two seconds later, relaunches
 * the package and kills the current process. mAuthTask is non-null only while a task is pending,
 * and the static helpers give the inner task access to the activity's private fields and methods.
 */
package com.brarerio.android.znet.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.common.android.applib.components.preference.UserConfig;
import com.brarerio.android.znet.R;

/**
 * A screen for entering the server IP, which is saved before the app restarts.
 */
public class IpSettingActivity extends Activity implements View.OnClickListener {

    // UI references.
    private AutoCompleteTextView mEmailView;
    private View mProgressView;
    /**
     * Non-null while a save is in flight; attemptLogin ignores button presses until onPostExecute
     * or onCancelled clears it.
     */
    private UserLoginTask mAuthTask = null;
    private boolean mpcHomeFlag;

    public static void startLogin(IpSettingActivity ipSettingActivity) {
        ipSettingActivity.attemptLogin();
    }

    private void attemptLogin() {
        if (mAuthTask != null) {
            return;
        }
        // Reset errors.
        mEmailView.setError(null);
        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        boolean cancel = false;
        View focusView = null;
        // Only emptiness is checked. Any non-empty text is accepted and saved as typed, apart from
        // the trailing slash the task adds.
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError("输ip");
            focusView = mEmailView;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            showProgress(true);
            mAuthTask = new UserLoginTask(email);
            // The params array is empty because the task reads the address from its constructor
            // argument instead.
            mAuthTask.execute(new String[0]);
        }
    }

    public static View getProgressView(IpSettingActivity ipSettingActivity) {
        return ipSettingActivity.mProgressView;
    }

    public static UserLoginTask setAuthTask(IpSettingActivity ipSettingActivity, UserLoginTask userLoginTask) {
        ipSettingActivity.mAuthTask = userLoginTask;
        return userLoginTask;
    }

    public static void setProgressShown(IpSettingActivity ipSettingActivity, boolean b) {
        ipSettingActivity.showProgress(b);
    }

    public static AutoCompleteTextView getEmailView(IpSettingActivity ipSettingActivity) {
        return ipSettingActivity.mEmailView;
    }

    /**
     * Suggestions offered in the address field's drop-down; the user may also type any other
     * value.
     */
    private static final String[] data = {"http://192.168.2.59:8083/","http://192.168.1.5:8083/", "http://test.server.example","http://prod.server.example", "https://", "http://","http://192.168.1.2:8070","http://staging.example","http://prod.server.example"};

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility is set before the fade so the view is visible while its alpha animates. The
        // end listener sets it again, so a hidden view ends as GONE rather than just transparent.
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                getProgressView(IpSettingActivity.this).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Saves the entered IP to the user config in the background.
     */
    public class UserLoginTask extends AsyncTask<String, Void, Boolean> {

        private final String ip;

        public UserLoginTask(String email) {
            ip = email;
        }

        @Override
        public Boolean doInBackground(String... params) {

            // A "/" is appended to the entered text unless it already ends with one.
            UserConfig.getInstance().put("app_ip",  ip.endsWith("/") ? ip : ip + "/");
            // The task reports success in every case here, so onPostExecute takes the restart
            // path.
            return true;
        }

        @Override
        public void onPostExecute(final Boolean success) {
            // Clearing the task first lets attemptLogin accept a new submission.
            setAuthTask(IpSettingActivity.this, null);
            setProgressShown(IpSettingActivity.this, false);

            if (success) {
                // The stored value is read back for the toast; the second argument is used only if
                // the key is absent.
                ToastUtil.toastCenter(IpSettingActivity.this,"存的ip："+ UserConfig.getInstance().get("app_ip","https://prod.server.example/"));
                ToastUtil.toastCenter(IpSettingActivity.this,"重启app");
                // The Handler is created on the main thread inside onPostExecute. The 2000 ms
                // delay gives the toasts time to appear before the process is killed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        restartApplication(IpSettingActivity.this);
                    }
                }, 2000);

            } else {
                getEmailView(IpSettingActivity.this).setError("ip不行啊");
            }
        }

        @Override
        public void onCancelled() {
            // A cancelled task releases the guard and hides the progress without saving anything
            // further or restarting.
            setAuthTask(IpSettingActivity.this, null);
            setProgressShown(IpSettingActivity.this, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_setting);

        mEmailView = (AutoCompleteTextView) findViewById(R.id.email);

        Button mEmailSignInButton = (Button) findViewById(R.id.email_sign_in_button);
        mEmailSignInButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startLogin(IpSettingActivity.this);
            }
        });

        mpcHomeFlag = UserConfig.getInstance().get("app_home", true);
        mProgressView = findViewById(R.id.login_progress);
        // The adapter feeds the suggestion list into the autocomplete field.
        ArrayAdapter adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, data);
        mEmailView.setAdapter(adapter);

    }

    /**
     * Relaunches the package's launcher activity with FLAG_ACTIVITY_CLEAR_TOP, then kills the
     * current process so the app starts again in a new process.
     */
    public void restartApplication(Context context) {
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
