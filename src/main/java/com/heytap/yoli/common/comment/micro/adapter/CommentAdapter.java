/*
 * Shows a RecyclerView list of comment rows, reply-control rows, quick-comment chips, EmptyHolder
 * rows and NoMoreHolder rows. All items and the item count come from a CommentListManager that the
 * adapter creates and hands itself to. Each item's view type picks both the layout that is
 * inflated and the holder that binds it. Content, avatar and quick-comment clicks go to the
 * caller's CommentActionListener. Like clicks and reply-control clicks go to the manager, which
 * the holders receive as their CommentPositionListener. A partial notify carrying
 * LIKE_REFRESH_FLAG redraws only the like views of a comment row.
 */
package com.heytap.yoli.common.comment.micro.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.R;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.yoli.common.comment.micro.bean.CommentControlItemBean;
import com.heytap.yoli.common.comment.micro.bean.CommentItemBean;
import com.heytap.yoli.common.comment.micro.bean.CommentRecommendItemBean;
import com.heytap.yoli.common.comment.micro.pb.PbComment;
import com.heytap.yoli.common.comment.micro.widget.CommentTextView;
import com.heytap.yoli.common.comment.micro.widget.TagLayout;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.extendskt.ContextExtKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import app.common.CommentTypes;
import app.common.FormatUtil;
import app.common.ThrottledClickListener;
import app.comment.CommentListManager;
import app.service.ServiceRouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Binds CommentListManager items to holders by view type: 1 and any unlisted type give
 * CommentHolder (each with its own layout), 3 gives SecondControlHolder, 4 gives
 * RecommendCommentHolder, 5 gives EmptyHolder and 6 gives NoMoreHolder.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CommentActionListener listener;
    /**
     * Starts at 0 as a Java default; -1 means no selection after clearSelectedPosition or
     * updateCommentParams.
     */
    private int selectedPosition;
    /**
     * Owns the rows; also passed to comment and control holders as their CommentPositionListener,
     * so like and load-more clicks reach it.
     */
    private CommentListManager dataManager;
    private SourcePageInfo sourcePageInfo;

    /**
     * Payload string that makes onBindViewHolder refresh only the like icon, colour and count of a
     * CommentHolder, leaving text, avatar and any running animation untouched.
     */
    public static final String LIKE_REFRESH_FLAG = "REFRESH_FLAG_LIKE_VIEW";

    /**
     * Callbacks implemented by CommentListManager, since onBindViewHolder passes dataManager
     * wherever this type is expected.
     */
    public interface CommentPositionListener {

        /**
         * 点赞区域被点击时回调
         */
        void onItemClick(CommentItemBean commentControlItemBean, int position);

        /**
         * 点击了二级评论的控制项
         */
        void onLoadMoreClick(PbComment.Comment comment, int position);
    }

    public interface CommentActionListener {
        /**
         * 点击某个评论内容
         */
        void onContentClick(PbComment.Comment comment);

        /**
         * 点击评论者头像
         */
        void onCommentClick(CommentItemBean commentItem);

        /**
         * 点击了推荐的快捷评论
         *
         * @param content  内容
         * @param position 位置
         */
        void onRecommendClick(String content, int position);
    }

    public CommentAdapter(CommentActionListener listener, SourcePageInfo sourcePageInfo) {
        this.listener = listener;
        this.sourcePageInfo = sourcePageInfo;
        // The manager gets this adapter; getItemCount and getCommentItem both read from it.
        this.dataManager = new CommentListManager(this);
    }

    public void clearSelectedPosition() {
        // A stale index outside the current item range is not notified, so no out-of-range change
        // is sent; the field is reset to -1 either way.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = -1;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item at the position falls back to RecyclerView's default type, which
        // onCreateViewHolder treats like any unlisted type.
        final CommentItemBean item = getCommentItem(position);
        return item != null ? item.getViewType() : super.getItemViewType(position);
    }

    /**
     * Returns a spacing value by view type. Position 0 gets 10 only when its type is 0, otherwise
     * 0. Later rows get 12.33 for type 3, 12 for type 1, 21 for type 4, 0 for types 5 and 6, and
     * 17 for anything else. For example, a control row (type 3) at position 2 yields 12.33.
     */
    public float getItemSpacing(int position) {
        if (position == 0) {
            return getItemViewType(position) == 0 ? 10 : 0;
        }
        int itemViewType = getItemViewType(position);
        if (itemViewType == 3) {
            return 12.33f;
        }
        if (itemViewType == 1) {
            return 12;
        }

        if (itemViewType == 4) {
            return 21f;
        }

        if (itemViewType == 5
                || itemViewType == 6) {
            return 0f;
        }

        return 17;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise only the first payload is
        // inspected.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            try {
                // Any payload other than LIKE_REFRESH_FLAG, including a non-String one whose cast
                // throws into the catch below, leaves the row unchanged.
                String payloadsType = (String) payloads.get(0);
                if (LIKE_REFRESH_FLAG.equals(payloadsType)) {
                    // 如果是点赞部分更新
                    CommentItemBean item = getCommentItem(position);
                    if (holder instanceof CommentHolder) {
                        ((CommentHolder) holder).rebindLikeState(item);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type pairs a layout with a holder; types not listed here fall through to the
        // last inflate and still get a CommentHolder.
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131560391, parent, false);
            return new SecondControlHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131560377, parent, false);
            return new CommentHolder(view, sourcePageInfo);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131560390, parent, false);
            return new RecommendCommentHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131560376, parent, false);
            return new EmptyHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131560389, parent, false);
            return new NoMoreHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131560375, parent, false);
        return new CommentHolder(view, sourcePageInfo);
    }

    public void setComments(@Nullable List<PbComment.Comment> comments) {
        // An empty adapter takes the list as the first page through setComments; otherwise the
        // comments are appended after existing rows. A null list is passed on as is.
        if (getItemCount() == 0) {
            dataManager.setComments(comments);
        } else {
            dataManager.appendComments(comments);
        }
    }

    public void updateCommentParams(String stayTime, String deviceId, String dataFrom,
                                    String deepId, String itemId, String exposureId, String recallId,
                                    boolean isUserPlayVideo, boolean isUserComment) {
        // Forwards the statistics and context values to the manager and drops the selection
        // without notifying any row.
        dataManager.configure(stayTime, deviceId, dataFrom, deepId, itemId, exposureId, recallId
                , isUserPlayVideo, isUserComment);
        this.selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentItemBean bean = getCommentItem(position);
        // Comment rows get both listeners on every bind because holders are recycled between
        // positions.
        if (holder instanceof CommentHolder) {
            CommentHolder viewHolder = (CommentHolder) holder;
            viewHolder.bind(bean);
            viewHolder.setListeners(listener, dataManager);
        }

        if (holder instanceof SecondControlHolder) {
            // The manager is set as listener even when the item is not a CommentControlItemBean,
            // in which case the holder keeps its previous bound item.
            if (bean != null && bean instanceof CommentControlItemBean) {
                ((SecondControlHolder) holder).bind(((CommentControlItemBean) bean));
            }
            ((SecondControlHolder) holder).setListener(dataManager);
        }

        if (holder instanceof RecommendCommentHolder) {
            if (bean != null && bean instanceof CommentRecommendItemBean) {
                ((RecommendCommentHolder) holder).bindRecommendComments(((CommentRecommendItemBean) bean));
            }
            ((RecommendCommentHolder) holder).setListener(listener);
        }
    }


    @Override
    public int getItemCount() {
        // The count is owned by the manager, so any change to its list must be followed by its own
        // notify.
        return dataManager.getItemCount4();
    }

    @Nullable
    public CommentItemBean getCommentItem(int position) {
        return dataManager.getItem(position);
    }

    public int indexOfComment(PbComment.Comment comment) {
        // Delegates to the manager's insertNewComment and returns whatever index it reports.
        return dataManager.insertNewComment(comment);
    }

    /**
     * Shows one comment with author, avatar, video tag, body with relative time and like state. It
     * also handles content taps, long-press copy, avatar taps and like taps.
     */
    public static class CommentHolder extends RecyclerView.ViewHolder {

        private CommentTextView contentView;
        private DrawableView avatarView;
        private TextView nameView;
        private ImageView videoTag;

        private CommentActionListener actionListener;
        private CommentPositionListener positionListener;
        /**
         * Set on every bind, even to null, so the click listeners always act on the row's current
         * item.
         */
        private CommentItemBean item;

        private LottieAnimationView likeAnimView;
        private AppCompatTextView likeCountView;
        private AppCompatImageView likeIcon;
        private SourcePageInfo sourcePageInfo;

        private ThrottledClickListener contentClickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick(@NonNull View v) {
                if (CommentHolder.this.actionListener != null) {
                    // A holder bound to a null item still reports the click, with a null comment.
                    PbComment.Comment comment = item == null ? null : item.getComment();
                    CommentHolder.this.actionListener.onContentClick(comment);
                }
            }
        };

        private ThrottledClickListener likeClickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick(@NonNull View v) {
                // Without a network connection only a toast is shown and neither the manager nor
                // the animation is touched.
                if (!APIExtendKt.isNetworkConnected()) {
                    ToastUtils.showToast(v.getContext(), 2131889480, false);
                } else {
                    IUniformLoginService loginService = ServiceRouter.getService(IUniformLoginService.class);
                    Activity activity = ContextExtKt.findActivity(v.getContext());
                    // Stops here when the login service reports the login step as not handled, so
                    // a like never reaches the manager.
                    boolean handleSuccess = loginService.handleLoginResult(activity, sourcePageInfo);
                    if (!handleSuccess) return;

                    if (CommentHolder.this.positionListener != null) {
                        // Passes the layout position so the manager can find the row it must
                        // update.
                        CommentHolder.this.positionListener.onItemClick(item, getLayoutPosition());
                    }

                    if (ServiceRouter.getService(IUniformLoginService.class).isRegistered()) {
                        // The animation goes toward the opposite of the like flag read from the
                        // comment at this point, after the manager has been called.
                        boolean isLike = item.getComment().getIsLike();
                        playLikeAnimation(!isLike);
                    }
                }
            }
        };

        /**
         * 点击评论人的时候
         */
        private ThrottledClickListener avatarClickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick(@NonNull View v) {
                if (CommentHolder.this.actionListener != null) {
                    CommentHolder.this.actionListener.onCommentClick(item);
                }
            }
        };

        public CommentHolder(@NonNull View itemView, SourcePageInfo sourcePageInfo) {
            super(itemView);
            this.sourcePageInfo = sourcePageInfo;
            avatarView = itemView.findViewById(2131362128);
            nameView = itemView.findViewById(2131364446);
            videoTag = itemView.findViewById(2131362100);

            contentView = itemView.findViewById(R.id.content);

            likeIcon = itemView.findViewById(2131364076);
            likeAnimView = itemView.findViewById(2131364077);
            likeCountView = itemView.findViewById(2131364072);

            itemView.findViewById(2131366966).setOnClickListener(contentClickListener);
            itemView.findViewById(2131366966)
                    .setOnLongClickListener(this::onCommentLongClick);

            itemView.findViewById(2131364078).setOnClickListener(likeClickListener);
            avatarView.setOnClickListener(avatarClickListener);
        }

        /**
         * The confirmation toast is shown only when the clipboard service exists and the text was
         * placed on it.
         */
        private void copyToClipboard(Context context, String title, String content) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clipData = ClipData.newPlainText(title, content);
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showToast(context, context.getString(2131889782), false);
            }
        }

        private void bindContent(PbComment.Comment comment) {
            if (comment == null) return;

            String text = comment.getContent();
            // The comment time is wrapped in a Date, so it is read as epoch milliseconds.
            String timeString = FormatUtil.formatRelativeTime(contentView.getContext(),
                    new Date(comment.getCommentTime()));

            // Comments to a video and comments to a comment use different text layouts. Any other
            // comment is shown as a reply naming the target user, or a single space when there is
            // no target user.
            if (CommentTypes.isToVideo(comment)) {
                contentView.setContentWithSuffix(text, timeString);
            } else if (CommentTypes.isToComment(comment)) {
                contentView.setContent(text, timeString);
            } else {
                String reply = comment.getToUser() == null ? " " : comment.getToUser().getName();
                contentView.setReplyContent(text, timeString, reply);
            }
        }

        /**
         * Returning true consumes the long press, so the content click listener does not also
         * fire.
         */
        private boolean onCommentLongClick(View v) {
            if (item != null && item.getComment() != null) {
                copyToClipboard(v.getContext(), "comment", item.getComment().getContent());
            }
            return true;
        }

        private void playLikeAnimation(boolean toUserLike) {
            likeAnimView.setVisibility(View.VISIBLE);
            String dir = toUserLike ? "comment_like_anim/" : "comment_unlike_anim";
            likeAnimView.setImageAssetsFolder(dir);
            // Night mode selects the dark-mode animation file for both the like and the unlike
            // direction.
            boolean isNightMode = COUIDarkModeUtil.isNightMode(this.likeAnimView.getContext());
            String likeName = isNightMode ? "comment_like_anim/earlysmallvideo_comment_like_dark_mode.json" : "comment_like_anim/earlysmallvideo_comment_like.json";
            String unlikeName = isNightMode ? "comment_unlike_anim/earlysmallvideo_comment_unlike_dark_mode.json" : "comment_unlike_anim/earlysmallvideo_comment_unlike.json";
            likeAnimView.setAnimation(toUserLike ? likeName : unlikeName);
            // A repeat count of 0 plays the animation once, so the end callback below restores the
            // static icon.
            likeAnimView.setRepeatCount(0);
            // Listeners from earlier plays are removed first, so only one listener resets the
            // views.
            likeAnimView.removeAllAnimatorListeners();
            likeAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The static icon is hidden only while the animation runs, so the two are
                    // never shown together.
                    super.onAnimationStart(animation);
                    likeIcon.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    likeAnimView.clearAnimation();
                    likeAnimView.setVisibility(View.INVISIBLE);
                    likeIcon.setVisibility(View.VISIBLE);
                }
            });
            likeAnimView.playAnimation();
        }

        private Activity getActivity(Context context) {
            // Unwraps nested ContextWrapper base contexts until an Activity is reached.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return (Activity) context;
        }

        /**
         * Unlike bind, leaves the animation view and icon visibility alone, so a like animation
         * started by the click keeps playing through the partial refresh.
         */
        private void refreshLikeState() {
            if (item == null) return;
            Context context = itemView.getContext();
            long likeCount = item.getLikeCount();
            boolean isLiked = item.likeState();

            // 如果是用户点赞过，需要变为点赞态
            likeIcon.setBackgroundResource(isLiked ? 2131235076 : 2131235077);
            this.likeCountView.setTextColor(isLiked ? context.getResources().getColor(2131103563)
                    : context.getResources().getColor(2131103571));
            this.likeCountView.setText(FormatUtil.formatCount(context, likeCount).trim());
            // INVISIBLE rather than GONE keeps the count's space, so the icon does not shift
            // between 0 and 1 likes.
            this.likeCountView.setVisibility(likeCount > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        public void setListeners(CommentActionListener actionListener, CommentPositionListener positionListener) {
            this.actionListener = actionListener;
            this.positionListener = positionListener;
        }

        public void bind(CommentItemBean item) {
            this.item = item;
            // A null item or comment returns early and leaves the views showing whatever the
            // recycled holder last displayed.
            if (item == null || item.getComment() == null) return;

            PbComment.Comment comment = item.getComment();

            this.bindContent(comment);
            this.nameView.setText(comment.getFromUser().getName());
            this.avatarView.setImageUrl(comment.getFromUser().getAvatar());
            // Any animation view left visible from an earlier row is hidden on rebind.
            this.likeAnimView.setVisibility(View.INVISIBLE);
            this.videoTag.setVisibility(item.isVideoUser() ? View.VISIBLE : View.GONE);

            Context context = itemView.getContext();
            long likeCount = this.item.getLikeCount();
            boolean isLiked = this.item.likeState();

            // 如果是用户点赞过，需要变为点赞态
            this.likeIcon.setBackgroundResource(isLiked ? 2131235076 : 2131235077);
            this.likeIcon.setVisibility(View.VISIBLE);

            this.likeCountView.setTextColor(isLiked ? context.getResources().getColor(2131103563)
                    : context.getResources().getColor(2131103571));

            this.likeCountView.setText(FormatUtil.formatCount(context, likeCount).trim());
            this.likeCountView.setVisibility(likeCount > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        public void rebindLikeState(CommentItemBean item) {
            this.item = item;
            refreshLikeState();
        }
    }

    /**
     * Shows the row under a thread that expands replies. Taps are passed to the manager with the
     * thread's comment and adapter position.
     */
    public static class SecondControlHolder extends RecyclerView.ViewHolder {

        private TextView tipText;
        private ImageView iconView;

        private CommentControlItemBean controlItem;
        private CommentPositionListener listener;

        private ThrottledClickListener clickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick(@NonNull View v) {
                if (listener == null || controlItem == null) return;
                // Adapter position rather than layout position is passed, so the manager gets the
                // index in its current data.
                listener.onLoadMoreClick(controlItem.getComment(), getAdapterPosition());
            }
        };

        public SecondControlHolder(@NonNull View itemView) {
            super(itemView);
            tipText = itemView.findViewById(2131362649);
            iconView = itemView.findViewById(2131362084);
            itemView.setOnClickListener(clickListener);
        }

        public void bind(CommentControlItemBean item) {
            this.controlItem = item;
            if (item == null) return;

            Context context = this.itemView.getContext();
            final String tipTxt;

            // While loading, a loading text replaces the count and the icon is removed. Otherwise
            // the icon is shown with a count text when replies remain, or the other text and icon
            // when the left count is 0 or less.
            if (item.isLoadingState()) {
                String tail = context.getResources().getString(2131889792);
                tipTxt = tail;
                iconView.setVisibility(View.GONE);
            } else {
                final long count = item.getLeftCount();
                if (count > 0) {
                    // The remaining count is formatted and trimmed before going into the format
                    // string, so a count of 1234 appears in whatever form formatCount produces for
                    // it.
                    final String s = FormatUtil.formatCount(context, count).trim();
                    tipTxt = context.getString(2131889791, s);
                    iconView.setBackgroundResource(2131235092);
                } else {
                    String tail = context.getResources().getString(2131889793);
                    tipTxt = tail;
                    iconView.setBackgroundResource(2131235093);
                }

                iconView.setVisibility(View.VISIBLE);
            }
            this.tipText.setText(tipTxt);
        }

        public void setListener(CommentPositionListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Lays out quick-comment chips in a TagLayout limited to MAX_ROWS rows. A tapped chip reports
     * its text and 1-based position to the CommentActionListener.
     */
    public static class RecommendCommentHolder extends RecyclerView.ViewHolder {
        private static final int MAX_ROWS = 3;

        private CommentActionListener listener;

        private ThrottledClickListener clickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick(@NonNull View view) {
                // Both tags are set by this holder: the comment when the chip is created and the
                // index when it is added.
                Object tagComment = view.getTag(2131367093);
                // The position tag is set when the chip is added to the layout; without it the
                // click is not passed on.
                Object tagPosition = view.getTag(2131367092);
                if (listener != null &&
                        tagComment != null &&
                        tagComment instanceof PbComment.QuickComment &&
                        tagPosition != null &&
                        tagPosition instanceof Integer
                ) {
                    PbComment.QuickComment comment = (PbComment.QuickComment) tagComment;
                    // The stored index is 0-based display order, so adding 1 reports the first
                    // chip as position 1.
                    RecommendCommentHolder.this.listener.onRecommendClick(comment.getContent(), ((Integer) tagPosition)+1);
                }
            }
        };
        private TagLayout tagLayout;
        private int maxWidth;
        private int minRemainingWidth;

        public RecommendCommentHolder(@NonNull View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(2131363378);
            tagLayout.setLimitCount(MAX_ROWS);
            // Gaps are converted to pixels through getPx; the width estimate in
            // bindRecommendComments does not include them.
            tagLayout.setVerticalDivider(DimenExtendsKt.getPx(12));
            tagLayout.setHorizontalDivider(DimenExtendsKt.getPx(12));

            maxWidth = DimenExtendsKt.getPx(290f);
            // A row stops taking chips once less than a fifth of maxWidth remains. For example, if
            // getPx gives 870 for maxWidth, that limit is 174.
            minRemainingWidth = maxWidth / 5;
        }

        private TextView createQuickCommentView(PbComment.QuickComment comment) {
            int verticalPadding = DimenExtendsKt.getPx(6f);
            int horizontalPadding = DimenExtendsKt.getPx(10f);
            TextView view = new TextView(itemView.getContext());
            view.setOnClickListener(clickListener);
            view.setTag(2131367093, comment);

            view.setPadding(horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding);
            // A chip wider than maxWidth is cut to one line and ends with an ellipsis, because of
            // the single-line and END ellipsize settings.
            view.setMaxWidth(maxWidth);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            view.setText(comment.getContent());
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextColor(itemView.getContext().getResources().getColor(2131103559));
            view.setBackgroundResource(2131235072);
            view.setSingleLine();
            return view;
        }

        /**
         * Fills up to MAX_ROWS estimated rows, each time scanning every chip not yet added in list
         * order. A chip that would push the row past maxWidth is skipped so later, shorter chips
         * can try. The row ends once too little width remains. The first chip of a row is always
         * accepted, even when it is wider than maxWidth.
         */
        public void bindRecommendComments(CommentRecommendItemBean item) {
            if (item == null) return;
            // Old chips are removed first, since the holder may be rebound to a different
            // recommendation item.
            tagLayout.removeAllViews();
            List<PbComment.QuickComment> addedItems = new ArrayList<>();
            // 每行尽量放入不超过 maxWidth 的快捷评论，最多 MAX_ROWS 行
            for (int row = 0; row < MAX_ROWS; row++) {
                int contentLength = 0;
                for (PbComment.QuickComment quickComment : item.getRecommendCommentData()) {
                    // contains uses equals, so equal quick comments appear once in total.
                    if (addedItems.contains(quickComment)) {
                        continue;
                    }
                    TextView view = createQuickCommentView(quickComment);
                    // Text width plus padding, added to the row's running width. For example, with
                    // maxWidth 300 and a limit of 60, chips measuring 120, 150 and 100 take rows
                    // of 120 and 270. The 100-wide chip would reach 370, and only 30 is left, so
                    // the row ends and that chip starts the next row.
                    int measure = (int) view.getPaint().measureText(quickComment.getContent())
                            + view.getPaddingLeft()
                            + view.getPaddingRight()
                            + contentLength;

                    if (measure > maxWidth && contentLength > 0) {
                        if (maxWidth - contentLength <= minRemainingWidth) {
                            break;
                        }
                        continue;
                    }

                    contentLength = measure;
                    // The tag is the chip's index in display order, which the click listener turns
                    // into a 1-based position.
                    view.setTag(2131367092, addedItems.size());
                    addedItems.add(quickComment);
                    tagLayout.addView(view);
                }
            }

        }

        public void setListener(CommentActionListener listener) {
            this.listener = listener;
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class NoMoreHolder extends RecyclerView.ViewHolder {
        public NoMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public boolean hasData() {
        // The result is the inverse of the manager's empty flag, so it is true when threads exist.
        return !this.dataManager.isThreadsEmpty();
    }

    public void clearComments() {
        // Delegates to the manager's addFooterItem.
        dataManager.addFooterItem();
    }

    public void addLoadingFooter() {
        // Delegates to the manager's replaceLastWithRecommend.
        dataManager.replaceLastWithRecommend();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Stores the index without notifying any row.
        this.selectedPosition = selectedPosition;
    }
}
