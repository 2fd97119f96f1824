/*
 * A plain text holder, filled through one setter per column and read through its getters and
 * toString. Nothing is parsed or checked, so each cell arrives exactly as it was read, and a
 * column that is never set stays null.
 */
package com.velvino.core.electionNativee.ui.infographics.pojo;

/**
 * One candidate row of an infographics sheet, every column as text (CommonDataManager fills it in
 * column order).
 */
public class Candidate {

    private String state;
    private String constituencyName;
    private String candidateName;
    private String party;
    /**
     * Age, money amounts and case counts stay as text, so ordering them as strings puts "900"
     * after "1000". Parse them before comparing or summing.
     */
    private String age;
    private String sex;
    private String category;
    /**
     * The income, asset and liability columns are independent: totalAssets is its own column and
     * is not summed here from the movable and immovable fields.
     */
    private String totalIncome;
    private String totalAssets;
    private String movableAssets;
    private String immovableAssets;
    private String liabilities;
    private String casesAccused;
    private String casesChargeFramed;
    private String casesConvicted;
    /**
     * casesTotal is its own column, set separately and not worked out from the three case fields
     * above.
     */
    private String casesTotal;
    private String education;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getConstituencyName() {
        return constituencyName;
    }

    public void setConstituencyName(String constituencyName) {
        this.constituencyName = constituencyName;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public void setCandidateName(String candidateName) {
        this.candidateName = candidateName;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public void setMovableAssets(String movableAssets) {
        this.movableAssets = movableAssets;
    }

    public void setImmovableAssets(String immovableAssets) {
        this.immovableAssets = immovableAssets;
    }

    public String getLiabilities() {
        return liabilities;
    }

    public void setLiabilities(String liabilities) {
        this.liabilities = liabilities;
    }

    public void setCasesAccused(String casesAccused) {
        this.casesAccused = casesAccused;
    }

    public void setCasesChargeFramed(String casesChargeFramed) {
        this.casesChargeFramed = casesChargeFramed;
    }

    public void setCasesConvicted(String casesConvicted) {
        this.casesConvicted = casesConvicted;
    }

    public String getCasesTotal() {
        return casesTotal;
    }

    public void setCasesTotal(String casesTotal) {
        this.casesTotal = casesTotal;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    /**
     * What the candidate search matches against: name, constituency and party.
     */
    @Override
    public String toString() {
        // Java string joining turns an unset field into the word null, so a candidate with no
        // party yields "Name Place null", and the search then matches that text too.
        return candidateName + " " + constituencyName + " " + party;
    }
}
