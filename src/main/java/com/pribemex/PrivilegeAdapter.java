/*
 * Shows privilege cards in a RecyclerView, each with an icon, a title and an introduction; tapping
 * a card logs a click event and then opens the card's link. The adapter keeps the attached
 * RecyclerView so it can size every card from the list's width. Each holder keeps its bound item
 * so the click handler can read that item's link. Click logging reads the shared VipStatus fields.
 */
package com.pribemex;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.sdk.center.deprecated.AcDispatcherManager;
import com.platform.sdk.center.sdk.image.ImageLoadManager;
import com.platform.sdk.center.sdk.mvvm.model.data.AcPrivilegeResult;
import com.platform.sdk.center.sdk.mvvm.model.data.ClickInfo;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;
import com.platform.usercenter.tools.ui.Views;

import java.util.HashMap;
import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter {
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Stored as given; changes to the caller's list appear at the next bind and count.
     */
    public List<AcPrivilegeResult.PrivilegeInfo> privilegeList;

    public PrivilegeAdapter(Context context, List<AcPrivilegeResult.PrivilegeInfo> privilegeList) {
        this.context = context;
        this.privilegeList = privilegeList;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onBindViewHolder can size the cards, and cleared again on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_account_privilege_card_view, parent,
                false);
        return new PrivilegeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding assumes the adapter is attached, because the card width is taken from
        // recyclerView.
        PrivilegeAdapter.PrivilegeViewHolder privilegeViewHolder = (PrivilegeAdapter.PrivilegeViewHolder) holder;
        // Up to three items share the width; more items show three and a half at a time
        if (privilegeList.size() <= 3) {
            // With a 1080-pixel list, each card gets 360 pixels.
            privilegeViewHolder.itemView.getLayoutParams().width = recyclerView.getWidth() / 3;
        } else {
            // With a 1080-pixel list, 1080 / 3.5 = 308.57, which the cast cuts down to 308 pixels.
            privilegeViewHolder.itemView.getLayoutParams().width = (int) (recyclerView.getWidth() / 3.5);
        }
        AcPrivilegeResult.PrivilegeInfo privilegeInfo = privilegeList.get(position);
        privilegeViewHolder.bind(context, privilegeInfo);
    }

    @Override
    public int getItemCount() {
        return privilegeList.size();
    }

    /**
     * Caches the three child views and the bound item, and handles taps on the whole card.
     */
    public static class PrivilegeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView titleView;
        public TextView introView;
        public AcPrivilegeResult.PrivilegeInfo privilegeInfo;

        public PrivilegeViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = (ImageView) Views.findViewById(itemView, R.id.privilege_icon);
            titleView = (TextView) Views.findViewById(itemView, R.id.privilege_title);
            introView = (TextView) Views.findViewById(itemView, R.id.privilege_intro);

            // The holder itself listens for taps anywhere on the card.
            itemView.setOnClickListener((View.OnClickListener) this);
        }

        /**
         * A null item leaves the views and privilegeInfo untouched, so the holder keeps showing
         * what it last bound.
         */
        public void bind(Context imgContext, AcPrivilegeResult.PrivilegeInfo item) {
            if (item != null) {
                this.privilegeInfo = item;
                ImageLoadManager.getInstance().loadView(imgContext, item.getImgPath(), R.drawable.ac_privilege_middle_bg, iconView);
                titleView.setText(item.getTitle());
                introView.setText(item.getIntroduction());
            }
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until an item with click-button info has been bound.
            if (privilegeInfo == null || privilegeInfo.getClickButtonInfo() == null) {
                return;
            }
            ClickInfo clickInfo = privilegeInfo.getClickButtonInfo();
            //根据传入的跳转链接（用户中心知名的链接）生成跳转方式，再跳转
            LinkInfo linkInfoFromAccount = LinkInfoHelp.getLinkInfoFromAccount(v.getContext(),
                    clickInfo.getLinkInfo());
            // If no link can be built from the click info, nothing is logged and nothing opens.
            if (linkInfoFromAccount != null) {
                Context context = v.getContext();
                // Builds the statistics event. The package name is used as both source and
                // requesting package, and VipStatus supplies the VIP flag and the login state as
                // strings.
                HashMap map = new HashMap<>();
                map.put("log_tag", "sdk_page");
                map.put("type", "click");
                map.put("flag", VipStatus.vipFlag);
                map.put("login_status", VipStatus.loginStatus + "");
                map.put("source", context.getPackageName());
                map.put("reqpkg", context.getPackageName());
                map.put("uc_center_sdk_version", String.valueOf(301004));
                // Because type was just set to click, the check passes and the visit agent's
                // statistics are merged in; any key they share with the entries above replaces
                // those entries.
                String type = (String) map.get("type");
                if (!TextUtils.isEmpty(type)) {
                    if (type.equalsIgnoreCase("view") || type.equalsIgnoreCase("click")) {
                        map.putAll(UcVisitAgent.getInstance().getStatisticsMap());
                    }
                }
                // The event is sent before the link opens.
                AcDispatcherManager.getInstance().onStatistics("3012", "sdk_page",
                        "theme_sdk_benefit_btn", map);
                linkInfoFromAccount.open(v.getContext());
            }
        }
    }
}
