/*
 * Groups a title string with a list of RecommendedRadiosModel items and a list of Integer image
 * values. The getters return the stored list references themselves, so a change made through one
 * reference is seen by every holder of it.
 */
package com.elrotix.xlmusic.model;

import java.util.ArrayList;

public class RadiosModel {


    String tv_tital;
    ArrayList<RecommendedRadiosModel> Foodsetting_list;
    ArrayList<Integer> imageList;

    /**
     * The constructor keeps the caller's lists rather than copying them, and it accepts null lists
     * as they are.
     */
    public RadiosModel(String tv_tital, ArrayList<RecommendedRadiosModel> foodsettingList, ArrayList<Integer> imageList) {
        this.tv_tital = tv_tital;
        this.Foodsetting_list = foodsettingList;
        this.imageList = imageList;
    }

    public ArrayList<Integer> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<Integer> imageList) {
        this.imageList = imageList;
    }

    public String getTv_tital() {
        return tv_tital;
    }

    public void setTv_tital(String tv_tital) {
        this.tv_tital = tv_tital;
    }

    public ArrayList<RecommendedRadiosModel> getFoodsetting_list() {
        return Foodsetting_list;
    }

    public void setFoodsetting_list(ArrayList<RecommendedRadiosModel> foodsetting_list) {
        Foodsetting_list = foodsetting_list;
    }


}
