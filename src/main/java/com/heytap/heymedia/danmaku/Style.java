/*
 * A named style with separate text styles for a prefix and for the content.
 * DanmakuConfig.Builder.addStyle collects these.
 */
package com.heytap.heymedia.danmaku;

/**
 * 弹幕样式
 */
public class Style {

    public static final String NAME_OF_DEFAULT_STYLE = "DefaultStyle";
    public static final String NAME_OF_LOCAL_ADDED_STYLE = "LocalAddedStyle";

    public String styleName;

    public TextStyle prefixStyle;
    public TextStyle contentStyle;

}
