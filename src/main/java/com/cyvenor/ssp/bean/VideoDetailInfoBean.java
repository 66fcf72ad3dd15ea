/*
 * Extends the video summary bean with detail fields read from JSON: cast, area, category, story
 * text, a list of name and value pairs, and a schema string. Like the parent, it keeps schema
 * encrypted as received and decrypts it only when getSchema is called, while getSchemaV2 hands
 * back the stored form.
 */
package com.cyvenor.ssp.bean;

import com.google.gson.annotations.SerializedName;
import com.cyvenor.ssp.util.Xxtea;

import java.io.Serializable;
import java.util.List;

public class VideoDetailInfoBean extends VideoInfoBean {

    @SerializedName("actors")
    private String actors;

    @SerializedName("area")
    private String area;

    @SerializedName("category")
    private String category;

    @SerializedName("directors")
    private String directors;

    /**
     * Entries are name and val pairs; the list is null when the key is absent.
     */
    @SerializedName("introList")
    private List<InfoBean> introList;

    @SerializedName("schema")
    private String schema;

    @SerializedName("story")
    private String story;

    public String getActors() {
        return actors;
    }

    public String getArea() {
        return area;
    }

    public String getCategory() {
        return category;
    }

    public String getDirectors() {
        return directors;
    }

    public List<InfoBean> getIntroList() {
        return introList;
    }

    /**
     * Decrypts on every call with the fixed key literal and caches nothing, so setSchema must be
     * given the encrypted text for this to yield plain text.
     */
    public String getSchema() {
        return Xxtea.decryptString(schema, "SCHEMA_CIPHER_KEY");
    }

    public String getSchemaV2() {
        return schema;
    }

    public String getStory() {
        return story;
    }


    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDirectors(String directors) {
        this.directors = directors;
    }

    public void setIntroList(List<InfoBean> introList) {
        this.introList = introList;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setStory(String story) {
        this.story = story;
    }


    public static class InfoBean implements Serializable {
        public String name;
        public String val;
    }

}
