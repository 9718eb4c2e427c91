/*
 * Fills the name, signature and avatar from the user held by UserRepository and lets the user pick
 * one new avatar from the album. Save sends either the new file or the existing avatar address,
 * together with the trimmed name and signature, and both paths answer through updateResult. On
 * success the returned values are written into the stored user and RESULT_OK is set before
 * closing; on failure a toast shows the message and the screen stays open.
 */
package com.brarerio.android.znet.mine.ft_zone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.brarerio.android.znet.util.ToastUtil;
import com.prisanix.cameraviewx.matisse.Matisse;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.UserResponse;
import com.brarerio.android.znet.databinding.ActivityEditUserInfoBinding;
import com.brarerio.android.znet.mine.UpdateUserInfoModel;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;

import java.io.File;
import java.util.List;

/**
 * 编辑个人资料：头像、昵称、个人签名。保存成功后以 RESULT_OK 返回，FTZoneActivity 据此重新加载空间资料。
 */
public class EditUserInfoActivity extends BaseActivity {

    private ActivityEditUserInfoBinding binding;
    private UpdateUserInfoModel mViewModel;
    /**
     * 新选的头像文件；为 null 时沿用原头像地址
     */
    private String mAvatarPath;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditUserInfoActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mViewModel = new ViewModelProvider(this).get(UpdateUserInfoModel.class);
        addBaseObserver(mViewModel);

        // The user must be non-null here, because its fields are read without a check; the save
        // lambda keeps this object and reuses its picurl.
        UserResponse.UserBean user = UserRepository.getInstance().getUserBean();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.edit_user_info);
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText(R.string.save);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        binding.etNick.setText(user.uname);
        binding.etSign.setText(user.intro);
        Glide.with(this).load(user.picurl).error(R.mipmap.default_avatar).into(binding.ivAvatar);

        // Limits the pick to one picture; onActivityResult reads the chosen path.
        binding.flAvatar.setOnClickListener(v -> MatissePhotoHelper.selectFromAlbum(this, 1));
        tvRight.setOnClickListener(v -> {
            // Both values are trimmed, and only the name is required; an empty signature is sent
            // as it is.
            String uname = binding.etNick.getText().toString().trim();
            String sign = binding.etSign.getText().toString().trim();
            if (uname.length() == 0) {
                ToastUtil.toastCenter(this, getString(R.string.please_enter_name));
                return;
            }
            // A picked file goes through uploadFile; otherwise the old picurl is passed back
            // unchanged.
            if (mAvatarPath != null) {
                mViewModel.uploadFile(new File(mAvatarPath), uname, sign);
            } else {
                mViewModel.updateUserInfo(uname, user.picurl, sign);
            }
        });

        mViewModel.updateResult.observe(this, result -> {
            if (!result.isSuccess) {
                ToastUtil.toastCenter(this, getString(R.string.update_failed) + result.message);
                return;
            }
            // On success, result.data.showData is expected to be an UpdateUserInfoData, because it
            // is cast without a check.
            UpdateUserInfoModel.UpdateUserInfoData data = (UpdateUserInfoModel.UpdateUserInfoData) result.data.showData;
            // The stored values come from the server's reply, not from the text fields, and are
            // written back with setUserBean.
            UserResponse.UserBean userBean = UserRepository.getInstance().getUserBean();
            userBean.uname = data.uname;
            userBean.picurl = data.picurl;
            userBean.intro = data.sign;
            UserRepository.getInstance().setUserBean(userBean);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves mAvatarPath as it was.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && !paths.isEmpty()) {
                // Only the first path is used, and it is previewed from the local file before any
                // upload.
                mAvatarPath = paths.get(0);
                Glide.with(this).load(new File(mAvatarPath)).error(R.mipmap.default_avatar).into(binding.ivAvatar);
            }
        }
    }
}
