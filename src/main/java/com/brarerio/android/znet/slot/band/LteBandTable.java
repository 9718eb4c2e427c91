/*
 * Maps an LTE EARFCN to the band row whose inclusive range holds it. The rows live in one fixed
 * list that is filled once, when the class loads. The static block adds BandRange rows in
 * ascending order with no overlaps. getBandInfo walks that list and calls each row's contains
 * until one matches, and BandResolver's LTE path reads the frequency label off the row it returns.
 * Values that fall in a gap between rows, or below 0, or above 68935, give null.
 */
package com.brarerio.android.znet.slot.band;

import java.util.ArrayList;
import java.util.List;

/**
 * LTE Band 类
 * 用于存储和查询LTE频带信息
 */
public class LteBandTable {

    /**
     * Class-wide table filled only by the static block. Lookup follows insertion order, and since
     * no two ranges overlap, the first hit is the only hit.
     */
    private static final List<BandRange> bandList = new ArrayList<>();

    /**
     * 静态初始化块，加载LTE频带数据
     */
    static {
        // 初始化频带数据
        bandList.add(new BandRange(1, 0, 599, "FDD", "2100"));         // Band 1
        bandList.add(new BandRange(2, 600, 1199, "FDD", "1900"));      // Band 2
        bandList.add(new BandRange(3, 1200, 1949, "FDD", "1800"));     // Band 3
        bandList.add(new BandRange(4, 1950, 2399, "FDD", "AWS"));      // Band 4
        bandList.add(new BandRange(5, 2400, 2649, "FDD", "850"));      // Band 5
        // Band 7 starts at 2750, so EARFCNs 2650 to 2749 fall between Band 5 and Band 7, and
        // getBandInfo returns null for them.
        bandList.add(new BandRange(7, 2750, 3449, "FDD", "2600"));     // Band 7
        bandList.add(new BandRange(8, 3450, 3799, "FDD", "900"));      // Band 8
        bandList.add(new BandRange(12, 5010, 5179, "FDD", "700"));     // Band 12
        bandList.add(new BandRange(13, 5180, 5279, "FDD", "700"));     // Band 13
        bandList.add(new BandRange(17, 5730, 5849, "FDD", "700"));     // Band 17
        bandList.add(new BandRange(18, 5850, 5999, "FDD", "800"));     // Band 18
        bandList.add(new BandRange(19, 6000, 6149, "FDD", "800"));     // Band 19
        bandList.add(new BandRange(20, 6150, 6449, "FDD", "800"));     // Band 20
        bandList.add(new BandRange(21, 6450, 6599, "FDD", "1500"));    // Band 21
        bandList.add(new BandRange(25, 8040, 8689, "FDD", "1900+"));   // Band 25
        bandList.add(new BandRange(26, 8690, 9039, "FDD", "850"));     // Band 26
        bandList.add(new BandRange(28, 9210, 9659, "FDD", "700"));     // Band 28
        bandList.add(new BandRange(30, 9770, 9869, "FDD", "2300"));    // Band 30
        bandList.add(new BandRange(31, 9870, 9919, "FDD", "450"));     // Band 31
        // Band 32 carries "Supplemental" in the duplex field instead of FDD or TDD, and toString
        // prints it as is, giving "Band 32 (1500, Supplemental)".
        bandList.add(new BandRange(32, 9920, 10359, "Supplemental", "1500")); // Band 32
        // The TDD rows begin at 36200, which leaves EARFCNs 10360 to 36199 without a match.
        bandList.add(new BandRange(34, 36200, 36349, "TDD", "2000"));  // Band 34
        bandList.add(new BandRange(38, 37750, 38249, "TDD", "2600"));  // Band 38
        bandList.add(new BandRange(39, 38250, 38649, "TDD", "1900"));  // Band 39
        bandList.add(new BandRange(40, 38650, 39649, "TDD", "2300"));  // Band 40
        bandList.add(new BandRange(41, 39650, 41589, "TDD", "2500"));  // Band 41
        bandList.add(new BandRange(42, 41590, 43589, "TDD", "3500"));  // Band 42
        bandList.add(new BandRange(43, 43590, 45589, "TDD", "3700"));  // Band 43
        // After Band 43 ends at 45589, EARFCNs 45590 to 66435 match no row.
        bandList.add(new BandRange(66, 66436, 67335, "FDD", "AWS-3")); // Band 66
        bandList.add(new BandRange(71, 68586, 68935, "FDD", "600"));   // Band 71
    }

    /**
     * 频带范围类，用于存储和查询单个频带的信息
     */
    public static class BandRange {
        public int band;
        public int earfcnStart;
        public int earfcnEnd;
        public String duplex;
        public String frequency;

        /**
         * Values are stored exactly as given into public, mutable fields that lookups read
         * directly.
         */
        public BandRange(int band, int earfcnStart, int earfcnEnd, String duplex, String frequency) {
            this.band = band;
            this.earfcnStart = earfcnStart;
            this.earfcnEnd = earfcnEnd;
            this.duplex = duplex;
            this.frequency = frequency;
        }

        /**
         * 检查给定的EARFCN是否在当前频带范围内
         * @param earfcn 给定的EARFCN
         * @return 如果在范围内返回true，否则返回false
         */
        public boolean contains(int earfcn) {
            // Both bounds are inclusive. For Band 3 (1200 to 1949), 1200 and 1949 match, while
            // 1950 does not and is caught by Band 4.
            return earfcn >= earfcnStart && earfcn <= earfcnEnd;
        }

        @Override
        public String toString() {
            // For the Band 3 row this yields "Band 3 (1800, FDD)".
            return "Band " + band + " (" + frequency + ", " + duplex + ")";
        }
    }

    /**
     * 根据 earfcn 返回对应频带信息
     * @param earfcn EARFCN 值
     * @return 匹配的 BandRange 对象，未找到返回 null
     */
    public static BandRange getBandInfo(int earfcn) {
        // Linear scan over the 29 rows. Example: 1300 fails Band 1 (0 to 599) and Band 2 (600 to
        // 1199), then matches Band 3, whose frequency is "1800".
        for (BandRange range : bandList) {
            if (range.contains(earfcn)) {
                return range;
            }
        }
        // Null means no band covers the value, and BandResolver turns this into an empty string.
        return null;
    }

}
