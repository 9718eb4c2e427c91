package com.brarerio.android.znet.upload_location;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.database.AppDataBase;
import com.brarerio.android.znet.database.entity.LocationBean;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;

import java.util.TimeZone;

/**
 * Periodic work that MainActivity queues: writes the user's last known place into the
 * record_location table; UploadLocationWorker sends the rows later.
 */
public class RecordLocationWorker extends Worker {

    public RecordLocationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!UserRepository.getInstance().isUserLogined()) {
            return Result.success();
        }
        ZNetLocationManager location = ZNetLocationManager.getInstance();
        LocationBean bean = new LocationBean();
        bean.lat = "" + location.getLatitude();
        bean.lng = "" + location.getLongitude();
        bean.address = "" + location.getSaveAddress();
        bean.city = GeoRepository.getInstance().getCityEnToZH(location.getSaveCity());
        bean.country = GeoRepository.getInstance().getCountryName(location.getSaveCountry());
        bean.district = location.getSaveDistrict();
        bean.province = location.getSaveProvince();
        bean.time = TimeUtil.getRawTime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        bean.uid = UserRepository.getInstance().getUid();
        bean.timeZone = TimeZone.getDefault().getDisplayName();
        AppDataBase.getInstance(getApplicationContext()).recordLocation().add(bean);
        return Result.success();
    }
}
