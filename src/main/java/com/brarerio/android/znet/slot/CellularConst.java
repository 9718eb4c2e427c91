/*
 * Holds one shared string constant, a single dash, for cellular values.
 */
package com.brarerio.android.znet.slot;

public class CellularConst {
    public static final String CELLULAR_NONE_VALUE = "-";
}
