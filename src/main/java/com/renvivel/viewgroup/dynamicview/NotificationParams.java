package com.renvivel.viewgroup.dynamicview;

/**
 * The e-commerce card of a float ad, as its VAST gives it: the card type (2 is the goods kind),
 * title, summary, icon, button text and the url it opens.
 */
public class NotificationParams {
    private int type;
    private String title;
    private String summary;
    private String iconUrl;
    private String buttonText;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
