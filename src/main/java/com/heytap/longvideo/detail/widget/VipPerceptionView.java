/*
 * Shows a compact VIP hint strip on the detail page: a primary text, an optional secondary text
 * with a divider between them, and a separate task-tips line. Each show method sets the texts,
 * sizes the container to the measured text width and posts a delayed runnable. Plain hints simply
 * hide when it runs, while try-see hints fade out, swap the secondary text to the extra text and
 * animate the width. The trySeeState and tipsType fields carry state across calls, so a repeated
 * try-see call only shows the view again; reset clears them.
 */
package com.heytap.longvideo.detail.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.framework.utils.ExtendAnimationKt;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBeanWrapperKt;
import com.heytap.yoli.commoninterface.longvideo.bean.TaskForEpisode;
import com.heytap.yoli.component.utils.ResourceUtils;

import app.log4.YoliLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common3.BuildFlags;

import unlock.UnLockEpisodeTipsUIState;

public class VipPerceptionView extends LinearLayout {

    private static final String TAG = "[PelveTix]VipPerceptionView";
    private TextView tvPrimary;
    private TextView tvSecondary;
    private TextView tvDoTaskTips;
    private View divider;
    private LinearLayout container;
    /**
     * Views faded out together before the try-see collapse: the divider, the primary text and the
     * secondary text.
     */
    private List<View> visibleViews;
    /**
     * Holds only the secondary text; animateShowSubtitle fades it after swapping it to extra.
     */
    private List<View> subtitleViews;
    private String title;
    private String subtitle;
    /**
     * Text kept for the collapsed try-see state; autoHideRunnable measures it and
     * animateShowSubtitle displays it.
     */
    private String extra;
    // 0: no try-see tips, 1: try-see tips shown, 2: collapsed to the extra text
    private int trySeeState = 0;
    /**
     * Set to 1 by showTrySeeTips, 2 by showSinglePayTrySeeTips and -1 by reset; it is 0 before any
     * of them runs. The try-see guards and refreshVisibility branch on it.
     */
    private int tipsType;
    private PipDismissListener unlockEpisodeListener;
    /**
     * Set only from outside through setUnlockStatus and -1 until then; refreshVisibility uses it
     * to toggle the view when it equals 2.
     */
    private int unlockStatus = -1;

    public VipPerceptionView(Context context) {
        super(context);
        initView(context);
    }

    public VipPerceptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Animates the container width from one value to the other over 350 ms through the shared
     * helper; when the helper returns null, nothing starts.
     */
    private void animateWidth(int from, int to) {
        ValueAnimator valueAnimator = ExtendAnimationKt.INSTANCE.startExtendAnimator(container, from, to, false, 350L);
        if (null != valueAnimator) {
            valueAnimator.start();
        }
    }

    private void animateShowSubtitle() {
        // Runs the fade helper on the secondary text only. The first callback switches to the
        // collapsed form: it clears the primary text, shows extra, hides the divider because the
        // primary text is now empty, fixes a width from title plus subtitle and sets trySeeState
        // to 2. The second callback puts the width back to WRAP_CONTENT and restores full alpha on
        // all three views, which animateHideThenResize left invisible.
        ValueAnimator valueAnimator = ExtendAnimationKt.INSTANCE.startFadeAnimator(subtitleViews, 0, (Long mills) -> {
            tvPrimary.setText("");
            tvSecondary.setText(extra);
            boolean dividerVisibility = updateDividerVisibility(tvPrimary, tvSecondary);
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.width = (int) measureTextWidth(title + subtitle,
                    ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_size),
                    ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_padding), dividerVisibility);
            container.setLayoutParams(lp);
            trySeeState = 2;
            return null;
        }, (Boolean aBoolean) -> {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(lp);
            for (View view : visibleViews) {
                view.setAlpha(1.0f);
            }
            return null;
        });
        if (null != valueAnimator) {
            valueAnimator.start();
        }
    }

    /**
     * Width is the measured text, plus padding on both sides, plus one more padding when the
     * divider shows, plus the start padding, rounded up. For example, text 100.2 px, padding 8,
     * divider shown and start padding 12 give 100.2 + 16 + 8 + 12 = 136.2, returned as 137. Both
     * texts are measured as one joined string, so the gap between them is covered only by the
     * divider term.
     */
    private double measureTextWidth(String textString, float textSize, float paddingLeftAndRight, boolean isDividerVisible) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);

        // 如果需要考虑当前视图中 TextView 的 Typeface
        if (tvSecondary != null) {
            textPaint.setTypeface(tvSecondary.getTypeface());
        }

        float width = textPaint.measureText(textString) + paddingLeftAndRight * 2 +
                (isDividerVisible ? ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_padding) : 0) +
                ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_start_padding);

        return Math.ceil(width);
    }

    /**
     * Inflates the layout, starts hidden and fills both fade lists; the lists must exist before
     * any try-see collapse runs.
     */
    private void initView(Context context) {
        inflate(context, R.layout.lv_view_vip_perception, this);
        setOwnerShow(false);
        divider = findViewById(R.id.divider_task);
        tvPrimary = findViewById(R.id.tv_primary);
        tvSecondary = findViewById(R.id.tv_secondary);
        container = findViewById(R.id.container);
        tvDoTaskTips = findViewById(R.id.tv_do_task_tips);
        visibleViews = new ArrayList<>();
        visibleViews.add(divider);
        visibleViews.add(tvPrimary);
        visibleViews.add(tvSecondary);
        subtitleViews = new ArrayList<>();
        subtitleViews.add(tvSecondary);
        bindClickListener();
    }

    /**
     * The divider shows only when both texts are non-empty. The returned flag goes to
     * measureTextWidth so that the width includes the divider's padding.
     */
    private boolean updateDividerVisibility(TextView tvPrimary, TextView tvSecondary) {
        CharSequence tvPrimaryText = tvPrimary.getText();
        CharSequence tvSecondaryText = tvSecondary.getText();
        if (!TextUtils.isEmpty(tvPrimaryText) && !TextUtils.isEmpty(tvSecondaryText)) {
            divider.setVisibility(VISIBLE);
            return true;
        } else {
            divider.setVisibility(GONE);
            return false;
        }
    }

    /**
     * First fades all three views to INVISIBLE. Only after that finishes do the subtitle fade and
     * the width animation start together, so the text swap happens while nothing is visible.
     */
    private void animateHideThenResize(int lastWidth, int width) {
        ValueAnimator valueAnimator = ExtendAnimationKt.INSTANCE.startFadeAnimator(
                visibleViews, View.INVISIBLE, (Long mills) -> {
                    return null;
                }, (Boolean aBoolean) -> {
                    animateShowSubtitle();
                    animateWidth(lastWidth, width);
                    return null;
                });
        if (null != valueAnimator) {
            valueAnimator.start();
        }

    }

    /**
     * Try-see hint: status1 is the primary text, status2 the secondary text and status3 is kept as
     * extra for the collapsed state. time is the delay before the collapse starts. An empty
     * status2 hides the view and stops here.
     */
    public void showTrySeeTips(String status1, String status2, String status3, long time) {
        if (TextUtils.isEmpty(status2)) {
            YoliLog.warn(TAG, "showTrySeeTips status1 is empty");
            setClickable(false);
            setOwnerShow(false);
            return;
        }

        // If a try-see hint of this same type is already shown or collapsed, the view is only made
        // visible again, and the texts and the pending collapse stay as they are. reset is needed
        // before it can be shown afresh.
        if (trySeeState >= 1 && tipsType == 1) {
            YoliLog.debug(TAG, "current tips is tip_type_normal_try_see return mTrySeeState：" + trySeeState);
            setOwnerShow(true);
            return;
        }
        tipsType = 1;
        setOwnerShow(true);
        setClickable(true);
        subtitle = status2;
        extra = status3;
        tvPrimary.setText(status1);
        tvPrimary.setVisibility(View.VISIBLE);
        tvSecondary.setText(subtitle);
        boolean dividerVisibility = updateDividerVisibility(tvPrimary, tvSecondary);

        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.width = (int) measureTextWidth(status1 + subtitle,
                ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_size),
                ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_padding), dividerVisibility);
        container.setLayoutParams(lp);
        // Removing first keeps a single pending collapse even when this runs again after reset.
        removeCallbacks(autoHideRunnable);
        this.postDelayed(autoHideRunnable, time);
        trySeeState = 1;
    }

    /**
     * Only bus_mg and bus_fs map to a hint text; any other type returns with nothing changed.
     */
    public void showVipTaskTips(String taskType) {
        String vipTaskTips = "";
        if ("bus_mg".equals(taskType)) {
            vipTaskTips = getContext().getResources().getString(R.string.lv_vip_view_task_collection);
        } else if ("bus_fs".equals(taskType)) {
            vipTaskTips = getContext().getResources().getString(R.string.lv_vip_view_task_vote);
        }

        if (TextUtils.isEmpty(vipTaskTips)) {
            YoliLog.info(TAG, "showVipTaskTips: text is empty");
            return;
        }
        setClickable(false);
        title = vipTaskTips;
        subtitle = "";
        tvPrimary.setText(title);
        tvPrimary.setVisibility(View.VISIBLE);
        tvPrimary.setTextColor(getContext().getResources().getColor(R.color.lv_vip_view_task_vote_color));
        tvSecondary.setText("");
        // The secondary text is empty here, so the divider is always hidden and left out of the
        // width.
        boolean dividerVisibility = updateDividerVisibility(tvPrimary, tvSecondary);

        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.width = (int) measureTextWidth(title + subtitle,
                ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_size),
                ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_padding), dividerVisibility);
        container.setLayoutParams(lp);
        setOwnerShow(true);
        // Any earlier pending hide is removed before the 3000 ms hide is posted.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 3000L);
    }

    /**
     * pelveTix is either a plain title or title#subtitle#. With a '#' the view becomes clickable
     * and time is replaced by 8000 ms; without one, the given time is used.
     */
    public void showVipWatchTips(String pelveTix, long time) {
        if (TextUtils.isEmpty(pelveTix)) {
            YoliLog.warn(TAG, "showVipWatchTips pelveTix is empty");
            setClickable(false);
            setOwnerShow(false);
            return;
        }

        setOwnerShow(true);
        boolean clickable = pelveTix.contains("#");
        setClickable(clickable);
        // expected format: title#subtitle#
        if (pelveTix.contains("#")) {
            // The subtitle runs from after the first '#' up to the last '#'. 'A#B#' gives title A
            // and subtitle B. 'A#B' gives an empty subtitle, because both indexes are 1 and max(2,
            // 1) = 2. 'A#B#C' gives B. The max keeps the end at or after the start when only one
            // '#' exists.
            title = pelveTix.substring(0, pelveTix.indexOf("#"));
            subtitle = pelveTix.substring(pelveTix.indexOf("#") + 1,
                    Math.max(pelveTix.indexOf("#") + 1, pelveTix.lastIndexOf("#")));
            time = 8000;
            // updateDividerVisibility below overrides this and hides the divider again when the
            // subtitle came out empty.
            divider.setVisibility(View.VISIBLE);
        } else {
            title = pelveTix;
            subtitle = "";
        }
        tvPrimary.setText(title);
        tvPrimary.setVisibility(View.VISIBLE);
        tvSecondary.setText(subtitle);
        boolean dividerVisibility = updateDividerVisibility(tvPrimary, tvSecondary);

        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.width = (int) measureTextWidth(title + subtitle,
                ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_size),
                ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_padding), dividerVisibility);
        container.setLayoutParams(lp);

        this.removeCallbacks(hideRunnable);
        this.postDelayed(hideRunnable, time);
    }

    /**
     * Fills the task-tips line from the unlock status. Status 1 uses the task title and 3 its
     * progress title, both with the unlock background drawable on the right. Status 2 with an
     * expiry time shows a free-until date and no drawable. Any other status leaves the text empty,
     * so the line is hidden.
     */
    public void updateTaskTips(UnLockEpisodeTipsUIState uiBean, @Nullable EpisodeBean.EpisodesBean episode, TaskForEpisode task, String type) {
        String tipsString = "";
        // This local shadows the field of the same name; the field is not updated here.
        int unlockStatus = uiBean.getUnLockStatus();
        if (unlockStatus == 1) {
            tipsString = task.getTitle();
            Drawable rightPicDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.lv_video_player_unlock_bg);
            tvDoTaskTips.setCompoundDrawablesWithIntrinsicBounds(null, null, rightPicDrawable, null);
        } else if (unlockStatus == 3) {
            tipsString = task.getProgressTitle();
            Drawable rightPicDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.lv_video_player_unlock_bg);
            tvDoTaskTips.setCompoundDrawablesWithIntrinsicBounds(null, null, rightPicDrawable, null);
        } else if (unlockStatus == 2 && uiBean.getUnlockExpireTime() != -1L) {
            tvDoTaskTips.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The expiry time is in seconds, hence the multiplication by 1000 for Date; it is
            // formatted as month and day in the default locale.
            tipsString = "该集免费至" +
                    new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(uiBean.getUnlockExpireTime() * 1000L));
        }
        // The line is shown only for the bus_fs type, with non-empty text and a status that
        // EpisodeBeanWrapperKt.isUnlockType accepts; in every other case it is hidden.
        if (!tipsString.isEmpty() && type!=null && type.equals("bus_fs") && EpisodeBeanWrapperKt.isUnlockType(unlockStatus)) {
            tvDoTaskTips.setText(tipsString);
            setTvDoTaskTipsVisible(true);
        } else {
            setTvDoTaskTipsVisible(false);
        }
    }

    /**
     * Colors the secondary text by task type; any type other than bus_mg and bus_fs keeps the
     * current color.
     */
    public void applyTipColor(String type) {
        if (tvSecondary == null) {
            return;
        }
        if ("bus_mg".equals(type)) {
            tvSecondary.setTextColor(getContext().getResources().getColor(R.color.lv_vip_view_task_collection_color));
        }
        if ("bus_fs".equals(type)) {
            tvSecondary.setTextColor(getContext().getResources().getColor(R.color.lv_vip_view_task_vote_color));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending try-see collapse so that its animation does not start on a detached
        // view.
        this.removeCallbacks(autoHideRunnable);
    }

    /**
     * A click on the task-tips line is passed on as a dismiss, so unlockEpisodeListener must be
     * set through setUnlockEpisodeListener before the line can be clicked. It returns null as the
     * Unit that the Kotlin click helper expects.
     */
    private Unit onTipsClick(TextView view) {
        unlockEpisodeListener.onDismiss();
        return null;
    }

    private void bindClickListener() {

        ViewExtendsKt.clickWithTrigger(tvDoTaskTips, this::onTipsClick);

    }

    /**
     * Switches the whole view between VISIBLE and GONE, not INVISIBLE, so it takes no space while
     * hidden.
     */
    public void setOwnerShow(boolean show) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "setOwnerVisible show =" + show);
        }
        this.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTvDoTaskTipsVisible(boolean visible) {
        int setVisibilityValue = visible ? View.VISIBLE : View.GONE;
        YoliLog.debug(TAG, "tvDoTaskTips setVisibility = "+setVisibilityValue);
        tvDoTaskTips.setVisibility(setVisibilityValue);
    }

    /**
     * Try-see collapse: it measures the extra text alone without a divider, then fades out and
     * animates the width from that value to the current width minus it. For example, a current
     * width of 300 and an extra width of 120 animate from 120 to 180.
     */
    private final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            setClickable(true);
            String extra = VipPerceptionView.this.extra;
            double onlyVip = measureTextWidth(extra, ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_size),
                    ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_padding), false);
            animateHideThenResize((int) onlyVip, container.getWidth() - (int) onlyVip);
        }
    };

    /**
     * Plain hide used by the VIP watch and task hints; it only hides the view and leaves
     * trySeeState untouched.
     */
    private final Runnable hideRunnable = () -> hideTips();

    private void hideTips() {
        setOwnerShow(false);
    }

    /**
     * refresh true hides the view and false shows it, but only in two cases: tipsType 3 after a
     * try-see collapse (trySeeState 2), or tipsType 1, 0 or -1 while the unlockStatus field is 2.
     * In every other case, visibility is left unchanged.
     */
    public void refreshVisibility(boolean refresh) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "mCurrentTipsType:" + tipsType
                    + ", mTrySeeState:" + trySeeState + ", hide:" + refresh + ",unlockStatus = " + unlockStatus);
        }

        if (3 == tipsType) {
            if (trySeeState == 2) {
                setOwnerShow(!refresh);
            }
        } else if ((1 == tipsType || -1 == tipsType || tipsType == 0)
                && unlockStatus == 2) {
            setOwnerShow(!refresh);
        }
    }

    /**
     * Clears the try-see guards so the next try-see call runs in full instead of only showing the
     * view again.
     */
    public void reset() {
        trySeeState = 0;
        tipsType = -1;
    }

    /**
     * Single-pay version of showTrySeeTips. The subtitle is the part of status2 after the first
     * full-width comma '，', so 'X，Y' gives Y and 'X，Y，Z' still gives Y. With no such comma, a
     * fixed string resource is used.
     */
    public void showSinglePayTrySeeTips(String status1, String status2, String status3, long time) {
        if (TextUtils.isEmpty(status2)) {
            YoliLog.debug(TAG, "showSinglePayTrySeeTips status1 is empty");
            setOwnerShow(false);
            return;
        }

        // Same guard as in showTrySeeTips, here keyed on tipsType 2.
        if (trySeeState >= 1 && tipsType == 2) {
            setOwnerShow(true);
            YoliLog.debug(TAG, "current tips is tip_type_single_pay_try_see return mTrySeeState：" + trySeeState);
            return;
        }
        tipsType = 2;
        setOwnerShow(true);
        setClickable(true);

        title = status1;
        String[] split = status2.split("，");
        if (split.length > 1) {
            subtitle = split[1];
        } else {
            subtitle = getContext().getString(R.string.lv_more_buy_vip);
        }
        extra = status3;
        tvPrimary.setText(title);
        tvPrimary.setVisibility(View.VISIBLE);
        tvSecondary.setText(subtitle);
        boolean dividerVisibility = updateDividerVisibility(tvPrimary, tvSecondary);

        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.width = (int) measureTextWidth(title + subtitle,
                ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_size),
                ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.lv_vip_perception_text_padding), dividerVisibility);
        container.setLayoutParams(lp);
        removeCallbacks(autoHideRunnable);
        postDelayed(autoHideRunnable, time);
        trySeeState = 1;
    }

    public TextView getTvDoTaskTips() {
        return tvDoTaskTips;
    }

    public PipDismissListener getUnlockEpisodeListener() {
        return unlockEpisodeListener;
    }

    public int getUnlockStatus() {
        return unlockStatus;
    }

    public void setUnlockStatus(int unlockStatus) {
        this.unlockStatus = unlockStatus;
    }

    public void setUnlockEpisodeListener(PipDismissListener unlockEpisodeListener) {
        this.unlockEpisodeListener = unlockEpisodeListener;
    }

    /**
     * The inner container shows only once a try-see hint has been shown (trySeeState 1 or 2),
     * while the view itself is always made visible.
     */
    public void updateTipsVisibility(String tips) {
        if (trySeeState == 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }
        setOwnerShow(true);
    }
}
