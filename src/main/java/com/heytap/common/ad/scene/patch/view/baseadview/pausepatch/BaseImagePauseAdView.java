/*
 * Abstract pause-patch ad view that shows a static image ad, inflates its layout, rounds its
 * container and sends clicks on the image, close label and state label to subclass hooks and then
 * to an optional BackAldaNorActionListener. The init method must run first, because initView looks
 * up the inflated children and initListener then attaches to them. setData cancels any pending
 * exposure, binds the first ad and calls refreshAdState. show needs a bound ad and calls
 * showInternal; on success with the player view visible, it posts exposeStat one second later.
 * reset, which also runs on detach, cancels that pending post.
 */
package com.heytap.common.ad.scene.patch.view.baseadview.pausepatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cardbackground.RoundOutlineProvider;

import com.heytap.common.ad.scene.patch.bean.ExtraInfo;
import com.heytap.common.ad.scene.patch.bean.AldaNorBean;
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo;
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener;
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView;
import com.heytap.common.ad.scene.patch.view.baseadview.listener.CommonActionListener;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;

import java.util.List;

public abstract class BaseImagePauseAdView<T extends AldaNorBean> extends BaseAldaNorView<T> implements
        View.OnClickListener, CommonActionListener {
    /**
     * The bound ad, taken from the first element of the list given to setData; show checks it to
     * decide whether anything can be shown.
     */
    private AldaNorBean mAd;
    public AldaNorStatInfo mAdStatInfo = new AldaNorStatInfo();
    /**
     * Bound once as a method reference, so the same Runnable instance is both posted by show and
     * cancelled by removeCallbacks in reset and setData.
     */
    public Runnable mExposeTask = this::exposeStat;
    /**
     * Wall-clock milliseconds of the last successful visible show; it stays -1 until then.
     */
    public Long mShowTime = -1L;

    public Context mContext;
    public ViewGroup mContainerView;
    public TextView mAdState;
    public DrawableView mImageAdView;
    public ImageView mAdLabelClose;
    public TextView mAdName;

    @Override
    public AldaNorBean getAd() {
        return mAd;
    }

    @Override
    public void clickFullScreenInternal() {

    }

    @Override
    public void clickViewBtnInternal() {

    }

    @Override
    public long getCurrentTime() {
        // A static image has no playback position, so this always returns -1.
        return -1;
    }

    public BaseImagePauseAdView(@NonNull Context context) {
        this(context, null);
    }

    public BaseImagePauseAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImagePauseAdView(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void init(Context context, @LayoutRes int layoutId) {
        this.mContext = context;
        // Inflates with attachToRoot true so the layout's views become children of this view;
        // initView then finds them, so inflation has to come first.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        initView();
    }

    @Override
    public void setActionListener(BackAldaNorActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    public BackAldaNorActionListener mActionListener;

    /**
     * Requires initView to have assigned all three views, otherwise setOnClickListener throws
     * NullPointerException.
     */
    public void initListener() {
        mImageAdView.setOnClickListener(this);
        mAdLabelClose.setOnClickListener(this);
        mAdState.setOnClickListener(this);
    }

    @CallSuper
    public void initView() {
        mContainerView = findViewById(R.id.fl_container);
        mImageAdView = findViewById(R.id.iv_place_holder);
        mAdLabelClose = findViewById(R.id.ad_label_close);
        mAdName = findViewById(R.id.tv_ad_name);
        mAdState = findViewById(R.id.ad_state);

        // Rounds the container's outline with a radius of 10 converted to pixels; setClipToOutline
        // is what makes the children actually clip to it.
        mContainerView.setOutlineProvider(new RoundOutlineProvider(DimenExtendsKt.getPx(10)));
        mContainerView.setClipToOutline(true);

        initListener();
    }

    @Override
    public void onClick(View view) {
        // Each branch runs the subclass hook first and then notifies the listener, which may be
        // null.
        if (view == mImageAdView) {
            clickAdImgInternal();
            if (mActionListener != null) {
                mActionListener.onAdClick(this);
            }
        } else if (view == mAdLabelClose) {
            // After the listener is told, this view removes itself from its parent, so the parent
            // must be a ViewGroup when the close label is clicked.
            clickCloseAdInternal();
            if (mActionListener != null) {
                mActionListener.onAdCloseClick(this, 0, true);
            }
            ((ViewGroup) getParent()).removeView(this);
        } else if (view == mAdState) {
            // A click on the state label is reported to the listener as an ad click, after the
            // view-button hook.
            clickViewBtnInternal();
            if (mActionListener != null) {
                mActionListener.onAdClick(this);
            }
        }
    }

    @Override
    public void pauseCountDown() {

    }

    @Override
    public void continueCountDown() {

    }

    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    public void reset() {
        // Cancels a pending exposure so exposeStat cannot fire after detach.
        removeCallbacks(mExposeTask);
    }

    @Override
    public void setData(@NonNull List<? extends AldaNorBean> ads, @NonNull AldaNorStatInfo aldaNorStatInfo, ExtraInfo extraInfo) {
        // An exposure posted for the previous data is cancelled before the new data is bound.
        removeCallbacks(mExposeTask);
        // An empty list keeps whatever ad was bound before; only the first ad of a non-empty list
        // is used.
        if (!ads.isEmpty()) {
            this.mAd = ads.get(0);
        }
        this.mAdStatInfo = aldaNorStatInfo;
        refreshAdState();
    }

    public abstract void refreshAdState();

    @Override
    public boolean show(long svrAdSkipTime) {
        return show(svrAdSkipTime, true);
    }

    @Override
    public boolean show(long adSkipTime, boolean isPlayerViewShow) {
        // Without bound data nothing is shown and no exposure is scheduled.
        if (mAd == null) {
            return false;
        }

        boolean showSuccess = showInternal();
        // Exposure is scheduled only when the player view is shown; 1 * 1000L posts exposeStat
        // after 1000 ms, and mShowTime records when the show happened.
        if (showSuccess && isPlayerViewShow) {
            postDelayed(mExposeTask, 1 * 1000L);
            mShowTime = System.currentTimeMillis();
        }

        return showSuccess;
    }


    public abstract void exposeStat();


    public abstract boolean showInternal();
}
