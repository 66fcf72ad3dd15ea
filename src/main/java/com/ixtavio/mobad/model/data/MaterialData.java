package com.ixtavio.mobad.model.data;

/** An ad material: what the templates read of it (landing page type, UI style, float layer). */
public class MaterialData {

    private int landingPageType;
    private int uiStyle;
    private FloatLayerData floatLayerData;

    public int getLandingPageType() {
        return landingPageType;
    }

    public void setLandingPageType(int landingPageType) {
        this.landingPageType = landingPageType;
    }

    public int getUiStyle() {
        return uiStyle;
    }

    public void setUiStyle(int uiStyle) {
        this.uiStyle = uiStyle;
    }

    /** The float layer the material shows over the video; null when it has none. */
    public FloatLayerData getFloatLayerData() {
        return floatLayerData;
    }

    public void setFloatLayerData(FloatLayerData floatLayerData) {
        this.floatLayerData = floatLayerData;
    }
}
