/*
 * Response model for creating a cellular-mode record. The inner CellularModeData carries the
 * record the server returns, with place, cell, SIM and time fields.
 */
package com.brarerio.android.znet.cellular;

import com.common.android.applib.base.ResponseData;

public class CreateCellularDataResponseData extends ResponseData {

    public CellularModeData data;

    public static class CellularModeData {

        /**
         * Record id; the view model posts this value after a successful create.
         */
        public String id;
        /**
         * Declared as Object, so code reading these fields must check or cast the runtime type
         * itself.
         */
        public Object timeZone;
        public Double lat;
        public Double lng;
        public String country;
        public String province;
        public String cityname;
        public Object cityid;
        public String district;
        public String pci;
        public Object tac;
        public Object earfcn;
        public Object cellid;
        public Object sim1;
        public Object sim1cs;
        public Object sim2;
        public Object sim2cs;
        public Object delflg;
        public String sndate;
        public Object endtime;
        public String updatetime;
        public String createtime;
        public String createuid;
        public String updateuid;
        public String tzsndate;
        public String phonebrand;
        public String starttime;
        public Object tzendtime;
        public String tzstarttime;
        public String tztime;
    }
}
