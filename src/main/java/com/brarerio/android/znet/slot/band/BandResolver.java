package com.brarerio.android.znet.slot.band;

/**
 * 工具类：统一封装 LteBandTable 和 NrBandTable 的查询逻辑。
 * <p>
 * 用法：
 * <pre>
 *     String bw = BandResolver.getBW(660936, true);   // NR 5G
 *     String bw = BandResolver.getBW(3555, false);    // LTE 4G
 * </pre>
 */
public class BandResolver {

    /**
     * 根据频点值与制式返回频带信息。
     *
     * @param earfcnOrArfcn 频点号（LTE 用 earfcn，NR 用 arfcn）
     * @param isNr          true = NR 制式，false = LTE 制式
     * @return 频带的频率描述字符串（如 "1800" 或 "3500 MHz TDD"），未找到返回空字符串
     */
    public static String getBW(int earfcnOrArfcn, boolean isNr) {
        // The same int is read as an NR-ARFCN or an EARFCN, depending on the flag. Example: 660936
        // with true gives "3700 MHz TDD", and 3555 with false gives "900".
        if (isNr) {
            // NR：基于 arfcn 频点查找
            NrBandTable.NrBandRange nrBand = NrBandTable.getNrBandInfo(earfcnOrArfcn);
            return nrBand == null ? "" : nrBand.frequency;
        } else {
            // LTE：基于 earfcn 频点查找
            LteBandTable.BandRange lteBand = LteBandTable.getBandInfo(earfcnOrArfcn);
            return lteBand == null ? "" : lteBand.frequency;
        }
    }
}
