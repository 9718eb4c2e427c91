/*
 * Edits one cell-hunt parameter. The caller opens it through start with a request code, and gets
 * back the type and the trimmed value in onActivityResult. Confirmed non-empty values are saved to
 * a stored string list under a key made from the type, and the list is loaded into mHistoryList
 * when the screen opens. The same list object backs the adapter and updateHistoryVisibility, so
 * tapping a row copies it into the input, and clearing empties both the stored key and that list.
 */
package com.brarerio.android.znet.cellular;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.databinding.ActivityEditCellularValueBinding;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.util.List;

/**
 * Edits one cell-hunt parameter (PCI, TAC, BAND, EARFCN or CELL ID) and returns it to the caller
 * as "cellular_value_type" and "cellular_value". Confirmed values are kept per type and offered
 * again below the input.
 */
public class EditCellularValueActivity extends BaseActivity {

    /**
     * Prefix of the per-type history key; for type "PCI" the key is
     * "key_cellular_value_history_PCI", so each type keeps its own list.
     */
    private static final String KEY_HISTORY = "key_cellular_value_history_";

    private ActivityEditCellularValueBinding mBinding;
    private String mType;
    private List<String> mHistoryList;

    /**
     * Uses startActivityForResult, so the result only reaches an Activity that checks this
     * requestCode.
     */
    public static void start(Activity activity, int requestCode, String type, String value) {
        Intent intent = new Intent(activity, EditCellularValueActivity.class);
        intent.putExtra("cellular_value_type", type);
        intent.putExtra("cellular_value", value);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityEditCellularValueBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The type sets both the label and the history key, so any other spelling of the type gets
        // a separate, empty history.
        mType = StringUtils.handleString(getIntent().getStringExtra("cellular_value_type"));
        mBinding.tvType.setText(mType);
        // The values are matched as whole numbers (the match notification parses the PCI).
        mBinding.etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.etValue.setText(StringUtils.handleString(getIntent().getStringExtra("cellular_value")));

        // Loaded once here; later confirms save to preferences without adding to this list, so the
        // rows shown stay as they were when the screen opened.
        mHistoryList = PreferenceUtil.getListFromSharedPreferences(KEY_HISTORY + mType);
        CommonUtils.initVerticalRecycleView(this, mBinding.rvRecordList);
        mBinding.rvRecordList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Reads mHistoryList on each bind, so clearing it and then calling
                // notifyDataSetChanged empties the list.
                String value = mHistoryList.get(position);
                ((TextView) holder.itemView).setText(value);
                // Only fills the input; the value is returned only when Confirm is pressed.
                holder.itemView.setOnClickListener(v -> mBinding.etValue.setText(value));
            }

            @Override
            public int getItemCount() {
                return mHistoryList.size();
            }
        });
        updateHistoryVisibility();

        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.ivClear.setOnClickListener(v -> mBinding.etValue.setText(""));
        mBinding.tvClearRecord.setOnClickListener(v -> {
            // Removes the stored list and also clears the in-memory one, so the screen and storage
            // agree without a reload.
            PreferenceUtil.remove(KEY_HISTORY + mType);
            mHistoryList.clear();
            mBinding.rvRecordList.getAdapter().notifyDataSetChanged();
            updateHistoryVisibility();
        });
        mBinding.tvConfirm.setOnClickListener(v -> {
            // An empty value is returned too: it clears the parameter.
            String value = mBinding.etValue.getText().toString().trim();
            if (!StringUtils.isEmptyString(value)) {
                // Saved under the same per-type key that onCreate reads, so it appears the next
                // time this type is edited.
                PreferenceUtil.putToStringList(KEY_HISTORY + mType, value);
            }
            Intent data = new Intent();
            data.putExtra("cellular_value_type", mType);
            data.putExtra("cellular_value", value);
            // RESULT_OK is set even for an empty value, so the caller has to handle an empty
            // string.
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * The hint, list and clear button are shown or hidden together, based only on whether
     * mHistoryList is empty.
     */
    private void updateHistoryVisibility() {
        int visibility = mHistoryList.isEmpty() ? View.GONE : View.VISIBLE;
        mBinding.llHistoryHint.setVisibility(visibility);
        mBinding.rvRecordList.setVisibility(visibility);
        mBinding.tvClearRecord.setVisibility(visibility);
    }
}
