/*
 * Adds a dataX object to the shared status and error message fields; it holds a record's id, its
 * create and update fields, delflg, devicemanufacturer and an untyped devicemanufacturerdesc.
 */
package com.common.android.applib.base;

public class createNetEquipmentResponseData extends ResponseData {

    public DataBean dataX;

    public static class DataBean {

        public String id;
        public String createtime;
        public String createuid;
        public String updatetime;
        public String updateuid;
        public String delflg;
        public String devicemanufacturer;
        public Object devicemanufacturerdesc;
    }

}
