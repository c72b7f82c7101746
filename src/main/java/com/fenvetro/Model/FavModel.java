package com.fenvetro.Model;

/**
 * One saved favourite: the category, the company and the remote's number. Gson stores lists of
 * these by field name, so the field names are part of the saved format.
 */
public class FavModel {
    private String cat_Type;
    private String item_company;
    private int remote_nos;

    public String getCat_Type() {
        return cat_Type;
    }

    public void setCat_Type(String cat_Type) {
        this.cat_Type = cat_Type;
    }

    public String getItem_company() {
        return item_company;
    }

    public void setItem_company(String item_company) {
        this.item_company = item_company;
    }

    public int getRemote_nos() {
        return remote_nos;
    }

    public void setRemote_nos(int remote_nos) {
        this.remote_nos = remote_nos;
    }
}
