/*
 * Feeds the first-level ranking categories to a ViewPager, one FilmRankingPageFragment per
 * category. Only the page at the selected first-level index is told which second-level tab to open
 * first; every other page gets -1. Live fragments are kept by position as weak references from
 * instantiateItem until destroyItem, and getItem hands back a live one before creating a new page.
 * The touch listener is passed only to pages created after it is set.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.FilmRankingPageFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @Desc 影视榜首页ViewPager Adapter
 */
public class RankingMainFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<RankingTabBean.CategoryOneBean> mList;
    private boolean isShowInPanel;

    // 选中一级tab和选中二级tab位置
    private int selectOneTabPosition = 0;
    private int selectTwoTabPosition = 0;

    /**
     * Weak references let a destroyed fragment be collected even if its entry is still here.
     */
    public SparseArray<WeakReference<Fragment>> mRegisteredFragments = new SparseArray<>();
    private View.OnTouchListener pageRecycleViewTouchListener = null;

    public RankingMainFragmentPagerAdapter(Context context, FragmentManager fm, List<RankingTabBean.CategoryOneBean> list,
                                           int selectOneTabPosition, int selectTwoTabPosition, boolean isShowInPanel) {
        // With this behavior only the visible page is moved to the resumed state; the others stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.isShowInPanel = isShowInPanel;
        setPageList(list, selectOneTabPosition, selectTwoTabPosition);
    }

    /**
     * Returns null for a missing list, an empty list or a position past the end. For example, with
     * selectOneTabPosition 2 and selectTwoTabPosition 3, page 2 opens its tab 3 and pages 0 and 1
     * get -1.
     */
    private Fragment getPageFragment(int position) {
        if (mList == null || mList.isEmpty() || position >= mList.size()) {
            return null;
        }
        RankingTabBean.CategoryOneBean mBean = mList.get(position);
        FilmRankingPageFragment mFragment;
        if (selectOneTabPosition == position) {
            mFragment = FilmRankingPageFragment.newInstance(selectTwoTabPosition, mBean, isShowInPanel);
        } else {
            mFragment = FilmRankingPageFragment.newInstance(-1, mBean, isShowInPanel);
        }

        if (null != pageRecycleViewTouchListener) {
            mFragment.setPageRecycleViewTouchListener(pageRecycleViewTouchListener);
        }
        return mFragment;
    }

    private void setPageList(List<RankingTabBean.CategoryOneBean> list, int selectOneTabPosition, int selectTwoTabPosition) {
        // The cache is cleared because its positions belong to the old list.
        mRegisteredFragments.clear();
        this.mList = list;
        this.selectOneTabPosition = selectOneTabPosition;
        this.selectTwoTabPosition = selectTwoTabPosition;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The superclass calls getItem only when it holds no fragment for this position; the
        // returned fragment is recorded either way.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        WeakReference<Fragment> mWeakRefFragment = new WeakReference<>(fragment);
        mRegisteredFragments.put(position, mWeakRefFragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // A cleared reference falls through to creating a new page.
        if (mRegisteredFragments.get(position) != null && mRegisteredFragments.get(position).get() != null) {
            return mRegisteredFragments.get(position).get();
        }
        return getPageFragment(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getContentTypenName();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void setPageRecycleViewTouchListener(View.OnTouchListener listener) {
        this.pageRecycleViewTouchListener = listener;
    }
}
