/*
 * Holds one record of 47 string fields that Gson reads, each bound to its JSON key by
 * @SerializedName, with a plain getter and setter for every field. Keys ending in _HI map to
 * fields written without the underscore, so only the annotations connect those Java names to the
 * JSON. Several keys come in numbered sets: cd, cd2 and cd3; lp, lp2 and lp3; cl, cl2 and cl3; and
 * party1 to party3. Because every value is a String, any arithmetic on these values needs the
 * caller to parse them first.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes the fields directly by reflection and never calls the setters, so any logic added to
 * a setter would not run during parsing. The default constructor and the setters let code also
 * build or patch an instance by hand.
 */
public class ConstituencyData {
    @SerializedName("id")
    private String id;

    @SerializedName("pdt")
    private String pdt;

    @SerializedName("nm")
    private String nm;

    /**
     * The JSON key nm_HI reaches nmHI only through this annotation. Renaming the field does no
     * harm, but editing the annotation string breaks the match and leaves the field null.
     */
    @SerializedName("nm_HI")
    private String nmHI;

    @SerializedName("cd")
    private String cd;

    @SerializedName("cd_HI")
    private String cdHI;

    @SerializedName("abb")
    private String abb;

    @SerializedName("rg")
    private String rg;

    @SerializedName("rg_HI")
    private String rgHI;

    @SerializedName("lp")
    private String lp;

    @SerializedName("lp_HI")
    private String lpHI;

    /**
     * Like every field here, this is a String. Gson's String adapter accepts a JSON number and
     * keeps its text, so 1234 arrives as "1234". A JSON object or array in this slot makes the
     * whole parse fail.
     */
    @SerializedName("lpv")
    private String lpv;

    @SerializedName("vmr")
    private String vmr;

    @SerializedName("lpsta")
    private String lpsta;

    /**
     * The keys cd2, cd2_HI, lp2, lp2_HI and lp2v repeat the cd, lp and lpv group with a 2 added.
     * The next block repeats it again with 3, and in the value key the number sits before the v,
     * as in lp3v.
     */
    @SerializedName("cd2")
    private String cd2;

    @SerializedName("cd2_HI")
    private String cd2HI;

    @SerializedName("lp2")
    private String lp2;

    @SerializedName("lp2_HI")
    private String lp2HI;

    @SerializedName("lp2v")
    private String lp2v;

    @SerializedName("cd3")
    private String cd3;

    @SerializedName("cd3_HI")
    private String cd3HI;

    @SerializedName("lp3")
    private String lp3;

    @SerializedName("lp3_HI")
    private String lp3HI;

    @SerializedName("lp3v")
    private String lp3v;

    /**
     * wc09 and wp09 each have an _HI twin, but vt09 below has none. No field here receives a
     * vt09_HI key, and Gson skips JSON keys that match no field.
     */
    @SerializedName("wc09")
    private String wc09;

    @SerializedName("wc09_HI")
    private String wc09HI;

    @SerializedName("wp09")
    private String wp09;

    @SerializedName("wp09_HI")
    private String wp09HI;

    @SerializedName("vmrh")
    private String vmrh;

    @SerializedName("vt09")
    private String vt09;

    @SerializedName("sta")
    private String sta;

    /**
     * nota and notaper are stored as separate strings, and nothing in this class ties one to the
     * other. Any agreement between them depends on the JSON alone.
     */
    @SerializedName("nota")
    private String nota;

    @SerializedName("notaper")
    private String notaper;

    @SerializedName("smla")
    private String smla;

    @SerializedName("smla_HI")
    private String smlaHI;

    /**
     * The party1vs to party3vs keys and the party1vc to party3vc keys form two parallel sets of
     * three. Gson fills each field on its own, so a response may set some of them and leave others
     * null.
     */
    @SerializedName("party1vs")
    private String party1vs;

    @SerializedName("party2vs")
    private String party2vs;

    @SerializedName("party3vs")
    private String party3vs;

    @SerializedName("party1vc")
    private String party1vc;

    @SerializedName("party2vc")
    private String party2vc;

    @SerializedName("party3vc")
    private String party3vc;

    @SerializedName("vv")
    private String vv;

    /**
     * cl, cl2 and cl3 follow the same numbering as cd and lp, with no number on the first key. gl
     * and ecl stand outside that set.
     */
    @SerializedName("cl")
    private String cl;

    @SerializedName("gl")
    private String gl;

    @SerializedName("cl2")
    private String cl2;

    @SerializedName("cl3")
    private String cl3;

    @SerializedName("ecl")
    private String ecl;

    /**
     * Every getter returns the stored reference and every setter replaces it without checks. Null
     * and empty strings pass through unchanged in both directions.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPdt() {
        return pdt;
    }

    public void setPdt(String pdt) {
        this.pdt = pdt;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getNmHI() {
        return nmHI;
    }

    public void setNmHI(String nmHI) {
        this.nmHI = nmHI;
    }

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getCdHI() {
        return cdHI;
    }

    public void setCdHI(String cdHI) {
        this.cdHI = cdHI;
    }

    public String getAbb() {
        return abb;
    }

    public void setAbb(String abb) {
        this.abb = abb;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    public String getRgHI() {
        return rgHI;
    }

    public void setRgHI(String rgHI) {
        this.rgHI = rgHI;
    }

    public String getLp() {
        return lp;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    public String getLpHI() {
        return lpHI;
    }

    public void setLpHI(String lpHI) {
        this.lpHI = lpHI;
    }

    public String getLpv() {
        return lpv;
    }

    public void setLpv(String lpv) {
        this.lpv = lpv;
    }

    public String getVmr() {
        return vmr;
    }

    public void setVmr(String vmr) {
        this.vmr = vmr;
    }

    public String getLpsta() {
        return lpsta;
    }

    public void setLpsta(String lpsta) {
        this.lpsta = lpsta;
    }

    public String getCd2() {
        return cd2;
    }

    public void setCd2(String cd2) {
        this.cd2 = cd2;
    }

    public String getCd2HI() {
        return cd2HI;
    }

    public void setCd2HI(String cd2HI) {
        this.cd2HI = cd2HI;
    }

    public String getLp2() {
        return lp2;
    }

    public void setLp2(String lp2) {
        this.lp2 = lp2;
    }

    public String getLp2HI() {
        return lp2HI;
    }

    public void setLp2HI(String lp2HI) {
        this.lp2HI = lp2HI;
    }

    public String getLp2v() {
        return lp2v;
    }

    public void setLp2v(String lp2v) {
        this.lp2v = lp2v;
    }

    public String getCd3() {
        return cd3;
    }

    public void setCd3(String cd3) {
        this.cd3 = cd3;
    }

    public String getCd3HI() {
        return cd3HI;
    }

    public void setCd3HI(String cd3HI) {
        this.cd3HI = cd3HI;
    }

    public String getLp3() {
        return lp3;
    }

    public void setLp3(String lp3) {
        this.lp3 = lp3;
    }

    public String getLp3HI() {
        return lp3HI;
    }

    public void setLp3HI(String lp3HI) {
        this.lp3HI = lp3HI;
    }

    public String getLp3v() {
        return lp3v;
    }

    public void setLp3v(String lp3v) {
        this.lp3v = lp3v;
    }

    public String getWc09() {
        return wc09;
    }

    public void setWc09(String wc09) {
        this.wc09 = wc09;
    }

    public String getWc09HI() {
        return wc09HI;
    }

    public void setWc09HI(String wc09HI) {
        this.wc09HI = wc09HI;
    }

    public String getWp09() {
        return wp09;
    }

    public void setWp09(String wp09) {
        this.wp09 = wp09;
    }

    public String getWp09HI() {
        return wp09HI;
    }

    public void setWp09HI(String wp09HI) {
        this.wp09HI = wp09HI;
    }

    public String getVmrh() {
        return vmrh;
    }

    public void setVmrh(String vmrh) {
        this.vmrh = vmrh;
    }

    public String getVt09() {
        return vt09;
    }

    public void setVt09(String vt09) {
        this.vt09 = vt09;
    }

    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }

    public String getNota() {
        return nota;
    }

    public void setNota(String nota) {
        this.nota = nota;
    }

    public String getNotaper() {
        return notaper;
    }

    public void setNotaper(String notaper) {
        this.notaper = notaper;
    }

    public String getSmla() {
        return smla;
    }

    public void setSmla(String smla) {
        this.smla = smla;
    }

    public String getSmlaHI() {
        return smlaHI;
    }

    public void setSmlaHI(String smlaHI) {
        this.smlaHI = smlaHI;
    }

    public String getParty1vs() {
        return party1vs;
    }

    public void setParty1vs(String party1vs) {
        this.party1vs = party1vs;
    }

    public String getParty2vs() {
        return party2vs;
    }

    public void setParty2vs(String party2vs) {
        this.party2vs = party2vs;
    }

    public String getParty3vs() {
        return party3vs;
    }

    public void setParty3vs(String party3vs) {
        this.party3vs = party3vs;
    }

    public String getParty1vc() {
        return party1vc;
    }

    public void setParty1vc(String party1vc) {
        this.party1vc = party1vc;
    }

    public String getParty2vc() {
        return party2vc;
    }

    public void setParty2vc(String party2vc) {
        this.party2vc = party2vc;
    }

    public String getParty3vc() {
        return party3vc;
    }

    public void setParty3vc(String party3vc) {
        this.party3vc = party3vc;
    }

    public String getVv() {
        return vv;
    }

    public void setVv(String vv) {
        this.vv = vv;
    }

    public String getCl() {
        return cl;
    }

    public void setCl(String cl) {
        this.cl = cl;
    }

    public String getGl() {
        return gl;
    }

    public void setGl(String gl) {
        this.gl = gl;
    }

    public String getCl2() {
        return cl2;
    }

    public void setCl2(String cl2) {
        this.cl2 = cl2;
    }

    public String getCl3() {
        return cl3;
    }

    public void setCl3(String cl3) {
        this.cl3 = cl3;
    }

    public String getEcl() {
        return ecl;
    }

    public void setEcl(String ecl) {
        this.ecl = ecl;
    }
}
