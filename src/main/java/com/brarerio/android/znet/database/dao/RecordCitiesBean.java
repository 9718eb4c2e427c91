/*
 * Holds one row of the per-city grouping queries; field names match the column aliases.
 */
package com.brarerio.android.znet.database.dao;

public class RecordCitiesBean {
    public String cities;
    public String country;
    public int count;
    public String time;
}
