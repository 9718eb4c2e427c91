/*
 * Shows a screen where the user picks one or more violation categories and adds an optional note,
 * then sends a report, warning or ban for the id that came with the launching intent. The intent's
 * type string ("report", "warn" or "ban") sets the title, the button text, the selection colours
 * and the operation code that is sent. Clicks on the six category views go through onClick to
 * toggleCategory, which flips a per-category flag and keeps selectedCount in step. Commit calls
 * submit only while that count is above zero. submit builds the codes and hands them to
 * ProhibitViewModel, whose LiveData result closes the screen.
 */
package com.brarerio.android.znet.ft_circle.prohibit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ProhibitActivity extends BaseActivity implements View.OnClickListener {

    public ImageView ivBack;
    public TextView tvCommit;
    public TextView tvMarketing;
    public TextView tvPornographic;
    public TextView tvFalse;
    public TextView tvPersonal;
    public TextView tvHarmful;
    public TextView tvScam;
    public TextView tvTitle;
    public EditText editBackup;

    public ProhibitViewModel viewModel;
    public String prohibitType;
    public String deleteId;
    /**
     * Number of categories currently selected; only toggleCategory raises or lowers it, and
     * onClick checks it before calling submit.
     */
    public int selectedCount = 0;

    /**
     * 操作类型编码，00 代表举报，01 代表警告，02 代表封禁
     */
    public String phClass;

    /**
     * 编码，0x00 代表营销广告，0x01 代表色情低俗 ，0x02 代表虚假信息，0x03 代表侵犯个人权益 ，0x04代表违反公序良俗，0x05 代表网络诈骗
     */
    public boolean selectedMarketing = false;
    public boolean selectedPornographic = false;
    public boolean selectedFalse = false;
    public boolean selectedPersonal = false;
    public boolean selectedHarmful = false;
    public boolean selectedScam = false;

    /**
     * 违规原因
     */
    public String problemCodes;

    /**
     * 补充描述
     */
    public String supplement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prohibit);
        setStatusBarColor(R.color.text_color_join,false);
        // Both extras are written by start(). prohibitType must be non-null, because initData,
        // toggleCategory and submit switch on it, and a switch on a null String throws
        // NullPointerException.
        prohibitType = getIntent().getStringExtra("arg_prohibit_type");
        deleteId = getIntent().getStringExtra("arg_operator_delete_id");
        // Order matters: views must be bound before initData sets their text, and initData creates
        // viewModel before initListener subscribes to it.
        initview();
        initData();
        initListener();
    }

    private void initData() {
        selectedCount = 0;
        // The commit button starts grey because nothing is selected yet; toggleCategory recolours
        // it once selectedCount rises above zero.
        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_20));
        // A type other than the three handled keeps the layout's default title and button text.
        switch (prohibitType) {
            case "warn":
                tvTitle.setText(R.string.activity_report_warn);
                tvCommit.setText(R.string.activity_report_send_warn);
                break;
            case "ban":
                tvTitle.setText(R.string.activity_report_ban);
                tvCommit.setText(R.string.activity_report_sure_ban);
                break;
            case "report":
                tvTitle.setText(R.string.activity_report);
                tvCommit.setText(R.string.activity_create_punch_in_text_7);
                break;
        }
        viewModel = new ViewModelProvider(this).get(ProhibitViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        tvMarketing.setOnClickListener(this);
        tvPornographic.setOnClickListener(this);
        tvFalse.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        tvHarmful.setOnClickListener(this);
        tvScam.setOnClickListener(this);

        editBackup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated on every edit so submit sends the latest text; it stays null if the user
                // never types.
                supplement = editBackup.getText().toString();
            }
        });
        viewModel.getProhibit().observe(this, new Observer<BaseResult<ResponseData>>() {
            @Override
            public void onChanged(BaseResult<ResponseData> responseDataBaseResult) {
                // Any posted result reaches this point. The response itself is not inspected; only
                // the type decides whether a success toast appears before the screen closes.
                if ("report".equals(prohibitType)) {
                    Toast.makeText(ProhibitActivity.this, getString(R.string.activity_report_success), Toast.LENGTH_SHORT).show();
                }
                onBackPressed();
            }
        });

    }

    private void initview() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        editBackup = (EditText) findViewById(R.id.edit_backup);

        tvMarketing = (TextView) findViewById(R.id.tv_marketing);
        tvPornographic = (TextView) findViewById(R.id.tv_pornographic);
        tvFalse = (TextView) findViewById(R.id.tv_false);
        tvPersonal = (TextView) findViewById(R.id.tv_Personal);
        tvHarmful = (TextView) findViewById(R.id.tv_harmful);
        tvScam = (TextView) findViewById(R.id.tv_scam);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Launches the screen; the two extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, String type, String deleteId) {
        Intent intent = new Intent(context, ProhibitActivity.class);
        intent.putExtra("arg_prohibit_type", type);
        intent.putExtra("arg_operator_delete_id", deleteId);
        context.startActivity(intent);
    }

    /**
     * 切换指定分类状态（多选）
     *
     * @param prohibitType 当前操作类型（"report"=举报/"warn"=警告/"ban"=封禁）
     * @param categoryCode 分类标识
     *                     1:营销广告
     *                     2:色情低俗
     *                     3:虚假信息
     *                     4:侵犯个人权益
     *                     5:违反公序良俗
     *                     6:网络诈骗
     * @param currentState 分类当前选中状态（true=已选中/false=未选中）
     * @return 切换后的新状态（true=选中/false=取消）
     */
    public boolean toggleCategory(String prohibitType, int categoryCode, boolean currentState) {
        //获取分类对应的TextView控件（用于UI更新）
        TextView targetView;
        // Codes 1 to 6 pick a category view. Any other code returns the flipped state without
        // changing the count or any view.
        switch (categoryCode) {
            case 1:
                targetView = tvMarketing;
                break; // 营销广告
            case 2:
                targetView = tvPornographic;
                break; // 色情低俗
            case 3:
                targetView = tvFalse;
                break; // 虚假信息
            case 4:
                targetView = tvPersonal;
                break; // 侵犯个人权益
            case 5:
                targetView = tvHarmful;
                break; // 违反公序良俗
            case 6:
                targetView = tvScam;
                break; // 网络诈骗
            default:
                return !currentState;
        }

        //切换状态（取反）
        boolean newState = !currentState;

        //根据操作类型更新选中计数（新增选中+1，取消选中-1）并设置UI样式
        switch (prohibitType) {
            case "report": // 举报场景
            case "warn":   // 警告场景（与举报样式一致）
                // The count follows the flag: selecting marketing and then scam gives 2, and
                // deselecting marketing gives 1. Commit stays active until every category is
                // cleared.
                selectedCount += newState ? 1 : -1;
                targetView.setBackground(getDrawable(
                        newState
                                ? R.drawable.shape_bg_1400c7fe_radius_00c7ff_4  // 选中：浅蓝背景
                                : R.drawable.shape_bg_f7f7f7_bl_radius_4 // 未选中：灰色背景
                ));
                targetView.setTextColor(newState
                        ? getColor(R.color.common_blue)   // 选中：蓝色文字
                        : getColor(R.color.znet_color_001) // 未选中
                );
                // 提交按钮状态：有选中时激活（蓝色），无选中时置灰
                tvCommit.setBackground(selectedCount > 0
                        ? getDrawable(R.drawable.shape_bg_00c7ff_radius_20)
                        : getDrawable(R.drawable.shape_bg_cfd4db_radius_20)
                );
                break;

            case "ban": // 封禁场景
                // Same counting as for report and warn; only the selected colours differ, red
                // instead of blue.
                selectedCount += newState ? 1 : -1;
                targetView.setBackground(getDrawable(
                        newState
                                ? R.drawable.shape_bg_14ff6981_radius_4 // 选中：浅红背景
                                : R.drawable.shape_bg_f7f7f7_bl_radius_4 // 未选中：灰色背景
                ));
                targetView.setTextColor(newState
                        ? getColor(R.color.ban_type)      // 选中
                        : getColor(R.color.znet_color_001) // 未选中
                );
                // 提交按钮状态：有选中时激活（红色），无选中时置灰
                tvCommit.setBackground(selectedCount > 0
                        ? getDrawable(R.drawable.shape_bg_ff6981_radius_20)
                        : getDrawable(R.drawable.shape_bg_cfd4db_radius_20)
                );
                break;
        }

        // For a prohibitType that matches no case, the flag still flips but selectedCount is
        // unchanged, so onClick keeps refusing to submit.
        return newState; // 返回新状态
    }

    public void submit() {
        // An unmatched type leaves phClass at its previous value, which is null on first use.
        switch (prohibitType) {
            case "report":
                phClass = "00";
                break;
            case "warn":
                phClass = "01";
                break;
            case "ban":
                phClass = "02";
                break;
        }
        //获取选择的封禁原因   0 营销广告、 1 色情、低俗、 2虚假信息  3 侵犯个人权益、
        // 4違反公序良俗、 5网络诈骗
        List<String> reasons = new ArrayList<>();
        // Reasons are added in a fixed order, with codes one lower than the toggleCategory codes.
        // Marketing plus scam gives problemCodes "00,05" whatever order they were clicked in.
        if (selectedMarketing) reasons.add("00");
        if (selectedPornographic) reasons.add("01");
        if (selectedFalse) reasons.add("02");
        if (selectedPersonal) reasons.add("03");
        if (selectedHarmful) reasons.add("04");
        if (selectedScam) reasons.add("05");
        problemCodes = TextUtils.join(",", reasons);
        // The result comes back through the LiveData observed in initListener, not through a
        // return value.
        viewModel.getProhibit(deleteId, phClass, problemCodes
                , supplement);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // The guard keeps submit from sending an empty reason list.
                if (selectedCount > 0) {
                    submit();
                } else {
                    Toast.makeText(this, getString(R.string.activity_report_hint), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_marketing:
                // Each category stores toggleCategory's return value as its new flag, so the flag,
                // the view styling and the count change together.
                selectedMarketing = toggleCategory(prohibitType, 1, selectedMarketing);
                break;
            case R.id.tv_pornographic:
                selectedPornographic = toggleCategory(prohibitType, 2, selectedPornographic);
                break;
            case R.id.tv_false:
                selectedFalse = toggleCategory(prohibitType, 3, selectedFalse);
                break;
            case R.id.tv_Personal:
                selectedPersonal = toggleCategory(prohibitType, 4, selectedPersonal);
                break;
            case R.id.tv_harmful:
                selectedHarmful = toggleCategory(prohibitType, 5, selectedHarmful);
                break;
            case R.id.tv_scam:
                selectedScam = toggleCategory(prohibitType, 6, selectedScam);
                break;
        }
    }
}
