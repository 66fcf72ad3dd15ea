/*
 * Shows cast target devices in a RecyclerView and tracks which one is being connected. Tapping a
 * row calls selectDevice. It flags the tapped device as connecting, marks every listed device as
 * having seen a selection, redraws the list and forwards the choice to the registered callback. At
 * bind time, each row's status text and icon come from those two flags plus selectedDeviceKey.
 * That key is in name-plus-ip form and only takes effect before any selection has been made.
 */
package com.heytap.longvideo.detail.castscreen.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.yoli.component.utils.CollectionUtils;

import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.castscreen.ui.SelectDeviceDialog;
import com.heytap.longvideo.protocols.cast.ICastService;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceInfoAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount and binding work before setDevices is called.
     * setDevices then replaces it with the caller's own list object, not a copy, and getData hands
     * that same object back out.
     */
    private List<ICastService.DeviceBean> devices = new ArrayList<>();
    private SelectDeviceDialog.SelectDeviceCallback selectListener;
    /**
     * Compared against the concatenation of name and ip, the same key selectDevice builds; for
     * example, name "A" and ip "B" give "AB".
     */
    private String selectedDeviceKey;


    /**
     * Devices match on concatenated name and ip, so every entry sharing both values is flagged
     * connecting and all others are cleared. isFirstSel is not read here and only reaches the
     * callback.
     */
    public void selectDevice(ICastService.DeviceBean deviceBean, boolean isFirstSel) {
        for (int i = 0; i < devices.size(); i++) {
            ICastService.DeviceBean d = devices.get(i);
            if (TextUtils.equals((d.name + d.ip), (deviceBean.name + deviceBean.ip))) {
                devices.get(i).connecting = true;
            } else {
                devices.get(i).connecting = false;
            }
            // Set on every entry, which makes onBindViewHolder skip the selectedDeviceKey branch
            // for all rows from this point on.
            devices.get(i).hasSelectDevice = true;
        }
        notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onDeviceSelected(deviceBean, isFirstSel);
        }
    }

    public void setDevices(List<ICastService.DeviceBean> list) {
        // A null or empty list is ignored, so the previously shown devices stay on screen.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        devices = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty or position is past its end; the reused holder then
        // keeps whatever it showed before.
        if (CollectionUtils.isEmpty(devices) || (position >= CollectionUtils.size(devices))) {
            return;
        }
        ICastService.DeviceBean d = devices.get(position);

        DeviceInfoHolder deviceInfoHolder = (DeviceInfoHolder) holder;
        deviceInfoHolder.nameText.setText(d.name);
        //规则：
        // 1 未投过的设备没有连接loading，一直是默认样式
        // 2 投屏过且正在连接是，显示loading
        deviceInfoHolder.iconView.setImageResource(R.mipmap.item_device_not_support);
        // The icon is reset to the default on every bind before these branches, because holders
        // are reused and only the remembered-device branch sets the selected icon. Branch order
        // matters: connecting wins, then any prior selection hides the status, and only a list
        // that has never seen selectDevice shows the remembered-device label.
        if (d.connecting) {
            deviceInfoHolder.statusText.setVisibility(View.VISIBLE);
            deviceInfoHolder.statusText.setText(R.string.longvideo_cast_screen_connecting);
        } else if (!d.connecting && d.hasSelectDevice) {
            deviceInfoHolder.statusText.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(selectedDeviceKey) && TextUtils.equals(selectedDeviceKey, (d.name + d.ip))) {
            deviceInfoHolder.statusText.setVisibility(View.VISIBLE);
            deviceInfoHolder.statusText.setText(R.string.longvideo_dialog_select_device_connect_status);
            deviceInfoHolder.iconView.setImageResource(R.mipmap.item_device_selected);
        } else {
            deviceInfoHolder.statusText.setVisibility(View.GONE);
        }
        // A new listener per bind captures this row's bean, and a tap always passes isFirstSel as
        // false.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDevice(d, false);
            }
        });
    }

    /**
     * Caches the row's views once per holder; the adapter never sets text on detailText.
     */
    public class DeviceInfoHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView statusText;
        public TextView detailText;

        public DeviceInfoHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);

            nameText = itemView.findViewById(R.id.tv_device_name);
            statusText = itemView.findViewById(R.id.tv_status);
            detailText = itemView.findViewById(R.id.tv_detail);
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.longvideo_item_select_device, parent, false);
        return new DeviceInfoHolder(v);
    }

    public void setSelectedDeviceKey(String selectedDeviceKey) {
        this.selectedDeviceKey = selectedDeviceKey;
    }

    public List<ICastService.DeviceBean> getData() {
        return devices;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public void setOnClickListener(SelectDeviceDialog.SelectDeviceCallback listener) {
        selectListener = listener;
    }
}
