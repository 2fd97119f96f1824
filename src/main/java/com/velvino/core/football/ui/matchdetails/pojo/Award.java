package com.velvino.core.football.ui.matchdetails.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one award entry. SerializedName maps the snake_case keys, so fields can be
 * renamed freely. Expose counts only with a Gson built to exclude unexposed fields.
 */
public class Award {

    @SerializedName("award_type_id")
    @Expose
    private String awardTypeId;
    @SerializedName("award_type")
    @Expose
    private String awardType;
    /**
     * Primitive int: a missing or null "id" leaves 0, unlike the String ids, which stay null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("awarded_to_id")
    @Expose
    private String awardedToId;
    @SerializedName("awarded_to")
    @Expose
    private String awardedTo;

    /**
     * 
     * @return
     *     The awardTypeId
     */
    public String getAwardTypeId() {
        return awardTypeId;
    }

    /**
     * 
     * @param awardTypeId
     *     The award_type_id
     */
    public void setAwardTypeId(String awardTypeId) {
        this.awardTypeId = awardTypeId;
    }

    /**
     * 
     * @return
     *     The awardType
     */
    public String getAwardType() {
        return awardType;
    }

    /**
     * 
     * @param awardType
     *     The award_type
     */
    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The awardedToId
     */
    public String getAwardedToId() {
        return awardedToId;
    }

    /**
     * 
     * @param awardedToId
     *     The awarded_to_id
     */
    public void setAwardedToId(String awardedToId) {
        this.awardedToId = awardedToId;
    }

    /**
     * 
     * @return
     *     The awardedTo
     */
    public String getAwardedTo() {
        return awardedTo;
    }

    /**
     * 
     * @param awardedTo
     *     The awarded_to
     */
    public void setAwardedTo(String awardedTo) {
        this.awardedTo = awardedTo;
    }

}
