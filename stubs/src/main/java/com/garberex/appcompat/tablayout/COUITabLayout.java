// Stand-in for the maker's UI widget library (com.garberex.appcompat): a horizontal row of tabs with an indicator, that can follow a ViewPager.
package com.garberex.appcompat.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.garberex.appcompat.reddot.COUIHintRedDot;
import java.util.ArrayList;
import java.util.List;

public class COUITabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(COUITab tab);

        void onTabUnselected(COUITab tab);

        void onTabReselected(COUITab tab);
    }

    public interface BaseOnTabSelectedListener<T> {
        void onTabSelected(T tab);

        void onTabUnselected(T tab);

        void onTabReselected(T tab);
    }

    private final ArrayList<COUITab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private COUITab selectedTab;
    private ColorStateList tabTextColors;
    private int tabMode = MODE_SCROLLABLE;
    private int tabGravity = GRAVITY_FILL;
    private int tabMinMargin;
    private int tabMinDivider;
    private int selectedIndicatorColor = 0xFF2660F5;
    private int indicatorBackgroundColor;
    private int indicatorHeight;
    private float tabTextSize;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private DataSetObserver pagerAdapterObserver;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTabSelectedListener currentVpSelectedListener;
    private int requestedTabMaxWidth = -1;

    public COUITabLayout(Context context) {
        this(context, null);
    }

    public COUITabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUITabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(tabStrip, 0, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public COUITab newTab() {
        COUITab tab = new COUITab();
        tab.mParent = this;
        tab.mView = new COUITabView(getContext(), tab);
        return tab;
    }

    public void addTab(COUITab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(COUITab tab, int position) {
        addTab(tab, position, tabs.isEmpty());
    }

    public void addTab(COUITab tab, boolean setSelected) {
        addTab(tab, tabs.size(), setSelected);
    }

    public void addTab(COUITab tab, int position, boolean setSelected) {
        if (tab.mParent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tabs.add(position, tab);
        for (int i = position; i < tabs.size(); i++) {
            tabs.get(i).setPosition(i);
        }
        tabStrip.addView(tab.mView, position, createLayoutParamsForTabs());
        tab.mView.update();
        if (setSelected) {
            tab.select();
        }
    }

    private LinearLayout.LayoutParams createLayoutParamsForTabs() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (tabMode == MODE_FIXED) {
            lp.width = 0;
            lp.weight = 1f;
        }
        lp.leftMargin = tabMinMargin;
        lp.rightMargin = tabMinMargin;
        return lp;
    }

    public void removeTab(COUITab tab) {
        if (tab.mParent != this) {
            throw new IllegalArgumentException("Tab does not belong to this TabLayout.");
        }
        removeTabAt(tab.getPosition());
    }

    public void removeTabAt(int position) {
        int selected = selectedTab != null ? selectedTab.getPosition() : 0;
        COUITab removed = tabs.remove(position);
        tabStrip.removeViewAt(position);
        if (removed != null) {
            removed.reset();
        }
        for (int i = position; i < tabs.size(); i++) {
            tabs.get(i).setPosition(i);
        }
        if (selected == position) {
            selectTab(tabs.isEmpty() ? null : tabs.get(Math.max(0, position - 1)));
        }
    }

    public void removeAllTabs() {
        tabStrip.removeAllViews();
        for (COUITab tab : tabs) {
            tab.reset();
        }
        tabs.clear();
        selectedTab = null;
    }

    public int getTabCount() { return tabs.size(); }

    public COUITab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.getPosition() : -1;
    }

    public void selectTab(COUITab tab) {
        selectTab(tab, true);
    }

    public void selectTab(COUITab tab, boolean updateIndicator) {
        COUITab current = selectedTab;
        if (current == tab) {
            if (current != null) {
                for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                    selectedListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        selectedTab = tab;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(tab != null && i == tab.getPosition());
        }
        if (current != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabUnselected(current);
            }
        }
        if (tab != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabSelected(tab);
            }
            if (tab.mView != null) {
                smoothScrollTo(Math.max(0, tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2), 0);
            }
        }
        invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    public void clearOnTabSelectedListeners() {
        selectedListeners.clear();
    }

    /** Shows the pages of a ViewPager as tabs, titled by the adapter's page titles. */
    private boolean adapterListenerAdded;

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (currentVpSelectedListener != null) {
            removeOnTabSelectedListener(currentVpSelectedListener);
            currentVpSelectedListener = null;
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            setPagerAdapter(null);
            return;
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getSelectedTabPosition() != position && position < getTabCount()) {
                    selectTab(getTabAt(position));
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        currentVpSelectedListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(COUITab tab) {
                COUITabLayout.this.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(COUITab tab) {
            }

            @Override
            public void onTabReselected(COUITab tab) {
            }
        };
        addOnTabSelectedListener(currentVpSelectedListener);
        if (autoRefresh && !adapterListenerAdded) {
            // an adapter set after this call still fills the tabs
            viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
                if (COUITabLayout.this.viewPager == pager) {
                    setPagerAdapter(newAdapter);
                }
            });
            adapterListenerAdded = true;
        }
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (pagerAdapter != null && pagerAdapterObserver != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            if (pagerAdapterObserver == null) {
                pagerAdapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }

                    @Override
                    public void onInvalidated() {
                        populateFromPagerAdapter();
                    }
                };
            }
            adapter.registerDataSetObserver(pagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (viewPager != null && count > 0) {
            int current = viewPager.getCurrentItem();
            if (current != getSelectedTabPosition() && current < getTabCount()) {
                selectTab(getTabAt(current));
            }
        }
    }

    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        invalidate();
    }

    public void setTabMode(int mode) {
        if (tabMode != mode) {
            tabMode = mode;
            setFillViewport(mode == MODE_FIXED);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setLayoutParams(createLayoutParamsForTabs());
            }
        }
    }

    public int getTabMode() { return tabMode; }

    public void setTabGravity(int gravity) { tabGravity = gravity; }

    /** The widest a tab may be measured, in pixels; zero or less leaves tabs unbounded. */
    public void setRequestedTabMaxWidth(int width) {
        requestedTabMaxWidth = width;
        requestLayout();
    }

    public int getTabGravity() { return tabGravity; }

    public void setTabMinMargin(int margin) {
        tabMinMargin = margin;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setLayoutParams(createLayoutParamsForTabs());
        }
    }

    public int getTabMinMargin() { return tabMinMargin; }

    public void setTabMinDivider(int divider) { tabMinDivider = divider; }

    public int getTabMinDivider() { return tabMinDivider; }

    public void setTabTextColors(ColorStateList colors) {
        tabTextColors = colors;
        updateAllTabs();
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        setTabTextColors(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, normalColor}));
    }

    public ColorStateList getTabTextColors() { return tabTextColors; }

    public void setTabTextSize(float size) {
        tabTextSize = size;
        updateAllTabs();
    }

    public float getTabTextSize() { return tabTextSize; }

    public void setSelectedTabIndicatorColor(int color) {
        selectedIndicatorColor = color;
        invalidate();
    }

    public int getSelectedIndicatorColor() { return selectedIndicatorColor; }

    public void setIndicatorBackgroundColor(int color) {
        indicatorBackgroundColor = color;
        invalidate();
    }

    public int getIndicatorBackgroundColor() { return indicatorBackgroundColor; }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorWidthRatio(float ratio) {
    }

    public void setIndicatorPadding(int padding) {
    }

    public void setEnableVibrator(boolean enable) {
    }

    public void updateAllTabs() {
        for (COUITab tab : tabs) {
            tab.updateView();
        }
    }

    public ViewGroup getTabStrip() { return tabStrip; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorBackgroundColor != 0) {
            indicatorPaint.setColor(indicatorBackgroundColor);
            canvas.drawRect(getScrollX(), getHeight() - 1, getScrollX() + getWidth(), getHeight(), indicatorPaint);
        }
        if (selectedTab != null && selectedTab.mView != null && indicatorHeight > 0) {
            View v = selectedTab.mView;
            indicatorPaint.setColor(selectedIndicatorColor);
            canvas.drawRect(v.getLeft(), getHeight() - indicatorHeight, v.getRight(), getHeight(), indicatorPaint);
        }
    }

    /** The view of one tab: its custom view, or a text with an optional red dot. */
    public class COUITabView extends LinearLayout {
        private final COUITab tab;
        private final TextView textView;
        private View customView;

        public COUITabView(Context context, COUITab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            textView = new TextView(context);
            textView.setSingleLine(true);
            addView(textView);
            setOnClickListener(v -> {
                if (tab.isEnabled()) {
                    tab.select();
                }
            });
        }

        public COUITab getTab() { return tab; }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (requestedTabMaxWidth > 0 && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    || MeasureSpec.getSize(widthMeasureSpec) > requestedTabMaxWidth)) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(requestedTabMaxWidth, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        public TextView getTextView() { return textView; }

        void update() {
            View cv = tab.getCustomView();
            if (cv != customView) {
                if (customView != null) {
                    removeView(customView);
                }
                customView = cv;
                if (cv != null) {
                    if (cv.getParent() instanceof ViewGroup) {
                        ((ViewGroup) cv.getParent()).removeView(cv);
                    }
                    addView(cv);
                }
            }
            textView.setVisibility(cv == null ? VISIBLE : GONE);
            textView.setText(tab.getText());
            if (tabTextColors != null) {
                textView.setTextColor(tabTextColors);
            }
            if (tabTextSize > 0) {
                textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            }
            if (tab.getContentDescription() != null) {
                setContentDescription(tab.getContentDescription());
            }
            COUIHintRedDot dot = tab.getRedPoint();
            if (dot == null && cv == null) {
                dot = new COUIHintRedDot(getContext());
                tab.setRedPoint(dot);
                addView(dot);
            }
        }
    }
}
