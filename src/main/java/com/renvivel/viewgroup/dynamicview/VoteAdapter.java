/*
 * Binds a list of WeightedAd vote options into rows. The mode passed to the constructor picks both
 * the row layout and which fields are filled: labels from getSourceId, images from getClickUrl, a
 * background tint from getClickTracking, percentages from getWeight and a marker from isFinished.
 * View types come from isPrepared, but only mode 2 turns them into different layouts. Every bound
 * row forwards taps to the listener set with setVoteListener, which the vote views use to register
 * a choice.
 */
package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivel.Imagework.ImageOptions;
import com.renvivel.Imagework.ImageUtil;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.model.WeightedAd;

import java.util.List;

public class VoteAdapter extends CommonRecyclerAdapter<WeightedAd> {

    /**
     * Fixed for the adapter's life; when a vote switches the display, the vote views build a new
     * adapter instead of changing this one.
     */
    private int mode;
    private OnVoteListener voteListener;

    public VoteAdapter(List<WeightedAd> items, Context context, int mode) {
        super(items, context);
        this.mode = mode;
    }

    public interface OnVoteListener {
        void onVote(WeightedAd voteOption);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Modes outside 0 to 6 fall back to the mode 0 layout.
        if (mode == 1) {
            return 2131559916;
        } else if (mode == 0) {
            return 2131559917;
        } else if (mode == 2) {
            // View type 1 (a prepared item, see getItemType) gets its own layout; all other items
            // share the second one.
            if (viewType == 1) {
                return 2131559918;
            } else {
                return 2131559919;
            }
        } else if (mode == 3) {
            return 2131559908;
        } else if (mode == 4) {
            return 2131559910;
        } else if (mode == 5) {
            return 2131559909;
        } else if (mode == 6) {
            return 2131559911;
        }
        return 2131559917;

    }

    @Override
    public void onBindItemWithPayloads(ItemViewHolder holder, final int position, final WeightedAd item, List<Object> payloads) {
        if (mode == 1) {
            ImageView imageView = (ImageView) holder.getView(2131367015);
            if (imageView != null) {
                // The click URL string is parsed as the Uri to load and is also passed to the
                // options builder; placeholder 0 with circle cropping gives a round image.
                ImageUtil.loadUri(imageView, Uri.parse(item.getClickUrl()), ImageOptions.toBuilder(item.getClickUrl(), ImageOptions.DEFAULT)
                        .setPlaceholderId(0).setCircle(true).build(), null);
            }
            TextView textView = (TextView) holder.getView(2131364446);
            if (textView != null) {
                textView.setText(item.getSourceId());
            }
        } else if (mode == 0) {
            TextView textView = (TextView) holder.getView(2131364446);
            if (textView != null) {
                textView.setText(item.getSourceId());
            }
        } else if (mode == 3 || mode == 5) {
            ImageView imageView = (ImageView) holder.getView(2131362598);
            if (imageView != null) {
                ImageUtil.loadUri(imageView, Uri.parse(item.getClickUrl()), ImageOptions.toBuilder(item.getClickUrl(), ImageOptions.DEFAULT)
                        .setRoundedCorners(true).setRoundedRadius(15).build(), null);
            }
            TextView textView = (TextView) holder.getView(2131362601);
            if (textView != null) {
                textView.setText(item.getSourceId());
            }
            // The tint is applied only when a colour string is present; alpha 230 of 255 leaves
            // the label background about 90% opaque.
            if (!TextUtils.isEmpty(item.getClickTracking())) {
                TextView textView1 = (TextView) holder.getView(2131367014);
                GradientDrawable gd = (GradientDrawable) textView1.getBackground();
                if (gd != null) {
                    gd.setColor(StringUtils2.parseColorOrWhite(item.getClickTracking()));
                    gd.setAlpha(230);
                }
            }
        } else if (mode == 4 || mode == 6) {
            ImageView imageView = (ImageView) holder.getView(2131362598);
            if (imageView != null) {
                ImageUtil.loadUri(imageView, Uri.parse(item.getClickUrl()), ImageOptions.toBuilder(item.getClickUrl(), ImageOptions.DEFAULT)
                        .setRoundedCorners(true).setRoundedRadius(15).build(), null);
            }
            TextView textView = (TextView) holder.getView(2131362600);
            if (textView != null) {
                // Shows the weight as a percentage, e.g. weight 42 reads "42%"; after a vote, the
                // vote views normalise the weights before building these result modes.
                textView.setText(item.getWeight() + "%");
            }
            TextView textView1 = (TextView) holder.getView(2131367014);
            if (!TextUtils.isEmpty(item.getClickTracking())) {
                GradientDrawable gd = (GradientDrawable) textView1.getBackground();
                if (gd != null) {
                    gd.setColor(StringUtils2.parseColorOrWhite(item.getClickTracking()));
                    gd.setAlpha(230);
                }
            }
            // The label is only replaced when non-empty, so a recycled row whose item has an empty
            // source id keeps the text it showed before.
            if (!TextUtils.isEmpty(item.getSourceId())) {
                textView1.setText(item.getSourceId());
            }
            ImageView imageView2 = (ImageView) holder.getView(2131363442);
            // Both branches set the visibility, so a recycled row never keeps a marker from the
            // item it showed earlier.
            if (item.isFinished()) {
                ViewUtils.setVisibilityIfChanged(imageView2, View.VISIBLE);
            } else {
                ViewUtils.setVisibilityIfChanged(imageView2, View.GONE);
            }
        } else if (mode == 2) {
            TextView textView2 = (TextView) holder.getView(2131364446);
            if (textView2 != null && !TextUtils.isEmpty(item.getSourceId())) {
                textView2.setText(item.getSourceId());
            }
            ImageView imageView2 = (ImageView) holder.getView(2131363442);
            if (item.isFinished()) {
                ViewUtils.setVisibilityIfChanged(imageView2, View.VISIBLE);
            } else {
                ViewUtils.setVisibilityIfChanged(imageView2, View.GONE);
            }
            VoteProgressBar voteProgressBar = (VoteProgressBar) holder.getView(2131367016);
            // setProgress animates from 0 up to the weight, so every rebind replays the fill.
            voteProgressBar.setProgress(item.getWeight());
        }

        if (holder.getItemView() != null) {
            // A fresh listener is attached on each bind and captures this row's item, so a
            // recycled view reports the item it now shows. voteListener is read at tap time, so a
            // listener set after binding still receives the tap.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voteListener != null) {
                        voteListener.onVote(item);
                    }
                }
            });
        }
    }

    public void setVoteListener(OnVoteListener voteListener) {
        this.voteListener = voteListener;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemType(int position) {
        // Prepared items are type 1 and all others 0; e.g. VoteSchemeView marks the chosen option
        // prepared, so that option alone gets type 1.
        return items.get(position).isPrepared() ? 1 : 0;
    }

    @Override
    public int getHeaderType(int position) {
        return 0;
    }

}
