// Stand-in for the maker's responsive-UI library (com.garberex.component.responsiveui): page margin kinds.
package com.garberex.component.responsiveui.layoutgrid;

public enum MarginType {
    MARGIN_SMALL,
    MARGIN_LARGE
}
