/*
 * ListView adapter that shows the sign-in rules, one row per RuleEntity, and recycles rows through
 * a view holder stored in each row's tag. Each row shows an optional credits line built from a
 * format template and an optional days-range line. The first row hides its top divider and the
 * last row hides its bottom divider.
 */
package app.credit.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.tools.datastructure.Lists;

import java.util.List;

/**
 * 签到规则adapter
 *
*/
public class SignRuleAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. It may be null or empty, which every accessor treats as zero
     * rows.
     */
    public List<GetDailySignInfoData.RuleEntity> ruleEntries;

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    public static class SignRuleViewHolder {
        public TextView daysRangeView;
        public TextView unitDescView;
        public View topDividerView;
        public View bottomDividerView;
    }

    public SignRuleAdapter(List<GetDailySignInfoData.RuleEntity> entries) {
        this.ruleEntries = entries;
    }

    @Override
    public int getCount() {
        return Lists.isNullOrEmpty(ruleEntries) ? 0 : ruleEntries.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list, but on a non-empty list an out-of-range position throws
        // from List.get.
        return Lists.isNullOrEmpty(ruleEntries) ? null : ruleEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignRuleViewHolder holder;
        // A new row inflates the layout once and stores its views in a holder; a recycled row
        // reuses the holder from its tag.
        if(convertView == null) {
            holder = new SignRuleViewHolder();
            // attachToRoot is false because the ListView adds the returned row to itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ucvip_sign_rule_item, parent, false);

            holder.daysRangeView = (TextView) convertView.findViewById(R.id.sign_desc_days_range);
            holder.unitDescView = (TextView) convertView.findViewById(R.id.sign_desc_unit);
            holder.topDividerView = convertView.findViewById(R.id.sign_rule_top_divider);
            View middleView = convertView.findViewById(R.id.sign_rule_middle_divider);
            holder.bottomDividerView = convertView.findViewById(R.id.sign_rule_bottom_divider);

            convertView.setTag(holder);
        } else {
            holder = (SignRuleViewHolder) convertView.getTag();
        }


        GetDailySignInfoData.RuleEntity ruleEntity = Lists.isNullOrEmpty(ruleEntries) ? null : ruleEntries.get(position);
        int count = getCount();
        // Without an entity, the row is returned still showing whatever a recycled view last held.
        if(holder != null && ruleEntity != null) {
            if(TextUtils.isEmpty(ruleEntity.unitDescTemplate)) {
                // INVISIBLE keeps the unit line's space, while the days-range line below uses GONE
                // and collapses.
                holder.unitDescView.setVisibility(View.INVISIBLE);
            } else {
                holder.unitDescView.setVisibility(View.VISIBLE);
                // creditsDesc is the template's only format argument. For example, a template with
                // one %s and creditsDesc "5" shows that template with 5 in place; a template
                // needing more arguments would throw.
                holder.unitDescView.setText(String.format(ruleEntity.unitDescTemplate, ruleEntity.creditsDesc));
            }

            if(TextUtils.isEmpty(ruleEntity.daysRangeDesc)) {
                holder.daysRangeView.setVisibility(View.GONE);
            } else {
                holder.daysRangeView.setVisibility(View.VISIBLE);
                holder.daysRangeView.setText(ruleEntity.daysRangeDesc);
            }

            // Both branches set the visibility because a recycled row may still carry another
            // position's state.
            if(position == 0) {
                holder.topDividerView.setVisibility(View.INVISIBLE);
            } else {
                holder.topDividerView.setVisibility(View.VISIBLE);
            }

            // With three rules, position 0 hides the top divider, position 2 hides the bottom one,
            // and position 1 shows both. A single rule hides both.
            if(position == count - 1) {
                holder.bottomDividerView.setVisibility(View.INVISIBLE);
            } else {
                holder.bottomDividerView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
}
