// Stand-in for the maker's responsive-UI library (com.garberex.component.responsiveui): a length in dp.
package com.garberex.component.responsiveui.unit;

public final class Dp {
    private final float value;

    public Dp(float value) { this.value = value; }
    public Dp(int value) { this.value = value; }

    public float getValue() { return value; }

    @Override
    public boolean equals(Object o) { return o instanceof Dp && ((Dp) o).value == value; }

    @Override
    public int hashCode() { return Float.hashCode(value); }

    @Override
    public String toString() { return value + ".dp"; }
}
