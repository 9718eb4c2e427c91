package com.brarerio.android.znet.cellular;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.databinding.ActivityXiaomiPermissionDescriptionBinding;

/**
 * Shown on MIUI beside the "open phone-info permission" dialog: pictures of where the permission
 * is switched on. A tap anywhere closes it.
 */
public class XiaomiPermissionDescriptionActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, XiaomiPermissionDescriptionActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityXiaomiPermissionDescriptionBinding binding = ActivityXiaomiPermissionDescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> finish());
    }
}
