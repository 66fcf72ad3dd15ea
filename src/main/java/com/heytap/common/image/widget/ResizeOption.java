/*
 * A mutable holder for a target width and height, an enlarge flag, and a strict-ratio flag with
 * its cut type. It is built through chained setters that each return the same instance.
 */
package com.heytap.common.image.widget;

import com.heytap.common.image.constant.CutType;

public class ResizeOption {
    /**
     * Target width and height stay 0 until setTargetSize is called.
     */
    public int mTarW = 0;
    public int mTarH = 0;
    public boolean mEnlarge = false;
    public boolean mStrictRatio = false;
    public CutType mCutType;

    public static ResizeOption newOption() {
        return new ResizeOption();
    }

    public ResizeOption setStrictRatio(boolean strictRatio, CutType cutType) {
        mStrictRatio = strictRatio;
        mCutType = cutType;
        return this;
    }

    public ResizeOption setTargetSize(int W, int H) {
        mTarW = W;
        mTarH = H;
        return this;
    }

    public ResizeOption setEnlarge(boolean enlarge) {
        mEnlarge = enlarge;
        return this;
    }
}
