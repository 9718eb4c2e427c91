/*
 * Collects eight USSD codes for a city operator and sends them, with the operator details passed
 * in through start, as a create-operator request. onCreate must run initview, initData and
 * initListener in that order, because the listeners need the views, the list entries and the view
 * model. As the user types, each text field writes its current text into the list entry at a fixed
 * index, which keeps the list in step with the fields. Commit serializes the whole list to JSON
 * and sends it. When the view model delivers a result, the screen returns to
 * GlobalOperatorActivity and emits a refresh event.
 */
package com.brarerio.android.znet.operator_parameter_set.operator_ussd;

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
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.bean.UssdBean;
import com.brarerio.android.znet.operator_parameter_set.OperatorParameterSetViewModel;
import com.brarerio.android.znet.operator_parameter_set.global_operator.GlobalOperatorActivity;

import java.util.ArrayList;

public class CreateOperatorUSSDActivity extends BaseActivity implements View.OnClickListener {

    public ImageView ivBack;
    public TextView tvCommit;
    public EditText editUssd1;
    public EditText editUssd2;
    public EditText editUssd3;
    public EditText editUssd4;
    public EditText editUssd5;
    public EditText editUssd6;
    public EditText editUssd7;
    public EditText editUssd8;

    /**
     * Copies of the latest text of each field, written by the matching watcher; the commit sends
     * ussdList, not these strings.
     */
    public String ussdText1;
    public String ussdText2;
    public String ussdText3;
    public String ussdText4;
    public String ussdText5;
    public String ussdText6;
    public String ussdText7;
    public String ussdText8;

    /**
     * Fixed order: indexes 0 to 7 match editUssd1 to editUssd8, set by the order of the adds in
     * initData.
     */
    public ArrayList<UssdBean> ussdList = new ArrayList<>();
    public UssdBean callTopUp = new UssdBean();
    public UssdBean numberQuery = new UssdBean();
    public UssdBean callBalance = new UssdBean();
    public UssdBean dataBalance = new UssdBean();
    public UssdBean voiceComboTopUp = new UssdBean();
    public UssdBean dataComboTopUp = new UssdBean();
    public UssdBean voiceComboBalance = new UssdBean();
    public UssdBean dataComboBalance = new UssdBean();

    public OperatorDetailBean.CityOperatorBean cityOperator;

    public OperatorParameterSetViewModel operatorViewModel;

    /**
     * Stores the bean under the key that onCreate reads back with getSerializableExtra, so both
     * places must keep the same key string.
     */
    public static void start(Context context, OperatorDetailBean.CityOperatorBean bean) {
        Intent starter = new Intent(context, CreateOperatorUSSDActivity.class);
        starter.putExtra("arg_operator_detail", bean);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_ussdactivity);
        setStatusBarColor(R.color.text_color_join, false);
        // Cast back to the bean type; commit reads its fields, so this screen depends on start
        // having supplied it.
        cityOperator = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");

        initview();
        initData();
        initListener();
    }


    /**
     * Each entry starts with an empty-string value, so a field the user never edits still carries
     * an empty string when the list is serialized.
     */
    private void initData() {
        callTopUp.setName("话费充值");
        callTopUp.setValue("");
        ussdList.add(callTopUp);
        numberQuery.setName("号码查询");
        numberQuery.setValue("");
        ussdList.add(numberQuery);
        callBalance.setName("话费余额");
        callBalance.setValue("");
        ussdList.add(callBalance);
        dataBalance.setName("数据余额");
        dataBalance.setValue("");
        ussdList.add(dataBalance);
        voiceComboTopUp.setName("语音套餐充值");
        voiceComboTopUp.setValue("");
        ussdList.add(voiceComboTopUp);
        dataComboTopUp.setName("数据套餐充值");
        dataComboTopUp.setValue("");
        ussdList.add(dataComboTopUp);
        voiceComboBalance.setName("语音套餐余额");
        voiceComboBalance.setValue("");
        ussdList.add(voiceComboBalance);
        dataComboBalance.setName("数据套餐余额");
        dataComboBalance.setValue("");
        ussdList.add(dataComboBalance);

        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes for as long as the activity does.
        operatorViewModel = new ViewModelProvider(this).get(OperatorParameterSetViewModel.class);
        addBaseObserver(operatorViewModel);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and are left empty.
        editUssd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussdText1 = editUssd1.getText().toString();
                // Writes into index 0, the entry created as callTopUp; each watcher below does the
                // same for its own index.
                ussdList.get(0).setValue(ussdText1);
            }
        });
        editUssd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussdText2 = editUssd2.getText().toString();
                ussdList.get(1).setValue(ussdText2);

            }
        });
        editUssd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussdText3 = editUssd3.getText().toString();
                ussdList.get(2).setValue(ussdText3);

            }
        });
        editUssd4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussdText4 = editUssd4.getText().toString();
                ussdList.get(3).setValue(ussdText4);

            }
        });
        editUssd5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussdText5 = editUssd5.getText().toString();
                ussdList.get(4).setValue(ussdText5);

            }
        });
        editUssd6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussdText6 = editUssd6.getText().toString();
                ussdList.get(5).setValue(ussdText6);

            }
        });
        editUssd7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ussdText7 = editUssd7.getText().toString();
                ussdList.get(6).setValue(ussdText7);

            }
        });
        editUssd8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Index 7 is the last entry, dataComboBalance; the list holds exactly eight
                // entries, one for each field.
                ussdText8 = editUssd8.getText().toString();
                ussdList.get(7).setValue(ussdText8);
            }
        });

        // Reacts to any value the view model posts to this LiveData, whether or not the request
        // succeeded.
        operatorViewModel.zentCreateCityOperator().observe(this, new Observer<BaseResult<EditOperatorBean>>() {
            @Override
            public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                Intent mIntent=new Intent(CreateOperatorUSSDActivity.this,GlobalOperatorActivity.class);
                // With CLEAR_TOP, an existing GlobalOperatorActivity in the task is brought to the
                // front and the activities above it, this one included, are finished; if none
                // exists, a new one is started.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                operatorViewModel.sendEvent("refresh_all_net_page",
                        "编辑主页面刷新");
            }
        });
    }

    private void initview() {
        ivBack = findViewById(R.id.iv_back);
        editUssd1 = findViewById(R.id.edit_ussd1);
        editUssd2 = findViewById(R.id.edit_ussd2);
        editUssd3 = findViewById(R.id.edit_ussd3);
        editUssd4 = findViewById(R.id.edit_ussd4);
        editUssd5 = findViewById(R.id.edit_ussd5);
        editUssd6 = findViewById(R.id.edit_ussd6);
        editUssd7 = findViewById(R.id.edit_ussd7);
        editUssd8 = findViewById(R.id.edit_ussd8);
        tvCommit = findViewById(R.id.tv_commit);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id because this activity is the single click listener for both
        // the back icon and the commit button.
        int id = view.getId();
        if (id == R.id.iv_back) {
            // The back icon acts like the system back key and leaves without sending anything.
            onBackPressed();
        } else if (id == R.id.tv_commit) {
            // Sends the operator's existing fields unchanged, with the current USSD list as a JSON
            // array in list order; the result comes back through the observer set in initListener.
            operatorViewModel.zentCreateCityOperator(
                    cityOperator.backup,
                    cityOperator.country,
                    cityOperator.NetId,
                    cityOperator.operator,
                    cityOperator.mOperatorAvantarUrl,
                    new Gson().toJson(ussdList),
                    cityOperator.apnpoint
                    );
        }
    }

}
