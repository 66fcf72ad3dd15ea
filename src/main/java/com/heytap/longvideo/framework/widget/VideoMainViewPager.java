/*
 * Mirrors page order for right-to-left locales while callers keep using left-to-right positions.
 * In an RTL default locale, setAdapter wraps the adapter in VideoMainPagerAdapter, which reverses
 * positions on instantiate, destroy and setPrimaryItem. The pager converts positions in
 * setCurrentItem and getCurrentItem the same way, and page listeners are wrapped so they receive
 * logical positions. An observer on the wrapper resets the shown page when the page count changes;
 * it is registered in setAdapter and on attach, and removed on detach. Jumps made by the pager
 * itself raise mOnPageChangeListeners so wrapped listeners skip those callbacks.
 */
package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.heytap.yoli.component.view.CustomScrollViewPager;

import java.util.Locale;
import java.util.Map;

public class VideoMainViewPager extends CustomScrollViewPager {

    @Nullable
    private DataSetObserver mDataSetObserver;

    @NonNull
    private final Map<ViewPager.OnPageChangeListener, VideoMainPageChangeListener> mListOnPageChangeListeners = new ArrayMap<>(1);

    private boolean mIsSmoothScrollDisabled = false;

    /**
     * True only while setCurrentPageItem runs; wrapped listeners ignore callbacks in that window.
     */
    private boolean mOnPageChangeListeners;

    public VideoMainViewPager(Context context) {
        super(context);
    }

    public VideoMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableSmoothScroll(boolean disable) {
        mIsSmoothScrollDisabled = disable;
    }

    @Override
    public void fakeDragBy(float xOffset) {
        // The drag direction is kept in every locale.
        super.fakeDragBy(xOffset);
    }

    /**
     * Converts in both directions between logical and parent positions, because the reversal is
     * its own inverse: with five pages, 0 maps to 4 and 4 to 0. Negative positions and LTR locales
     * pass through unchanged; RTL with no adapter gives 0.
     */
    private int convertPosition(final int position) {
        final int targetPosition;
        if (position < 0 || !isSuperRightToLeft()) {
            targetPosition = position;
        } else {
            if (getAdapter() == null) {
                targetPosition = 0;
            } else {
                targetPosition = getAdapter().getCount() - position - 1;
            }
        }
        return targetPosition;
    }

    @Override
    public int getCurrentItem() {
        return convertPosition(super.getCurrentItem());
    }

    private void registerDataObserver(PagerAdapter adapter) {
        // Registers at most once; refreshPages runs right away so the stored count matches the
        // adapter.
        if (adapter instanceof VideoMainPagerAdapter && mDataSetObserver == null) {
            mDataSetObserver = new OnDataChange((VideoMainPagerAdapter) adapter);
            adapter.registerDataSetObserver(mDataSetObserver);
            ((VideoMainPagerAdapter) adapter).refreshPages();
        }
    }

    private void setCurrentPageItem(int index) {
        mOnPageChangeListeners = true;
        // The index goes through setCurrentItem and is converted, so 0 lands on the rightmost
        // parent position in RTL.
        setCurrentItem(index, false);
        mOnPageChangeListeners = false;
    }

    public boolean isSuperRightToLeft() {
        // Direction comes from the default locale, not the view's layout direction, and is checked
        // on every call.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    private void unregisterObserver() {
        // The parent holds the wrapper, which is where the observer was registered;
        // this.getAdapter would return the inner adapter.
        final PagerAdapter adapter = super.getAdapter();
        if (adapter instanceof VideoMainPagerAdapter) {
            if (mDataSetObserver != null) {
                adapter.unregisterDataSetObserver(mDataSetObserver);
                mDataSetObserver = null;
            }
        }
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        final ViewPager.OnPageChangeListener addListener;
        // In LTR the listener is registered as is, with no mapping stored.
        if (isSuperRightToLeft()) {
            VideoMainPageChangeListener videoMainPageChangeListener = new VideoMainPageChangeListener(listener);
            mListOnPageChangeListeners.put(listener, videoMainPageChangeListener);
            addListener = videoMainPageChangeListener;
        } else {
            addListener = listener;
        }
        super.addOnPageChangeListener(addListener);
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        // Callers get back the adapter they passed in, not the RTL wrapper.
        final PagerAdapter adapter = super.getAdapter();
        if (adapter instanceof VideoMainPagerAdapter) {
            return ((VideoMainPagerAdapter) adapter).getInnerAdapter();
        } else {
            return adapter;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        registerDataObserver(super.getAdapter());
    }

    @Override
    public void onDetachedFromWindow() {
        unregisterObserver();
        super.onDetachedFromWindow();
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        final ViewPager.OnPageChangeListener removeListener;
        if (isSuperRightToLeft()) {
            // A listener with no stored wrapper yields null, which is then passed to the parent.
            removeListener = mListOnPageChangeListeners.remove(listener);
        } else {
            removeListener = listener;
        }
        super.removeOnPageChangeListener(removeListener);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // The old wrapper's observer is removed before the new adapter replaces it.
        unregisterObserver();
        final boolean needDirection = adapter != null && isSuperRightToLeft();
        final PagerAdapter superAdapter;
        if (needDirection) {
            superAdapter = new VideoMainPagerAdapter(adapter);
            registerDataObserver(superAdapter);
        } else {
            superAdapter = adapter;
        }
        super.setAdapter(superAdapter);
        if (needDirection) {
            // Shows logical page 0 without notifying wrapped listeners.
            setCurrentPageItem(0);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(convertPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // With smooth scrolling disabled, every jump through this overload is instant.
        if (mIsSmoothScrollDisabled) {
            super.setCurrentItem(convertPosition(item), false);
        } else {
            super.setCurrentItem(convertPosition(item));
        }
    }

    /**
     * Translates the parent's reversed positions back into logical ones for one caller listener.
     */
    public class VideoMainPageChangeListener implements ViewPager.OnPageChangeListener {

        private int fragmentPosition = -1;

        @NonNull
        private final OnPageChangeListener onPageChangeListener;

        private VideoMainPageChangeListener(@NonNull OnPageChangeListener listener) {
            onPageChangeListener = listener;
        }

        private int refreshPagePosition(int position) {
            final int pagePosition;
            final PagerAdapter adapter = VideoMainViewPager.this.getAdapter();
            if (adapter != null) {
                pagePosition = adapter.getCount() - position - 1;
            } else {
                pagePosition = position;
            }
            return pagePosition;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!mOnPageChangeListeners) {
                // The parent reports the left page of the visible pair, so during a scroll
                // position + 1 is converted and the offset mirrored. With three pages, parent
                // position 1 and offset 0.25 give logical page 0 with offset 0.75; pixels pass
                // unchanged.
                if (positionOffset == 0 && positionOffsetPixels == 0) {
                    fragmentPosition = refreshPagePosition(position);
                } else {
                    fragmentPosition = refreshPagePosition(position + 1);
                }
                final float adjOffset = positionOffset > 0 ? 1 - positionOffset : positionOffset;
                onPageChangeListener.onPageScrolled(fragmentPosition, adjOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (!mOnPageChangeListeners) {
                onPageChangeListener.onPageSelected(refreshPagePosition(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (!mOnPageChangeListeners) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Calls refreshPages on each data-set change reported by the wrapper.
     */
    public static class OnDataChange extends DataSetObserver {

        @NonNull
        private final VideoMainPagerAdapter adapter;

        private OnDataChange(@NonNull VideoMainPagerAdapter fragments) {
            adapter = fragments;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            adapter.refreshPages();
        }
    }

    public class VideoMainPagerAdapter extends PagerAdapterWrapper {

        /**
         * Page count seen at the last refresh; setPrimaryItem reverses with it rather than with
         * the live count.
         */
        private int fragmentCount;

        public VideoMainPagerAdapter(@NonNull PagerAdapter adapter) {
            super(adapter);

            fragmentCount = adapter.getCount();
        }

        private void refreshPages() {
            int newCount = getCount();
            // On a count change the pager jumps, with listeners silenced, to the old last index,
            // converted against the adapter's current count. Going from 3 to 4 pages, index 2
            // lands on parent position 1. The stored count updates only after the jump.
            if (newCount != fragmentCount) {
                VideoMainViewPager.this.setCurrentPageItem(Math.max(0, fragmentCount - 1));
                fragmentCount = newCount;
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, fragmentCount - position - 1, object);
        }

        private int refreshPagePosition(int position) {
            // Reverses with the live count: with four pages, parent position 0 is inner position
            // 3.
            return getCount() - position - 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, refreshPagePosition(position), object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, refreshPagePosition(position));
        }
    }
}
