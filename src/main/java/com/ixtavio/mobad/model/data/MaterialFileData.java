package com.ixtavio.mobad.model.data;

/** A material file: its address. */
public class MaterialFileData {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
