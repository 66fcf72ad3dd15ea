/*
 * Adapter for a list of ad entries that only grows. addItem appends one entry, notifies the
 * insertion and reports the new position through onAddItem. Binding the last position reports
 * onBindComplete, and together these drive the timed feed. Each entry's content type is its view
 * type: 1 and 2 inflate image rows that report taps through onImageClick. Type 3 inflates a
 * two-button option row whose buttons report leftClick or rightClick. optionChosen is shared by
 * all option rows, so one choice locks every option row bound afterward.
 */
package com.renvivel.viewgroup.dynamicview;

import com.teltenix.R;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivel.Imagework.ImageOptions;
import com.renvivel.Imagework.ImageUtil;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BubbleRecyclerViewAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<ContentSpec> items;
    private OnAutoplayerAdaperClick clickListener;
    /**
     * Set by either option button and not cleared in this adapter; once true, option rows bind
     * dimmed and unclickable.
     */
    private boolean optionChosen;


    public BubbleRecyclerViewAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        optionChosen = false;
    }

    public void addItem(ContentSpec item){
        items.add(item);
        // Notifies before calling back, so onAddItem gets the index just inserted, e.g. 4 after
        // the fifth add.
        notifyItemInserted(items.size()-1);
        if(clickListener!=null){
            clickListener.onAddItem(items.size()-1);
        }
    }


    @Override
    public long getItemId(int position){
        // Uses the position as the id; entries are only appended, so an entry's position does not
        // change.
        return position;
    }

    @Override
    public int getItemCount(){
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position){
        if (items != null) {
            ContentSpec item = items.get(position);
            // The entry's content type becomes the view type handed to createHolder.
            return item.getContentType();
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public ItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 1, 2 and 3 map to a layout; any other type returns null.
        if(viewType==1){
            View view = LayoutInflater.from(context).inflate(R.layout.item_oneline_image,parent,false);
            return new ItemViewHolder(view);
        }else if(viewType==2){
            View view = LayoutInflater.from(context).inflate(R.layout.item_multitle_image,parent,false);
            return new ItemViewHolder(view);
        }else if(viewType==3){
            View view = LayoutInflater.from(context).inflate(R.layout.item_dualbutton_right,parent,false);
            return new ItemViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders all come from createHolder, so the cast holds for types 1 to 3.
        bindHolder((ItemViewHolder)holder,position);
    }

    public void bindHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindItem(position);
        // Fires whenever the current last position is bound, which right after addItem is the new
        // row; the listener uses it to scroll and schedule the next append.
        if(clickListener!=null && !(items.isEmpty()) &&  position==items.size()-1 ){
            clickListener.onBindComplete();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleViewHolder((ItemViewHolder)holder);
    }

    public void recycleViewHolder(@NonNull ItemViewHolder holder) {
        super.onViewRecycled(holder);
    }



    /**
     * Non-static so bindItem can read the adapter's items, context, clickListener and
     * optionChosen.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        public ItemViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;

        }

        /**
         * Looks up child views by id and sets new click listeners on every bind; each listener
         * captures position and reads that entry when clicked.
         */
        public void bindItem(int position){
            if(items.get(position).getContentType()==1){
                TextView tv = rootView.findViewById(androidx.transition.R.id.content);
                tv.setText(items.get(position).getText());

                TextView nametv = rootView.findViewById(R.id.name);
                nametv.setText(items.get(position).getName());

                ImageView imageView = rootView.findViewById(R.id.avatar);
                // The entry's subtitle serves as the avatar URI and is also passed to the options
                // builder.
                ImageUtil.loadUri(imageView, Uri.parse(items.get(position).getSubtitle()),
                        ImageOptions.toBuilder(items.get(position).getSubtitle(),
                                ImageOptions.DEFAULT  ).setAnimated(true).setTransformType(1).build(), null);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(clickListener!=null){
                            clickListener.onImageClick(items.get(position));
                        }
                    }
                });
            }else if(items.get(position).getContentType()==2){
                TextView nametv = rootView.findViewById(R.id.name);
                nametv.setText(items.get(position).getName());


                ImageView imageView = rootView.findViewById(R.id.avatar);
                ImageUtil.loadUri(imageView, Uri.parse(items.get(position).getSubtitle()),
                        ImageOptions.toBuilder(items.get(position).getSubtitle(),
                                ImageOptions.DEFAULT  ).setAnimated(true).setTransformType(1).build(), null);

                ImageView targetImage = rootView.findViewById(androidx.transition.R.id.content);
                ImageOptions options = null;
                // GIF sources also get the gif flag; both branches round the corners with radius
                // 30.
                if(StringUtils2.isGif(items.get(position).getImage())){
                    // The options take their format flags from the loaded image's URL.
                    options =  ImageOptions.toBuilder(items.get(position).getImage(), ImageOptions.DEFAULT  ).setRoundedRadius(30).setRoundedCorners(true).setTransformType(0).setGif(true).build();
                }else {
                    options =  ImageOptions.toBuilder(items.get(position).getImage(), ImageOptions.DEFAULT  ).setRoundedRadius(30).setRoundedCorners(true).setTransformType(0).build();
                }
                ImageUtil.loadUri(targetImage, Uri.parse(items.get(position).getImage()),
                        options, null);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(clickListener!=null){
                            clickListener.onImageClick(items.get(position));
                        }
                    }
                });
            }else if(items.get(position).getContentType()==3) {

                View leftButton = rootView.findViewById(R.id.btn_cancel);
                TextView leftText = (TextView)rootView.findViewById(R.id.text_cancel);
                // The left label comes from the entry's desc and the right label from its link.
                leftText.setText(items.get(position).getDesc());


                View rightButton = rootView.findViewById(R.id.btn_watch);
                TextView rightText = (TextView)rootView.findViewById(R.id.text_watch);
                rightText.setText(items.get(position).getLink());

                View dimView = rootView.findViewById(R.id.dim_view);
                // Rows bound after any choice show the dim overlay with both buttons made
                // unclickable.
                if(optionChosen){
                    ViewUtils.setAlphaSafe(dimView, 0.6F);
                    leftButton.setClickable(false);
                    rightButton.setClickable(false);
                }else {
                    leftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Records the choice for all later binds, then updates this row
                            // directly (checked icon, highlight color, dim overlay, both buttons
                            // disabled) before forwarding leftClick.
                            optionChosen = true;
                            ImageView cancelImage = (ImageView)rootView.findViewById(R.id.image_cancel);
                            cancelImage.setImageResource(R.drawable.ic_checked);
                            leftText.setTextColor(context.getResources().getColor(R.color.autoplayer_select_color));
                            ViewUtils.setAlphaSafe(dimView, 0.6F);
                            leftButton.setClickable(false);
                            rightButton.setClickable(false);
                            if(clickListener!=null){
                                clickListener.leftClick();
                            }
                        }
                    });

                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same steps as the left button, applied to the right-side views and
                            // forwarding rightClick.
                            optionChosen = true;
                            ImageView cancelImage = (ImageView)rootView.findViewById(R.id.image_watch);
                            cancelImage.setImageResource(R.drawable.ic_checked);
                            rightText.setTextColor(context.getResources().getColor(R.color.autoplayer_select_color));
                            ViewUtils.setAlphaSafe(dimView, 0.6F);
                            rightButton.setClickable(false);
                            leftButton.setClickable(false);
                            if(clickListener!=null){
                                clickListener.rightClick();
                            }
                        }
                    });
                }
            }
        }
    }

    public void setClickListener(OnAutoplayerAdaperClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks from the adapter to its listener; addItem, bindHolder and the row click handlers
     * call every method except onCloseClick.
     */
    public interface OnAutoplayerAdaperClick{
        void onImageClick(ContentSpec item);
        void onBindComplete();
        void onAddItem(int index);
        void onCloseClick();
        void leftClick();
        void rightClick();
    }

}
