/*
 * Serializable group record of public strings and a boolean, with two static helpers that read
 * cgroupname and groupid from a given instance.
 */
package com.brarerio.android.znet.bean;

import java.io.Serializable;

public class CustomerGroupEntity implements Serializable {
    public String leadername;
    public String cgroupname;
    public String phoneoremail;
    public String cgrouppicurl;
    public String groupid;

    public boolean oldDataFlg;

    /**
     * The helpers read the field directly, so a null group throws NullPointerException.
     */
    public static String getName(CustomerGroupEntity group){
        return group.cgroupname;
    }
    public static String getGroupId(CustomerGroupEntity group){
        return group.groupid;
    }

}
