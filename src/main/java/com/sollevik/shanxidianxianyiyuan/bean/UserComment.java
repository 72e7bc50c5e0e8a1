/*
 * Plain holder for four strings that are read back unchanged: ucname, ucface, uccontent and
 * ucdate. Nothing parses the date or checks the face value, and each field stays null until its
 * setter is called.
 */
package com.sollevik.shanxidianxianyiyuan.bean;

public class UserComment {
    private String ucname;
    private String ucface;
    private String uccontent;
    private String ucdate;

    public String getUcname() {
        return ucname;
    }

    public void setUcname(String ucname) {
        this.ucname = ucname;
    }

    public String getUcface() {
        return ucface;
    }

    public void setUcface(String ucface) {
        this.ucface = ucface;
    }

    public String getUccontent() {
        return uccontent;
    }

    public void setUccontent(String uccontent) {
        this.uccontent = uccontent;
    }

    public String getUcdate() {
        return ucdate;
    }

    public void setUcdate(String ucdate) {
        this.ucdate = ucdate;
    }
}
