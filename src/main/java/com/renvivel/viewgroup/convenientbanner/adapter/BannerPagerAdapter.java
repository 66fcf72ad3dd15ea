/*
 * Feeds a looping ViewPager with pages, each built by a holder from holderCreator for one data
 * item. Each page view keeps its holder under tag key 2131362430 and its real data index as a
 * plain string tag. instantiateItem builds pages through getView, and destroyItem recycles the
 * holder. updatePageStates and isCurrentHolderReady find the current page by matching that string
 * tag. finishUpdate stores the pager reference, and isCurrentHolderReady relies on it, so
 * isCurrentHolderReady must not run before the first update.
 */
package com.renvivel.viewgroup.convenientbanner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvivel.viewgroup.convenientbanner.holder.HolderCreator;
import com.renvivel.viewgroup.convenientbanner.holder.ItemHolder;
import com.renvivel.viewgroup.convenientbanner.view.MgLoopViewPager;

import java.util.List;

public class BannerPagerAdapter<T> extends PagerAdapter {

    public List<T> items;
    public HolderCreator holderCreator;

    private MgLoopViewPager viewPager;
    private boolean looping;

    /**
     * Stays -1 until updatePageStates selects a page, then holds the real index it last selected.
     */
    private int selectedPosition = -1;

    /**
     * Folds a pager position onto a data index: with 4 items, position 9 maps to 1. With no items
     * it returns 0 rather than dividing by zero.
     */
    public int toRealPosition(int position) {
        int realCount = getDataSize();
        if (realCount == 0) {
            return 0;
        }
        return position % realCount;
    }

    /**
     * 是否Holder就绪
     */
    public boolean isCurrentHolderReady() {
        ItemHolder holder = null;
        // Before any selection the first child is checked directly, with no search by tag.
        if (selectedPosition != -1) {
            int count = viewPager.getChildCount();
            int realPosition = toRealPosition(viewPager.getCurrentItem());
            for (int i = 0; i < count; i++) {
                // Views are tagged with the real index, so the current item is folded before the
                // comparison.
                if (String.valueOf(realPosition).equals(viewPager.getChildAt(i).getTag())) {
                    holder = (ItemHolder) viewPager.getChildAt(i).getTag(2131362430);
                    break;
                }
            }
        } else {
            if (viewPager.getChildAt(0) == null) {
                return false;
            }
            holder = (ItemHolder) viewPager.getChildAt(0).getTag(2131362430);
        }
        if (holder != null && holder.isReady()) {
            return true;
        }
        return false;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ItemHolder holder = (ItemHolder) view.getTag(2131362430);
        // The holder receives the data index, not the looping pager position.
        int realPosition = toRealPosition(position);
        if (holder != null) {
            holder.onRecycle(realPosition);
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With looping on, 3 items give 900 pages, so swiping rarely reaches an end.
        return looping ? getDataSize() * 300 : getDataSize();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        viewPager = (MgLoopViewPager) container;
        int position = viewPager.getCurrentItem();
        // On the very first or last page, the pager jumps without animation to the position
        // returned by getFristItem or getLastItem.
        if (position == 0) {
            position = viewPager.getFristItem();
        } else if (position == getCount() - 1) {
            position = viewPager.getLastItem();
        }

        // An IllegalStateException from setCurrentItem is swallowed, which leaves the pager on its
        // current item.
        try {
            viewPager.setCurrentItem(position, false);
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(toRealPosition(position), null, container);
        container.addView(view);
        return view;
    }

    /**
     * 获取真实数据大小
     */
    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    public void updatePageStates(View parent) {
        if (parent instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) parent;
            int realPos = toRealPosition(viewPager.getCurrentItem());
            // Works only when the current real index differs from the last selected one. The
            // matching child's holder gets onSelected, and every other child's holder gets
            // onUnselected. selectedPosition changes only if the matching child has a holder.
            if (realPos != selectedPosition) {
                int count = viewPager.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (String.valueOf(realPos).equals(viewPager.getChildAt(i).getTag())) {
                        ItemHolder holder = (ItemHolder) viewPager.getChildAt(i).getTag(2131362430);
                        if (holder != null) {
                            selectedPosition = realPos;
                            holder.onSelected();
                        }
                    } else {
                        ItemHolder holder = (ItemHolder) viewPager.getChildAt(i).getTag(2131362430);
                        if (holder != null) {
                            holder.onUnselected();
                        }
                    }
                }
            }
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public View getView(int position, View view, ViewGroup container) {
        ItemHolder holder;
        // instantiateItem always passes null here, so a new holder and view are made, and the view
        // is tagged with its holder and real index.
        if (view == null) {
            holder = (ItemHolder) holderCreator.createHolder(position);
            view = holder.createView(container.getContext(), items.get(position));
            view.setTag(2131362430, holder);
            view.setTag(String.valueOf(position));
        } else {
            holder = (ItemHolder) view.getTag(2131362430);
        }

        // Binding happens for both new and reused views.
        if (items != null && !items.isEmpty()) {
            holder.bindData(container.getContext(), position, items.get(position));
        }
        return view;
    }
}
