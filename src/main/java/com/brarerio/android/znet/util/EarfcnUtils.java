/*
 * Maps an LTE channel number to its paired uplink and downlink channel numbers, or to their
 * carrier frequencies, using the band table from MyApplication.getEARFCNList(). Each table row
 * holds downlink and uplink EARFCN ranges and their starting frequencies as strings, and "-" in
 * the uplink fields marks a downlink-only band. The list-based methods scan the rows in order and
 * answer from the first row whose range contains the number. getUpAndDownEarfcnString works on one
 * row that the caller has already chosen.
 */
package com.brarerio.android.znet.util;

import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.bean.EARFCNBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * EARFCN
 */
public class EarfcnUtils {

    /**
     * 计算芯片邻区上下行频点
     */
    public static String getUpAndDownEarfcn(int earfcn) {
        // Rows are checked in list order, so where ranges overlap the earlier row decides; if no
        // row matches, the method falls through to returning the bare number.
        List<EARFCNBean> list = MyApplication.getEARFCNList();
        for (int i = 0; i < list.size(); i++) {
            EARFCNBean earfcnBean = list.get(i);
            // Integer.parseInt throws NumberFormatException for any row whose downlink fields are
            // not numeric, so every row in the table needs numbers there.
            int downlink_low = Integer.parseInt(earfcnBean.downlinkLowEARFCN);
            int downlink_high = Integer.parseInt(earfcnBean.downlinkHighEARFCN);
            if (!"-".equals(earfcnBean.uplinkLowEARFCN) && !"-".equals(earfcnBean.uplinkHighEARFCN)) {
                int uplink_low = Integer.parseInt(earfcnBean.uplinkLowEARFCN);
                int uplink_high = Integer.parseInt(earfcnBean.uplinkHighEARFCN);

                if (downlink_low <= earfcn && earfcn <= downlink_high) {
                    // The pair keeps the same offset from each range start. For a row with
                    // downlink 0–599 and uplink 18000–18599, earfcn 300 gives "300/18300", and
                    // earfcn 18300 gives the same string through the next branch.
                    return earfcn + "/" + (uplink_low + (earfcn - downlink_low));
                } else if (uplink_low <= earfcn && earfcn <= uplink_high) {
                    return downlink_low + (earfcn - uplink_low) + "/" + earfcn;
                }

            } else {
                if (downlink_low <= earfcn && earfcn <= downlink_high) {
                    // A downlink-only band has no paired uplink, so only the number itself is
                    // returned.
                    return String.valueOf(earfcn);
                }
            }
        }

        return String.valueOf(earfcn);
    }

    public static String getUpAndDownEarfcnString(int earfcn,EARFCNBean earfcnBean) {
            int downlink_low = Integer.parseInt(earfcnBean.downlinkLowEARFCN);
            int downlink_high = Integer.parseInt(earfcnBean.downlinkHighEARFCN);
            if (!"-".equals(earfcnBean.uplinkLowEARFCN) && !"-".equals(earfcnBean.uplinkHighEARFCN)) {
                int uplink_low = Integer.parseInt(earfcnBean.uplinkLowEARFCN);
                int uplink_high = Integer.parseInt(earfcnBean.uplinkHighEARFCN);

                if (downlink_low <= earfcn && earfcn <= downlink_high) {
                    return earfcn + "/" + (uplink_low + (earfcn - downlink_low));
                }
                    // Any number outside this row's downlink range is treated as an uplink number,
                    // and its downlink partner is derived from the same offset.
                    return downlink_low + (earfcn - uplink_low) + "/" + earfcn;

            } else {
                    return String.valueOf(earfcn);
                }
    }

    public static String getUpAndDownFreq(int earfcn) {
        NumberFormat numberFormat = new DecimalFormat("##0.#");
        List<EARFCNBean> list = MyApplication.getEARFCNList();
        for (int i = 0; i < list.size(); i++) {
            EARFCNBean earfcnBean = list.get(i);
            int downlink_low = Integer.parseInt(earfcnBean.downlinkLowEARFCN);
            int downlink_high = Integer.parseInt(earfcnBean.downlinkHighEARFCN);
            double downlink_low_frequency = Double.parseDouble(earfcnBean.downlinkLowFrequency);

            if (!"-".equals(earfcnBean.uplinkLowEARFCN) && !"-".equals(earfcnBean.uplinkHighEARFCN)) {
                int uplink_low = Integer.parseInt(earfcnBean.uplinkLowEARFCN);
                int uplink_high = Integer.parseInt(earfcnBean.uplinkHighEARFCN);
                double uplink_low_frequency = Double.parseDouble(earfcnBean.uplinkLowFrequency);

                if (downlink_low <= earfcn && earfcn <= downlink_high) {
                    // Each channel step is 0.1 MHz. With the downlink starting at 2110 and the
                    // uplink at 1920, earfcn 300 gives an offset of 30.0 and the string
                    // "2140/1950"; the "##0.#" pattern drops a trailing .0 and keeps at most one
                    // decimal.
                    double frequency = (earfcn - downlink_low) * 0.1;
                    return numberFormat.format((downlink_low_frequency + frequency)) + "/"
                            + numberFormat.format(frequency + uplink_low_frequency);
                } else if (uplink_low <= earfcn && earfcn <= uplink_high) {
                    // An uplink match takes the offset from the uplink start and still formats the
                    // downlink first, so both branches produce a "downlink/uplink" frequency
                    // string.
                    double frequency = (earfcn - uplink_low) * 0.1;
                    return numberFormat.format((downlink_low_frequency + frequency)) + "/"
                            + numberFormat.format(frequency + uplink_low_frequency);
                }

            } else {
                if (downlink_low <= earfcn && earfcn <= downlink_high) {
                    double frequency = (earfcn - downlink_low) * 0.1;
                    return numberFormat.format(downlink_low_frequency + frequency);
                }
            }
        }

        // With no matching row, the channel number itself is returned, not a frequency.
        return String.valueOf(earfcn);
    }

}
