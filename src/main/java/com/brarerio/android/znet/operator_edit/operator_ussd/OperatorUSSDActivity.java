/*
 * Lets the user edit eight USSD values of a city operator and submit them. onCreate reads the
 * operator from the intent extra and binds the views. initData then parses the operator's ussd
 * JSON into ussdList and fills one edit field per entry, and initListener wires each field back to
 * its entry. ussdList is the state shared by the fields and the commit action, which serializes
 * the whole list back to JSON and sends it with the operator id through the view model. When the
 * update result arrives, a refresh event is sent and the screen closes.
 */
package com.brarerio.android.znet.operator_edit.operator_ussd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.bean.UssdBean;
import com.brarerio.android.znet.operator_parameter_set.OperatorParameterSetViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OperatorUSSDActivity extends BaseActivity implements View.OnClickListener {

    public OperatorParameterSetViewModel viewModel;
    public ImageView ivBack;
    public TextView commitText;

    public EditText ussdEdit1;
    public EditText ussdEdit2;
    public EditText ussdEdit3;
    public EditText ussdEdit4;
    public EditText ussdEdit5;
    public EditText ussdEdit6;
    public EditText ussdEdit7;
    public EditText ussdEdit8;

    /**
     * Each of these holds the last text of its field, written by that field's watcher; the commit
     * path reads ussdList, not these.
     */
    public String ussd1Value;
    public String ussd2Value;
    public String ussd3Value;
    public String ussd4Value;
    public String ussd5Value;
    public String ussd6Value;
    public String ussd7Value;
    public String ussd8Value;

    /**
     * Set in onCreate from the intent extra; its ussd JSON seeds the fields and its id is sent on
     * commit.
     */
    public OperatorDetailBean.CityOperatorBean cityOperator;
    /**
     * Replaced in initData by the parsed list, so this empty instance only lives until then.
     */
    public ArrayList<UssdBean> ussdList = new ArrayList<>();

    /**
     * Needs cityOperator and all eight fields already assigned, so it must run after initview. The
     * parsed list needs at least eight entries, or get(7) throws; entries past the eighth get no
     * field but stay in the list and are sent back on commit.
     */
    private void initData() {
        // The anonymous TypeToken subclass keeps the generic ArrayList<UssdBean> type that erasure
        // would lose, so Gson builds UssdBean elements.
        Type type = new TypeToken<ArrayList<UssdBean>>(){}.getType();
        ussdList = new Gson().fromJson(cityOperator.ussd, type);
        // Fields are filled before initListener attaches the watchers, so this initial text does
        // not trigger a write-back into the list.
        ussdEdit1.setText(ussdList.get(0).getValue());
        ussdEdit2.setText(ussdList.get(1).getValue());
        ussdEdit3.setText(ussdList.get(2).getValue());
        ussdEdit4.setText(ussdList.get(3).getValue());
        ussdEdit5.setText(ussdList.get(4).getValue());
        ussdEdit6.setText(ussdList.get(5).getValue());
        ussdEdit7.setText(ussdList.get(6).getValue());
        ussdEdit8.setText(ussdList.get(7).getValue());
        // The view model is created here and used by initListener to observe results, so initData
        // must come first.
        viewModel = new ViewModelProvider(this).get(OperatorParameterSetViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        commitText.setOnClickListener(this);

        ussdEdit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Field N maps to list index N-1, and the whole field text replaces the entry's
                // value on every edit, so ussdList always mirrors what is on screen.
                ussd1Value = ussdEdit1.getText().toString();
                ussdList.get(0).setValue(ussd1Value);
            }
        });
        ussdEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussd2Value = ussdEdit2.getText().toString();
                ussdList.get(1).setValue(ussd2Value);
            }
        });
        ussdEdit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussd3Value = ussdEdit3.getText().toString();
                ussdList.get(2).setValue(ussd3Value);
            }
        });
        ussdEdit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussd4Value = ussdEdit4.getText().toString();
                ussdList.get(3).setValue(ussd4Value);
            }
        });
        ussdEdit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussd5Value = ussdEdit5.getText().toString();
                ussdList.get(4).setValue(ussd5Value);
            }
        });
        ussdEdit6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussd6Value = ussdEdit6.getText().toString();
                ussdList.get(5).setValue(ussd6Value);
            }
        });
        ussdEdit7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussd7Value = ussdEdit7.getText().toString();
                ussdList.get(6).setValue(ussd7Value);
            }
        });
        ussdEdit8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussd8Value = ussdEdit8.getText().toString();
                ussdList.get(7).setValue(ussd8Value);
            }
        });
        // Every result emitted by the update call triggers a refresh event for other pages and
        // then closes this screen.
        viewModel.zentUpdateCityOperatorUSSD().observe(this, new Observer<BaseResult<EditOperatorBean>>() {
            @Override
            public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                viewModel.sendEvent("refresh_all_net_page", "\u7f16\u8f91\u4e3b\u9875\u9762\u5237\u65b0");
                onBackPressed();
            }
        });

    }

    /**
     * Looks up the back button, the eight USSD fields and the commit text; these references are
     * used by initData and initListener, so it runs first.
     */
    private void initview() {
        ivBack = findViewById(R.id.iv_back);

        ussdEdit1 = findViewById(R.id.edit_ussd1);
        ussdEdit2 = findViewById(R.id.edit_ussd2);
        ussdEdit3 = findViewById(R.id.edit_ussd3);
        ussdEdit4 = findViewById(R.id.edit_ussd4);
        ussdEdit5 = findViewById(R.id.edit_ussd5);
        ussdEdit6 = findViewById(R.id.edit_ussd6);
        ussdEdit7 = findViewById(R.id.edit_ussd7);
        ussdEdit8 = findViewById(R.id.edit_ussd8);

        commitText = findViewById(R.id.tv_commit);

    }

    /**
     * Passes the operator as a Serializable extra under the same key that onCreate reads back.
     */
    public static void start(Context context, OperatorDetailBean.CityOperatorBean mData) {
        Intent starter = new Intent(context, OperatorUSSDActivity.class);
        starter.putExtra("arg_operator_detail", mData);
        context.startActivity(starter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Sends the full list, unchanged entries included, as one JSON array; the response
                // reaches the observer set in initListener.
                viewModel.zentUpdateCityOperatorUSSD(cityOperator.id, new Gson().toJson(ussdList));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_ussd_activity);
        setStatusBarColor(R.color.text_color_join, false);
        // The key must match the one used in start(); the cast assumes the extra was put there as
        // a CityOperatorBean.
        cityOperator = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        // The order matters: views, then data and view model, then listeners that use both.
        initview();
        initData();
        initListener();
    }
}
