/*
 * Runs a daily sign-in page that shows a month calendar, the credit balance, reward rules and a
 * sign button, and reports the outcome to its caller through the activity result. onCreate builds
 * the views and checks for a region change, then either waits for the CTA status or goes straight
 * to startSignPage. setupContent draws an empty calendar, shows cached or guide data and calls
 * refreshSignData, whose response fills the calendar and button through onDailySignInfoLoaded.
 * Tapping the button runs requestSignIn, then signIn, then onUserSignResult; a captcha error loops
 * back through CaptchaHandler, which retries with captchaResult set. userHash keys the cached sign
 * info, curDate carries the server time into each request, and signResult with nextRoundCredit
 * feed the result extras.
 */
package com.platform.usercenter.credits.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.button.SingleButtonWrap;
import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.google.gson.Gson;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.credits.AccountCallBack;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.credits.data.request.GetDailySignInfoRequest;
import com.platform.usercenter.credits.data.request.GetFlipDialogRequest;
import com.platform.usercenter.credits.data.request.UserSignRequest;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.credits.data.response.GetFlipDialogData;
import com.platform.usercenter.credits.data.response.LinkDataCredit;
import com.platform.usercenter.credits.data.response.UserSignData;
import com.platform.usercenter.credits.widget.CustomGridView;
import com.platform.usercenter.credits.widget.HeadZoomScrollView;
import com.platform.usercenter.member.captcha.CaptchaPageResponse;
import com.platform.usercenter.member.captcha.UCVerifyCaptcha;
import com.platform.usercenter.mws.util.UwsTranslucentBarUtil;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.proxy.entity.LinkDataAccount;
import com.platform.usercenter.support.widget.MwsLoadingErrorView;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.datastructure.Lists;
import com.platform.usercenter.tools.handler.WeakHandler;
import com.platform.usercenter.tools.handler.WeakHandlerHelper;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.thread.BackgroundExecutor;
import com.platform.usercenter.tools.ui.CustomToast;
import com.support.appcompat.R;
import com.veldatia.credits.CreditSignAdapter;
import com.veldatia.credits.CreditViewModel;

import org.json.JSONObject;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.credit.impl.CreditSdkUtil;
import app.credit.impl.CreditInitHelper;
import app.credit.impl.DismissClickListener;
import app.credit.impl.CancelFinishListener;
import app.credit.impl.SignScrollListener;
import app.credit.impl.SignAnimationListener;
import app.credit.impl.SignRuleAdapter;

/**
 * Recorded as a visited page under this page id; the activity is itself the click listener for the
 * sign button.
 */
@VisitPage(pid = "credit_sdk_sign_page", desc = "sdk签到页")
public class CreditSignMainActivity extends CreditBaseActivity implements View.OnClickListener {

    /**
     * Preference key holding the region seen last; checkRegionChange compares it with the current
     * service region on every creation.
     */
    private static final String KEY_LAST_SELECTED_REGION = "key_last_selected_region";
    /**
     * Preference keys with this prefix hold flip dialog records as JSON; the cleanup in
     * onFlipDialogResult removes the ones whose endTime is already past.
     */
    private static final String KEY_FLIP_DIALOG_PREFIX = "key_flip_dialog_prefix_";
    public static final int initialSignState = 0;
    public TextView titleText;
    public TextView subText;
    public TextView monthText;
    public COUIButton signButton;
    public CreditSignAdapter dayAdapter;
    /**
     * Calendar cells in grid order: one weekday label per entry of the week string array, then
     * blank cells up to the first weekday of the month, then one cell per day. buildCalendar
     * clears and refills this list in place, and the adapter holds it.
     */
    public List<SignDayItem> dayList = new ArrayList<>();
    public TextView rewardText;
    public COUIRecyclerView recyclerView;
    public AlertDialog loadingDialog;
    /**
     * Server time from the latest daily info. It stays null until the first response, so the first
     * request sends 0 and signIn records 0.
     */
    public Date curDate;
    /**
     * Day of month of the date the calendar was last built for; setupContent hands it to the
     * adapter when it creates it.
     */
    public int curDay;
    /**
     * Next-round credit from the latest daily info; setSignResult reports it as SIGN_CREDIT
     * whenever the result is not 0.
     */
    public int nextRoundCredit = 0;
    /**
     * 0 = not signed, 1 = signed on this page, 2 = already signed according to the server. The
     * check in onDailySignInfoLoaded keeps a later refresh from turning 1 into 2.
     */
    public int signResult = 0;
    /**
     * Account name sent with the daily info request. While it is empty, neither result handler
     * writes any cache.
     */
    public String userName = "";
    /**
     * MD5 hex of userName; it keys the cached sign info and the last sign time.
     */
    public String userHash = "";
    public HeadZoomScrollView scrollView;
    public TextView balanceText;
    public TextView creditCountText;
    public CustomGridView ruleGridView;
    public TextView signDescText;
    public MwsLoadingErrorView loadingErrorView;
    /**
     * Captcha result that CaptchaHandler stores before retrying. UserSignRequest sends it, and
     * onUserSignResult clears it on every update.
     */
    public String captchaResult = null;
    public CreditViewModel viewModel;
    /**
     * Copy of curDate taken when signIn starts. A value of 0 skips the cache update in
     * onUserSignResult.
     */
    public long lastSignTime = 0;
    /**
     * Receives the captcha result messages; WeakHandlerHelper passes this activity to
     * CaptchaHandler as its object.
     */
    public WeakHandler<CreditSignMainActivity> weakHandler = WeakHandlerHelper
            .getWeakHandler(this, new CaptchaHandler());
    /**
     * Set once valid flip dialog data arrives. After that, requestFlipDialog returns at once, so
     * the dialog is fetched at most once per activity.
     */
    public boolean flipDialogShown = false;
    /**
     * Set when the region-change dialog is shown. onAccountLoaded then skips the flip dialog, so
     * the two dialogs do not stack.
     */
    public boolean regionChanged = false;
    /**
     * Kept from onCreateOptionsMenu so the unsupported-device path can hide the rule entry.
     */
    public MenuItem signRuleMenuItem;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class creates
        // the activity.
        useTranslucentBar = true;
        super.onCreate(savedInstanceState);
        // Runs before the content is built; it may show the region dialog and set regionChanged,
        // which later holds back the flip dialog.
        checkRegionChange();
        viewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
        UCLogUtil.i("credit2.3.2.1", "CreditSignMainActivity onCreate");
        setContentView(2131558856);
        signButton = (COUIButton) findViewById(2131361910);
        new SingleButtonWrap(signButton, 0);
        signButton.setOnClickListener(this);
        signButton.setDrawableColor(COUIContextUtil.getAttrColor(this, R.attr.couiColorPrimary));
        titleText = (TextView) findViewById(2131362752);
        subText = (TextView) findViewById(2131362751);
        monthText = (TextView) findViewById(2131361909);
        scrollView = (HeadZoomScrollView) findViewById(2131361908);
        balanceText = (TextView) findViewById(2131362746);
        creditCountText = (TextView) findViewById(2131362747);
        rewardText = (TextView) findViewById(2131362742);
        ruleGridView = (CustomGridView) findViewById(2131362748);
        signDescText = (TextView) findViewById(2131362741);
        loadingDialog = new COUIAlertDialogBuilder(this, R.style.COUIAlertDialog_Rotating).create();
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setTitle(2131886419);
        loadingDialog.setOnCancelListener(new CancelFinishListener(this));
        ImageView zoomView = (ImageView) findViewById(2131363577);
        scrollView.setZoomView(zoomView);
        // The horizontal padding is screenWidth + (ppi + calculateWidth) * widthRatio, applied on
        // both sides. For example, 1000 and 400 with calculateWidth 20 and ratio 2 give 1000 + 420
        // * 2 = 1840.
        int screenWidth = CreditSdkUtil.getScreenWidth(this);
        int ppi = CreditSdkUtil.getPpi(this);
        int widthRatio = CreditSdkUtil.getWidthRatio(this);
        int width = screenWidth + (ppi + CreditSdkUtil.calculateWidth(this, screenWidth, ppi)) * widthRatio;
        scrollView.setPadding(width, 0, width, 0);
        // The listener gets this activity so it can react to scrolls of the zooming header.
        scrollView.setOnScrollListener(new SignScrollListener(this));
        RelativeLayout signView = (RelativeLayout) findViewById(2131362602);
        setupToolbarAndStatusBar(true, signView, signView);
        toolbar.setTitle(getString(2131886429));
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setHomeAsUpIndicator(2131232205);
        loadingErrorView = (MwsLoadingErrorView) findViewById(2131362744);
        // The icon is tinted white to match the white title. The unsupported-device path in
        // onDailySignInfoResult turns both black.
        toolbar.getNavigationIcon().setTint(ContextCompat.getColor(this, android.R.color.white));
        // With a CTA status of 0 the page waits for the LiveData from showCtaView, and
        // handleCtaStatus decides. Any other status opens the page at once.
        if (UcCreditDispatcherManager.getInstance().getCtaStatus(this) == 0) {
            UcCreditDispatcherManager.getInstance().showCtaView(this).observe(this, this::handleCtaStatus);
        } else {
            startSignPage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623936, menu);
        signRuleMenuItem = menu.findItem(2131362745);
        if (signRuleMenuItem != null && signRuleMenuItem.getIcon() != null) {
            signRuleMenuItem.getIcon().setTint(ContextCompat.getColor(this, android.R.color.white));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (2131362745 == itemId) {
            startActivity(new Intent(this, SignRuleActivity.class));
            return false;
        } else if (android.R.id.home == itemId) {
            finish();
            return false;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onInsetsApplied() {
        UwsTranslucentBarUtil.setStatusBarTextColor(getWindow(), false);
    }

    /**
     * A status of 0 from the CTA view closes the page; any other value continues into the sign
     * page.
     */
    private void handleCtaStatus(Integer ctaStatus) {
        if (ctaStatus.intValue() == 0) {
            finish();
        } else {
            startSignPage();
        }
    }

    /**
     * Runs once the CTA check has passed. It initializes the credit helper, builds the content,
     * then logs a statistics event carrying the requesting package name.
     */
    public void startSignPage() {
        CreditInitHelper.init();
        setupContent();
        HashMap<String, String> params = new HashMap<>();
        params.put("reqpkg", getPackageName());
        UcCreditDispatcherManager.getInstance().onStatistics("3012", "credits_sdk_statistics", "53101", params);
    }

    /**
     * Called back with the logged-in account. A non-empty name replaces userName and userHash, and
     * any cached sign info for that hash is shown before the network response. The flip dialog is
     * requested only when no region-change dialog was raised.
     */
    private void onAccountLoaded(AccountCallBack.AccountEntity account) {
        if (account != null) {
            if (!TextUtils.isEmpty(account.userName)) {
                userName = account.userName;
                userHash = MD5Util.md5Hex(userName);
            }
        }
        GetDailySignInfoData data = CreditSdkUtil.getCachedSignInfo(userHash);
        if (data != null) {
            onDailySignInfoLoaded(data);
        }
        if (!regionChanged) {
            requestFlipDialog();
        }
    }

    /**
     * Fills balance, credit text, button and calendar from one daily info object. Each
     * continuousDate timestamp becomes a day of month: stamps on the 3rd and 4th give signDayList
     * [3, 4], so buildCalendar marks the cells "3" and "4".
     */
    public final void onDailySignInfoLoaded(GetDailySignInfoData data) {
        if (data != null) {
            showDailySignInfo(data);
            // 用户余额
            balanceText.setText(String.valueOf(data.amount));
            // The plural form is chosen by the amount cast to int.
            creditCountText.setText(getResources().getQuantityString(2131755008, (int) data.amount));
            // 下次签到积分
            nextRoundCredit = data.nextRoundCredit;

            // 今日签到状态
            if (data.todayStatus == 1 && signResult == 0) {
                // Only lifts the result from 0 to 2, so a sign made on this page (1) is kept.
                setSignResult(2);
            }

            // 签到时间设为服务器时间
            curDate = new Date(data.currentTime);
            // 更新签到按钮
            updateSignButton(data.todayStatus, data.nextRoundCredit);
            UCLogUtil.i("UcCreditSdk", "cur date :" + curDate.toString());
            // The calendar is rebuilt only when there are signed days; otherwise the grid keeps
            // its previous cells while curDate still moves forward.
            if (data.continuousDate != null && data.continuousDate.size() > 0) {
                // One Date and one Calendar are reused for every timestamp in the loop.
                Date date = new Date(data.continuousDate.get(0));
                Calendar calendar = Calendar.getInstance();
                ArrayList<Integer> signDayList = new ArrayList<>();
                for (int i = 0; i < data.continuousDate.size(); i++) {
                    date.setTime(data.continuousDate.get(i));
                    calendar.setTime(date);
                    signDayList.add(calendar.get(Calendar.DAY_OF_MONTH));
                }
                // Building from curDate makes the grid show the server's month and today's day.
                buildCalendar(curDate, signDayList);
                if (dayList.size() > 0) {
                    dayAdapter.items = dayList;
                    dayAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Resets the result to 0 and first builds the calendar for the device date with no signed
     * days, so the grid exists before any data arrives. Logged-in users then load their account;
     * others get placeholders and the guide rules. Both paths end in refreshSignData.
     */
    public final void setupContent() {
        setSignResult(0);
        buildCalendar(null, null);
        recyclerView = (COUIRecyclerView) findViewById(2131361907);
        // Seven columns, one per weekday, so the blank cells from buildCalendar line the first day
        // up under its weekday.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 7);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // curDay was just set by buildCalendar above, so this order hands the adapter today's day.
        dayAdapter = new CreditSignAdapter(this, dayList, curDay);
        recyclerView.setAdapter(dayAdapter);

        recyclerView.setOverScrollEnable(false);
        // Nested scrolling is turned off so the outer HeadZoomScrollView does all the scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        // Posted so the scroll to top runs after layout has measured the content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });

        if (CreditSdkUtil.isLogin(this)) {
            CreditSdkUtil.getAccount(this, this::onAccountLoaded);
        } else {
            balanceText.setText("--");
            // Quantity 1 with format argument 1 selects the singular form for the "--" balance.
            creditCountText.setText(getResources().getQuantityString(2131755008, 1, 1));
            subText.setText(null);
            titleText.setText(2131886427);
            findViewById(2131362754).setVisibility(View.VISIBLE);
            // Guide JSON stored in preferences; without a login it only feeds the description and
            // rule grid.
            String jsRruleJson = SPreferenceCommonHelper.getString(BaseApp.mContext, "key_memory_sign_ingo_guide", "");
            GetDailySignInfoData data = null;
            if (!TextUtils.isEmpty(jsRruleJson)) {
                data = new Gson().fromJson(jsRruleJson, GetDailySignInfoData.class);
            }
            if (data != null) {
                showDailySignInfo(data);
            }
        }
        // Also runs without a login, where it stops at the missing token unless one is stored.
        refreshSignData();
    }

    @SuppressLint("HandlerLeak")
    public final void requestSignIn() {
        if (CreditSdkUtil.isLogin(this)) {
            String authToken = CreditSdkUtil.getToken(this);
            // A null token becomes empty so a single emptiness test covers both cases.
            authToken = authToken == null ? "" : authToken;
            if (!TextUtils.isEmpty(authToken)) {
                signIn(authToken);
                return;
            }
        }
        CreditSdkUtil.reSignin(this, this::onReSigninWithInfo);
    }

    /**
     * Without a network it shows a toast and stops; without a token it stops silently. Otherwise
     * it shows the loading dialog, which onDailySignInfoResult dismisses, and requests the daily
     * info.
     */
    public final void refreshSignData() {
        boolean connectNet = NetInfoHelper.isConnectNet(this);
        if (!connectNet) {
            Toast.makeText(this, 2131886416, Toast.LENGTH_SHORT).show();
            return;
        }
        String authToken = CreditSdkUtil.getToken(this);
        authToken = authToken == null ? "" : authToken;
        if (TextUtils.isEmpty(authToken)) {
            return;
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
        requestDailySignInfo();
    }

    /**
     * On the first run it stores the current region and shows nothing. On a mismatch it asks the
     * user, and the new region is saved only from the positive button. Until that button is
     * pressed, the mismatch is found again on each creation. The dialog and regionChanged are only
     * set while the activity is alive.
     */
    public final void checkRegionChange() {
        String cachedRegion = SPreferenceCommonHelper.getString(BaseApp.mContext, KEY_LAST_SELECTED_REGION, "");
        String currRegion = ServiceManager.getInstance().getBuzRegion();
        if (TextUtils.isEmpty(cachedRegion)) {
            SPreferenceCommonHelper.setString(BaseApp.mContext, KEY_LAST_SELECTED_REGION, currRegion);
            return;
        }
        if (!TextUtils.equals(cachedRegion, currRegion)) {
            UCLogUtil.i("UcCreditSdk", "cachedRegion:" + cachedRegion + "currRegion:" + currRegion);
            Dialog dialog = new COUIAlertDialogBuilder(this).setTitle(2131886407).setMessage(2131886408)
                    .setPositiveButton(2131886413, (dialog1, which) -> {
                        dialog1.dismiss();
                        SPreferenceCommonHelper.setString(BaseApp.mContext, KEY_LAST_SELECTED_REGION, currRegion);
                        UCLogUtil.i("UcCreditSdk", "save RegionChanged:" + currRegion);
                    }).create();
            boolean isActivityAlive = isCreated && !isFinishing();
            if (isActivityAlive) {
                regionChanged = true;
                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The network check comes before the view test, so without a connection every tap shows
        // the offline toast and is logged.
        if (!NetInfoHelper.isConnectNet(this)) {
            CustomToast.showToast(this, 2131886416);
            CreditSdkUtil.logWarning("strid:" + 2131886416);
            UCLogUtil.w("UcCreditSdk", "CreditSignMainActivity onClick not ConnectNet");
        } else {
            if (view.getId() == 2131361910) {
                // 签到
                requestSignIn();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示签到说明和奖励规则
     */
    public final void showDailySignInfo(GetDailySignInfoData data) {
        // An empty description hides its text. The rule grid gets one column per rule, so 3 rules
        // make a single row of 3, and an empty or null list hides it.
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.signDesc)) {
            signDescText.setVisibility(View.GONE);
        } else {
            signDescText.setVisibility(View.VISIBLE);
            signDescText.setText(data.signDesc);
        }
        List<GetDailySignInfoData.RuleEntity> ruleList = data.ruleList;
        if (Lists.isNullOrEmpty(ruleList)) {
            ruleGridView.setVisibility(View.GONE);
            return;
        }
        ruleGridView.setVisibility(View.VISIBLE);
        ruleGridView.setNumColumns(ruleList.size());
        ruleGridView.setAdapter(new SignRuleAdapter(ruleList));
    }

    /**
     * 构建签到日历
     */
    public final void buildCalendar(Date date, List<Integer> signDayList) {
        dayList.clear();
        Calendar myCal = Calendar.getInstance();
        if (date != null) {
            myCal.setTime(date);
        }
        // maxDays and curDay are read before the calendar moves to the 1st, so both describe the
        // given date.
        int maxDays = myCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        curDay = myCal.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
        monthText.setText(format.format(myCal.getTime()));

        // Moved to the 1st only to learn which weekday the month starts on.
        myCal.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = myCal.get(Calendar.DAY_OF_WEEK);
        UCLogUtil.i("UcCreditSdk", "dayOfWeek = " + dayOfWeek + ", month = " + (myCal.get(Calendar.MONTH) + 1) + " . days = " + maxDays + ". mCurDay = " + curDay);

        String[] weeks = getResources().getStringArray(2130903068);
        for (int i = 0; i < weeks.length; i++) {
            SignDayItem DayItem = new SignDayItem();
            DayItem.text = weeks[i];
            dayList.add(DayItem);
        }

        // Calendar counts Sunday as 1, so a month starting on Sunday gets no blanks and its 1st
        // sits in the first column.
        for (int day = 1; day < dayOfWeek; day++) {
            SignDayItem DayItem = new SignDayItem();
            DayItem.text = "";
            dayList.add(DayItem);
        }

        // A day cell gets status 1 when its number appears in signDayList; repeated numbers mark
        // it only once.
        for (int dateItem = 1; dateItem <= maxDays; dateItem++) {
            SignDayItem DayItem = new SignDayItem();
            DayItem.text = String.valueOf(dateItem);
            if (signDayList != null) {
                for (int signDay = 0; signDay < signDayList.size(); signDay++) {
                    // The Integer is unboxed, so this compares values and not references.
                    if (signDayList.get(signDay) == dateItem) {
                        DayItem.status = 1;
                    }
                }
            }
            dayList.add(DayItem);
        }
    }

    /**
     * 显示签到状态
     */
    public final void updateSignButton(int status, int nextSignCredit) {
        if (status == 1) {
            //已签到
            String subTitle = getResources().getQuantityString(2131755010, nextSignCredit, nextSignCredit);
            titleText.setText(Html.fromHtml(subTitle));
            subText.setText(null);
            findViewById(2131362754).setVisibility(View.VISIBLE);
            // This label is the view that onUserSignResult animates after a successful sign.
            rewardText.setText("+" + nextSignCredit);
            signButton.setText(2131886428);
            signButton.setEnabled(false);
        } else {
            //未签到
            titleText.setText(getResources().getQuantityString(2131755009, nextSignCredit));
            subText.setText(String.valueOf(nextSignCredit));
            findViewById(2131362754).setVisibility(View.INVISIBLE);
            signButton.setText(2131886423);
            signButton.setEnabled(true);
            signButton.setDrawableColor(COUIContextUtil.getAttrColor(this, R.attr.couiColorPrimary));
        }

    }

    /**
     * 获取签到数据
     */
    public final void requestDailySignInfo() {
        long currentTime = curDate != null ? curDate.getTime() : 0;
        GetDailySignInfoRequest request = new GetDailySignInfoRequest(currentTime, userName);
        viewModel.repository.getDailySignInfoData(request).observe(this, this::onDailySignInfoResult);
    }

    /**
     * Re-sign-in callback for onSignError. It refreshes only when a token came back and leaves
     * userName unchanged.
     */
    private void onReSigninRefresh(AccountCallBack.ReSigninInfo signinInfo) {
        if (signinInfo != null && !TextUtils.isEmpty(signinInfo.authToken)) {
            refreshSignData();
        }
    }

    /**
     * Re-sign-in callback for requestSignIn. With a token it adopts the returned user name and its
     * hash, then refreshes the data and asks for the flip dialog, which returns early if the
     * dialog was already shown.
     */
    private void onReSigninWithInfo(AccountCallBack.ReSigninInfo signinInfo) {
        if (signinInfo != null && !TextUtils.isEmpty(signinInfo.authToken)) {
            userName = signinInfo.userName;
            if (userName != null) {
                userHash = MD5Util.md5Hex(userName);
            }
            refreshSignData();
            requestFlipDialog();
        }
    }

    /**
     * On success it caches the info under userHash, plus the sign time when today is signed, but
     * only when a user name is known; it then renders the data. Code 20003 swaps the page for an
     * error view with a dark toolbar and hides the rule entry. Other errors show the server
     * message.
     */
    private void onDailySignInfoResult(Resource resource) {
        if (Resource.isSuccessed(resource.status)) {
            GetDailySignInfoData data = (GetDailySignInfoData) resource.data;
            String jsRruleJson = new Gson().toJson(resource.data);
            if (!TextUtils.isEmpty(userName) && data != null) {
                if (data.todayStatus == 1) {
                    CreditSdkUtil.saveLastSignTime(data.currentTime, userHash);
                }
                CreditSdkUtil.saveSignInfo(jsRruleJson, userHash, data.currentTime);
            }
            onDailySignInfoLoaded((GetDailySignInfoData) resource.data);
        } else if (Resource.isError(resource.status)) {
            UCLogUtil.w("UcCreditSdk", "getDailySignInfoData: error code:" + resource.code + "  " + resource.message);
            // 设备不支持该业务
            if (resource.code == 20003) {
                toolbar.setTitleTextColor(Color.BLACK);
                toolbar.getNavigationIcon().setTint(Color.BLACK);
                loadingErrorView.endLoading(MwsLoadingErrorView.AnimaType.CONTENT_NO, resource.message);
                scrollView.setVisibility(View.GONE);
                if (signRuleMenuItem != null) {
                    signRuleMenuItem.setVisible(false);
                }
            } else {
                if (!TextUtils.isEmpty(resource.message)) {
                    CustomToast.showToast(this, resource.message);
                }
            }
        }
        // The loading dialog is dismissed once the request succeeds or fails.
        if (Resource.isSuccessed(resource.status) || Resource.isError(resource.status)) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Requests the dialog for the sign page placement unless one has already been accepted.
     */
    public final void requestFlipDialog() {
        if (flipDialogShown) {
            return;
        }
        GetFlipDialogRequest request = new GetFlipDialogRequest("CREDITS_SIGN_PAGE");
        viewModel.repository.getFlipDialogData(request).observe(this, this::onFlipDialogResult);
    }

    /**
     * resource.data is converted to GetFlipDialogData by a JSON round trip. Data missing ssoid or
     * id is reported as a statistics event and leaves flipDialogShown false, so a later request
     * may try again. Valid data sets the flag even when shouldShowFlipDialog declines to show it.
     * Any exception is logged.
     */
    private void onFlipDialogResult(Resource resource) {
        if (Resource.isSuccessed(resource.status)) {
            try {
                String flipDialogJson = JsonUtil.toJson(resource.data);
                GetFlipDialogData data = JsonUtil.stringToClass(flipDialogJson, GetFlipDialogData.class);
                if (data == null || TextUtils.isEmpty(data.ssoid) || TextUtils.isEmpty(data.id)) {
                    UCLogUtil.w("CreditSignMainActivity", flipDialogJson);
                    HashMap<String, String> reqParams = new HashMap<String, String>();
                    reqParams.put("modules", "creditSdk");
                    reqParams.put("biz", "flipDialog");
                    reqParams.put("json", flipDialogJson);
                    UcCreditDispatcherManager.getInstance().onStatistics("3012", "106", "10607100001", reqParams);
                } else {
                    flipDialogShown = true;
                    if (CreditSdkUtil.shouldShowFlipDialog(data.ssoid, data.id, data.fixedPreDay, data.fixedTimes, data.serverTime, data.startTime, data.endTime, data.frequencyType)) {
                        showFlipDialog(data.content, data.buttonContent, data.linkInfo);
                    }
                    // 清理已过期的弹窗记录
                    BackgroundExecutor.runOnWorkThread(new Runnable() {
                        @Override
                        public void run() {
                            long currentTime = data.serverTime;
                            SharedPreferences sp = SPreferenceCommonHelper.getSharedPreference(BaseApp.mContext);
                            SharedPreferences.Editor spe = sp.edit();
                            Map<String, ?> map = sp.getAll();
                            if (map != null) {
                                for (String key : map.keySet()) {
                                    if (!TextUtils.isEmpty(key) && key.startsWith(KEY_FLIP_DIALOG_PREFIX)) {
                                        String value = (String) map.get(key);
                                        JSONObject json = CreditSdkUtil.toJsonObject(value);
                                        long endTime = json.optLong("endTime");
                                        if (currentTime > endTime) {
                                            spe.remove(key);
                                        }
                                    }
                                }
                                // All removals are written in one apply.
                                spe.apply();
                            }
                        }
                    });
                }
            } catch (Exception exception) {
                UCLogUtil.e("CreditSignMainActivity", exception);
            }
        } else if (Resource.isError(resource.status)) {
            UCLogUtil.w("UcCreditSdk", "getSignPageFlipDialogData: error code:" + resource.code + "  " + resource.message);
        }
    }

    /**
     * Nothing happens while the activity is finishing. The close button is always present, and a
     * link button is added only for non-empty buttonText; it converts the link and opens it when a
     * LinkInfo is produced. Each view and click is tracked.
     */
    public final void showFlipDialog(String message, String buttonText, final LinkDataCredit linkInfo) {
        if (!isFinishing()) {
            HashMap<String, String> reqParams = new HashMap<String, String>();
            reqParams.put("type", "view");
            CreditSdkUtil.trackEvent(this, "onload_dialog", reqParams);
            COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(this)
                    .setMessage("\n" + message)
                    .setNegativeButton(2131886430, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            HashMap<String, String> reqParams = new HashMap<String, String>();
                            reqParams.put("type", "click");
                            CreditSdkUtil.trackEvent(CreditSignMainActivity.this, "onload_dialog_close", reqParams);
                        }
                    });
            if (!TextUtils.isEmpty(buttonText)) {
                builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        HashMap<String, String> reqParams = new HashMap<String, String>();
                        reqParams.put("type", "click");
                        CreditSdkUtil.trackEvent(CreditSignMainActivity.this, "onload_dialog_btn", reqParams);
                        LinkDataAccount mLinkData = LinkDataCredit.Credit2AccountData(linkInfo);
                        LinkInfo mLinkInfo = LinkInfoHelp.getLinkInfoFromAccount(CreditSignMainActivity.this, mLinkData);
                        if (mLinkInfo != null) {
                            mLinkInfo.open(CreditSignMainActivity.this);
                        }
                    }
                });
            }
            builder.create().show();
        }
    }

    /**
     * The result code is always RESULT_OK (-1). SIGN_CREDIT is read after the field is updated: 0
     * for result 0, otherwise nextRoundCredit, so with nextRoundCredit 5 and result 2 it is 5. In
     * onDailySignInfoLoaded nextRoundCredit is set first, so that call reports the fresh value.
     */
    public final void setSignResult(int signResult2) {
        signResult = signResult2;
        Intent intent = new Intent();
        intent.putExtra("SIGN_RESULT", signResult2);
        intent.putExtra("SIGN_CREDIT", signResult == 0 ? 0 : nextRoundCredit);
        setResult(-1, intent);
    }

    /**
     * 签到请求
     */
    public final void signIn(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        lastSignTime = curDate != null ? curDate.getTime() : 0;
        if (!isFinishing()) {
            loadingDialog.show();
        }
        loadingDialog.setTitle(2131886422);
        UserSignRequest request = new UserSignRequest(captchaResult);
        viewModel.repository.userSign(request).observe(this, this::onUserSignResult);
    }

    private void onUserSignResult(Resource resource) {
        // This cache update runs only for a successful response, when a user name is
        // known and signIn recorded a server time. It marks today as signed in the cached daily
        // info and appends the cached currentTime to its continuousDate list.
        if (Resource.isSuccessed(resource.status) && !TextUtils.isEmpty(userName) && lastSignTime != 0) {
            try {
                CreditSdkUtil.saveLastSignTime(lastSignTime, userHash);
                GetDailySignInfoData data = CreditSdkUtil.getCachedSignInfo(userHash);
                if (data != null) {
                    data.todayStatus = 1;
                    data.continuousDate.add(data.currentTime);
                    String jsRruleJson = new Gson().toJson(data);
                    CreditSdkUtil.saveSignInfo(jsRruleJson, userHash, lastSignTime);
                }
            } catch (Exception exception) {
                UCLogUtil.e("UcCreditSdk", exception);
            }
        }
        // Cleared on every update, loading included, so a captcha value is sent with at most one
        // request.
        captchaResult = null;
        if (Resource.isSuccessed(resource.status) && resource.data != null) {
            // 签到成功修改积分值
            balanceText.setText(String.valueOf(((UserSignData) resource.data).creditBalance));
            creditCountText.setText(getResources().getQuantityString(2131755008, (int) ((UserSignData) resource.data).creditBalance));
            Animation animation = AnimationUtils.loadAnimation(this, 2130772088);
            rewardText.startAnimation(animation);
            animation.setAnimationListener(new SignAnimationListener(this));
            // Reports nextRoundCredit from the last daily info, not the credit in this response.
            setSignResult(1);

            // 将今天标记为已签到
            CreditSignAdapter adapter = dayAdapter;
            List<SignDayItem> items = adapter.items;
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    SignDayItem item = items.get(i);
                    if (item.text.equals(String.valueOf(adapter.currentDay))) {
                        item.status = 1;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            ((UserSignData) resource.data).getContinuousTimes();
            // The button switches to the signed state with the next-round credit taken from this
            // response.
            updateSignButton(1, ((UserSignData) resource.data).getNextRoundCredit());

            HashMap<String, String> reqParams = new HashMap<String, String>();
            reqParams.put("reqpkg", getPackageName());
            UcCreditDispatcherManager.getInstance().onStatistics("3012", "credits_sdk_statistics", "53102", reqParams);
        } else if (Resource.isError(resource.status)) {
            UCLogUtil.w("UcCreditSdk", "userSign: error code:" + resource.code + "  " + resource.message);

            // The data is refreshed and the method returns before the final dismiss, leaving the
            // loading dialog to the refresh path.
            if (resource.code == 10102) {
                refreshSignData();
                return;
            } else if (resource.code == 101017) {
                if (resource.data != null && !TextUtils.isEmpty(((UserSignData) resource.data).getCaptchaHtml())) {
                    CaptchaPageResponse captcha = ((UserSignData) resource.data).getCaptchaResponse();
                    if (captcha != null && !TextUtils.isEmpty(captcha.html)) {
                        UCVerifyCaptcha.getVerifyCaptcha()
                                .startCaptchaDialogActivity(this, weakHandler, captcha.dialogSize, captcha.html, true);
                    }
                }
            } else if (resource.code == 10104 || resource.code == 10105) {
                String showErrMsg = resource.message;
                if (!TextUtils.isEmpty(showErrMsg)) {
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setTitle(2131886406)
                            .setMessage(showErrMsg)
                            .setPositiveButton(2131886413, new DismissClickListener(this)).create();
                    boolean isActivityAlive = isCreated && !isFinishing();
                    if (isActivityAlive) {
                        dialog.show();
                    }
                }
            } else {
                onSignError(resource.code, resource.message);
            }
        }

        // A destroyed activity's dialog is not touched, and a loading update leaves it showing.
        if (!isDestroyed() && !Resource.isLoading(resource.status)) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Codes 3031, 3040 and 10202 start re-sign-in followed by a refresh; every other code shows
     * the message.
     */
    public void onSignError(int code, String msg) {
        if (code != 3031 && code != 3040 && code != 10202) {
            CreditSdkUtil.showErrorMessage(this, msg);
        } else {
            CreditSdkUtil.reSignin(this, this::onReSigninRefresh);
        }
    }

    /**
     * One calendar cell: text holds a weekday label, an empty blank or a day number, and status 1
     * marks a signed day.
     */
    public static class SignDayItem {
        public String text;
        public int status;

        public SignDayItem() {
            this.text = "";
            this.status = 0;
        }
    }

    /**
     * Static handler that reaches the activity only through the object passed in, which is null
     * once the activity is gone. Message 111 with a successful captcha stores the result and
     * retries sign-in; failures and other messages are ignored.
     */
    public static class CaptchaHandler implements WeakHandlerHelper.IHandler {

        @Override
        public void handleMessage(Message msg, Object object) {
            CreditSignMainActivity activity = (CreditSignMainActivity) object;
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 111:
                    UCVerifyCaptcha.UCCaptchaVerifyResult verifyResult = (UCVerifyCaptcha.UCCaptchaVerifyResult) msg.obj;
                    if (verifyResult != null && verifyResult.success) {
                        activity.captchaResult = verifyResult.result;
                        activity.requestSignIn();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
