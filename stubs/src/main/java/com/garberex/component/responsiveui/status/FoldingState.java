// Stand-in for the maker's responsive-UI library (com.garberex.component.responsiveui): fold state of a device.
package com.garberex.component.responsiveui.status;

public enum FoldingState {
    FOLD,
    UNFOLD,
    UNKNOWN
}
