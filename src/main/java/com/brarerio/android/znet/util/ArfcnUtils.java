/*
 * Maps a GSM channel number (ARFCN) to a band name and to uplink/downlink frequencies in MHz,
 * using fixed per-band ranges and linear 0.2 MHz steps. The two static methods are independent and
 * share no state. getBand only classifies the number, while getUpAndDownFreq repeats the same
 * ranges to compute and format the frequencies.
 */
package com.brarerio.android.znet.util;

import java.text.DecimalFormat;

/**
 * 根据频点号计算频段和频率
 */
public class ArfcnUtils {

    /**
     * 判断当前频点所属的频段
     *
     * @param arfcn 频点号
     * @return 频段名称
     */
    public static String getBand(int arfcn) {
        // The ranges do not overlap, so the order of the checks does not change the result.
        // Numbers in the gaps between ranges (for example 125–127 or 886–954), and any negative
        // number or any number above 1023, fall through to "未知".
        if (arfcn >= 0 && arfcn <= 124)
            return "GSM 900";
        if (arfcn >= 128 && arfcn <= 251)
            return "GSM 850";
        if (arfcn >= 259 && arfcn <= 293)
            return "GSM 450";
        if (arfcn >= 306 && arfcn <= 340)
            return "GSM 480";
        if (arfcn >= 438 && arfcn <= 511)
            return "GSM 750";
        // 512–810 is shared by two bands, so the name lists both; getUpAndDownFreq returns two
        // frequency pairs for this range.
        if (arfcn >= 512 && arfcn <= 810)
            return "PCS 1900/DCS 1800";
        if (arfcn >= 811 && arfcn <= 885)
            return "DCS 1800";
        if (arfcn >= 955 && arfcn <= 1023)
            return "GSM 900";
        else
            return "未知";
    }

    /**
     * 根据频点号计算上下行频率
     *
     * @param arfcn 频点号
     * @return String格式 x/y
     */
    public static String getUpAndDownFreq(int arfcn) {
        float uplink = 0;   // 上行频率
        float downlink = 0; // 下行频率
        // Gives one decimal place and at least one integer digit, so an unmatched number prints as
        // "0.0/0.0".
        DecimalFormat df = new DecimalFormat("##0.0");

        // GSM 900
        if (arfcn >= 0 && arfcn <= 124) {
            // Example: arfcn 10 gives 2.0 + 890.0 = 892.0 and uplink 937.0, returned as
            // "937.0/892.0" (uplink first).
            downlink = (arfcn * 0.2f);
            downlink += 890.0f;
            uplink = downlink + 45.0f;
        }
        // EGSM 900
        // R-GSM
        else if (arfcn >= 955 && arfcn <= 1023) {
            // Numbers 955–1023 sit below 890 MHz via a negative offset. For example, 975 gives
            // (975 − 1024) × 0.2 = −9.8, so downlink is 880.2 and uplink is 925.2.
            downlink = ((arfcn - 1024.0f) * 0.2f);
            downlink += 890.0f;
            uplink = downlink + 45.0f;
        }
        // GSM 850
        else if (arfcn >= 128 && arfcn <= 251) {
            downlink = ((arfcn - 128.0f) * 0.2f);
            downlink += 824.2f;
            uplink = downlink + 45.0f;
        }
        // GSM 750
        else if (arfcn >= 438 && arfcn <= 511) {
            downlink = ((arfcn - 438.0f) * 0.2f);
            downlink += 747.2f;
            uplink = downlink + 30.0f;
        }
        // GSM 450
        else if (arfcn >= 259 && arfcn <= 293) {
            downlink = ((arfcn - 259.0f) * 0.2f);
            downlink += 450.6f;
            uplink = downlink + 10.0f;
        }
        // GSM 480
        else if (arfcn >= 306 && arfcn <= 340) {
            downlink = ((arfcn - 306.0f) * 0.2f);
            downlink += 479.0f;
            uplink = downlink + 10.0f;
        }
        // PCS 1900
        // 1850.2 - 1909.8
        else if (arfcn >= 512 && arfcn <= 810) {
            // Builds two pairs for the shared range and joins them with a space. For example, 600
            // gives "1822.8/1727.8 1947.8/1867.8" (values are approximate because of float
            // rounding).
            downlink = 1710.2f + ((arfcn - 512.0f) * 0.2f);
            uplink = downlink + 95.0f;
            String range1 = df.format(uplink) + "/" + df.format(downlink);

            downlink = 1850.2f + ((arfcn - 512.0f) * 0.2f);
            uplink = downlink + 80.0f;
            return range1 + " " + df.format(uplink) + "/" + df.format(downlink);
        }
        // DCS 1800
        // 1710.2 - 1784.8
        else if (arfcn >= 811 && arfcn <= 885) {
            // The offset is still 512, so 811 gives 1710.2 + 59.8 = 1770.0 and uplink 1865.0.
            downlink = 1710.2f + ((arfcn - 512.0f) * 0.2f);
            uplink = downlink + 95.0f;
        } else {
            downlink = 0;
            uplink = 0;
        }

        return df.format(uplink) + "/" + df.format(downlink);
    }
}
