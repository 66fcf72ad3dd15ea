// Stand-in for the maker's UI widget library (com.garberex.appcompat): one item of the bottom navigation bar.
package com.garberex.appcompat.bottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

public class COUINavigationItemView extends FrameLayout implements MenuView.ItemView {
    private final ImageView iconView;
    private final TextView titleView;
    private MenuItemImpl itemData;
    private boolean checkable;
    private boolean checked;

    public COUINavigationItemView(Context context) {
        this(context, null);
    }

    public COUINavigationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUINavigationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        column.addView(iconView);
        column.addView(titleView);
        addView(column, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void initialize(MenuItemImpl itemData, int menuType) {
        this.itemData = itemData;
        setCheckable(itemData.isCheckable());
        setChecked(itemData.isChecked());
        setEnabled(itemData.isEnabled());
        setIcon(itemData.getIcon());
        setTitle(itemData.getTitle());
        setId(itemData.getItemId());
        setVisibility(itemData.isVisible() ? VISIBLE : GONE);
    }

    @Override
    public MenuItemImpl getItemData() { return itemData; }

    @Override
    public void setTitle(CharSequence title) { titleView.setText(title); }

    @Override
    public void setCheckable(boolean checkable) { this.checkable = checkable; }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public boolean isChecked() { return checked; }

    @Override
    public void setShortcut(boolean showShortcut, char shortcutKey) {
    }

    @Override
    public void setIcon(Drawable icon) { iconView.setImageDrawable(icon); }

    @Override
    public boolean prefersCondensedTitle() { return false; }

    @Override
    public boolean showsIcon() { return true; }

    public TextView getTitleView() { return titleView; }

    public ImageView getIconView() { return iconView; }
}
