/*
 * Holds one cell's readings for GSM, UMTS, CDMA, LTE and NR as public fields. It reports a view
 * type through getViewType, can be copied with clone, and travels between components as a
 * Parcelable. The Parcel constructor and writeToParcel move every field in one fixed order, so the
 * two must be edited together. getBand and getBandString derive a band label from earfcn first and
 * from nrArfcn second. The two matching methods compare string criteria against the LTE or NR form
 * of each identifier: toTotalCompare needs every given criterion to match, while toPartlyCompare
 * needs any one.
 */
package com.brarerio.android.znet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.bean.AdapterBean;
import com.brarerio.android.znet.util.CellularUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.NrUtils;

import java.util.Arrays;
import java.util.List;

/**
 *  基站信息的基础数据
 */

public class CellGeneralInfo extends AdapterBean implements Cloneable, Parcelable {

    /**
     * Returned by getViewType and kept in the parcel, so a restored item keeps its row type.
     */
    public int viewType;

    /**
     * Initial values such as networkType 0, cellType UNKNOWN, mnc -1 and rangeLevel 1 apply only
     * to the no-argument and sim constructors; the Parcel constructor overwrites every field with
     * the stored value.
     */
    public int networkType = 0;
    public String cellType = "UNKNOWN";
    public int signalStrength;
    public int gsmSignalStrength;
    public int lteSignalStrength;
    public int wcdmaSignalStrength;
    public boolean isRegistered = false;

    public String latestMatchTime;
    public String time;

    public int cellConnectionStatus;
    public int networkId;
    public int systemId;
    public int baseStationId;
    public int longitude;
    public int latitude;

    public int lac;

    public int cid;
    public int arfcn;

    public int bsic;

    //LTE cid
    public int ci;
    public int eci;
    public int pci;
    public int tac;
    public int earfcn;
    // LTE带宽
    public int bandwidth;
    public int mcc;
    public int mnc = -1;
    public String alphaLong;
    public String alphaShort;
    //NR cid. 数据为:LongValue
    public long nci;
    /**
     * A long like nci, so the parcel writes it with writeLong, and the matching methods compare
     * its decimal text against the pic criterion.
     */
    public long nPci;
    public int nrArfcn;
    public int nrTac;
    public int nrEarfcn;
    /**
     * Array reference: clone shares it with the copy, and a null array comes back as null after a
     * parcel round trip.
     */
    public int[] nrBands;
    public int cpid;
    //3g UMTS
    public int uarfcn;
    public int psc;
    //cdma
    public int cdmaDbm;
    public int cdmaEcio;
    public int evdoDbm;
    public int evdoEcio;
    public int evdoSnr;
    public int rxlev;
    //误码
    public int ber;
    //时间提前量
    public int timingAdvance;

    // LTE 信号强度
    public int rssi;
    public int nrrssi;

    //LTE 信号质量
    public int rsrp;
    public int rsrq;
    public int rssnr;
    //LTE 信道质量指示
    public int cqi;
    //LTE timeadvance
    public int ta;
    public int level;
    public int oplevel;
    // 5G CSI-RSRP
    public int csiRsrp;
    // 5G CSI-RSRQ
    public int csiRsrq;
    // 5G CSI-SINR
    public int csiSinr;
    // 5G SS-RSRP
    public int ssRsrp;
    // 5G SS-RSRQ
    public int ssRsrq;
    // 5G SS-SINR
    public int ssSinr;

    public int rscp;
    //Ec:No是接受信号的相对能量
    public int ecNo;
    public int wcdmaRscp;
    public String mccStr;
    public String mncStr;
    //信道质量
    public double sinr;
    public int wcdmaRscpAsu;
    public int sim;

    public String gps;
    /**
     * 相差范围等级
     */
    public int rangeLevel = 1;
    public String compareString;


    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting, removing or
     * reordering a field on only one side shifts every later read and gives wrong values.
     */
    public CellGeneralInfo(Parcel in) {
        viewType = in.readInt();
        networkType = in.readInt();
        cellType = in.readString();
        signalStrength = in.readInt();
        gsmSignalStrength = in.readInt();
        lteSignalStrength = in.readInt();
        wcdmaSignalStrength = in.readInt();
        // A stored 1 becomes true; any non-zero byte reads as true.
        isRegistered = in.readByte() != 0;
        latestMatchTime = in.readString();
        time = in.readString();
        cellConnectionStatus = in.readInt();
        networkId = in.readInt();
        systemId = in.readInt();
        baseStationId = in.readInt();
        longitude = in.readInt();
        latitude = in.readInt();
        lac = in.readInt();
        cid = in.readInt();
        arfcn = in.readInt();
        bsic = in.readInt();
        ci = in.readInt();
        eci = in.readInt();
        pci = in.readInt();
        tac = in.readInt();
        earfcn = in.readInt();
        bandwidth = in.readInt();
        mcc = in.readInt();
        mnc = in.readInt();
        alphaLong = in.readString();
        alphaShort = in.readString();
        nci = in.readLong();
        nPci = in.readLong();
        nrArfcn = in.readInt();
        nrTac = in.readInt();
        nrEarfcn = in.readInt();
        // createIntArray allocates a new array of the stored length, or returns null when a null
        // array was written.
        nrBands = in.createIntArray();
        cpid = in.readInt();
        uarfcn = in.readInt();
        psc = in.readInt();
        cdmaDbm = in.readInt();
        cdmaEcio = in.readInt();
        evdoDbm = in.readInt();
        evdoEcio = in.readInt();
        evdoSnr = in.readInt();
        rxlev = in.readInt();
        ber = in.readInt();
        timingAdvance = in.readInt();
        rssi = in.readInt();
        nrrssi = in.readInt();
        rsrp = in.readInt();
        rsrq = in.readInt();
        rssnr = in.readInt();
        cqi = in.readInt();
        ta = in.readInt();
        level = in.readInt();
        oplevel = in.readInt();
        csiRsrp = in.readInt();
        csiRsrq = in.readInt();
        csiSinr = in.readInt();
        ssRsrp = in.readInt();
        ssRsrq = in.readInt();
        ssSinr = in.readInt();
        rscp = in.readInt();
        ecNo = in.readInt();
        wcdmaRscp = in.readInt();
        mccStr = in.readString();
        mncStr = in.readString();
        sinr = in.readDouble();
        wcdmaRscpAsu = in.readInt();
        sim = in.readInt();
        gps = in.readString();
        rangeLevel = in.readInt();
        compareString = in.readString();
    }

    public CellGeneralInfo() {
    }

    /**
     * Sets only sim; every other field keeps its initial value.
     */
    public CellGeneralInfo(int sim) {
        this.sim = sim;
    }

    /**
     * Shallow copy through Object.clone: primitive and String fields are copied, while nrBands
     * still points at the same array, so changing its elements affects both objects.
     */
    @Override
    @NonNull
    public Object clone() {
        CellGeneralInfo o = null;
        try {
            o = (CellGeneralInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; createFromParcel hands the
     * whole parcel to the Parcel constructor.
     */
    public static final Creator<CellGeneralInfo> CREATOR = new Creator<CellGeneralInfo>() {
        @Override
        public CellGeneralInfo createFromParcel(Parcel in) {
            return new CellGeneralInfo(in);
        }

        @Override
        public CellGeneralInfo[] newArray(int size) {
            return new CellGeneralInfo[size];
        }
    };

    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order defines the parcel layout; a field added here needs a read at the same position
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
        dest.writeInt(networkType);
        dest.writeString(cellType);
        dest.writeInt(signalStrength);
        dest.writeInt(gsmSignalStrength);
        dest.writeInt(lteSignalStrength);
        dest.writeInt(wcdmaSignalStrength);
        // isRegistered is stored as a byte, 1 or 0, and read back with a non-zero test.
        dest.writeByte((byte) (isRegistered ? 1 : 0));
        dest.writeString(latestMatchTime);
        dest.writeString(time);
        dest.writeInt(cellConnectionStatus);
        dest.writeInt(networkId);
        dest.writeInt(systemId);
        dest.writeInt(baseStationId);
        dest.writeInt(longitude);
        dest.writeInt(latitude);
        dest.writeInt(lac);
        dest.writeInt(cid);
        dest.writeInt(arfcn);
        dest.writeInt(bsic);
        dest.writeInt(ci);
        dest.writeInt(eci);
        dest.writeInt(pci);
        dest.writeInt(tac);
        dest.writeInt(earfcn);
        dest.writeInt(bandwidth);
        dest.writeInt(mcc);
        dest.writeInt(mnc);
        dest.writeString(alphaLong);
        dest.writeString(alphaShort);
        dest.writeLong(nci);
        dest.writeLong(nPci);
        dest.writeInt(nrArfcn);
        dest.writeInt(nrTac);
        dest.writeInt(nrEarfcn);
        // writeIntArray stores the length before the elements, which is what createIntArray reads
        // back.
        dest.writeIntArray(nrBands);
        dest.writeInt(cpid);
        dest.writeInt(uarfcn);
        dest.writeInt(psc);
        dest.writeInt(cdmaDbm);
        dest.writeInt(cdmaEcio);
        dest.writeInt(evdoDbm);
        dest.writeInt(evdoEcio);
        dest.writeInt(evdoSnr);
        dest.writeInt(rxlev);
        dest.writeInt(ber);
        dest.writeInt(timingAdvance);
        dest.writeInt(rssi);
        dest.writeInt(nrrssi);
        dest.writeInt(rsrp);
        dest.writeInt(rsrq);
        dest.writeInt(rssnr);
        dest.writeInt(cqi);
        dest.writeInt(ta);
        dest.writeInt(level);
        dest.writeInt(oplevel);
        dest.writeInt(csiRsrp);
        dest.writeInt(csiRsrq);
        dest.writeInt(csiSinr);
        dest.writeInt(ssRsrp);
        dest.writeInt(ssRsrq);
        dest.writeInt(ssSinr);
        dest.writeInt(rscp);
        dest.writeInt(ecNo);
        dest.writeInt(wcdmaRscp);
        dest.writeString(mccStr);
        dest.writeString(mncStr);
        dest.writeDouble(sinr);
        dest.writeInt(wcdmaRscpAsu);
        dest.writeInt(sim);
        dest.writeString(gps);
        dest.writeInt(rangeLevel);
        dest.writeString(compareString);
    }

    /**
     * get Band(频段)
     *
     * @return band numb
     */
    public String getBand() {
        // Empty when earfcn has no value; otherwise the decimal text of the band that
        // CommonUtils.getBand returns for earfcn. nrArfcn is not consulted, so an NR-only cell
        // yields an empty band.
        return CellularUtils.hasValue(earfcn) ? String.valueOf(CommonUtils.getBand(earfcn)) : "";
    }

    /**
     * get Band(频段)
     *
     * @return band numb
     */
    public String getBandString() {
        // Prefers LTE: when earfcn has a value, the result is the band number, a space and that
        // band's duplex mode. Otherwise, when nrArfcn has a value, NrUtils builds the NR band
        // text; with neither, the result is empty.
        return CellularUtils.hasValue(earfcn) ? (CommonUtils.getBand(earfcn) + " " + CommonUtils.getDuplexMode(CommonUtils.getBand(earfcn))) : (CellularUtils.hasValue(nrArfcn) ? NrUtils.getNrBandString(nrArfcn) : "");
    }

    /**
     * matching: 所有非空条件都相同时才匹配
     *
     * @param pic
     * @param tac
     * @param band
     * @param earfcn
     */
    public boolean toTotalCompare(String pic, String tac, String band, String earfcn,String eci) {
        // Each flag starts false and becomes true when its criterion is empty or when the cell
        // matches it, so the result is true only when every non-empty criterion matches; five
        // empty criteria return true.
        boolean result = false;
        //初始失败
        boolean eqPsc = false;
        boolean eqTac = false;
        boolean eqBand = false;
        boolean eqFre = false;
        boolean eqEci = false;
        if (StringUtils.isEmptyString(pic)) {
            eqPsc = true;
        } else {
            // The pic criterion matches either the LTE pci or the NR nPci, each turned into
            // decimal text and tried only when hasValue accepts that field; for example, pci 12
            // matches "12" but not "012".
            if ((CellularUtils.hasValue(this.pci) && TextUtils.equals(String.valueOf(this.pci), pic)) || (CellularUtils.hasValue(this.nPci) && TextUtils.equals(String.valueOf(this.nPci), pic))) {
                eqPsc = true;
            }
        }
        if (StringUtils.isEmptyString(tac)) {
            eqTac = true;
        } else {
            // Same scheme as for pci: the criterion is checked against the LTE tac and the NR
            // nrTac.
            if ((CellularUtils.hasValue(this.tac) && TextUtils.equals(String.valueOf(this.tac), tac)) || (CellularUtils.hasValue(this.nrTac) && TextUtils.equals(String.valueOf(this.nrTac), tac))) {
                eqTac = true;
            }
        }
        if (StringUtils.isEmptyString(band)) {
            eqBand = true;
        } else {
            // When getBand gives an LTE band, the criterion must equal it exactly; only when that
            // is empty is the NR band list derived from nrArfcn searched.
            String bandTemp = getBand();
            if (StringUtils.isNotEmptyString(bandTemp)) {
                if (TextUtils.equals(band, bandTemp)) {
                    eqBand = true;
                }
            } else {
                List<String> list = NrUtils.getNrBandList(nrArfcn);
                if (!CommonUtils.isListEmpty(list) && list.contains(band)) {
                    eqBand = true;
                }
            }
        }
        if (StringUtils.isEmptyString(earfcn)) {
            eqFre = true;
        } else {
            // An LTE frequency goes through CellularUtils.earfcnMatch rather than plain equality,
            // while nrArfcn must equal the criterion as decimal text.
            if ((CellularUtils.hasValue(this.earfcn) && CellularUtils.earfcnMatch(this.earfcn, earfcn)) || (CellularUtils.hasValue(this.nrArfcn) && TextUtils.equals(String.valueOf(this.nrArfcn), earfcn))) {
                eqFre = true;
            }
        }
        if (StringUtils.isEmptyString(eci)) {
            eqEci = true;
        } else {
            // The eci criterion matches the LTE eci or the long NR nci.
            if ((CellularUtils.hasValue(this.eci) && TextUtils.equals(String.valueOf(this.eci), eci)) || (CellularUtils.hasValue(this.nci) && TextUtils.equals(String.valueOf(this.nci), eci))) {
                eqEci = true;
            }
        }
        // Example: with pic "12", all other criteria empty and hasValue accepting pci 12, all five
        // flags are true. With tac "7" added and neither tac nor nrTac equal to 7, the result is
        // false.
        result = eqPsc && eqTac && eqBand && eqFre && eqEci;

        return result;
    }

    /**
     * matching 模式增加部分条件，比较的条件更加灵活:
     * 任一非空条件相同即匹配，全部条件为空时不匹配
     *
     * @param pic
     * @param tac
     * @param band
     * @param earfcn
     */
    public boolean toPartlyCompare(String pic, String tac, String band, String earfcn, String eci) {
        // Each flag is ORed with the one before it, and an empty criterion inherits the previous
        // flag, so one match carries through every later check. The result is true when any
        // non-empty criterion matches, and false when all five are empty.
        boolean result = false;
        boolean eqPSC = false;   //判断pci相同
        boolean eqTac = false;    //判断tac相同
        boolean eqBand = false;
        boolean eqFre = false;
        boolean eqEci = false;    //判断eci相同

        // Unlike toTotalCompare, an empty pic leaves eqPSC false, which is what makes an all-empty
        // call fail.
        if (!StringUtils.isEmptyString(pic)) {
            if ((CellularUtils.hasValue(this.pci) && TextUtils.equals(String.valueOf(this.pci), pic)) || (CellularUtils.hasValue(this.nPci) && TextUtils.equals(String.valueOf(this.nPci), pic))) {
                eqPSC = true;
            }
        }
        // An empty tac passes on the pci outcome instead of counting as a match.
        if (StringUtils.isEmptyString(tac)) {
            eqTac = eqPSC;
        } else {
            if (eqPSC || (CellularUtils.hasValue(this.tac) && TextUtils.equals(String.valueOf(this.tac), tac)) || (CellularUtils.hasValue(this.nrTac) && TextUtils.equals(String.valueOf(this.nrTac), tac))) {
                eqTac = true;
            }
        }
        if (StringUtils.isEmptyString(band)) {
            eqBand = eqTac;
        } else {
            // Uses the same LTE-then-NR band source as toTotalCompare, but an earlier match
            // already makes this flag true.
            String bandTemp = getBand();
            if (StringUtils.isNotEmptyString(bandTemp)) {
                if (eqTac || TextUtils.equals(band, bandTemp)) {
                    eqBand = true;
                }
            } else {
                List<String> list = NrUtils.getNrBandList(nrArfcn);
                if (eqTac || (!CommonUtils.isListEmpty(list) && list.contains(band))) {
                    eqBand = true;
                }
            }
        }
        // Example: pic "5" against pci 7, tac and band empty, and a matching earfcn criterion.
        // eqPSC, eqTac and eqBand stay false, eqFre turns true, and the empty eci copies it, so
        // the cell matches.
        if (StringUtils.isEmptyString(earfcn)) {
            eqFre = eqBand;
        } else {
            if (eqBand || (CellularUtils.hasValue(this.earfcn) && CellularUtils.earfcnMatch(this.earfcn, earfcn)) || (CellularUtils.hasValue(this.nrArfcn) && TextUtils.equals(String.valueOf(this.nrArfcn), earfcn))) {
                eqFre = true;
            }
        }
        if (StringUtils.isEmptyString(eci)) {
            eqEci = eqFre;
        } else {
            if (eqFre || (CellularUtils.hasValue(this.eci) && TextUtils.equals(String.valueOf(this.eci), eci)) || (CellularUtils.hasValue(this.nci) && TextUtils.equals(String.valueOf(this.nci), eci))) {
                eqEci = true;
            }
        }
        // The last flag already holds the OR of every earlier match.
        result = eqEci;
        return result;
    }

    @Override
    public String toString() {
        // Lists every field by name; nrBands goes through Arrays.toString so its elements appear,
        // and a null array prints as null.
        return "CellGeneralInfo{" +
                "viewType=" + viewType +
                ", networkType=" + networkType +
                ", cellType='" + cellType + '\'' +
                ", signalStrength=" + signalStrength +
                ", gsmSignalStrength=" + gsmSignalStrength +
                ", lteSignalStrength=" + lteSignalStrength +
                ", wcdmaSignalStrength=" + wcdmaSignalStrength +
                ", isRegistered=" + isRegistered +
                ", latestMatchTime='" + latestMatchTime + '\'' +
                ", time='" + time + '\'' +
                ", cellConnectionStatus=" + cellConnectionStatus +
                ", networkId=" + networkId +
                ", systemId=" + systemId +
                ", baseStationId=" + baseStationId +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", lac=" + lac +
                ", cid=" + cid +
                ", arfcn=" + arfcn +
                ", bsic=" + bsic +
                ", ci=" + ci +
                ", eci=" + eci +
                ", pci=" + pci +
                ", tac=" + tac +
                ", earfcn=" + earfcn +
                ", bandwidth=" + bandwidth +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", alphaLong='" + alphaLong + '\'' +
                ", alphaShort='" + alphaShort + '\'' +
                ", nci=" + nci +
                ", nPci=" + nPci +
                ", nrArfcn=" + nrArfcn +
                ", nrTac=" + nrTac +
                ", nrEarfcn=" + nrEarfcn +
                ", nrBands=" + Arrays.toString(nrBands) +
                ", cpid=" + cpid +
                ", uarfcn=" + uarfcn +
                ", psc=" + psc +
                ", cdmaDbm=" + cdmaDbm +
                ", cdmaEcio=" + cdmaEcio +
                ", evdoDbm=" + evdoDbm +
                ", evdoEcio=" + evdoEcio +
                ", evdoSnr=" + evdoSnr +
                ", rxlev=" + rxlev +
                ", ber=" + ber +
                ", timingAdvance=" + timingAdvance +
                ", rssi=" + rssi +
                ", nrrssi=" + nrrssi +
                ", rsrp=" + rsrp +
                ", rsrq=" + rsrq +
                ", rssnr=" + rssnr +
                ", cqi=" + cqi +
                ", ta=" + ta +
                ", level=" + level +
                ", oplevel=" + oplevel +
                ", csiRsrp=" + csiRsrp +
                ", csiRsrq=" + csiRsrq +
                ", csiSinr=" + csiSinr +
                ", ssRsrp=" + ssRsrp +
                ", ssRsrq=" + ssRsrq +
                ", ssSinr=" + ssSinr +
                ", rscp=" + rscp +
                ", ecNo=" + ecNo +
                ", wcdmaRscp=" + wcdmaRscp +
                ", mccStr='" + mccStr + '\'' +
                ", mncStr='" + mncStr + '\'' +
                ", sinr=" + sinr +
                ", wcdmaRscpAsu=" + wcdmaRscpAsu +
                ", sim=" + sim +
                ", gps='" + gps + '\'' +
                ", rangeLevel=" + rangeLevel +
                ", compareString='" + compareString + '\'' +
                '}';
    }
}
