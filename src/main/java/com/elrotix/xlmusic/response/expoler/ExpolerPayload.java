/*
 * Maps the explore reply through Gson, binding each field to its SerializedName key: an
 * advertisement flag, a plan type, the banner text, a list of Explore entries and a list of Banner
 * entries. Plain accessors read each field and replace it whole.
 */
package com.elrotix.xlmusic.response.expoler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpolerPayload
{

    /**
     * A boxed Boolean, so it is null when the key is absent; test it with Boolean.TRUE.equals
     * rather than unboxing.
     */
    @SerializedName("advertisement")
    @Expose
    private Boolean advertisement;

    @SerializedName("plan_type")
    @Expose
    private String plan_type;

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public Boolean getAdvertisement() {
        return advertisement;
    }

    public String getExplore_banner_text() {
        return explore_banner_text;
    }

    public void setExplore_banner_text(String explore_banner_text) {
        this.explore_banner_text = explore_banner_text;
    }

    @SerializedName("explore_banner_text")
    @Expose
    private String explore_banner_text;

    public void setAdvertisement(Boolean advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * Starts null and stays null if the reply has no explore key, so callers must check it before
     * iterating.
     */
    @SerializedName("explore")
    @Expose
    private List<Explore> explore = null;
    @SerializedName("banner")
    @Expose
    private List<Banner> banner = null;

    public List<Explore> getExplore()
    {
        return explore;
    }

    public void setExplore(List<Explore> explore)
    {
        this.explore = explore;
    }

    public List<Banner> getBanner()
    {
        return banner;
    }

    public void setBanner(List<Banner> banner)
    {
        this.banner = banner;
    }



}
