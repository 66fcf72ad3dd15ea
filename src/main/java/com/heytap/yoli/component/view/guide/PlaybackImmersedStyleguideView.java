/*
 * Overlays the list with a guide that fades a card in, slides it up while scrolling the list by
 * the same distance, then fades card and content out while scrolling the list back, for up to
 * three rounds. The constructor inflates the layout, posts the measurements that need layout, and
 * starts the first round after 600 ms. Each round rebuilds its animators in startAnimations, and
 * the end listener of the fade-out either posts the next round or calls dismiss. scrolledOffset is
 * shared by the two update listeners, so each frame scrolls only the change since the previous
 * frame. A click on the mask, or the end of the third round, removes the view, and dismissed makes
 * any pending round return at once.
 */
package com.heytap.yoli.component.view.guide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.yoli.R;

/**
 * 自定义布局，实现引导图动画
 */
public class PlaybackImmersedStyleguideView extends FrameLayout implements View.OnClickListener {

    private ViewGroup parentContainer;
    /**
     * List scrolled along with the card; once the guide is dismissed, its layout manager is cast
     * to LinearLayoutManager.
     */
    private RecyclerView recyclerView;

    /** 半透明蒙层 */
    private View maskView;
    private View innerView;
    private CardView cardView;

    /** 内容背景的 ClipDrawable */
    private ClipDrawable clipDrawable;

    /** 卡片淡入动画 */
    private Animator entranceAnimator;

    /** 卡片上移动画 */
    private ObjectAnimator slideAnimator;

    /**
     * Card and content fade-outs played together. Its normal end drives the round count.
     */
    private AnimatorSet fadeOutAnimatorSet;

    /** RecyclerView 当前已滚动的 offset */
    private int scrolledOffset;

    /** 引导动画滚动的距离 */
    private int maxScrollDistance;

    /** 引导是否已关闭 */
    private boolean dismissed;

    /**
     * Finished rounds; when the count reaches MAX_LOOP_COUNT the guide dismisses instead of
     * restarting.
     */
    private int loopCount = 0;
    private static final int MAX_LOOP_COUNT = 3;
    /**
     * Only index 1, the card's top in its parent, is written. It stays 0 until the posted
     * cacheCardLocation runs.
     */
    private int[] cardLocation = new int[2];

    /**
     * Lets the mask color animation play only in the first round; later rounds keep the color set
     * by resetState.
     */
    private boolean playBackgroundAnimation = true;

    public PlaybackImmersedStyleguideView(Context context) {
        super(context);
    }

    public PlaybackImmersedStyleguideView(@NonNull Context context, ViewGroup parentContainer,
                                          RecyclerView recyclerView, boolean showLoadingPage) {
        super(context, null);
        this.parentContainer = parentContainer;
        this.recyclerView = recyclerView;
        initViews(showLoadingPage);
        // The delay gives the posted measurements time to run before startAnimations reads
        // maxScrollDistance and cardLocation.
        postDelayed(() -> startAnimations(), 600);
    }

    private void initViews(boolean showLoadingPage) {
        int layoutRes = showLoadingPage ? R.layout.element_recommend_train_view_plus :
                R.layout.element_recommend_train_view;
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // maskView is this guide itself; its background and click listener cover the whole
        // overlay.
        maskView = LayoutInflater.from(getContext()).inflate(layoutRes, this);
        innerView = findViewById(R.id.fl_root);
        cardView = findViewById(R.id.ll_recommend);

        // 布局完成后计算滚动距离
        innerView.post(this::calculateMaxScroll);
        // The content background must be a ClipDrawable; resetState and onForwardUpdate set its
        // level.
        clipDrawable = (ClipDrawable) innerView.getBackground();
        //缓存卡片位置，供动画复位使用
        cardView.post(this::cacheCardLocation);

        // Must come after clipDrawable is assigned, because resetState uses it; cardLocation is
        // still 0 at this point.
        resetState();
        maskView.setOnClickListener(this);
    }

    /**
     * 播放一轮引导动画：卡片淡入，同时上移并淡出
     */
    private void startAnimations() {
        if (dismissed) {
            return;
        }
        resetState();

        entranceAnimator = createCardFadeInAnimator();
        Animator maskAnimator = createMaskAnimator();

        // The card rises by maxScrollDistance while the update listener scrolls the list by the
        // same fraction, so card and list move together.
        slideAnimator = createSlideAnimator();
        addForwardUpdateListener(slideAnimator);
        slideAnimator.setDuration(860);
        slideAnimator.setStartDelay(500);

        fadeOutAnimatorSet = new AnimatorSet();
        ObjectAnimator contentFadeAnimator = createContentFadeAnimator();
        fadeOutAnimatorSet.playTogether(createCardFadeAnimator(), contentFadeAnimator);
        fadeOutAnimatorSet.setStartDelay(960);
        fadeOutAnimatorSet.setDuration(400);

        // The content fade also scrolls the list back by maxScrollDistance, undoing the slide's
        // scroll.
        addBackwardUpdateListener(contentFadeAnimator);

        entranceAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                slideAnimator.start();
                fadeOutAnimatorSet.start();
                if (playBackgroundAnimation) {
                    maskAnimator.start();
                    playBackgroundAnimation = false;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                slideAnimator.cancel();
                fadeOutAnimatorSet.cancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        fadeOutAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs only on a normal end. dismiss removes this listener before it cancels the
                // fade-out, so a dismissed guide neither counts nor restarts.
                loopCount++;
                // Example: after the first and second rounds the count is 1 and then 2, so a new
                // round is posted 150 ms later; after the third round it is 3 and the guide
                // dismisses.
                if (loopCount < MAX_LOOP_COUNT) {
                    postDelayed(this::scheduleRestart, 150);
                } else {
                    dismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            private void scheduleRestart() {
                startAnimations();
            }
        });

        entranceAnimator.start();
    }

    private void resetState() {
        // Level 0 shows none of the ClipDrawable; onForwardUpdate raises it to 10000, the full
        // level.
        clipDrawable.setLevel(0);
        innerView.setAlpha(1f);
        cardView.setAlpha(0f);
        // Same color the mask animator ends at, so rounds that skip that animator still show the
        // final mask color.
        maskView.setBackgroundColor(Color.parseColor("#66000000"));
        //回到初始位置
        cardView.setY(cardLocation[1]);
    }

    private void dismiss() {
        if (fadeOutAnimatorSet != null) {
            fadeOutAnimatorSet.removeAllListeners();
            fadeOutAnimatorSet.cancel();
        }
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        if (entranceAnimator != null && entranceAnimator.isRunning()) {
            entranceAnimator.cancel();
        }

        // Set before removal, so a round already posted returns early and the update listeners
        // take their dismissed branch.
        dismissed = true;
        parentContainer.removeView(this);
    }

    private Animator createMaskAnimator() {
        // 创建蒙板动画
        ObjectAnimator animator = ObjectAnimator.ofArgb(maskView, "backgroundColor",
                0x00000000, 0x66000000);
        animator.setDuration(350);
        return animator;
    }

    private ObjectAnimator createContentFadeAnimator() {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(innerView, "alpha", 1f, 0f);
        fadeAnimator.setDuration(400);
        fadeAnimator.setStartDelay(960);
        fadeAnimator.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));

        return fadeAnimator;
    }

    private ObjectAnimator createCardFadeAnimator() {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(cardView, "alpha", 1f, 0f);
        fadeAnimator.setDuration(400);
        fadeAnimator.setStartDelay(960);
        fadeAnimator.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));

        return fadeAnimator;
    }

    private ObjectAnimator createSlideAnimator() {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(cardView, "translationY", 0, -maxScrollDistance);
        slideAnimator.setDuration(860);
        slideAnimator.setStartDelay(500);
        slideAnimator.setInterpolator(new PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f));
        return slideAnimator;
    }

    private Animator createCardFadeInAnimator() {
        // 创建卡片淡入动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(cardView, "alpha", 0, 1f);
        animator.setDuration(350);
        return animator;
    }

    /**
     * Example: with innerView 1000 px tall, a 300 px card and getPx(10) giving 30, cardHeight is
     * 150 and maxScrollDistance is 820.
     */
    private void calculateMaxScroll() {
        int cardHeight = (int) (cardView.getHeight() * 0.5);
        maxScrollDistance = innerView.getHeight() - cardHeight - DimenExtendsKt.getPx(10);
    }

    private void cacheCardLocation() {
        cardLocation[1] = cardView.getTop();
    }

    private void addForwardUpdateListener(ObjectAnimator slideAnimator) {
        slideAnimator.addUpdateListener(this::onForwardUpdate);
    }

    private void addBackwardUpdateListener(ObjectAnimator slideAnimator) {
        slideAnimator.addUpdateListener(this::onBackwardUpdate);
    }

    private void onForwardUpdate(ValueAnimator animation) {
        // A backward pass leaves scrolledOffset at or below 0; resetting it makes the forward
        // scroll count from 0.
        if (scrolledOffset < 0) {
            scrolledOffset = 0;
        }
        // 强制将 Drawable 一次性填充完
        clipDrawable.setLevel(10000);

        if (!dismissed) {
            // Example: with maxScrollDistance 800, fractions 0.25 and then 0.5 give offsets 200
            // and 400, so the list scrolls 200 and then another 200.
            int currentOffset = (int) (animation.getAnimatedFraction() * maxScrollDistance);
            recyclerView.scrollBy(0, currentOffset - scrolledOffset);
            scrolledOffset = currentOffset;
        } else {
            // After dismissal the step-by-step scroll stops, and the list is smoothly scrolled to
            // its first visible item instead.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            recyclerView.smoothScrollToPosition(firstVisibleItem);
        }
    }

    private void onBackwardUpdate(ValueAnimator animation) {
        // After a forward pass scrolledOffset is positive, so this restarts the backward scroll
        // from 0. The backward pass keeps it at or below 0.
        if (scrolledOffset > 0) {
            scrolledOffset = 0;
        }

        if (!dismissed) {
            // Example: with maxScrollDistance 800 and scrolledOffset at 0, fraction 0.5 scrolls by
            // -400 and stores -400; fraction 1 then scrolls by a further -400, for 800 back in
            // all.
            int currentOffset = (int) (animation.getAnimatedFraction() * maxScrollDistance);
            // 反向滚动回去
            recyclerView.scrollBy(0, -currentOffset - scrolledOffset);
            scrolledOffset = -currentOffset;
        } else {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // findFirstVisibleItemPosition returns NO_POSITION (-1) when no item is visible, so
            // the position is range-checked before scrolling.
            if (adapter != null && firstVisibleItem >= 0 && firstVisibleItem < adapter.getItemCount()) {
                recyclerView.smoothScrollToPosition(firstVisibleItem);
            }
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
