/*
 * Holds one detailed record that Gson reads from a JSON object whose keys match the
 * @SerializedName values. Every field is a String, and a key the JSON lacks leaves its field null.
 * The record shares the keys consid, consnm, p, cdnm, sta, Alc and vt with CandidateData, so one
 * JSON object can fill either class. Lists of these records arrive through the cs key of
 * Personalities.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

public class CandidateDetailData {
    @SerializedName("nm")
    private String nm;

    @SerializedName("candid")
    private String candid;

    @SerializedName("cd")
    private String cd;

    @SerializedName("cl")
    private String cl;

    @SerializedName("vt")
    private String vt;

    @SerializedName("ecl")
    private String ecl;

    @SerializedName("constcode")
    private String constcode;

    /**
     * The keys TAssets and Edu begin with capitals and must match exactly, because Gson does not
     * fold case when it binds keys.
     */
    @SerializedName("TAssets")
    private String TAssets;

    @SerializedName("age")
    private String age;

    @SerializedName("sex")
    private String sex;

    @SerializedName("cat")
    private String cat;

    @SerializedName("Edu")
    private String Edu;

    @SerializedName("col")
    private String col;

    @SerializedName("endcol")
    private String endcol;

    @SerializedName("gcol")
    private String gcol;

    @SerializedName("consid")
    private String consid;

    @SerializedName("consnm")
    private String consnm;

    @SerializedName("cdnm")
    private String cdnm;

    @SerializedName("sta")
    private String sta;

    @SerializedName("key")
    private String key;

    @SerializedName("p")
    private String p;

    @SerializedName("Alc")
    private String Alc;

    /**
     * The underscore key p_sta is stored here and read back through getPartySta, not through a
     * getter named after the field.
     */
    @SerializedName("p_sta")
    private String p_sta;

    @SerializedName("lia")
    private String lia;

    @SerializedName("inc")
    private String inc;

    @SerializedName("caset")
    private String caset;

    @SerializedName("pr")
    private String pr;

    public String getNm() {
        return nm;
    }

    public String getCandid() {
        return candid;
    }

    public String getCd() {
        return cd;
    }

    public String getCl() {
        return cl;
    }

    public String getEcl() {
        return ecl;
    }

    public String getConstcode() {
        return constcode;
    }

    public String getTAssets() {
        return TAssets;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getCat() {
        return cat;
    }

    public String getEdu() {
        return Edu;
    }

    public String getCol() {
        return col;
    }

    public String getEndcol() {
        return endcol;
    }

    public String getGcol() {
        return gcol;
    }

    public String getConsid() {
        return consid;
    }

    public String getConsnm() {
        return consnm;
    }

    public String getCdnm() {
        return cdnm;
    }

    public String getSta() {
        return sta;
    }

    /**
     * Only sta, pr and caset have setters, so these are the three values callers can overwrite
     * after parsing. Every other field keeps what the JSON supplied.
     */
    public void setSta(String sta) {
        this.sta = sta;
    }

    public String getKey() {
        return key;
    }

    public String getPartySta(){
        return p_sta;
    }

    public String getP() {
        return p;
    }

    public String getAlc() {
        return Alc;
    }
    public String getVt(){
        return vt;
    }

    public String getPr() {
        return pr;
    }

    public String getLia() {
        return lia;
    }


    public String getInc() {
        return inc;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public String getCaset() {
        return caset;
    }

    public void setCaset(String caset) {
        this.caset = caset;
    }

    /**
     * Joins cdnm, p and consnm with single spaces. Java string concatenation prints a null field
     * as the text null, so cdnm "A", p "B" and a missing consnm give "A B null".
     */
    @Override
    public String toString() {
        return cdnm +" "+ p +" "+ consnm;
    }
}
