/*
 * Plain data holder for one article entry: seven strings and one list of strings, each with a
 * getter and setter and no checks or conversion. Every field starts null, the list included, so a
 * caller must handle null from getAmultiimgurl. Setters keep the reference they are given, so a
 * list passed in stays shared with the caller.
 */
package com.sollevik.shanxidianxianyiyuan.bean;

import java.util.ArrayList;

public class ArticleItem {
    private String aid;
    private String atitle;
    private String adescribe;
    private String aglancenumber;
    private String alink;
    private String gstyle;
    private String gtitle;
    /**
     * Unlike the lists in Doctor, this one has no initial value and stays null until its setter
     * runs.
     */
    private ArrayList<String> amultiimgurl;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAtitle() {
        return atitle;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public String getAdescribe() {
        return adescribe;
    }

    public void setAdescribe(String adescribe) {
        this.adescribe = adescribe;
    }

    public String getAglancenumber() {
        return aglancenumber;
    }

    public void setAglancenumber(String aglancenumber) {
        this.aglancenumber = aglancenumber;
    }

    public String getAlink() {
        return alink;
    }

    public void setAlink(String alink) {
        this.alink = alink;
    }

    public String getGstyle() {
        return gstyle;
    }

    public void setGstyle(String gstyle) {
        this.gstyle = gstyle;
    }

    public String getGtitle() {
        return gtitle;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }

    public ArrayList<String> getAmultiimgurl() {
        return amultiimgurl;
    }

    public void setAmultiimgurl(ArrayList<String> amultiimgurl) {
        this.amultiimgurl = amultiimgurl;
    }
}
