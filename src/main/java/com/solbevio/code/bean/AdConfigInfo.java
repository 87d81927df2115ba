/*
 * Gson deserialises this holder from the ad configuration JSON, and the app then reads the page
 * list for the current display language through one getter. The class only carries the raw text
 * and does not parse it.
 */
package com.solbevio.code.bean;

/**
 * Ad configuration by display language (Gson bean). Each field is a comma-separated list of the
 * page numbers on which ads are skipped for that language, e.g. "1,3"; empty or "null" means none.
 */
public class AdConfigInfo {
    /**
     * Gson fills each field from the JSON key with the same name, so renaming a field stops it
     * from being filled. A key missing from the JSON leaves its field null.
     */
    private String en;
    private String zh;
    private String zh_rTW;
    private String zh_rHK;
    private String pt;
    private String de;
    private String fr;
    private String es;
    private String it;
    private String ja;
    private String ko;
    private String ru;
    private String ar;
    private String iw;
    private String tr;
    private String pl;
    private String da;
    private String nl;
    private String vi;

    /**
     * Each getter returns the stored text as it is, with no splitting or trimming. Callers must
     * treat null, empty and "null" alike as meaning no skipped pages.
     */
    public String getEn() {
        return en;
    }

    public String getZh() {
        return zh;
    }

    public String getZh_rTW() {
        return zh_rTW;
    }

    public String getZh_rHK() {
        return zh_rHK;
    }

    public String getPt() {
        return pt;
    }

    public String getDe() {
        return de;
    }

    public String getFr() {
        return fr;
    }

    public String getEs() {
        return es;
    }

    public String getIt() {
        return it;
    }

    public String getJa() {
        return ja;
    }

    public String getKo() {
        return ko;
    }

    public String getRu() {
        return ru;
    }

    public String getAr() {
        return ar;
    }

    public String getIw() {
        return iw;
    }

    public String getTr() {
        return tr;
    }

    public String getPl() {
        return pl;
    }

    public String getDa() {
        return da;
    }

    public String getNl() {
        return nl;
    }

    public String getVi() {
        return vi;
    }
}
