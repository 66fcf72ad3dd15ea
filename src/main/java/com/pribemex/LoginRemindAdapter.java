/*
 * A list adapter that shows login-reminder entries as single text rows. Each row reuses a
 * ViewHolder stored in the view tag. A click looks up the entry at the row's position, resolves
 * its link info, reports an avatar-show statistic with the entry id, and then opens the link if it
 * was resolved.
 */
package com.pribemex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.platform.sdk.center.sdk.mvvm.model.data.AcCardOperationResult;
import com.platform.sdk.center.statistic.AcStatisticMethod;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.tools.datastructure.Lists;

import java.util.List;

public class LoginRemindAdapter extends BaseAdapter {

    public Context context;
    /**
     * A value of 0 keeps the layout's own text color. Callers set this field directly.
     */
    public int textColor;

    public List<AcCardOperationResult.OperationInfo.LoginRemindListBean> items;

    public LoginRemindAdapter(Context context, List<AcCardOperationResult.OperationInfo.LoginRemindListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return Lists.isNullOrEmpty(items) ? 0 : items.size();
    }

    @Override
    public AcCardOperationResult.OperationInfo.LoginRemindListBean getItem(int position) {
        if (Lists.isNullOrEmpty(items)) {
            return null;
        }
        // Positions past the end give null instead of throwing; a negative position would still
        // throw from List.get.
        if (position < items.size()) {
            return items.get(position);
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the layout_params on the layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_account_card_new_item_3, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.account_card_item_3_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AcCardOperationResult.OperationInfo.LoginRemindListBean bean = getItem(position);
        if (bean != null) {

            // The color is applied only when it is nonzero, so a recycled row keeps whatever color
            // it had before.
            if (textColor != 0) {
                viewHolder.titleView.setTextColor(textColor);
            }

            viewHolder.titleView.setText(bean.content);
            // The position is stored on the view so that the click handler reads it when the click
            // happens.
            viewHolder.titleView.setTag(position);

            viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();

                    // The item is looked up again on each click, so it comes from whatever list
                    // items holds at that moment.
                    AcCardOperationResult.OperationInfo.LoginRemindListBean loginRemindListBean = getItem(position);

                    if (loginRemindListBean != null) {
                        LinkInfo linkInfo = LinkInfoHelp.getLinkInfoFromAccount(context, loginRemindListBean.linkInfo);
                        int id = loginRemindListBean.id;
                        // The statistic is reported even when linkInfo is null and nothing opens.
                        AcStatisticMethod.avatarShow(context, String.valueOf(id));
                        if (linkInfo != null) {
                            linkInfo.open(context);
                        }
                    }
                }
            });
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView titleView;
    }
}
