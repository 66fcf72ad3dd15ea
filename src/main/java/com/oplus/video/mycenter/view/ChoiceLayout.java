/*
 * Makes a relative layout act as a Checkable by passing isChecked, setChecked and toggle to a
 * CheckBox child that onFinishInflate finds by a fixed id. The checkbox field is only set once
 * inflation finishes, so the Checkable methods must not be called before that.
 */
package com.oplus.video.mycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class ChoiceLayout extends RelativeLayout implements Checkable {
    private CheckBox checkBox;

    public ChoiceLayout(Context context) {
        super(context);
    }

    public ChoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // If no child has this id, checkBox stays null and each Checkable call below throws a
        // NullPointerException.
        checkBox = (CheckBox) findViewById(getCheckBoxInitId());
    }

    private int getCheckBoxInitId() {
        return 2131364563;
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }
}
