package com.cyvenor.ssp.feed.control;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cyvenor.ssp.R;
import com.cyvenor.ssp.control.GestureVideoController;

/**
 * The controller the card feed lays over its player: gestures, its components, and in full screen
 * a lock button at the left edge that locks and unlocks the controls.
 */
public class FeedVideoController extends GestureVideoController {

    private ImageView lockButton;

    public FeedVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        super.initView();
        lockButton = new ImageView(getContext());
        lockButton.setImageResource(R.drawable.partners_icon_button);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(v -> {
            setLocked(!isLocked());
            lockButton.setSelected(isLocked());
        });
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(lockButton, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    @Override
    public void setLockButtonVisibility(int visibility) {
        lockButton.setVisibility(visibility);
    }
}
