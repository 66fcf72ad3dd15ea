/*
 * Vote result bar whose fill width, thumb position and percentage label follow a 0 to 100 value.
 * setProgress animates that value from 0 over 200 ms, and every animation frame recomputes the
 * layout. The three child views are looked up on the first frame and cached.
 */
package com.renvivel.viewgroup.dynamicview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvivel.mgutil.DensityUtils;

public class VoteProgressBar extends RelativeLayout {

    private View fillView;
    private View thumbView;
    private TextView percentView;

    public VoteProgressBar(Context context) {
        super(context);
    }

    public VoteProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setProgressWithanin(final int percent) {
        if (fillView == null) {
            fillView = this.findViewById(2131364869);
        }
        if (thumbView == null) {
            thumbView = this.findViewById(2131364870);
        }
        if (percentView == null) {
            percentView = (TextView) findViewById(2131364854);
        }
        // Example: 40 on a 500-pixel bar gives a 200-pixel fill; a 20-pixel thumb then gets left
        // margin 190, and the label sits 5 dp further right. Before layout getWidth() is 0, so the
        // fill is 0 wide.
        double progressPercent = percent / 100.0;
        double progress = progressPercent * getWidth();
        fillView.getLayoutParams().width = (int) progress;
        // The thumb is centred on the end of the fill.
        int left = fillView.getLayoutParams().width - thumbView.getWidth() / 2;
        percentView.setText(String.valueOf(percent) + "%");
        ((RelativeLayout.LayoutParams) thumbView.getLayoutParams()).leftMargin = left;
        ((RelativeLayout.LayoutParams) percentView.getLayoutParams()).leftMargin = left + DensityUtils
                .dpToPx(getContext(), 5.0F);
    }

    public void setProgress(int progress) {
        // Every call starts again from 0, so rebinding a row replays the fill from empty.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int number = (int) animation.getAnimatedValue();
                updateProgress(VoteProgressBar.this, number);
            }
        });
        animator.start();
    }

    /**
     * Static entry used by the animator listener to reach the private update.
     */
    public static void updateProgress(VoteProgressBar progressbar, int number) {
        progressbar.setProgressWithanin(number);
    }

}
