/*
 * Maps an integer NR reference value to a frequency using a three-range piecewise linear table,
 * then matches that frequency against the band list held by MyApplication. From the matches it
 * builds band names, a combined band-and-duplex label, or a frequency label ending in " MHz".
 * getFrequency is the shared first step: getNRBands calls it, and getNrBandString, getNrBandList
 * and getNrFreqString all go through getNRBands. The three getters after getFrequency each repeat
 * its range table for one value. Nothing here keeps state between calls; the only shared input is
 * MyApplication's band list.
 */
package com.brarerio.android.znet.util;

import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.bean.NRBean;

import java.util.ArrayList;
import java.util.List;

public class NrUtils {
    /**
     * Picks the step, frequency offset and reference offset for the range holding dFRef, then
     * computes offset + step/1000 × (dFRef − reference offset). Values outside all three ranges
     * keep the -1 defaults and still run through the formula. Example: 627264 falls in the middle
     * range, giving 3000 + 0.015 × 27264 = 3408.96.
     */
    public static int getFrequency(int dFRef) {
        int deltaF_Global = -1;
        float F_REF_Offs = -1;
        int N_REF_Offs = -1;
        if (dFRef >= 0 && dFRef <= 599999) {
            deltaF_Global = 5;
            F_REF_Offs = 0;
            N_REF_Offs=0;
        } else if (dFRef >= 600000 && dFRef <= 2016666) {
            deltaF_Global = 15;
            F_REF_Offs = 3000;
            N_REF_Offs=600000;
        } else if (dFRef >= 2016667 && dFRef <= 3279165) {
            deltaF_Global = 60;
            F_REF_Offs = 24250.08f;
            N_REF_Offs=2016667;
        }
        float F_REF = F_REF_Offs + deltaF_Global / 1000f * (dFRef - N_REF_Offs);
        // Math.round returns an int, so dividing by 10 is integer division. 3408.96 becomes 34090
        // and then 3409, while 3408.94 becomes 34089 and then 3408. The result is a whole number,
        // rounded to a tenth first and then truncated.
        return Math.round(F_REF*10)/10;
    }

    /**
     * Uses the same ranges as getFrequency and returns only the step (5, 15 or 60), or -1 outside
     * them.
     */
    public static int getDeltaFGlobal(int dFRef){
        int deltaF_Global = -1;
        if (dFRef >= 0 && dFRef <= 599999) {
            deltaF_Global = 5;
        } else if (dFRef >= 600000 && dFRef <= 2016666) {
            deltaF_Global = 15;
        } else if (dFRef >= 2016667 && dFRef <= 3279165) {
            deltaF_Global = 60;
        }
        return deltaF_Global;
    }
    /**
     * Returns the first reference value of the range, which getFrequency subtracts before scaling;
     * -1 outside the ranges.
     */
    public static int getNrefOffs(int dFRef){
        int N_REF_Offs = -1;
        if (dFRef >= 0 && dFRef <= 599999) {
            N_REF_Offs=0;
        } else if (dFRef >= 600000 && dFRef <= 2016666) {
            N_REF_Offs=600000;
        } else if (dFRef >= 2016667 && dFRef <= 3279165) {
            N_REF_Offs=2016667;
        }
        return N_REF_Offs;
    }

    /**
     * Returns the frequency offset that getFrequency adds for the range; -1 outside the ranges.
     */
    public static float getFreeOffs(int dFRef){
        float F_REF_Offs = -1;
        if (dFRef >= 0 && dFRef <= 599999) {
            F_REF_Offs = 0;
        } else if (dFRef >= 600000 && dFRef <= 2016666) {
            F_REF_Offs = 3000;
        } else if (dFRef >= 2016667 && dFRef <= 3279165) {
            F_REF_Offs = 24250.08f;
        }
        return F_REF_Offs;
    }

    /**
     * Joins matched band names with "/" and appends the duplex mode, or returns "未知" when
     * CommonUtils.isListEmpty reports no match. Distinct modes are collected in first-seen order
     * to choose between a single label and per-mode groups.
     */
    public static String getNrBandString(int dfref){
        List<NRBean> nrBands = getNRBands(dfref);
        if (CommonUtils.isListEmpty(nrBands)) {
            return "未知";
        }

        StringBuilder builder  = new StringBuilder();
        List<String>duplexModes = new ArrayList<>();
        for (int i = 0; i < nrBands.size(); i++) {
            String duplexMode = nrBands.get(i).getDuplexMode();
            if (!duplexModes.contains(duplexMode)) {
                duplexModes.add(duplexMode);
            }
        }

        //拼接字符串
        if (duplexModes.size()>1) {
            //存在多种双工模式
            List<List<NRBean>>groupList = new ArrayList<>();
            // With several modes, bands are grouped per mode in the order the modes were first
            // seen, and the groups are joined by "/". Example: bands A (TDD), B (FDD), C (TDD)
            // give "A/C TDD/B FDD".
            for (int i = 0; i < duplexModes.size(); i++) {
                String duplexMode = duplexModes.get(i);
                List<NRBean>tempList = new ArrayList<>();
                for (int j = 0; j < nrBands.size(); j++) {
                    NRBean nr = nrBands.get(j);
                    if (duplexMode.equals(nr.getDuplexMode())) {
                        tempList.add(nr);
                    }
                }
                if (tempList.size()>0) {
                    groupList.add(tempList);
                }
            }

            for (int i = 0; i < groupList.size(); i++) {
                List<NRBean>group = groupList.get(i);
                for (int j = 0; j < group.size(); j++) {
                    builder.append(group.get(j).getBand());
                    if (j!=group.size()-1) {
                        builder.append("/");
                    }
                }
                builder.append(" ");
                builder.append(group.get(0).getDuplexMode());
                if (i!=groupList.size()-1) {
                    builder.append("/");
                }
            }
        } else {
            // With a single mode, all names come first and then one mode label; for example, A and
            // C, both TDD, give "A/C TDD".
            for (int i = 0; i < nrBands.size(); i++) {
                NRBean bean = nrBands.get(i);
                builder.append(bean.getBand());
                if (i!=nrBands.size()-1) {
                    builder.append("/");
                }
            }
            builder.append(" ");
            if (nrBands.size()>0) {
                builder.append(nrBands.get(0).getDuplexMode());
            }
        }

        return builder.toString();
    }

    /**
     * Returns band names in getNRBands order, or an empty list when CellularUtils.hasValue rejects
     * dfref or nothing matches; the result is never null.
     */
    public static List<String>getNrBandList(int dfref) {
        List<String>bandList = new ArrayList<>();
        if (!CellularUtils.hasValue(dfref)) {
            return bandList;
        }
        List<NRBean> nrBands = getNRBands(dfref);
        if (CommonUtils.isListEmpty(nrBands)) {
            return bandList;
        }

        for (int i = 0; i < nrBands.size(); i++) {
            bandList.add(nrBands.get(i).getBand());
        }

        return bandList;
    }

    /**
     * 根据目前的频点返回匹配的NR频段
     * @param dFRef 频点
     */
    public static List<NRBean>getNRBands(int dFRef) {
        // The frequency is computed once and compared, bounds inclusive, with each band: FDD and
        // SDL against the downlink limits, TDD and SUL against the uplink limits. Other duplex
        // modes never match. Matches keep the band list's order, so one frequency can yield
        // several bands.
        List<NRBean>nrList = new ArrayList<>();
        int frequency = getFrequency(dFRef);
        List<NRBean>nrBeans = MyApplication.getNrList();
        for (int i = 0; i < nrBeans.size(); i++) {
            NRBean nr = nrBeans.get(i);
            // A String switch throws NullPointerException on a null value, so every band must
            // carry a duplex mode.
            switch (nr.getDuplexMode()) {
                case "FDD":
                    if (frequency>=Integer.valueOf(nr.getDownlinkMin()) && frequency <= Integer.valueOf(nr.getDownlinkMax())) {
                        nrList.add(nr);
                    }
                    break ;
                case "TDD":
                case "SUL":
                    if (frequency>=Integer.valueOf(nr.getUplinkMin()) && frequency <= Integer.valueOf(nr.getUplinkMax())) {
                        nrList.add(nr);
                    }
                    break ;
                case "SDL":
                    if (frequency >= Integer.valueOf(nr.getDownlinkMin()) && frequency <= Integer.valueOf(nr.getDownlinkMax())) {
                        nrList.add(nr);
                    }
                    break;
            }
        }

        return nrList;
    }

    /**
     * 包含上下行的还求最大的偏差值作为搜索区间最大值
     */
    public static NRBean getNrFrequencyMaxLimit(List<NRBean> groupList) {
        // The list must be non-empty, since get(0) throws otherwise. The comparison is strict
        // greater-than, so among equal deltas the earliest bean wins.
        NRBean max = groupList.get(0);
        int deltaMax = max.getDelta();

        for (int i = 1; i < groupList.size(); i++) {
            NRBean tmp = groupList.get(i);
            int delta = tmp.getDelta();
            if (delta > deltaMax) {
                max = tmp;
                deltaMax = delta;
            }
        }

        return max;
    }

    /**
     * Builds a "/"-joined label of frequencies for the matched bands, followed by " MHz"; with no
     * match the result is just " MHz".
     */
    public static String getNrFreqString(int dfref) {
        List<NRBean>nrList = getNRBands(dfref);
        int frequency = getFrequency(dfref);
        List<String> temp = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < nrList.size(); i++) {
            NRBean bean = nrList.get(i);
            // For FDD bands the frequency and its getTheOtherFREF counterpart are written larger
            // first, so 1840 and 1745 give "1840/1745". temp keeps each pair from being written
            // twice.
            if ("FDD".equals(bean.getDuplexMode())) {
                //双工为fdd的情况

                if (bean.getTheOtherFREF(frequency) > frequency) {
                    String freq = "" + bean.getTheOtherFREF(frequency) + "/" + frequency;
                    if (!temp.contains(freq)) {
                        builder.append(freq);
                        temp.add(freq);
                    }

                } else {
                    String freq = "" + frequency + "/" + bean.getTheOtherFREF(frequency);
                    if (!temp.contains(freq)) {
                        builder.append(freq);
                        temp.add(freq);
                    }

                }
            } else {
                //双工不为fdd的情况
                if (!builder.toString().contains(String.valueOf(frequency))) {
                    if (!temp.contains(frequency)) {
                        builder.append(frequency);
                        temp.add(frequency + "");
                    }


                } else {
                    // When the frequency text already appears in the builder, the last character
                    // is deleted instead; that character is the "/" added after the previous
                    // entry. Example: two TDD matches at 3409 give "3409/" after the first pass,
                    // "3409" after the second, and "3409 MHz" at the end.
                    builder.deleteCharAt(builder.toString().length() - 1);
                }
            }

            // A separator follows every entry except the last, unless one is already there. A
            // skipped duplicate can still leave a trailing "/", which the check below strips
            // before the unit is added.
            if (i != nrList.size() - 1 && !builder.toString().endsWith("/")) {
                builder.append("/");
            }
        }
        if (builder.toString().endsWith("/")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append(" MHz");
        return builder.toString();
    }


}
