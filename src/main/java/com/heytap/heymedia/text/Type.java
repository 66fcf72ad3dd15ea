/*
 * Integer constants for font style and border style, used by TextProperties and TextEngine. Each
 * group has an IntDef annotation so lint can check values passed to annotated parameters. The
 * annotations are kept only in source, so at runtime any int passes through, and TextEngine treats
 * unknown values as its default case.
 */
package com.heytap.heymedia.text;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public interface Type {
    int FONT_STYLE_NORMAL = 0;
    int FONT_STYLE_BOLD = 1;
    int FONT_STYLE_ITALIC = 2;
    int FONT_STYLE_BOLD_ITALIC = 3;

    @IntDef({  FONT_STYLE_NORMAL, FONT_STYLE_BOLD, FONT_STYLE_ITALIC, FONT_STYLE_BOLD_ITALIC, })
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    @interface FontStyleInt {}

    int BORDER_STYLE_NONE = 0;

    int BORDER_STYLE_SEMICIRCLE = 1;

    int BORDER_STYLE_ROUND = 2;

    @IntDef({  BORDER_STYLE_NONE, BORDER_STYLE_SEMICIRCLE, BORDER_STYLE_ROUND, })
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    @interface BorderStyleInt {}

}
