package com.ixtavio.mobad.template.data;

/** What an ad card shows: its texts, its ad mark and brand, its extra info and its app row. */
public class AdShowData {
    public String title;
    public String desc;
    public String buttonText;
    /** The ad mark's icon address and text, the brand's icon address and name. */
    public String markIcon;
    public String markText;
    public String brandIcon;
    public String brandName;
    /** The extra info after the title: its kind, title, content and detail. */
    public int extraInfoType;
    public String extraInfoTitle;
    public String extraInfoContent;
    public String extraInfoDetail;
    /** The app row; null when the ad has none. */
    public ActionInfo actionInfo;
    /** The ad's icon (its address and checksum); null when the ad has none. */
    public IconInfo icon;
    /** The ad's images (the first is the main image). */
    public java.util.List<IconInfo> imgList;
    /** The tag shown under the card; null when the ad has none. */
    public TagInfo tagInfo;
    /** The ad button's icon address and the hint of how to interact with the ad (tilt, tap...). */
    public String buttonIcon;
    public String interactionInfo;
    /** The ad's extra parameters (e.g. EXT_PARAM_KEY_FORWARD_DEGREE / _TIME). */
    public java.util.Map<String, String> extParams = new java.util.HashMap<>();
    /** The ad's video; null when it has none. */
    public VideoConfig videoConfig;
    /** The advertised app's line (name, version, developer) and its privacy line. */
    public String appInfo;
    public String privacyInfo;
}
