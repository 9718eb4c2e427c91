/*
 * Target cell values rows are matched against; an empty field means not set.
 */
package com.brarerio.android.znet.cellular;

public class CellularModeCellBean {
    public String time;
    public boolean current;
    public String pci = "";
    public String tac = "";
    public String band = "";
    public String earfcn = "";
    public String cellId = "";
    public String gps;
}
