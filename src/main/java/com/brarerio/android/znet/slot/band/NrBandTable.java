package com.brarerio.android.znet.slot.band;

import java.util.ArrayList;
import java.util.List;

/**
 * NR (5G) Band 类
 * 用于存储和查询NR频带信息
 */
public class NrBandTable {

    /**
     * Scanned in insertion order, and the first range that contains the value is returned. Where
     * ranges overlap, the earlier entry decides the result, so reordering changes lookups.
     */
    private static final List<NrBandRange> nrBands = new ArrayList<>();

    /**
     * 静态初始化块，加载NR频带数据
     */
    static {
        // 初始化5G频带数据 (FR1 和 FR2)
        // FR1频段 (Sub-6GHz)
        nrBands.add(new NrBandRange("n1", 422000, 434000, "FR1", "2100 MHz"));    // n1 频带
        nrBands.add(new NrBandRange("n3", 361000, 376000, "FR1", "1800 MHz"));    // n3 频带
        nrBands.add(new NrBandRange("n5", 173800, 178800, "FR1", "850 MHz"));     // n5 频带
        nrBands.add(new NrBandRange("n7", 524000, 538000, "FR1", "2600 MHz"));    // n7 频带
        nrBands.add(new NrBandRange("n8", 185000, 192000, "FR1", "900 MHz"));     // n8 频带
        nrBands.add(new NrBandRange("n28", 151600, 160600, "FR1", "700 MHz"));    // n28 频带
        nrBands.add(new NrBandRange("n38", 514000, 524000, "FR1", "2600 MHz TDD")); // n38 频带
        nrBands.add(new NrBandRange("n40", 460000, 480000, "FR1", "2300 MHz TDD")); // n40 频带
        nrBands.add(new NrBandRange("n41", 499200, 537999, "FR1", "2500 MHz TDD")); // n41 频带
        nrBands.add(new NrBandRange("n78", 620000, 653333, "FR1", "3500 MHz TDD")); // n78 频带
        // 660936 lies inside 620000..680000 and past 653333, so it matches this entry and no later
        // one.
        nrBands.add(new NrBandRange("n77", 620000, 680000, "FR1", "3700 MHz TDD")); // n77 频带
        nrBands.add(new NrBandRange("n79", 693334, 733333, "FR1", "4500 MHz TDD")); // n79 频带
        
        // FR2频段 (Millimeter Wave)
        nrBands.add(new NrBandRange("n257", 2054166, 2104156, "FR2", "26 GHz")); // n257 频带
        nrBands.add(new NrBandRange("n258", 2016667, 2070833, "FR2", "24 GHz")); // n258 频带
        nrBands.add(new NrBandRange("n260", 2229166, 2274156, "FR2", "39 GHz")); // n260 频带
        nrBands.add(new NrBandRange("n261", 2070834, 2115823, "FR2", "28 GHz")); // n261 频带
    }

    /**
     * NR频带范围类，用于存储和查询单个NR频带的信息
     */
    public static class NrBandRange {
        public String band;
        public int arfcnStart;
        public int arfcnEnd;
        public String range;  // FR1 或 FR2
        public String frequency;

        public NrBandRange(String band, int arfcnStart, int arfcnEnd, String range, String frequency) {
            this.band = band;
            this.arfcnStart = arfcnStart;
            this.arfcnEnd = arfcnEnd;
            this.range = range;
            this.frequency = frequency;
        }

        /**
         * 检查给定的ARFCN是否在当前NR频带范围内
         * @param arfcn 给定的ARFCN
         * @return 如果在范围内返回true，否则返回false
         */
        public boolean contains(int arfcn) {
            // Inclusive at both ends, the same rule as the LTE table.
            return arfcn >= arfcnStart && arfcn <= arfcnEnd;
        }

        @Override
        public String toString() {
            return band + " (" + frequency + ", " + range + ")";
        }
    }

    /**
     * 根据 arfcn 返回对应 NR 频带信息
     * @param arfcn ARFCN 值
     * @return 匹配的 NrBandRange 对象，未找到返回 null
     */
    public static NrBandRange getNrBandInfo(int arfcn) {
        // Returns null for any value outside every range, and BandResolver turns that into an
        // empty string.
        for (NrBandRange band : nrBands) {
            if (band.contains(arfcn)) {
                return band;
            }
        }
        return null;
    }

}
