/*
 * Shows the video list of one album inside a host activity and reports viewing stats for it. The
 * album id, source id and source page info come from the saved state bundle or from the host. The
 * host is picked up in onAttach only if it implements IVideoList; without a host these values stay
 * null. The album id is added to the parameters built by generateRequestParam, and the view
 * model's album info and title are pushed back to the host along with scroll offsets. Load-more
 * runs through a custom footer whose state each data callback sets, and the time between onResume
 * and onPause is reported as stay time.
 */
package com.heytap.yoli.plugin.detailfeed.album.album;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.network.pb.PbAlbumResult;
import com.heytap.mid_kit.common.view.RecycleViewFooter;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.commoninterface.shortvideo.utils.ItemContextKt;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.datalist.databinding.YoliDatalistFragmentCommonVideoListPageBinding;
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel;
import com.heytap.yoli.datalist.videolist.ui.AbsVideoLinearListFragment;
import com.heytap.yoli.plugin.detailfeed.album.album.stat.FeatureModeStatUtils;
import com.heytap.yoli.plugin.detailfeed.album.album.viewmodel.AlbumInfoWrapper;
import com.heytap.yoli.plugin.detailfeed.album.album.viewmodel.AlbumViewModelNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import adapteritem.ItemContext;

public class AlbumFragment extends AbsVideoLinearListFragment<BaseResult<PbAlbumResult.AlbumList>, AlbumInfoWrapper> {
    private YoliDatalistFragmentCommonVideoListPageBinding binding;
    private RecycleViewFooter mFooter;

    /**
     * Host callback, set in onAttach only when the context implements IVideoList and null
     * otherwise; every use checks it for null.
     */
    private IVideoList mVideoListInterface;

    /**
     * Bundle key written in onSaveInstanceState and read back in init.
     */
    private final String SOURCE_PAGE_INFO = "source_page_info";
    private String mAlbumId; //专辑ID

    @Override
    public Map<String, String> generateRequestParam() {
        // The base parameters are extended with the album id under the key "alubm_id"; the
        // footer's tap handler requests with this same map, so loads and retries carry the same
        // album.
        Map<String, String> mParams = super.generateRequestParam();
        mParams.put("alubm_id", mAlbumId);
        return mParams;
    }

    private String mFromID; //上报参数

    private SourcePageInfo mSourcePageInfo;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // After recreation the saved bundle wins over the host, so the restored values are those
        // written by onSaveInstanceState; on first creation they are read from the host, and with
        // no host they stay null.
        if (savedInstanceState != null) {
            mAlbumId = savedInstanceState.getString("alubm_id");
            mFromID = savedInstanceState.getString("from_id");
            mSourcePageInfo = (SourcePageInfo) savedInstanceState.getSerializable(SOURCE_PAGE_INFO);

        } else if (mVideoListInterface != null) {
            mAlbumId = mVideoListInterface.getAlbumId();
            mFromID = mVideoListInterface.getFromID();
            mSourcePageInfo = mVideoListInterface.getSourcePageInfo();

        }
        Channel channel = new Channel();
        // Without source page info the channel id falls back to the fixed value "6003"; the
        // channel type "video" is later copied into every received entity's report info.
        channel.setChannelId(mSourcePageInfo != null ? mSourcePageInfo.getPageID() : "6003");
        channel.setName("album");
        channel.setType("video");
        channel.setSource(mFromID);
        setChannelInfo(channel);
    }

    @Override
    public void initSmartRefreshLayout() {
        // Pull-to-refresh is off and only load-more is on; the footer starts hidden and is shown
        // by onDataReceived or onLoadMoreWithNoNetwork.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(true);
        mFooter = new RecycleViewFooter(getContext());
        mFooter.setFooterViewEnable(false);
        mFooter.setOnClickListener(view -> {
            // Rapid taps are dropped so one click starts at most one load; otherwise the footer
            // text is reset and the next page is requested with the album parameters.
            if (ClickThrottle.isClickTooFast()) {
                return;
            }
            mFooter.setRefreshText(R.string.pull_to_load);
            getVideoListViewModel().pullUpRefresh(generateRequestParam());
        });
        getRefreshLayout().setRefreshFooter(mFooter);
        getRefreshLayout().setFooterMaxDragRate(1);
        getRefreshLayout().setFooterHeight(DimenExtendsKt.getPx2dp(ResourceUtils.Companion.getDimensionFloat(R.dimen.M6_dp)));
        getRefreshLayout().setEnableFooterFollowWhenNoMoreData(true);
    }

    @NotNull
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.initView(inflater, container, savedInstanceState);
        getListRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is summed into a running offset kept for the fragment's life, so scrolls of
                // 30 and then -10 report 30 and then 20 to the host.
                mTotalScrollY += dy;
                if (mVideoListInterface != null) {
                    mVideoListInterface.onScroll(mTotalScrollY);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        getMaskView().setBackgroundResource(R.drawable.yoli_detailfeed_album_mask_bg);

        // The cast holds only while the RecyclerView's parent is the SmartRefreshLayout, since the
        // layout params come from the parent; the list is pushed down by a 50dp top margin.
        ViewGroup.MarginLayoutParams params = (SmartRefreshLayout.LayoutParams) getListRecyclerView().getLayoutParams();
        params.setMargins(0, (int) ResourceUtils.Companion.getDimensionFloat(R.dimen.dp50), 0, 0);
        return view;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Each data update hands the album share info to the host even when it is null, and sets
        // the album name only when the info is present.
        getVideoListViewModel().getData().observe(this, data -> {
            if (mVideoListInterface != null) {
                mVideoListInterface.getDatas(data.albumnfo);
                AlbumTool.AlbumShareInfo albumInfo = data.albumnfo;
                if (albumInfo != null) {
                    mVideoListInterface.setAlbumName(albumInfo.title);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The enter stat carries the album id; both LiveDataBus subscriptions are bound to this
        // fragment's lifecycle, so orientation events stop reaching it once it is destroyed.
        FeatureModeStatUtils.stateEnter(getContext(), false, mAlbumId);
        LiveDataBus.get()
                .with("on_orientation_port_album", Boolean.class)
                .observe(this, data -> onOrientationPort(data));

        LiveDataBus.get()
                .with("on_orientation_land_album", Boolean.class)
                .observe(this,data -> onOrientationLand(data));
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // With any other host the fragment runs without album id, header height, scroll reporting
        // or album info callbacks.
        if (context instanceof IVideoList) {
            mVideoListInterface = (IVideoList)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();
    }

    /**
     * Wall-clock time set in onResume and read in onPause; the lifecycle always runs onResume
     * before onPause, so the zero start value is replaced before use.
     */
    private long mStayTime = 0;
    /**
     * Running vertical scroll offset reported to the host on every scroll event.
     */
    private int mTotalScrollY = 0;


    @Override
    public void onDataReceived(List<DrareVanContentEntity> entityList) {
        // A null list means the load failed. A toast tells a missing network from a plain failure.
        // If items are already shown, the footer shows the bottom text and load-more stays
        // enabled, so tapping the footer can retry. With no items, both the footer and load-more
        // are turned off.
        if (entityList == null) {
            super.onDataReceived(null);
            ToastEx.makeText(getContext(),
                    APIExtendKt.isNetworkConnected() ? R.string.loading_more_failed : R.string.net_not_capable).show();
            if (getVideoListAdapter().getItemCount() > 0) {
                mFooter.setFooterViewEnable(true);
                mFooter.setRefreshText(R.string.already_to_bottom);
                getRefreshLayout().setEnableLoadMore(true);
            } else {
                mFooter.setFooterViewEnable(false);
                getRefreshLayout().setEnableLoadMore(false);
            }
        } else if (entityList.size() == 0) {
            super.onDataReceived(entityList);
            mFooter.setFooterViewEnable(false);
            getRefreshLayout().setEnableLoadMore(getVideoListAdapter().getItemCount() > 0);
        } else {

            // Each entity is tagged with the channel type before the base class receives the list,
            // so its report info carries that type.
            for (DrareVanContentEntity entity : entityList) {
                entity.getReportInfo().setChannelType(getChannelInfo().getType());
            }
            super.onDataReceived(entityList);
            getRefreshLayout().setEnableLoadMore(true);
            mFooter.setFooterViewEnable(false);
            autoPlayTaskAfterGlobalLayout();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getListExposure() != null) {
            getListExposure().destroy();
        }
    }

    @Override
    public void onLoadMoreWithNoNetwork() {
        // The footer switches to the bottom text only while a load-more is running and items
        // exist; with an empty list nothing changes.
        if (getRefreshLayout().getState() == RefreshState.Loading  && getVideoListAdapter().getItemCount() > 0) {
            mFooter.setRefreshText(R.string.already_to_bottom);
            mFooter.setFooterViewEnable(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Milliseconds since the last onResume: resumed at 10000 and paused at 13500 reports
        // "3500". The stat type string is empty when there is no host.
        long stayTime = System.currentTimeMillis() - mStayTime; //按照时间单位为毫秒
        String statStr = mVideoListInterface != null ? AlbumTool.getStatStr(mVideoListInterface.getType()) : "";
        FeatureModeStatUtils.stayTime(getContext(), "" + stayTime, mAlbumId, "2", statStr, mFromID, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStayTime = System.currentTimeMillis();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones init reads, or the values are lost after recreation.
        outState.putString("alubm_id", mAlbumId);
        outState.putString("from_id", mFromID);
        outState.putSerializable(SOURCE_PAGE_INFO,mSourcePageInfo);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @NotNull
    @Override
    public ItemContext setupChannelItemContext() {
        ItemContext context = super.setupChannelItemContext();
        if (mVideoListInterface != null) {
            // The host's header height is stored in the item context; without a host the base
            // context is returned unchanged.
            ItemContextKt.setHeaderHeight(context, mVideoListInterface.getHeaderHeight());
        }
        return context;
    }

    @NonNull
    @Override
    public YoliDatalistFragmentCommonVideoListPageBinding initBindingView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = YoliDatalistFragmentCommonVideoListPageBinding.inflate(inflater, container, false);
        return binding;
    }

    @NonNull
    @Override
    public RecyclerView getListRecyclerView() {
        return binding.recyclerView;
    }

    @Nullable
    @Override
    public View getMaskView() {
        return binding.masking;
    }

    @NonNull
    @Override
    public STPageStatusView getPageStatusView() {
        return binding.pageStatus;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Nullable
    @Override
    public AppCompatImageView getTopMaskView() {
        return binding.topMasking;
    }

    @NotNull
    @Override
    public AbsVideoListViewModel<BaseResult<PbAlbumResult.AlbumList>, AlbumInfoWrapper> getVideoListViewModel() {
        // ViewModelProvider scoped to this fragment returns the same AlbumViewModelNew on every
        // call, so the observer in initViewModel and the footer's pullUpRefresh share one model.
        return new ViewModelProvider(this).get(AlbumViewModelNew.class);
    }

    @NonNull
    @Override
    public SourcePageInfo getSourcePageInfo() {
        // Without a host an empty SourcePageInfo is returned instead of null, keeping the non-null
        // contract.
        if (mVideoListInterface != null) {
            return mVideoListInterface.getSourcePageInfo();
        } else {
            return new SourcePageInfo();
        }
    }

    @Override
    public void registerLiveDataBus() {
        super.registerLiveDataBus();
    }
}
