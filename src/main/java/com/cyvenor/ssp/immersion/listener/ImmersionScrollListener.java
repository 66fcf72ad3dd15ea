package com.cyvenor.ssp.immersion.listener;

/**
 * Page events of the immersion feed's pager (ViewPagerLayoutManager): the first page attached, a
 * page settled on (and whether it is the last), scrolling away from a page, and a page leaving the
 * screen (isNext: scrolled on to the next one).
 */
public interface ImmersionScrollListener {

    void onFirstChildAttached();

    void onPageSelected(int position, boolean isBottom);

    void onPageScrolling(int position);

    void onPageDetached(boolean isNext, int position);
}
