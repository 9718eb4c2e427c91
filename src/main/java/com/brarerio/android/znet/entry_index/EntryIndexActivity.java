/*
 * Shows a static screen whose only control is a close icon, which finishes the activity; the views
 * are bound before the listener is attached.
 */
package com.brarerio.android.znet.entry_index;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;

public class EntryIndexActivity extends BaseActivity implements View.OnClickListener{


    private ImageView mIvClose;

    public void initListener() {
        mIvClose.setOnClickListener(this);
    }

    public void initView() {
        mIvClose = findViewById(R.id.iv_close);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_index);

        initView();
        initListener();
    }
}
