package com.platform.usercenter.credits.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.credits.data.request.GetServerConfigRequest;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.veldatia.credits.CreditViewModel;

import app.credit.impl.CreditSdkUtil;

/**
 * Opened when the server config holds no url yet for the page asked for (the "url_type" extra):
 * shows a progress spinner while the config is fetched, then opens the page's url in
 * {@link CreditMarketNewActivity} with this page's extras, and closes.
 */
public class LoadingConfigUrlActivity extends CreditBaseActivity {

    private static final String TAG = "UcCreditSdk";

    /** Read by CreditRouter before it starts this page. */
    public static int defaultValue = 0;

    private String urlType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        urlType = getIntent().getStringExtra("url_type");
        CreditViewModel viewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
        viewModel.repository.getServerConfig(new GetServerConfigRequest("sdk.pull.config.jumpLink"))
                .observe(this, this::onServerConfig);
    }

    private void onServerConfig(Resource<String> resource) {
        if (resource == null || Resource.isLoading(resource.status)) {
            return;
        }
        String url = CreditSdkUtil.getConfigUrl(urlType);
        if (TextUtils.isEmpty(url)) {
            UCLogUtil.w(TAG, "LoadingConfigUrlActivity: no url for " + urlType + ", code:" + resource.code);
        } else {
            Intent intent = new Intent(this, CreditMarketNewActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            intent.putExtra("url", url);
            intent.putExtra("extra_key_is_market_first_load", true);
            intent.putExtra("ACTIVITY_EXTRA_APP_CODE", CreditConstant.appCode);
            startActivity(intent);
        }
        finish();
    }
}
