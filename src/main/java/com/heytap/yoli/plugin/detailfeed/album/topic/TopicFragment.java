package com.heytap.yoli.plugin.detailfeed.album.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.mid_kit.common.network.pb.PbTopicResult;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.commoninterface.shortvideo.utils.TopicTool;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel;
import com.heytap.yoli.datalist.videolist.ui.AbsVideoLinearListFragment;
import com.heytap.yoli.plugin.detailfeed.album.topic.viewmodel.TopicInfoWrapper;
import com.heytap.yoli.plugin.detailfeed.album.topic.viewmodel.TopicViewModelNew;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedAlbumTopicFragmentTopicBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

/**
 * The video list of one topic, under a header with a back button and the topic's title. The topic
 * id, source channel and statistics source come from the arguments (the page's extras), and a
 * saved state keeps them.
 */
public class TopicFragment extends AbsVideoLinearListFragment<BaseResult<PbTopicResult.SpecialTopicList>, TopicInfoWrapper> {

    private YoliVideodetailfeedAlbumTopicFragmentTopicBinding binding;
    private String mTopicId;
    private String mFromID;
    private SourcePageInfo mSourcePageInfo;
    private int mTotalScrollY = 0;

    @Override
    public Map<String, String> generateRequestParam() {
        Map<String, String> params = super.generateRequestParam();
        params.put(TopicViewModelNew.TOPIC_ID, mTopicId);
        return params;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            mTopicId = args.getString(TopicTool.KEY_ID);
            mFromID = args.getString(TopicTool.KEY_FROM_ID);
            mSourcePageInfo = (SourcePageInfo) args.getSerializable(TopicTool.KEY_SOURCE_PAGE_INFO);
        }
        Channel channel = new Channel();
        channel.setChannelId(mSourcePageInfo != null ? mSourcePageInfo.getPageID() : "6003");
        channel.setName("topic");
        channel.setType("video");
        channel.setSource(mFromID);
        setChannelInfo(channel);
    }

    @NonNull
    @Override
    public YoliVideodetailfeedAlbumTopicFragmentTopicBinding initBindingView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = YoliVideodetailfeedAlbumTopicFragmentTopicBinding.inflate(inflater, container, false);
        binding.header.albumBack.setOnClickListener(v -> requireActivity().finish());
        binding.header.albumShare.setVisibility(View.GONE);
        binding.header.headerBg.setAlpha(0f);
        binding.videoList.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The header background is fully shown once the list has scrolled by its height.
                mTotalScrollY += dy;
                int height = Math.max(1, binding.header.getRoot().getHeight());
                binding.header.headerBg.setAlpha(Math.min(1f, Math.max(0f, mTotalScrollY / (float) height)));
            }
        });
        return binding;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        getVideoListViewModel().getData().observe(this, data -> {
            if (data != null && data.topicInfo != null && binding != null) {
                binding.header.settingReturn.setText(data.topicInfo.title);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TopicTool.KEY_ID, mTopicId);
        outState.putString(TopicTool.KEY_FROM_ID, mFromID);
        outState.putSerializable(TopicTool.KEY_SOURCE_PAGE_INFO, mSourcePageInfo);
    }

    @NonNull
    @Override
    public RecyclerView getListRecyclerView() {
        return binding.videoList.recyclerView;
    }

    @Nullable
    @Override
    public View getMaskView() {
        return binding.videoList.masking;
    }

    @NonNull
    @Override
    public STPageStatusView getPageStatusView() {
        return binding.videoList.pageStatus;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.videoList.refreshLayout;
    }

    @Nullable
    @Override
    public AppCompatImageView getTopMaskView() {
        return binding.videoList.topMasking;
    }

    @NonNull
    @Override
    public AbsVideoListViewModel<BaseResult<PbTopicResult.SpecialTopicList>, TopicInfoWrapper> getVideoListViewModel() {
        return new ViewModelProvider(this).get(TopicViewModelNew.class);
    }

    @NonNull
    @Override
    public SourcePageInfo getSourcePageInfo() {
        return mSourcePageInfo != null ? mSourcePageInfo : new SourcePageInfo();
    }
}
