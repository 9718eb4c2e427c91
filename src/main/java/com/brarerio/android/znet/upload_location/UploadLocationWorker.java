package com.brarerio.android.znet.upload_location;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.api.StaffMonthTrackPointApi;
import com.brarerio.android.znet.database.AppDataBase;
import com.brarerio.android.znet.database.dao.RecordLocationDao;
import com.brarerio.android.znet.database.entity.LocationBean;
import com.brarerio.android.znet.repository.UserRepository;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * One-time work that MainActivity queues when record_location has rows: sends the user's rows as
 * one trajectory and deletes them once the server has them; on failure the work is retried.
 */
public class UploadLocationWorker extends Worker {

    public UploadLocationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        RecordLocationDao dao = AppDataBase.getInstance(getApplicationContext()).recordLocation();
        List<LocationBean> locations = dao.getAllLocations(UserRepository.getInstance().getUid());
        if (locations.isEmpty()) {
            return Result.success();
        }
        try {
            Response<ResponseData> response = RequestUtils.createService(StaffMonthTrackPointApi.class)
                    .uploadLocationPoint(new Gson().toJson(locations)).execute();
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                dao.delete(locations);
                return Result.success();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result.retry();
    }
}
