/*
 * Lists check-in places, each with stay days, a check-in count and the individual check-ins in
 * checkinList. getList exposes data as the list content.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class PunchInLocationListBean extends ListResponseData<PunchInLocationListBean.DataBean> {

        public List<DataBean> data;

    @Override
    public List getList() {
        return data;
    }

    public static class DataBean {
            public String time;
            public String country;
            public String firstparty;
            public String type;
            public String cityname;
            public String province;
            public int staydays;
            public String district;
            public int checkincnt;
            public List<CheckinListBean> checkinList;


        public static class CheckinListBean {

            public String id;
            public String firstparty;
            public String type;
            public String checkintime;
            public String picurlflg;
            public boolean showMore = false;

            /**
             * The only constructor, so there is no no-argument form and every instance must state
             * showMore. The remaining fields start null.
             */
            public CheckinListBean(boolean showMore) {
                this.showMore = showMore;
            }
        }
    }
}
