/*
 * Contract for a corner overlay view bound to data of type T. Callers bind data, prepare a
 * container inside an existing view group with margins, attach in/out animations, then call appear
 * and disappear and query visibility. EventAdapter supplies empty callbacks so listeners override
 * only the events they need.
 */
package com.renvivel.viewgroup.dynamicview;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Description: 角落广告的View的接口
 *
 */
public interface CornerViewImp<T> {

    void setEventListener(EventAdapter listener);

    void appear(boolean isFeedCard);

    void disappear(boolean startAnim);

    void bindData(T easyAd);

    boolean isVisiblity();

    /**
     * 设置Container面板
     * 返回CornerSchemeView
     */
    CornerSchemeView prepareContainer(ViewGroup rawView, ViewGroup.MarginLayoutParams layoutParams);

    /**
     * Returns a CornerViewImp, which lets setup calls be chained.
     */
    CornerViewImp setInterectAnimation(Animation inAnim, Animation outAnim);


    /**
     * Every method is empty, so a subclass overrides only what it handles; the delayed variants
     * receive a delay value.
     */
    class EventAdapter {
        public void onAppear() {

        }

        public void onAppearDelayed(int delay) {

        }

        public void onDisappear() {

        }

        public void onDisappearDelayed(int delay) {

        }
    }


}
