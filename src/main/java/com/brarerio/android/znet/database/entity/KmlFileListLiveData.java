/*
 * Keeps the observable list of track files shown to the user and defines KmlFileBean, the Room
 * entity stored in table kml that describes one recording. Beans come from three sources: server
 * responses via transferToKmlFileBean, files on disk via setData or the File constructor, and new
 * recordings via createNew. The list-changing methods mutate the current list in place and then
 * re-publish the same list instance to observers. The mode string on each bean chooses between KML
 * and GPX output for its file name, suffix and share path.
 */
package com.brarerio.android.znet.database.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.bean.TrackRecordListResponse;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unchecked")
public class KmlFileListLiveData extends LiveData<List<KmlFileListLiveData.KmlFileBean>> implements Serializable {

    //普通定位模式
    public static final String MODE_NORMAL = "00";
    //驾驶模式
    public static final String MODE_DRIVING = "01";
    //轨迹优先模式
    public static final String MODE_GPX_TRACE_FIRST = "02";
    //网络点优先模式
    public static final String MODE_GPX_NET_FIRST = "03";


    /**
     * Maps one server record to a bean marked as remote and already uploaded (isLocal false,
     * isUploaded true, isTracking false). The mode becomes MODE_GPX_NET_FIRST only when a GPX url
     * is present; otherwise it keeps the default MODE_NORMAL. Start and end times arrive as
     * "yyyy-MM-dd HH:mm:ss" text and are stored as millisecond strings. An empty creator name
     * falls back to the current user's upload name.
     */
    public static KmlFileBean transferToKmlFileBean(@NotNull TrackRecordListResponse.DataBean data) {
        // The file path is passed as null because a server record has no local file.
        KmlFileBean kmlFileBean = new KmlFileBean(data.docname, null, data.docsize, data.createtime);
        kmlFileBean.url = data.docurl;
        kmlFileBean.gpxUrl = data.gpxurl;
        kmlFileBean.duration = data.duration;
        kmlFileBean.distance = data.distance;
        kmlFileBean.backup = data.backup;
        kmlFileBean.recordId = data.id;
        kmlFileBean.readflg = data.readflg;
        kmlFileBean.uid = data.createuid;
        kmlFileBean.createTime = data.createtime;
        kmlFileBean.city = data.city;
        kmlFileBean.country = data.country;
        kmlFileBean.province = data.province;
        kmlFileBean.isLocal = false;
        kmlFileBean.localid = data.localid;
        kmlFileBean.isUploaded = true;
        kmlFileBean.isTracking = false;
        // Empty start or end text leaves startTime or endTime null instead of parsing it.
        if (StringUtils.isNotEmptyString(data.gpxurl))
            kmlFileBean.mode = MODE_GPX_NET_FIRST;
        if(!StringUtils.isEmptyString(data.starttime))
            kmlFileBean.startTime = TimeUtil.getLocalTimeInMillis(data.starttime, "yyyy-MM-dd HH:mm:ss") + "";
        if(!StringUtils.isEmptyString(data.endtime))
            kmlFileBean.endTime = TimeUtil.getLocalTimeInMillis(data.endtime, "yyyy-MM-dd HH:mm:ss") + "";
        if (TextUtils.isEmpty(data.createname)) {
            kmlFileBean.createrName = UserRepository.getInstance().getUploadName();
        } else {
            kmlFileBean.createrName = data.createname;
        }
        return kmlFileBean;
    }

    public KmlFileListLiveData() {
    }

    public KmlFileListLiveData(List<KmlFileBean> value) {
        super(value);

    }

    @Override
    public void postValue(List<KmlFileBean> value) {
        super.postValue(value);
    }


    @Override
    public void setValue(List<KmlFileBean> value) {
        super.setValue(value);
    }

    /**
     * Appends one converted server record to the current list, creating the list first if none
     * exists. setValue must run on the main thread under LiveData rules, while postValue may be
     * called from any thread. Observers receive the same mutated list instance, not a copy.
     */
    public void addData(TrackRecordListResponse.DataBean bean) {
        if (getValue() == null) {
            setValue(new ArrayList<>());
        }
        KmlFileBean kmlFileBean = transferToKmlFileBean(bean);
        (getValue()).add(kmlFileBean);
        postValue(getValue());
    }

    /**
     * Replaces the list contents with the non-empty regular files in fs, then sorts them newest
     * first. A null or empty array leaves an empty list, and observers are still notified. Size is
     * in thousands of bytes: a 2500-byte file gives 2.5 before CommonUtils formatting. createTime
     * here uses "yyyy-MM-dd HH:mm" in the default time zone.
     */
    public void setData(File[] fs) {
        if (getValue() == null) {
            setValue(new ArrayList<>());
        }
        getValue().clear();
        if (fs != null && fs.length > 0) {
            for (File f : fs) {
                // Zero-length files and directories are skipped.
                if (f.length() > 0 && f.isFile()) {
                    KmlFileBean file = new KmlFileBean(f.getName(), f.getAbsolutePath(),
                            CommonUtils.getDoubleString(CommonUtils.formartDouble(f.length() / 1000.0D)),
                            StringUtils.handleString(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                                    .format(new Date(f.lastModified()))
                            )
                    );
                    getValue().add(file);
                }
            }
        }

        // Sorts in descending string order of createTime followed by name. Same-format timestamps
        // compare character by character, so the later time comes first, and equal times fall back
        // to reverse name order.
        getValue().sort(new Comparator<KmlFileBean>() {
            @Override
            public int compare(KmlFileBean o, KmlFileBean t1) {
                return (t1.createTime + t1.name).compareTo(o.createTime + o.name);
            }
        });

        // setValue is used here, so unlike addData and update this method must be called on the
        // main thread.
        setValue(getValue());
    }

    /**
     * Appends the given beans to the current list without removing duplicates. When the argument
     * is null, the list may still be created empty, but no new value is posted.
     */
    public void update(List<KmlFileBean> kmlFileList) {
        if (getValue() == null) {
            setValue(new ArrayList<>());
        }

        if (kmlFileList == null) {
            return;
        }
        getValue().addAll(kmlFileList);

        postValue(getValue());
    }

    @Entity(indices = {@Index("name"), @Index("recordId"),@Index("isTracking")}, tableName = "kml")
    public static class KmlFileBean implements Serializable, Comparable<KmlFileBean> {
        @Ignore
        private static final String TAG = "KmlFileBean";

        // An id of 0 lets Room assign the next key on insert. Beans built by the constructors
        // below keep 0 until they are saved.
        @PrimaryKey(autoGenerate = true)
        public long id;
        @ColumnInfo(name = "name")
        public String name;
        @ColumnInfo
        public boolean isTracking;
        @ColumnInfo
        public boolean isUploaded = false;
        @ColumnInfo
        public String recordId;
        @ColumnInfo(name = "filePath")
        public String filePath;
        @ColumnInfo(name = "url")
        public String url;
        @ColumnInfo(name = "fileSize")
        public String fileSize;
        @ColumnInfo(name = "createTime")
        public String createTime;
        @ColumnInfo(name = "distance")
        public String distance;
        @ColumnInfo(name = "duration")
        public String duration;
        @ColumnInfo(name = "backup")
        public String backup;
        @ColumnInfo(name = "createrName")
        public String createrName;
        @Ignore
        public File file;
        @ColumnInfo(name = "readflg")
        public String readflg = "00";
        @ColumnInfo(name = "uid")
        public String uid;
        // Not stored in the table. It defaults to true, and transferToKmlFileBean sets it to false
        // for server records.
        @Ignore
        private boolean isLocal = true;
        @ColumnInfo(name = "startTime")
        public String startTime;
        @ColumnInfo(name = "endTime")
        public String endTime;
        @ColumnInfo(name = "country")
        public String country;
        @ColumnInfo(name = "province")
        public String province;
        @ColumnInfo(name = "city")
        public String city;
        @ColumnInfo(name = "district")
        public String district;
        @ColumnInfo
        public String gpxPath;
        @ColumnInfo
        public String gpxUrl;
        @ColumnInfo
        public String localid;
        @ColumnInfo
        public boolean containsSIM1;
        @ColumnInfo
        public boolean containsSIM2;
        @ColumnInfo
        public boolean isDeleted = false;
        @ColumnInfo
        public boolean alwaysSingleSIM = true;
        @ColumnInfo
        public String mode = MODE_NORMAL;//定位方式，取值见 MODE_* 常量

        // Formatter for local timestamps in GMT+8. It is created only by the four-argument
        // constructor, by the File constructor when the file exists, and by addFile; the
        // no-argument constructor leaves it null.
        @Ignore
        SimpleDateFormat sdf;

        // The only constructor without @Ignore, so Room uses this one when it reads rows.
        public KmlFileBean() {
        }

        @Ignore
        public KmlFileBean(String name, String filePath, String fileSize, String createTime) {
            this.name = name;
            this.filePath = filePath;
            this.fileSize = fileSize;
            this.createTime = createTime;
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        }

        // A null or nonexistent file leaves every field at its default. Otherwise, unlike setData,
        // createTime has seconds and uses GMT+8.
        @Ignore
        public KmlFileBean(File file) {
            if (file != null && file.exists()) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                this.file = file;
                this.name = file.getName();
                this.filePath = file.getAbsolutePath();
                this.fileSize = CommonUtils.getDoubleString(CommonUtils.formartDouble(file.length() / 1000.0D));
                this.createTime = StringUtils.handleString(
                        sdf.format(
                                new Date(file.lastModified())
                        )
                );
                this.createrName = UserRepository.getInstance().getUploadName();
            }
        }

        // Starts a new in-progress recording: a random UUID for localid, isTracking true, not
        // uploaded, and place fields taken from the last saved location. Milliseconds are zeroed,
        // so a clock reading ending in 789 ms is stored ending in 000. Epoch milliseconds do not
        // depend on the Calendar's time zone.
        public static KmlFileBean createNew(String mode) {
            KmlFileBean fileBean = new KmlFileBean();
            fileBean.localid = UUID.randomUUID().toString();
            fileBean.isTracking = true;
            fileBean.isUploaded = false;
            fileBean.mode = mode;
            fileBean.uid = UserRepository.getInstance().getUid();
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            cal.set(Calendar.MILLISECOND,0);//毫秒设为0
            fileBean.startTime = cal.getTimeInMillis() + "";
            fileBean.city = GeoRepository.getInstance().getCityEnToZH(
                    ZNetLocationManager.getInstance().getSaveCity()
            );
            fileBean.country = GeoRepository.getInstance()
                    .getCountryName(ZNetLocationManager.getInstance().getSaveCountry());
            fileBean.province = ZNetLocationManager.getInstance().getSaveProvince();
            fileBean.district = ZNetLocationManager.getInstance().getSaveDistrict();
            fileBean.createTime = TimeUtil.getRawTime(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "yyyy-MM-dd HH:mm:ss"
            );
            Debug.log(TAG, "新增一条本地数据\n" + fileBean);
            return fileBean;
        }

        // Attaches a recorded file to an existing bean, filling name, path, size in thousands of
        // bytes, GMT+8 modification time and creator name. A null file only logs and leaves the
        // bean unchanged.
        public void addFile(File file) {
            if (file == null) {
                Debug.log(TAG, "文件异常");
                return;
            }
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            this.file = file;
            this.name = file.getName();
            this.filePath = file.getAbsolutePath();
            this.fileSize = CommonUtils.getDoubleString(CommonUtils.formartDouble(file.length() / 1000.0D));
            this.createTime = StringUtils.handleString(
                    sdf.format(
                            new Date(file.lastModified())
                    )
            );
            this.createrName = UserRepository.getInstance().getUploadName();
        }

        // Combines the database id and localid, for example id 5 with localid null gives "5_null".
        // This keeps the tag distinct even for unsaved beans with id 0.
        public String getTag() {
            return id + "_" + localid;
        }

        public boolean isDrivingMode() {
            return MODE_DRIVING.equals(mode);
        }

        public boolean isLocal() {
            return isLocal;
        }

        // MODE_GPX_TRACE_FIRST and MODE_GPX_NET_FIRST store GPX output; every other mode,
        // including MODE_DRIVING, uses KML.
        public boolean needSaveGpx() {
            return MODE_GPX_NET_FIRST.equals(mode) || MODE_GPX_TRACE_FIRST.equals(mode);
        }
        public String getFileSuffix(){
            return needSaveGpx()?".gpx":".kml";
        }

        public String getSharePath() {
            // Returns gpxPath for GPX modes and filePath otherwise, matching the suffix chosen by
            // getFileSuffix.
            return needSaveGpx()?gpxPath:filePath;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Beans are equal when either a non-null localid or recordId matches. This lets a local bean and
            // the server copy that carries the same localid compare equal.
            if (obj instanceof KmlFileBean) {
                KmlFileBean that = (KmlFileBean) obj;
                return (localid != null && TextUtils.equals(that.localid, localid)) ||
                        (recordId != null && TextUtils.equals(that.recordId, recordId));
            }
            return false;
        }

        @Override
        public String toString() {
            return "KmlFileBean{" +
                    "id=" + id +
                    ", isTracking=" + isTracking +
                    ", isUploaded=" + isUploaded +
                    ", recordId='" + recordId + '\'' +
                    ", name='" + name + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", url='" + url + '\'' +
                    ", fileSize='" + fileSize + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", distance='" + distance + '\'' +
                    ", duration='" + duration + '\'' +
                    ", backup='" + backup + '\'' +
                    ", createrName='" + createrName + '\'' +
                    ", file=" + file +
                    ", readflg='" + readflg + '\'' +
                    ", uid='" + uid + '\'' +
                    ", isLocal=" + isLocal +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", country='" + country + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", district='" + district + '\'' +
                    ", mode=" + mode +
                    ", gpxPath=" + gpxPath +
                    ", gpxUrl=" + gpxUrl +
                    ", localid=" + localid +
                    '}';
        }

        @Override
        public int compareTo(KmlFileBean another) {
            // Orders in the same newest-first way as the sort in setData. A null createTime or
            // name is concatenated as the text "null" rather than throwing.
            return (another.createTime + another.name).compareTo(this.createTime + this.name);
        }

    }


}
