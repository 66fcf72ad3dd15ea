package com.heytap.longvideo.detail.telvenex.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import catchvideoextras.TelveNexExtras;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailTelveNexActivityHeaderBinding;
import com.heytap.longvideo.detail.databinding.FilmDetailTelveNexActivityLayoutBinding;
import com.heytap.longvideo.detail.telvenex.adapter.FilmCatchPagerAdapter;
import com.heytap.longvideo.detail.telvenex.viewmodel.FilmTelveNexViewModel;
import com.heytap.longvideo.framework.app.FilmActivity;

import app.subscribe.SelectableListView;

import java.lang.ref.WeakReference;

/**
 * The catch/subscribe page (route "/catch/longvideo/catchview"): the catch tab and the subscribe
 * tab in a pager, and a header whose edit button puts the shown tab into edit mode, where rows
 * are selected (one by one or all) and removed with the bottom delete bar.
 */
public class FilmTelveNexActivity extends FilmActivity {

    private FilmDetailTelveNexActivityLayoutBinding binding;
    private FilmDetailTelveNexActivityHeaderBinding header;
    private FilmCatchPagerAdapter pagerAdapter;
    private boolean editMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FilmDetailTelveNexActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        header = FilmDetailTelveNexActivityHeaderBinding.inflate(getLayoutInflater(), binding.containerLayout, true);
        pagerAdapter = new FilmCatchPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // TelveNexServiceImpl opens the page on the subscribe tab (page 1) by naming its fragment.
        if (getIntent() != null && "FilmSubscribeTabFragment".equals(getIntent().getStringExtra(TelveNexExtras.KEY_ENTER_TYPE))) {
            binding.viewPager.setCurrentItem(1, false);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setEditMode(false);
            }
        });
        header.headerReturn.setOnClickListener(v -> finish());
        header.editText.setOnClickListener(v -> setEditMode(true));
        header.cancelEditLayout.setOnClickListener(v -> setEditMode(false));
        header.selectall.setOnClickListener(v -> onSelectAllClicked());
        binding.delBottom.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.st_delete);
        binding.delBottom.setOnItemSelectedListener(this::onDeleteClicked);
        // The catch tab clears its has-data flag when its last rows are removed.
        new ViewModelProvider(this).get(FilmTelveNexViewModel.class).getHasData().observe(this, hasData -> {
            if (!hasData) {
                setEditMode(false);
            }
        });
        setEditMode(false);
    }

    @Nullable
    private SelectableListView getCurrentPage() {
        WeakReference<Fragment> reference = pagerAdapter.fragmentRefs.get(binding.viewPager.getCurrentItem());
        Fragment fragment = reference == null ? null : reference.get();
        return fragment instanceof SelectableListView ? (SelectableListView) fragment : null;
    }

    /**
     * Entering edit mode asks the shown tab first; it refuses (with a toast) when it has no rows.
     */
    private void setEditMode(boolean edit) {
        SelectableListView page = getCurrentPage();
        if (edit && (page == null || !page.isEditMode())) {
            return;
        }
        boolean changed = editMode != edit;
        editMode = edit;
        binding.viewPager.setEnabledSwipe(!edit);
        binding.tabLayout.setEnabled(!edit);
        binding.delBottom.setVisibility(edit ? View.VISIBLE : View.GONE);
        header.headerReturn.setVisibility(edit ? View.GONE : View.VISIBLE);
        header.title.setVisibility(edit ? View.GONE : View.VISIBLE);
        header.editText.setVisibility(edit ? View.GONE : View.VISIBLE);
        header.cancelEditLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        header.settingSelectTitle.setVisibility(edit ? View.VISIBLE : View.GONE);
        header.selectall.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (page != null && changed) {
            page.onEditMode(edit);
        } else {
            onSelectChanged();
        }
    }

    private void onSelectAllClicked() {
        SelectableListView page = getCurrentPage();
        if (page != null) {
            page.selectAll(!page.isSelectAll());
        }
    }

    private boolean onDeleteClicked(MenuItem item) {
        SelectableListView page = getCurrentPage();
        if (page != null && page.isHaveSelectData()) {
            page.refresh();
        }
        return false;
    }

    /**
     * Called by the tabs whenever their selection changes: shows the selected count, the
     * select-all box state and whether delete can be pressed.
     */
    public void onSelectChanged() {
        SelectableListView page = getCurrentPage();
        int count = page == null ? 0 : page.getSelectedCount();
        header.settingSelectTitle.setText(String.valueOf(count));
        if (page != null && count > 0 && page.isSelectAll()) {
            header.selectallBox.setState(COUICheckBox.SELECT_ALL);
        } else {
            header.selectallBox.setState(count > 0 ? COUICheckBox.SELECT_PART : COUICheckBox.SELECT_NONE);
        }
        if (binding.delBottom.getMenu().size() > 0) {
            binding.delBottom.getMenu().getItem(0).setEnabled(count > 0);
        }
    }

    /**
     * Rows are selected only in edit mode; outside it a tab's selection is locked.
     */
    public boolean isSelectionLocked() {
        return !editMode;
    }
}
