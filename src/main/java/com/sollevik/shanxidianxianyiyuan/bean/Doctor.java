/*
 * Mutable record used for doctors and, through the same type, for entries nested inside them:
 * infolist and relevantvideo are lists of Doctor, and SlideshowVideoAdapter pages over a Doctor
 * list reading only the image address. Every value, including ones that look numeric such as a
 * score, count, width or height, is kept as text with no parsing. The four lists start empty, so
 * their getters never return null unless a setter was given null. Setters keep the list they
 * receive, and getters return the live list, so adding to it changes this object.
 */
package com.sollevik.shanxidianxianyiyuan.bean;

import java.util.ArrayList;

public class Doctor {
    private String did;
    private String dname;
    private String dposition;
    private String dsection;
    private String dhospital;
    private String dscore;
    private String dasknumber;
    private String dpeoplehot;
    /**
     * The appointment list loads this address with Glide as the doctor's head image, and the video
     * carousel shows it as a page's picture.
     */
    private String dimgurl;
    private String dbigimg;
    private String dsmallimg;
    /**
     * Width and height are held as text too; a caller that sizes a view must parse them and handle
     * null or non-numeric values itself.
     */
    private String dwidth;
    private String dheight;
    private String dtitle;
    private String ddesc;
    private String dlink;
    /**
     * The appointment list opens this address in WebViewActivity when a row's business consulting
     * area is tapped.
     */
    private String dbusinesslink;
    private String gstyle;
    private String gtitle;
    /**
     * The initialisers make a fresh Doctor report empty lists rather than null, so loops over them
     * need no null check.
     */
    private ArrayList<Doctor> infolist = new ArrayList<>();
    private ArrayList<Doctor> relevantvideo = new ArrayList<>();
    private ArrayList<String> ducomment = new ArrayList<>();
    private ArrayList<String> dschedulingdatelist = new ArrayList<>();

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDposition() {
        return dposition;
    }

    public void setDposition(String dposition) {
        this.dposition = dposition;
    }

    public String getDsection() {
        return dsection;
    }

    public void setDsection(String dsection) {
        this.dsection = dsection;
    }

    public String getDhospital() {
        return dhospital;
    }

    public void setDhospital(String dhospital) {
        this.dhospital = dhospital;
    }

    public String getDscore() {
        return dscore;
    }

    public void setDscore(String dscore) {
        this.dscore = dscore;
    }

    public String getDasknumber() {
        return dasknumber;
    }

    public void setDasknumber(String dasknumber) {
        this.dasknumber = dasknumber;
    }

    public String getDpeoplehot() {
        return dpeoplehot;
    }

    public void setDpeoplehot(String dpeoplehot) {
        this.dpeoplehot = dpeoplehot;
    }

    public String getDimgurl() {
        return dimgurl;
    }

    public void setDimgurl(String dimgurl) {
        this.dimgurl = dimgurl;
    }

    public String getDbigimg() {
        return dbigimg;
    }

    public void setDbigimg(String dbigimg) {
        this.dbigimg = dbigimg;
    }

    public String getDsmallimg() {
        return dsmallimg;
    }

    public void setDsmallimg(String dsmallimg) {
        this.dsmallimg = dsmallimg;
    }

    public String getDwidth() {
        return dwidth;
    }

    public void setDwidth(String dwidth) {
        this.dwidth = dwidth;
    }

    public String getDheight() {
        return dheight;
    }

    public void setDheight(String dheight) {
        this.dheight = dheight;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public String getDdesc() {
        return ddesc;
    }

    public void setDdesc(String ddesc) {
        this.ddesc = ddesc;
    }

    public String getDlink() {
        return dlink;
    }

    public void setDlink(String dlink) {
        this.dlink = dlink;
    }

    public String getDbusinesslink() {
        return dbusinesslink;
    }

    public void setDbusinesslink(String dbusinesslink) {
        this.dbusinesslink = dbusinesslink;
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

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * Doctor.
     */
    public ArrayList<Doctor> getInfolist() {
        return infolist;
    }

    public void setInfolist(ArrayList<Doctor> infolist) {
        this.infolist = infolist;
    }

    public ArrayList<Doctor> getRelevantvideo() {
        return relevantvideo;
    }

    public void setRelevantvideo(ArrayList<Doctor> relevantvideo) {
        this.relevantvideo = relevantvideo;
    }

    public ArrayList<String> getDucomment() {
        return ducomment;
    }

    public void setDucomment(ArrayList<String> ducomment) {
        this.ducomment = ducomment;
    }

    public ArrayList<String> getDschedulingdatelist() {
        return dschedulingdatelist;
    }

    public void setDschedulingdatelist(ArrayList<String> dschedulingdatelist) {
        this.dschedulingdatelist = dschedulingdatelist;
    }
}
