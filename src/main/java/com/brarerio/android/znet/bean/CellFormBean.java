/*
 * One row of a six-column cell table, with the row's network type kept in cellType.
 */
package com.brarerio.android.znet.bean;

/**
 * 小区信息表的一行（或某制式的表头）：六列取值与制式。
 */
public class CellFormBean {

    public String value0;
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String cellType;

    /**
     * Sets all seven fields in argument order, value0 to value5 and then cellType. Every field is
     * public and can be changed later.
     */
    public CellFormBean(String value0, String value1, String value2, String value3, String value4,
                        String value5, String cellType) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.cellType = cellType;
    }
}
