/*
 * Models one recommended item: an id, a score and two JSON objects, compared and hashed by value
 * across all four fields. RecommendationsResponse builds these from its items array using the
 * ITEMS_ID, TRANSPARENT and EXT keys.
 */
package com.oplus.dcc.internal.biz.recommendation.model;

import java.util.Objects;

import org.json.JSONObject;

public final class Recommendation {

    public static final String ITEMS_ID = "id";
    public static final String SCORE = "score";
    public static final String TRANSPARENT = "transparent";
    public static final String EXT = "ext";
    private String mId;
    private double mScore;
    private JSONObject mTransparent;
    private JSONObject mExt;

    public Recommendation(String id) {
        mId = id;
    }

    /**
     * The score is compared with Double.compare, so two NaN scores count as equal while 0.0 and
     * -0.0 do not; the JSON fields compare through JSONObject.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Recommendation that = (Recommendation) o;
            return Double.compare(that.mScore, mScore) == 0 && Objects.equals(mId, that.mId) && Objects.equals(mTransparent, that.mTransparent) && Objects.equals(mExt, that.mExt);
        } else {
            return false;
        }
    }

    public JSONObject getExt() {
        return mExt;
    }

    public String getId() {
        return mId;
    }

    public double getScore() {
        return mScore;
    }

    public JSONObject getTransparent() {
        return mTransparent;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares; the boxed Double hash follows the same
        // NaN and signed-zero rules as Double.compare, so equal objects get equal hash codes.
        return Objects.hash(mId, mScore, mTransparent, mExt);
    }

    public void setExt(JSONObject ext) {
        mExt = ext;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setScore(double score) {
        mScore = score;
    }

    public void setTransparent(JSONObject transparent) {
        mTransparent = transparent;
    }
}
