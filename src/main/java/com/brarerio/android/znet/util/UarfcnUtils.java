/*
 * Maps a channel number uarfcn to the FDD band labels whose ranges it falls in, and to the
 * matching frequencies, as strings. getBandList divides the channel by 5, adds a per-band number
 * and tests the sum against fixed ranges; every match is kept, so one channel can yield several
 * bands. getBand and getFreq both call getBandList and join its entries with "/" in list order,
 * returning an empty string when CommonUtils.isListEmpty reports no entries.
 */
package com.brarerio.android.znet.util;

import com.brarerio.android.znet.bean.UarfcnBandInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UarfcnUtils {

    public static String getBand(int uarfcn){
        List<UarfcnBandInfo> bandList = getBandList(uarfcn);
        if(CommonUtils.isListEmpty(bandList)){
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        for(int i = 0 ; i < bandList.size(); i++){
            // Labels join in the order tested, e.g. uarfcn 4400 gives f = 880, inside both the "5"
            // and "6" ranges, so the result is "5/6 FDD".
            stringBuilder.append( bandList.get(i).band);
            if(i != bandList.size() - 1){
                stringBuilder.append("/");
            }
        }

        // " FDD" is appended once, after the whole list.
        stringBuilder.append(" FDD");

        return stringBuilder.toString();
    }

    public static List<UarfcnBandInfo> getBandList(int uarfcn){
        // Double division keeps steps of 0.2 MHz on the band edges, e.g. 10562 gives 2112.4 (band 1).
        double f = uarfcn / 5d;

        List<UarfcnBandInfo> bands = new ArrayList<>();

        // Each test adds a fixed number to f before comparing and passes that same number to
        // UarfcnBandInfo; uarfcn 1162 gives f = 232.4, and 1575 + 232.4 = 1807.4 is the lower edge
        // of the "3" range.
        double v = 0 + f;
        if(v >= 2112.4 && v <= 2167.6){
            bands.add(new UarfcnBandInfo("1",0));
        }

        if(v >= 1932.4 && v <= 1987.6){
            bands.add(new UarfcnBandInfo("2",0));
        }

        double v2 = 1575 + f;
        if(v2 >= 1807.4 && v2 <= 1877.6){
            bands.add(new UarfcnBandInfo("3",1575));
        }

        double v3 = 1805 + f;
        if(v3 >= 2112.4 && v3 <= 2152.6){
            bands.add(new UarfcnBandInfo("4",1805));
        }

        double v5 = 0 + f;
        if(v5>=871.4 && v5<=891.6){
            bands.add(new UarfcnBandInfo("5",0));
        }

        double v6 = 0 + f;
        if(v6>=877.4&&v6<=882.6){
            bands.add(new UarfcnBandInfo("6",0));
        }

        double v7 = 2175 + f;
        if(v7>=2622.4&&v7<=2687.6){
            bands.add(new UarfcnBandInfo("7",2175));
        }

        double v8 = 340 + f;
        if(v8>=927.4&&v8<=957.6){
            bands.add(new UarfcnBandInfo("8",340));
        }

        double v9 = 0 +f;
        if(v9>=1847.4&&v9<=1877.4){
            bands.add(new UarfcnBandInfo("9",0));
        }

        double v10 = 1490 +f;
        if(v10>=2112.4&&v10<=2167.6){
            bands.add(new UarfcnBandInfo("10",1490));
        }

        double v11 = 736+f;
        if(v11>=1478.4&&v11<=1493.4){
            bands.add(new UarfcnBandInfo("11",736));
        }

        // Negative numbers subtract from f, e.g. uarfcn 3842 gives 768.4 - 37 = 731.4, the lower
        // edge of the "12" range.
        double v12 = f - 37;
        if(v12 >=731.4&& v12 <=743.6){
            bands.add(new UarfcnBandInfo("12",-37));
        }

        double v13 = f -55;
        if(v13 >=748.4&& v13 <=753.6){
            bands.add(new UarfcnBandInfo("13",-55));
        }

        double v14 = f -63;
        if(v14 >=760.4&& v14 <=765.6){
            bands.add(new UarfcnBandInfo("14",-63));
        }

        // The entry's label string is what reaches the output, not the variable suffix: v15
        // produces "19".
        double v15 = 735 +f;
        if(v15>=877.4&&v15<=887.6){
            bands.add(new UarfcnBandInfo("19",735));
        }

        double v16 = f - 109;
        if(v16 >=793.4&& v16 <=818.6){
            bands.add(new UarfcnBandInfo("20",-109));
        }

        double v17 = 1326 +f;
        if(v17>=1498.4&&v17<=1508.4){
            bands.add(new UarfcnBandInfo("21",1326));
        }

        double v18 = 2580 +f;
        if(v18>=3512.4&&v18<=3587.6){
            bands.add(new UarfcnBandInfo("22",2580));
        }

        double v19 = 910 +f;
        if(v19>=1932.4&&v19<=1992.6){
            bands.add(new UarfcnBandInfo("25",910));
        }

        double v20 = f - 291;
        if(v20 >=861.4&& v20 <=891.6){
            bands.add(new UarfcnBandInfo("26",-291));
        }

        double v21 = f + 131;
        if(v21>=1454.4&&v21<=1493.6){
            bands.add(new UarfcnBandInfo("32",131));
        }
        return bands;
    }

    public static String getFreq(int uarfcn){
        List<UarfcnBandInfo> bandList = getBandList(uarfcn);

        if(CommonUtils.isListEmpty(bandList)){
            return "";
        }

        double f = uarfcn / 5d;

        // "##0.#" prints at most one decimal and drops a zero fraction, so 880.0 prints as "880"
        // and 1807.4 as "1807.4"; steps of 0.2 fit in one decimal.
        DecimalFormat decimalFormat = new DecimalFormat("##0.#");

        StringBuilder stringBuilder = new StringBuilder();

        for(int i = 0 ; i < bandList.size(); i++){
            // Adds each entry's offset field to f, recomputed above with the same division as
            // getBandList, and formats the sum.
            double ff = f + bandList.get(i).offset;
            stringBuilder.append(decimalFormat.format(ff));
            if(i != bandList.size() - 1){
                stringBuilder.append("/");
            }
        }

        return stringBuilder.toString();
    }
}
