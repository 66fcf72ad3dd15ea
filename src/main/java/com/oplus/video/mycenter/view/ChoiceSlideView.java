package com.oplus.video.mycenter.view;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import com.garberex.appcompat.slideview.COUISlideView;

/**
 * Forwards Checkable calls to the content view. setContentView must get a View that implements
 * Checkable, or the cast throws. Before it is called, the check methods throw.
 */
public class ChoiceSlideView extends COUISlideView implements Checkable {
    //是否需要更新View
    private boolean needUpdate = false;
    //可选择的View
    private Checkable checkable = null;
    public ChoiceSlideView(Context description) {
        super(description);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        checkable = (Checkable) contentView;
    }
    public boolean getNeedUpdate(){
        return needUpdate;
    }
    public View getCheckView() {
        return (View)checkable;
    }
    /**
     * Returns the checked state of the underlying checkable View.
     *
     * @see Checkable#isChecked()
     */
    @Override
    public boolean isChecked() {
        return checkable.isChecked();
    }

    /**
     * Sets the checked state of the underlying checkable View.
     *
     * @param checked true to check the View, false to uncheck it
     *
     * @see Checkable#setChecked(boolean)
     */
    @Override
    public void setChecked(boolean checked) {
        checkable.setChecked(checked);
    }

    public void setNeedUpdate(boolean updated) {
        needUpdate = updated;
    }
    /**
     * Switch the state of the underlying checkable View.
     *
     * @see Checkable#toggle()
     */
    @Override
    public void toggle() {
        checkable.toggle();
    }
}
