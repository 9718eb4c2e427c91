/*
 * A key-value pair with an optional mncFrom tag that can be passed between Android components as a
 * Parcelable. The numeric constructors store the value as its String.valueOf text, so 3 becomes
 * "3" and 2.5 becomes "2.5". writeToParcel and the Parcel constructor must keep the same order
 * (key, value, mncFrom), because Parcel reads are positional.
 */
package com.brarerio.android.znet.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValueBean implements Parcelable{
    public String key;
    public String value;
    public String mncFrom;

    public KeyValueBean() {

    }

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueBean(String key, String value, String mncFrom) {
        this.key = key;
        this.value = value;
        this.mncFrom = mncFrom;
    }

    public KeyValueBean(String key, int value) {
        this.key = key;
        this.value = String.valueOf(value);
    }

    public KeyValueBean(String key, long value) {
        this.key = key;
        this.value = String.valueOf(value);
    }

    public KeyValueBean(String key, double value) {
        this.key = key;
        this.value = String.valueOf(value);
    }

    public KeyValueBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        mncFrom = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel. It
     * delegates to the Parcel constructor.
     */
    public static final Creator<KeyValueBean> CREATOR = new Creator<KeyValueBean>() {
        @Override
        public KeyValueBean createFromParcel(Parcel in) {
            return new KeyValueBean(in);
        }

        @Override
        public KeyValueBean[] newArray(int size) {
            return new KeyValueBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // A null key or value prints as "null": for example, key "a" with no value gives "a:null".
        return key + ":" + value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(mncFrom);
    }
}
