/*
 * Abstract dislike dialog for feed ads that flattens the ad's filter words into one list and shows
 * them in the SDK's dislike list view. A subclass can supply its own blocking view. onCreate
 * builds one BlockingTag per flattened word, in the same order as the adapter, so a tag's index is
 * also its list position. A tap reported through OnBlockItemClickListener becomes performItemClick
 * at that position, which routes the choice through the SDK's list view. When createBlockingView
 * returns a view and the layout has ll_root, that view is added and the list height is capped.
 */
package com.ixtavio.ca.ttad.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ttad.R;
import com.ixtavio.ca.ttad.TTFeedAdImpl;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.nativead.BlockingTag;
import com.ixtavio.feed.nativead.impl.BlockingTagImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class DislikeDialog extends TTDislikeDialogAbstract {
    private static final String TAG = "DislikeDialog";
    private final UniqueAd mUniqueAd;
    /**
     * Holds the flattened leaf words and is never null, because initData always returns a list; it
     * is empty when the ad is not a TTFeedAdImpl.
     */
    private final List<FilterWord> mFilterWords;

    /**
     * Callback the subclass's blocking view calls with one of the tags it received, which selects
     * the matching list row.
     */
    public abstract static class OnBlockItemClickListener {
        public abstract void onBlockItemClick(BlockingTag blockingTag);
    }

    /**
     * Reads mFilterWords directly. Each item id equals its position, which onBlockItemClick passes
     * on to performItemClick.
     */
    public class DislikeAdapter extends BaseAdapter {

        private DislikeAdapter() {
        }

        @Override
        public int getCount() {
            return mFilterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return mFilterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord item = (FilterWord) getItem(position);
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(item.getName());
            return textView;
        }
    }

    /**
     * Only a TTFeedAdImpl supplies filter words; any other UniqueAd leaves the list empty.
     */
    public DislikeDialog(@NonNull Context context, @NonNull UniqueAd uniqueAd) {
        super(context);
        mUniqueAd = uniqueAd;
        mFilterWords = initData(
                uniqueAd instanceof TTFeedAdImpl ? ((TTFeedAdImpl) uniqueAd).getFilterWords() : null
        );
    }

    /**
     * Same as the other constructor but with an explicit dialog theme.
     */
    public DislikeDialog(@NonNull Context context, int themeResId, @NonNull UniqueAd uniqueAd) {
        super(context, themeResId);
        mUniqueAd = uniqueAd;
        mFilterWords = initData(
                uniqueAd instanceof TTFeedAdImpl ? ((TTFeedAdImpl) uniqueAd).getFilterWords() : null
        );
    }

    /**
     * 将多级 FilterWord 展开为一级列表
     */
    @NonNull
    private List<FilterWord> initData(List<FilterWord> firstFilterWords) {
        // Depth-first flattening: a word with second options is replaced by its leaves and is not
        // listed itself. For example, [A, B{B1, B2}, C] becomes [A, B1, B2, C]. A null input
        // yields an empty list.
        List<FilterWord> out = new ArrayList<>();
        if (firstFilterWords != null) {
            for (FilterWord filterWord : firstFilterWords) {
                if (filterWord.hasSecondOptions()) {
                    out.addAll(initData(filterWord.getOptions()));
                } else {
                    out.add(filterWord);
                }
            }
        }
        return out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout from getLayoutId must contain lv_dialog_dislike, because the adapter is set
        // on it without a null check.
        final TTDislikeListView listView = findViewById(R.id.lv_dialog_dislike);
        listView.setAdapter(new DislikeAdapter());
        // Built in the same order as mFilterWords, so an index in blockingTags matches the adapter
        // position.
        final List<BlockingTag> blockingTags = new ArrayList<>();
        for (FilterWord filterWord : mFilterWords) {
            BlockingTag blockingTag = new BlockingTagImpl.Builder()
                    .setType(1)
                    .setId(filterWord.getId())
                    .setName(filterWord.getName())
                    .build();
            blockingTags.add(blockingTag);
        }
        View blockingView = createBlockingView(blockingTags, new OnBlockItemClickListener() {
            @Override
            public void onBlockItemClick(BlockingTag blockingTag) {
                if (blockingTag == null) return;
                // Found with indexOf, so the listener argument must equal one of the tags handed
                // to createBlockingView; a tag not in the list does nothing.
                int index = blockingTags.indexOf(blockingTag);
                if (index < 0) {
                    return;
                }
                try {
                    // A fresh row view is created for performItemClick, and the id equals the
                    // index because of getItemId.
                    View button = listView.getAdapter().getView(index, null, null);
                    long id = listView.getAdapter().getItemId(index);
                    listView.performItemClick(button, index, id);
                    LogTool.d(TAG, "onBlockItemClick: blockingTag = " + blockingTag + ", view = " + button + ", id = " + id);
                } catch (Throwable e) {
                    LogTool.w(TAG, "onBlockItemClick: ", e);
                }
            }
        });
        LogTool.dArray(TAG, "onCreate: blockingView = ", blockingView + ", blockingTags = ", blockingTags);
        ViewGroup outRoot = findViewById(R.id.ll_root);
        // Both are needed: without ll_root the custom view is never shown and the list keeps its
        // original height.
        if (blockingView != null && outRoot != null) {
            // 添加自定义屏蔽视图
            outRoot.addView(blockingView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // 拦截根布局的点击事件
            outRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // 处理最大高度
            ViewGroup.LayoutParams layoutParams;
            // Applies getListMaxHeight (50 dp unless overridden), but only when the list already
            // has layout params.
            layoutParams = listView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = getListMaxHeight();
                listView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Receives the tags in list order. Returning null leaves the SDK layout without a custom view
     * and without the height cap.
     */
    @Nullable
    public abstract View createBlockingView(List<BlockingTag> blockingTags, DislikeDialog.OnBlockItemClickListener listener);

    @Override
    public void show() {
        // The feedback action is reported after the dialog is shown, and only for FeedAdImpl ads.
        super.show();
        if (mUniqueAd instanceof FeedAdImpl) {
            ActionUtilities.onFeedback(getContext(), 1, null,
                    ((FeedAdImpl) mUniqueAd).getNativeAd(), null, null, null);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout supplies lv_dialog_dislike, which onCreate requires, and ll_root, which
        // onCreate uses when it is present.
        return R.layout.oppo_ad_dialog_feed_dislike;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Tells the SDK which list view ids in the layout it should bind.
        return new int[]{R.id.lv_dialog_dislike};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * Subclasses can override this to change the list height cap; the default is 50 dp converted
     * to pixels.
     */
    public int getListMaxHeight() {
        return FeedUtilities.dp2px(50);
    }
}
