/*
 * Stores one record (time, speed, coordinates, place strings, type, two lists of KeyValueBean and
 * a position flag) as a Parcelable so Android can pass it through a Parcel. writeToParcel and the
 * Parcel constructor have to handle the fields in exactly the same order, starting with the two
 * lists. CREATOR is what Android uses to rebuild the record from that stream.
 */
package com.brarerio.android.znet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FloatRecordBean implements Parcelable {

    public String time;
    public String netSpeed;
    public double lat;
    public double lng;
    public String country;
    public String city;
    public String address;
    public String type;
    public List<KeyValueBean> sim1;
    public List<KeyValueBean> sim2;
    public boolean isCurrentPosition;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads in this same order. Moving one write without moving its
        // matching read shifts every later field, so a string would be read where a double was
        // written.
        dest.writeTypedList(this.sim1);
        dest.writeTypedList(this.sim2);
        dest.writeString(this.time);
        dest.writeString(this.netSpeed);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.type);
        // The boolean goes out as a single byte, 1 for true and 0 for false; the reader counts any
        // nonzero byte as true.
        dest.writeByte(this.isCurrentPosition ? (byte) 1 : (byte) 0);
    }

    public FloatRecordBean() {
    }

    public FloatRecordBean(Parcel in) {
        // Each list is rebuilt through KeyValueBean.CREATOR; a list that was null when written
        // with writeTypedList comes back as null, not as an empty list.
        this.sim1 = in.createTypedArrayList(KeyValueBean.CREATOR);
        this.sim2 = in.createTypedArrayList(KeyValueBean.CREATOR);
        this.time = in.readString();
        this.netSpeed = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.country = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.type = in.readString();
        this.isCurrentPosition = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FloatRecordBean> CREATOR = new Parcelable.Creator<FloatRecordBean>() {
        @Override
        public FloatRecordBean createFromParcel(Parcel source) {
            return new FloatRecordBean(source);
        }

        @Override
        public FloatRecordBean[] newArray(int size) {
            return new FloatRecordBean[size];
        }
    };
}
