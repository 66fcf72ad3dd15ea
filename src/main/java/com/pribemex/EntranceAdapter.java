/*
 * Binds a list of entrance entries to rows for an AdapterView, using the view-holder pattern so
 * recycled rows skip repeated findViewById calls. layoutType picks the row layout once at
 * construction and decides whether a row shows a loaded button image or an arrow icon. colorStyle
 * can then force white or black text. getView reads each entry through getItem, which tolerates a
 * null list and out-of-range positions.
 */
package com.pribemex;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.platform.sdk.center.sdk.image.ImageLoadManager;
import com.platform.sdk.center.sdk.mvvm.model.data.AcCardOperationResult;
import com.platform.usercenter.tools.datastructure.Lists;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.List;

public class EntranceAdapter extends BaseAdapter {

    public Context context;
    /**
     * May be null; getCount and getItem treat null like an empty list.
     */
    public List<AcCardOperationResult.OperationInfo.EntranceList> entranceList;
    /**
     * 2 selects the vertical layout; 1 additionally binds the centre button image; any other value
     * uses the text layout without it.
     */
    public final int layoutType;
    /**
     * 1 paints title, button text and arrow white, 2 paints them black; any other value, including
     * the default 0, keeps the colors bound from the entry.
     */
    public int colorStyle;

    /**
     * Cached on each inflated row through setTag so a recycled row reuses its looked-up child
     * views.
     */
    public static class EntranceViewHolder {
        public ImageView contentImageView;
        public TextView buttonTextView;
        public TextView titleView;
        public ImageView buttonImageView;
        public ImageView iconView;
    }

    public EntranceAdapter(Context context,
                           List<AcCardOperationResult.OperationInfo.EntranceList> list, int layoutType) {
        this.context = context;
        this.entranceList = list;
        this.layoutType = layoutType;
    }

    @Override
    public int getCount() {
        return Lists.isNullOrEmpty(this.entranceList) ? 0 : entranceList.size();
    }

    @Override
    public AcCardOperationResult.OperationInfo.EntranceList getItem(int position) {
        if (Lists.isNullOrEmpty(this.entranceList)) {
            return null;
        }
        // Positions at or beyond the size return null instead of throwing, and getView then
        // returns the row without binding it.
        if (position < entranceList.size()) {
            return entranceList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EntranceViewHolder holder;
        if (convertView == null) {
            // The layout is chosen only when inflating, so a recycled row keeps the layout it was
            // first inflated with; this matches because layoutType is final.
            if (layoutType == 2) {
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_item_txt_vertical_two_card, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_item_txt_txt_card, null);
            }
            holder = new EntranceViewHolder();
            holder.titleView = convertView.findViewById(R.id.txt_title);
            holder.buttonTextView = convertView.findViewById(R.id.btn_txt);
            holder.contentImageView = convertView.findViewById(R.id.img_background);
            holder.iconView = convertView.findViewById(R.id.img_next);
            // Only layout 1 looks up the centre image, so buttonImageView stays null for other
            // types and is used only under the same check below.
            if (layoutType == 1) {
                holder.buttonImageView = convertView.findViewById(R.id.img_center);
            }
            convertView.setTag(holder);
        } else {
            holder = (EntranceViewHolder) convertView.getTag();
        }

        AcCardOperationResult.OperationInfo.EntranceList item = getItem(position);
        if (item != null) {
            holder.titleView.setText(item.title);
            if (!TextUtils.isEmpty(item.titleFontColor)) {
                // An unparseable color string is logged and ignored, leaving the previous text
                // color in place.
                try {
                    holder.titleView.setTextColor(Color.parseColor(item.titleFontColor));
                } catch (Exception e) {
                    UCLogUtil.e("TitleFlipperAdapter", e);
                }
            }
            if (TextUtils.isEmpty(item.buttonText)) {
                holder.buttonTextView.setVisibility(View.GONE);
            } else {
                holder.buttonTextView.setVisibility(View.VISIBLE);
                holder.buttonTextView.setText(item.buttonText);
                if (!TextUtils.isEmpty(item.buttonTextFontColor)) {
                    try {
                        holder.buttonTextView.setTextColor(Color.parseColor(item.buttonTextFontColor));
                    } catch (Exception e) {
                        UCLogUtil.e("TitleFlipperAdapter", e);
                    }
                }
            }
            // Shown when a path exists and hidden otherwise, so a recycled row never shows an
            // earlier image.
            if (!TextUtils.isEmpty(item.contentImgPath)) {
                holder.contentImageView.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().loadView(context.getApplicationContext(), item.contentImgPath, 0,
                    holder.contentImageView);
            } else {
                holder.contentImageView.setVisibility(View.GONE);
            }
            // Layout 1 loads the button image from its path, passing the right-arrow drawable for
            // both resource arguments, and never applies colorStyle.
            if (layoutType == 1) {
                ImageLoadManager.getInstance()
                    .loadView(context.getApplicationContext(), item.buttonImgPath, R.drawable.vip_ic_arrow_rgt,
                        R.drawable.vip_ic_arrow_rgt, holder.buttonImageView);
            } else {
                if (colorStyle == 1) {
                    // White styling applies only while the button text is showing; with no button
                    // text the entry's own colors and the default arrow stay.
                    if (holder.buttonTextView.getVisibility() == View.VISIBLE) {
                        holder.buttonTextView.setTextColor(ContextCompat.getColor(context, R.color.ac_white));
                        holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.ac_white));
                        holder.iconView.setImageResource(R.drawable.vip_ic_arrow_right_white);
                    }
                } else if (colorStyle == 2) {
                    // Black styling applies whatever the button visibility and overrides any color
                    // parsed from the entry.
                    holder.buttonTextView.setTextColor(ContextCompat.getColor(context, R.color.ac_black));
                    holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.ac_black));
                    holder.iconView.setImageResource(R.drawable.vip_ic_arrow_right_black);
                }
            }

        }
        return convertView;
    }
}
