package com.platform.usercenter.credits.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.credits.data.request.GetSignRuleRequest;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.veldatia.credits.CreditViewModel;

/**
 * Shows the sign-in rules: the rule text (HTML) the credits server gives, in a scrolling page.
 */
public class SignRuleActivity extends CreditBaseActivity {

    private TextView ruleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        ruleText = new TextView(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        ruleText.setPadding(padding, padding, padding, padding);
        scrollView.addView(ruleText);
        setContentView(scrollView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        CreditViewModel viewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
        viewModel.repository.getSignRule(new GetSignRuleRequest()).observe(this, this::onSignRule);
    }

    private void onSignRule(Resource<String> resource) {
        if (resource == null) {
            return;
        }
        if (Resource.isSuccessed(resource.status) && !TextUtils.isEmpty(resource.data)) {
            ruleText.setText(Html.fromHtml(resource.data, Html.FROM_HTML_MODE_LEGACY));
        } else if (Resource.isError(resource.status)) {
            UCLogUtil.w("UcCreditSdk", "getSignRule error code:" + resource.code + " " + resource.message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
