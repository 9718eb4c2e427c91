/*
 * Adds an int data field to the shared status and error message response fields.
 */
package com.common.android.applib.base;

public class intResponseData extends ResponseData {

    public int data;
}
