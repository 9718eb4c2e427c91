/*
 * Plain data holder for one country entry in an area-code list: Chinese and English names, first
 * letters, pinyin, dialling code, time difference and a header flag, each with a getter and
 * setter.
 */
package com.brarerio.android.znet.login;

public class AreaCodeBean {

    private String CountryFirstLetter;
    private String CountryCn;
    private String CountryEn;
    private String CountryFirstLetterCn;
    private String PinYin;

    public String getAreaCode() {
        return AreaCode;
    }

    public String getCountryCn() {
        return CountryCn;
    }

    public String getCountryEn() {
        return CountryEn;
    }

    public String getCountryFirstLetterCn() {
        return CountryFirstLetterCn;
    }

    /**
     * Returns the CountryFirstLetter field, which is set through setCountryFirstLetter; the "En"
     * suffix appears only on this getter.
     */
    public String getCountryFirstLetterEn() {
        return CountryFirstLetter;
    }

    /**
     * Unboxes the Boolean isHead field declared at the bottom into a primitive boolean.
     */
    public boolean getIsHead() {
        return isHead;
    }

    public String getPinYin() {
        return PinYin;
    }

    public String getTimeDifference() {
        return TimeDifference;
    }

    private String AreaCode;//电话区号
    private String TimeDifference;//时区

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public void setCountryCn(String CountryCn) {
        this.CountryCn = CountryCn;
    }

    public void setCountryEn(String CountryEn) {
        this.CountryEn = CountryEn;
    }

    public void setCountryFirstLetter(String CountryFirstLetter) {
        this.CountryFirstLetter = CountryFirstLetter;
    }

    public void setCountryFirstLetterCn(String CountryFirstLetterCn) {
        this.CountryFirstLetterCn = CountryFirstLetterCn;
    }

    public void setIsHead(boolean isHead) {
        this.isHead = isHead;
    }

    public void setPinYin(String PinYin) {
        this.PinYin = PinYin;
    }

    public void setTimeDifference(String TimeDifference) {
        this.TimeDifference = TimeDifference;
    }

    /**
     * Declared as the wrapper Boolean while the getter and setter use primitive boolean.
     */
    private Boolean isHead;


}
