/*
 * Displays the activity_test_dot layout, then calls ButterKnife.bind on itself; the class declares
 * no annotated fields or handlers for that binding to fill.
 */
package com.brarerio.android.znet.map.record_dot;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.brarerio.android.znet.R;

public class TestDotActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_dot);
        ButterKnife.bind(this);
    }
}
