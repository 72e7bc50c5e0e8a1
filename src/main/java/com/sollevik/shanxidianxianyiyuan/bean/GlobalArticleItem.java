/*
 * Holds one string, gtitle, with a getter and setter; it starts null.
 */
package com.sollevik.shanxidianxianyiyuan.bean;

public class GlobalArticleItem {
    private String gtitle;

    public String getGtitle() {
        return gtitle;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }
}
