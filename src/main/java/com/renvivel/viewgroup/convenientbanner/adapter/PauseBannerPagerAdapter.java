/*
 * Serves a looping banner pager whose page holders get lifecycle calls: pause, resume, start,
 * stop, select and recycle. Pages are built by holders from parentAdapter, and each view keeps its
 * holder under tag key 2131362430. Each view is also tagged with its raw pager position as a
 * string, and the select, start and readiness lookups compare that tag with getCurrentItem.
 * selectedHolder and fallbackHolder record which holder last got onStart, so selectHolder can stop
 * it before starting the next one. setViewPager must come first, because getCurrentHolder,
 * destroyItem, refreshHolders and isCurrentHolderReady use viewPager without a null check.
 */
package com.renvivel.viewgroup.convenientbanner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvivel.viewgroup.convenientbanner.holder.HolderCreator;
import com.renvivel.viewgroup.convenientbanner.holder.ItemHolder;
import com.renvivel.viewgroup.convenientbanner.view.PauseCBLoopViewPager;
import com.renvivel.viewgroup.dynamicview.ContainerFLayout;

import java.util.List;

public class PauseBannerPagerAdapter<T> extends PagerAdapter {

    public List<T> items;
    public HolderCreator parentAdapter;

    /**
     * Holder most recently started by selectHolder.
     */
    public ItemHolder selectedHolder;
    /**
     * Holder of a page built while the pager had no children. selectHolder stops it when no
     * selectedHolder exists yet, and notifyPageSelected starts it while the pager is still empty.
     */
    public ItemHolder fallbackHolder;

    private PauseCBLoopViewPager viewPager;
    private boolean looping;
    /**
     * Raw pager position last selected by updateSelectedHolder, or -1 before any selection.
     * isCurrentHolderReady chooses its lookup by this value.
     */
    private int selectedPosition;

    public PauseBannerPagerAdapter(HolderCreator parent, List<T> items) {
        // Looping is on by default, so getCount is 300 times the data size until setLooping(false)
        // is called.
        looping = true;
        selectedPosition = -1;
        this.parentAdapter = parent;
        this.items = items;
    }

    private ItemHolder getCurrentHolder() {
        // Treats the current pager position as a child index, and returns null when no child sits
        // at that index.
        View view = viewPager.getChildAt(this.viewPager.getCurrentItem());
        ItemHolder holder = null;
        if (view != null) {
            holder = (ItemHolder) view.getTag(2131362430);
        }
        return holder;
    }

    /**
     * Maps a pager position to a data index: with 3 items, position 302 maps to 2. With no data it
     * returns 0.
     */
    public int toRealPosition(int position) {
        int realCount = getDataSize();
        if (realCount == 0) {
            return 0;
        } else {
            return position % realCount;
        }
    }

    /**
     * Calls onPause on each child's holder and skips children without one. Does nothing unless the
     * view is a ViewPager.
     */
    public void pauseHolders(View view) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            int childCount = pager.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                ItemHolder container;
                if (pager.getChildAt(i) == null) {
                    container = null;
                } else {
                    container = (ItemHolder) pager.getChildAt(i).getTag(2131362430);
                }
                if (container != null) {
                    container.onPause();
                }
            }

        }
    }

    public void updateSelectedHolder(View kit) {
        if (kit instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) kit;
            // The raw position is compared here, matching the raw-position string tags set in
            // getItemView. this.selectedPosition changes only when the matching child has a
            // holder.
            int selectedPosition = viewPager.getCurrentItem();
            if (selectedPosition != this.selectedPosition) {
                int count = viewPager.getChildCount();
                int index = 0;
                while (true) {
                    if (index >= count) {
                        break;
                    }
                    ItemHolder holder;
                    if (String.valueOf(selectedPosition).equals(viewPager.getChildAt(index).getTag())) {
                        holder = (ItemHolder) viewPager.getChildAt(index).getTag(2131362430);
                        if (holder != null) {
                            this.selectedPosition = selectedPosition;
                            holder.onSelected();
                        }
                    } else {
                        holder = (ItemHolder) viewPager.getChildAt(index).getTag(2131362430);
                        if (holder != null) {
                            holder.onUnselected();
                        }
                    }
                    index++;
                }

            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Two cases remove the view without recycling: the folded position equals the current
        // item, or the view's tag equals the current item.
        if (toRealPosition(position) == viewPager.getCurrentItem()) {
            container.removeView((View) object);
            return;
        }
        if (String.valueOf(viewPager.getCurrentItem()).equals(view.getTag())) {
            container.removeView((View) object);
            return;
        }
        // Only a ContainerFLayout gives a holder through getParentViewWrf. That holder is recycled
        // with the raw position unless it is the current holder. The view is removed in every
        // branch.
        if ((object instanceof ContainerFLayout)) {
            ContainerFLayout frame = (ContainerFLayout) object;
            Object obj = frame.getParentViewWrf();
            ItemHolder item = getCurrentHolder();
            if (!(obj instanceof ItemHolder)) {
                container.removeView((View) object);
            } else if (item == obj) {
                container.removeView((View) object);
            } else {
                ((ItemHolder) obj).onRecycle(position);
                container.removeView((View) object);
            }
        } else {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return looping ? getDataSize() * 300 : getDataSize();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup pVG, int pPos) {
        View pView = getItemView(pPos, null, pVG);
        pVG.addView(pView, new ViewPager.LayoutParams());
        return pView;
    }

    /**
     * 获取真实数据大小
     */
    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    public void resumeHolders(View view) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            int childCount = pager.getChildCount();

            // Each child with a holder is resumed, then notifyPageSelected(i) is called with the
            // child index. That call starts the holder only if the child's tag equals the current
            // item.
            for (int i = 0; i < childCount; ++i) {
                ItemHolder holder;
                if (pager.getChildAt(i) == null) {
                    holder = null;
                } else {
                    holder = (ItemHolder) pager.getChildAt(i).getTag(2131362430);
                }

                if (holder != null) {
                    holder.onResume();
                    notifyPageSelected(i);
                }
            }
        }

    }

    /**
     * Recycles each attached holder, passing the child index rather than a data index.
     */
    public void refreshHolders() {
        int childCount = viewPager.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            ItemHolder holder;
            if (viewPager.getChildAt(i) == null) {
                holder = null;
            } else {
                holder = (ItemHolder) viewPager.getChildAt(i).getTag(2131362430);
            }

            if (holder != null) {
                holder.onRecycle(i);
            }
        }

    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * position is a child index. With no children, fallbackHolder is started instead, for the
     * current real index.
     */
    public void notifyPageSelected(int position) {
        if (viewPager == null) {
            return;
        }
        int cur = viewPager.getCurrentItem();
        int realPos = toRealPosition(cur);
        if (viewPager.getChildCount() == 0) {
            if (fallbackHolder != null) {
                fallbackHolder.onStart(realPos);
            }
            return;
        }
        // Only the child tagged with the current raw position is started, and onStart receives the
        // folded index.
        if (String.valueOf(cur).equals(viewPager.getChildAt(position).getTag())) {
            ItemHolder holder = (ItemHolder) viewPager.getChildAt(position).getTag(2131362430);
            if (holder != null) {
                holder.onStart(realPos);
            }
        }
    }

    public void setViewPager(PauseCBLoopViewPager pager) {
        viewPager = pager;
    }

    public boolean isCurrentHolderReady() {
        ItemHolder holder = null;
        // After a selection the page is found by its raw-position tag. Before any selection the
        // first child is used.
        if (selectedPosition != -1) {
            int childCount = viewPager.getChildCount();
            int currentItem = viewPager.getCurrentItem();

            for (int i = 0; i < childCount; ++i) {
                if (String.valueOf(currentItem).equals(viewPager.getChildAt(i).getTag())) {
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

    public View getItemView(int position, View view, ViewGroup parent) {
        ItemHolder holder;
        View layoutView;
        int toRealPos = toRealPosition(position);
        // The holder is created for the folded index but the view is tagged with the raw position.
        // For example, position 302 with 3 items builds item 2 and is tagged "302".
        if (view == null) {
            holder = (ItemHolder) parentAdapter.createHolder(toRealPos);
            layoutView = holder.createView(parent.getContext(), items.get(toRealPos));
            // If the holder makes no view, an empty View is returned with no tags and no binding.
            if (layoutView == null) {
                return new View(parent.getContext());
            }

            layoutView.setTag(2131362430, holder);
            layoutView.setTag(String.valueOf(position));
        } else {
            layoutView = view;
            holder = (ItemHolder) view.getTag(2131362430);
        }

        if (items != null && !items.isEmpty()) {
            holder.bindData(parent.getContext(), toRealPos, items.get(toRealPos));
        }

        // A page built while the pager has no children is started at once and kept as
        // fallbackHolder.
        if (viewPager != null && viewPager.getChildCount() == 0) {
            fallbackHolder = holder;
            holder.onStart(toRealPos);
        }

        return layoutView;

    }

    /**
     * For the child tagged with position, stops the previously started holder, which is
     * selectedHolder, or fallbackHolder before any selection. It then starts and stores that
     * child's holder. If that child has no holder, the loop keeps searching.
     */
    public void selectHolder(int position) {
        if (viewPager == null) {
            return;
        }
        int childCount = viewPager.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            if (String.valueOf(position).equals(viewPager.getChildAt(i).getTag())) {
                ItemHolder holder = (ItemHolder) viewPager.getChildAt(i).getTag(2131362430);
                if (selectedHolder != null) {
                    selectedHolder.onStop();
                } else if (fallbackHolder != null) {
                    fallbackHolder.onStop();
                }

                if (holder != null) {
                    holder.onStart(toRealPosition(position));
                    selectedHolder = holder;
                    break;
                }
            }
        }

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Keeps PagerAdapter's default, so notifyDataSetChanged leaves existing pages in place.
        return super.getItemPosition(object);
    }
}
