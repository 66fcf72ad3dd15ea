/*
 * Bottom-sheet dialog that lists cast target devices and shows the search state around them. The
 * constructor stores the host context, NFC flag and callback, then init inflates the layout, wires
 * the adapter and buttons to the callback and moves to the search-start state. Callers drive it by
 * calling setShowStatus as a search progresses and addDevices as results arrive. Each status
 * change toggles which layouts are visible based on the adapter's item count. The selected device
 * is matched by its name joined to its ip, and dismissal reports the source and click type through
 * the callback.
 */
package com.heytap.longvideo.detail.castscreen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.nfc.NfcAdapter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log4.YoliLog;
import com.heytap.yoli.component.utils.ListUtils;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.castscreen.constant.SelectDeviceStatus;
import com.heytap.longvideo.detail.castscreen.ui.adapter.DeviceInfoAdapter;
import com.heytap.longvideo.framework.utils.PlayerWidthUtils;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.view.AutoWrapTextViewWrapper;

import java.util.List;

import kotlin.Unit;

/**
 * 设备选择弹框
 */
public class SelectDeviceDialog extends COUIBottomSheetDialog {

    private static final String TAG = "SelectDeviceDialog";
    private LinearLayout nfcLayout;
    private AutoWrapTextViewWrapper agreementView;
    private DeviceInfoAdapter deviceAdapter;
    private RecyclerView deviceRecycler;
    private ImageView loadingImage;
    private COUICardView searchingCard;
    private TextView cancelText;
    private TextView connectText;

    /**
     * Same callback passed to init; kept so dismiss can report through it.
     */
    private SelectDeviceCallback callback;
    private boolean showNfc;
    private ICastService.DeviceBean selectedDevice;
    /**
     * The selected device's name followed by its ip with no separator, or an empty string when
     * none is selected; pushed to the adapter to mark the chosen row.
     */
    private String selectedDeviceKey;

    /**
     * Reported on dismiss as the popup type; stays cast unless setSource changes it.
     */
    private String source = "cast";
    private String clickType = "click";
    private View emptyStateView;
    private View panelView;
    private AutoWrapTextViewWrapper emptyTipView;
    private Context hostContext;
    /**
     * Starts at SEARCH_END rather than SEARCH_START so the SEARCH_START set in init counts as a
     * change and is not skipped as a repeat.
     */
    private int showStatus = SelectDeviceStatus.DIALOG_STATUS_SEARCH_END;
    private LinearLayout searchLayout;
    private LinearLayout resultLayout;
    private LinearLayout footerLayout;
    private LinearLayout helpLayout;
    private final int firstIndex = 0;
    private final int secondIndex = 1;
    private int selectedIndex = 0;
    public SelectDeviceDialog(@NonNull Context context, boolean showNfc, SelectDeviceCallback listener) {
        super(context, R.style.COUIBottomSheetDialog_modified);
        // Fields are set before init because init reads hostContext for inflation and showNfc for
        // the NFC row.
        this.hostContext = context;
        this.showNfc = showNfc;
        this.callback = listener;
        init(listener);
    }

    /**
     * Maps a status to view visibility; the searching-end and timeout cases also depend on whether
     * the adapter holds any devices.
     */
    private void updateSearchUi(@SelectDeviceStatus int status) {
        YoliLog.info(TAG, "showSearchUi status:" + status + Thread.currentThread().getName());
        switch (status) {
            case SelectDeviceStatus.DIALOG_STATUS_SEARCH_START:
                YoliLog.info(TAG, "showSearchUi DIALOG_STATUS_SEARCH_START:");
                emptyTipView.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                emptyStateView.setVisibility(View.GONE);
                searchingCard.setVisibility(View.GONE);
                break;
            case SelectDeviceStatus.DIALOG_STATUS_SEARCHING:
                YoliLog.info(TAG, "showSearchUi DIALOG_STATUS_SEARCHING:");
                emptyTipView.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                searchingCard.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                emptyStateView.setVisibility(View.GONE);
                break;
            // With devices, the searching card stays up and the empty views hide; with none, the
            // search layout, result layout, empty tip and empty state all show.
            case SelectDeviceStatus.DIALOG_STATUS_SEARCHING_END:
                YoliLog.info(TAG, "showSearchUi DIALOG_STATUS_SEARCHING_END:");
                boolean hasDevice = deviceAdapter.getItemCount() > 0;
                emptyTipView.setVisibility(hasDevice ? View.GONE : View.VISIBLE);
                searchLayout.setVisibility(hasDevice ? View.GONE : View.VISIBLE);
                searchingCard.setVisibility(hasDevice ? View.VISIBLE : View.GONE);
                resultLayout.setVisibility(hasDevice ? View.GONE : View.VISIBLE);
                emptyStateView.setVisibility(hasDevice ? View.GONE : View.VISIBLE);
                break;
            // Same as searching-end except the search layout is always hidden, so an empty timeout
            // shows only the empty views and the result layout.
            case SelectDeviceStatus.DIALOG_STATUS_SEARCH_TIME_OUT_END:
                YoliLog.info(TAG, "showSearchUi DIALOG_STATUS_SEARCH_TIME_OUT_END:");
                boolean hasDeviceTimeOut = deviceAdapter.getItemCount() > 0;
                emptyTipView.setVisibility(hasDeviceTimeOut ? View.GONE : View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                emptyStateView.setVisibility(hasDeviceTimeOut ? View.GONE : View.VISIBLE);
                resultLayout.setVisibility(hasDeviceTimeOut ? View.GONE : View.VISIBLE);
                searchingCard.setVisibility(hasDeviceTimeOut ? View.VISIBLE : View.GONE);
                break;
        }
        // Runs after every status, including SEARCH_END, which has no case above; both methods
        // return Unit so they fit the Kotlin function parameters.
        ResponsiveUtilsKt.runByFoldState(this::hideLoadingImage, this::applyPadding);
    }

    private void init(SelectDeviceCallback listener) {
        View contentView = LayoutInflater.from(hostContext).inflate(R.layout.sheet_select_device, null);
        setContentView(contentView);

        panelView = findViewById(R.id.panel);
        emptyStateView = findViewById(R.id.search_state);
        deviceRecycler = findViewById(R.id.device_list);
        searchLayout = findViewById(R.id.search_layout);
        loadingImage = findViewById(R.id.search_loading_ani);
        agreementView = findViewById(R.id.protocol_view);
        emptyTipView = findViewById(R.id.device_empty_tips);
        searchingCard = findViewById(R.id.card_search);
        resultLayout = findViewById(R.id.result_layout);
        footerLayout = findViewById(R.id.last_layout);

        nfcLayout = findViewById(R.id.nfc_layout);
        helpLayout = findViewById(R.id.connect_help_layout);
        cancelText = findViewById(R.id.cancel);
        connectText = findViewById(R.id.connect);
        deviceAdapter = new DeviceInfoAdapter();

        // The adapter receives the same callback object that the buttons use.
        deviceAdapter.setOnClickListener(listener);
        deviceRecycler.setAdapter(deviceAdapter);
        deviceRecycler.setLayoutManager(new LinearLayoutManager(hostContext));

        // Turns off dragging of the bottom sheet.
        getBehavior().setDraggable(false);
        // Triggers the first visibility pass, which needs every view above already looked up.
        setShowStatus(SelectDeviceStatus.DIALOG_STATUS_SEARCH_START);

        nfcLayout.setVisibility(showNfc ? View.VISIBLE : View.GONE);

        // The agreement text goes only into the wrapper's right text view, and only if it exists;
        // LinkMovementMethod lets its clickable span receive taps.
        final TextView tvRight = agreementView.getRightTextView();
        if (tvRight != null) {
            tvRight.setMovementMethod(LinkMovementMethod.getInstance());
            tvRight.setText(buildAgreementText(listener));
        }

        nfcLayout.setOnClickListener(v -> onNfcClick(listener, v));
        // Runs after the showNfc check, so a device with no NFC adapter hides the row even when
        // showNfc is true.
        if (NfcAdapter.getDefaultAdapter(hostContext) == null) {
            YoliLog.debug(TAG, "not support nfc");
            nfcLayout.setVisibility(View.GONE);
        }
        // Help layout clicks call onRefresh, the connect text calls onHelp, and the NFC row calls
        // onConnect.
        helpLayout.setOnClickListener(v -> onRefreshClick(listener, v));
        cancelText.setOnClickListener(v -> onCancelClick(listener, v));
        connectText.setOnClickListener(v -> onHelpClick(listener, v));
        // Fires when the dialog itself is cancelled, such as by a back press; the cancel text
        // calls onCancel without dismissing the dialog.
        setOnCancelListener(dialog -> onDialogCancel(listener, dialog));
    }

    private SpannableStringBuilder buildAgreementText(SelectDeviceCallback listener) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onAgreementClick(SelectDeviceDialog.this);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the link without the default underline.
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(hostContext.getResources().getColor(R.color.coui_color_primary_neutral));

        spannableStringBuilder.append(getContext().getString(R.string.string_cast_nfc_title_description));
        // Characters 26 up to but not including 32 become the tappable, colored link; the resource
        // string must be at least 32 characters long or setSpan throws.
        spannableStringBuilder.setSpan(agreementClick, 26, 32,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableStringBuilder.setSpan(foregroundColorSpan, 26, 32,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableStringBuilder;
    }

    private static void onDialogCancel(SelectDeviceCallback listener, DialogInterface dialog) {
        YoliLog.debug(TAG, "setOnCancelListener onCancel");
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Returns Unit.INSTANCE so the method reference fits a Kotlin function type.
     */
    private Unit hideLoadingImage() {
        loadingImage.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    private Unit applyPadding() {
        // Same horizontal padding on the result, footer and empty-state views; only the empty
        // state also gets top padding.
        int padding = ResourceUtils.INSTANCE.getDimensionSize(R.dimen.dimens_118);
        int paddingV = ResourceUtils.INSTANCE.getDimensionSize(R.dimen.dimens_73);
        resultLayout.setPadding(padding, 0, padding, 0);
        footerLayout.setPadding(padding, 0, padding, 0);
        emptyStateView.setPadding(padding, paddingV, padding, 0);
        return Unit.INSTANCE;
    }

    private void adjustContentHeight() {
        // hostContext must be an Activity or the cast throws; the computed available width is
        // applied as the panel height.
        int height = PlayerWidthUtils.computeAvailableWidth((Activity) hostContext);
        ViewGroup.LayoutParams params = panelView.getLayoutParams();
        params.height = height;
        panelView.setLayoutParams(params);
    }

    public void setShowStatus(@SelectDeviceStatus int status) {
        YoliLog.info("SelectDeviceDialog", "setShowStatus status:" + status + Thread.currentThread().getName());
        // Repeated statuses return early, so the visibility pass runs only on a change.
        if (showStatus == status) {
            YoliLog.info(TAG, "setShowStatus skip same status:" + status);
            return;
        }
        showStatus = status;
        updateSearchUi(status);
    }

    @Override
    public void dismiss() {
        // Reports after the dialog has closed, using the current source and click type.
        super.dismiss();
        YoliLog.debug("SelectDeviceDialog", "dismiss");
        if (callback != null) {
            callback.reportDismiss(source, clickType);
        }
    }

    public void addDevices(List<ICastService.DeviceBean> data) {
        // An empty batch leaves the current list, key and adapter selection untouched.
        if (ListUtils.isEmpty(data)) {
            YoliLog.info(TAG, "addDevicesData data isEmpty");
            return;
        }
        YoliLog.info(TAG, "addDevicesData size:" + data.size());

        deviceAdapter.setDevices(data);
        // Rebuilt from selectedDevice on each batch, so a setSelectedDevice call reaches the
        // adapter only at the next non-empty addDevices.
        selectedDeviceKey = selectedDevice != null ? selectedDevice.name + selectedDevice.ip : "";
        deviceAdapter.setSelectedDeviceKey(selectedDeviceKey);
    }

    public boolean hasSelectedDevice() {
        if (selectedDevice == null) {
            return false;
        }
        boolean include = false;
        // Stops at the first row whose name plus ip matches the selected device's name plus ip.
        for (int i = 0; i < deviceAdapter.getItemCount() && !include; i++) {
            ICastService.DeviceBean deviceBean = deviceAdapter.getData().get(i);
            if (TextUtils.equals(deviceBean.name + deviceBean.ip, selectedDevice.name + selectedDevice.ip)) {
                include = true;
            }
        }
        return include;
    }

    @Override
    public void show() {
        super.show();
        YoliLog.debug(TAG, "show");
        // The height is set after the dialog is shown, and clickType resets to click for each
        // showing.
        adjustContentHeight();
        setIsShowInMaxHeight(false);
        clickType = "click";
    }

    public void selectDevice(ICastService.DeviceBean device) {
        YoliLog.debug(TAG, "selectDevice: " + device);
        if (deviceAdapter != null) {
            // Marks the device in the adapter only; the selectedDevice field is left unchanged.
            deviceAdapter.selectDevice(device, true);
        }
    }

    /**
     * 连接
     */
    private static void onNfcClick(SelectDeviceCallback listener, View v) {
        if (listener != null) {
            listener.onConnect();
        }
    }

    private static void onRefreshClick(SelectDeviceCallback listener, View v) {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * 取消
     */
    private static void onCancelClick(SelectDeviceCallback listener, View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * 帮助
     */
    private static void onHelpClick(SelectDeviceCallback listener, View v) {
        if (listener != null) {
            listener.onHelp();
        }
    }

    public void setSelectedDevice(ICastService.DeviceBean selectedDevice) {
        // Read by hasSelectedDevice and by addDevices when it rebuilds the selection key.
        this.selectedDevice = selectedDevice;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isDeviceListEmpty() {
        // Reads the adapter count directly, so it reflects the last non-empty addDevices batch.
        return deviceAdapter.getItemCount() == 0;
    }

    @Nullable
    public ICastService.DeviceBean getSelectedDevice() {
        return selectedDevice;
    }

    public int getShowStatus() {
        return showStatus;
    }


    public Context getHostContext() {
        return hostContext;
    }

    public void setHostContext(Context hostContext) {
        this.hostContext = hostContext;
    }

    /**
     * Receives every user action from the dialog; each call site above checks it for null first.
     */
    public interface SelectDeviceCallback {
        void onAgreementClick(SelectDeviceDialog selectDeviceDialog);

        void onConnect();

        void onHelp();

        void onRefresh();

        void onCancel();

        void onDeviceSelected(ICastService.DeviceBean item, boolean b);

        void reportDismiss(String popupType, String closeType);
    }
}
