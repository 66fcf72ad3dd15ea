/*
 * Holds the title, subtitle, click URL and style of one follow prompt.
 */
package com.teltenix.model;

public class AiFollow {

    public String title;
    public String subTitle;
    public String clickUrl;
    public int style;

    public AiFollow() {

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Styles outside 1 to 4 fall back to 4, so 0 or 9 both yield 4.
     */
    public void setStyle(int style) {
        if (style < 1 || style > 4) {
            this.style = 4;
        } else {
            this.style = style;
        }
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
