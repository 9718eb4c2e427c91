/*
 * Shows the activity_full layout and adds no behavior beyond AppCompatActivity's.
 */
package com.brarerio.android.znet.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brarerio.android.znet.R;

public class FullActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full);
    }
}
