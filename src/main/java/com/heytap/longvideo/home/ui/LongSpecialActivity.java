package com.heytap.longvideo.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.framework.app.FilmActivity;
import com.heytap.longvideo.home.databinding.FilmSpecialActivityBinding;
import com.heytap.longvideo.home.databinding.FilmSpecialFragmentPageSpecialBinding;
import com.heytap.longvideo.home.ui.adapter.SpecialPageAdapter;
import com.heytap.longvideo.home.ui.recycleview.FilmSpecialItemDecoration;
import com.heytap.longvideo.home.ui.recycleview.FilmSpecialSpanSizeLookup;
import com.heytap.longvideo.home.viewmodel.LoadState;
import com.heytap.longvideo.home.viewmodel.SpecialParseManager;
import com.heytap.longvideo.home.viewmodel.SpecialViewModel;
import com.heytap.longvideo.home.webservice.bean.SpecialTotalBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import lifecycle.LifecycleHost;

/**
 * 长视频专题页: loads the special page that linkValue names and lists its modules.
 */
@Route(path = "/home/longvideo/videoSpecial")
public class LongSpecialActivity extends FilmActivity implements LifecycleHost {
    /** Columns of a phone-width grid; the grid itself has 24 spans, as the span lookup expects. */
    private static final int COLUMN_COUNT = 4;

    private FilmSpecialFragmentPageSpecialBinding pageBinding;
    private SpecialViewModel viewModel;
    private SpecialPageAdapter adapter;
    private final SpecialParseManager parseManager = new SpecialParseManager();
    private String linkValue;
    private String title;

    @Override
    public void getCommonIntentParams() {
        super.getCommonIntentParams();
        linkValue = getIntentParameter("linkValue");
        title = getIntentParameter("title");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(linkValue)) {
            finish();
            return;
        }
        FilmSpecialActivityBinding binding = FilmSpecialActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageBinding = FilmSpecialFragmentPageSpecialBinding.inflate(getLayoutInflater(), binding.fragmentsPa, true);
        setSupportActionBar(pageBinding.titleLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(title);

        adapter = new SpecialPageAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 24);
        layoutManager.setSpanSizeLookup(new FilmSpecialSpanSizeLookup(adapter, COLUMN_COUNT));
        pageBinding.recyclerView.setLayoutManager(layoutManager);
        pageBinding.recyclerView.addItemDecoration(new FilmSpecialItemDecoration(adapter, COLUMN_COUNT));
        pageBinding.recyclerView.setAdapter(adapter);
        pageBinding.refreshLayout.setEnableLoadMore(false);
        pageBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh(LoadState.STATE_LONG_VIDEO_LOAD_P));
        pageBinding.layoutRefreshMsg.setOnClickListener(v -> viewModel.refresh(LoadState.STATE_LOAD_DATA));

        viewModel = new ViewModelProvider(this).get(SpecialViewModel.class);
        SourcePageInfoEntity pre = getIntent().getParcelableExtra("SourcePageInfoEntity");
        viewModel.setSourcePageInfoEntity(new SourcePageInfoEntity(linkValue, pre));
        viewModel.setPageValue(linkValue);
        viewModel.specialData.observe(this, this::showPage);
        viewModel.getLoadState().geState().observe(this, this::showState);
        viewModel.refresh(LoadState.STATE_LOAD_DATA);
    }

    private void showPage(SpecialTotalBean totalBean) {
        if (totalBean == null) {
            return;
        }
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(totalBean.getTitle())) {
            setTitle(totalBean.getTitle());
        }
        totalBean.sourcePageInfoEntity = viewModel.getSourcePageInfoEntity();
        adapter.setData(parseManager.parseItem(totalBean, 0));
    }

    private void showState(Integer state) {
        switch (state) {
            case LoadState.STATE_LOAD_DATA_SUCCESS:
            case LoadState.STATE_LONG_VIDEO_LOAD_SUCCESS_P:
                pageBinding.refreshLayout.finishRefresh();
                pageBinding.layoutRefreshMsg.setVisibility(View.GONE);
                pageBinding.recyclerView.setVisibility(View.VISIBLE);
                break;
            case LoadState.STATE_LOAD_DATA_EMPTY:
            case LoadState.STATE_LOAD_DATA_ERROR:
            case LoadState.STATE_NETWORK_ERROR:
            case LoadState.STATE_LONG_VIDEO_LOAD_EMPTY_P:
            case LoadState.STATE_LONG_VIDEO_LOAD_ERROR_P:
                pageBinding.refreshLayout.finishRefresh(false);
                // A failed pull keeps the page already shown; only an empty list shows the message.
                if (adapter.getItemCount() == 0) {
                    pageBinding.refreshMsg.setText(viewModel.getLoadState().getErrorMsg());
                    pageBinding.layoutRefreshMsg.setVisibility(View.VISIBLE);
                    pageBinding.recyclerView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
