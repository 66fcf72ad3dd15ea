/*
 * Shows a list of playback speeds as rows whose label comes from SpeedDialog.SPEED_LABELS, with
 * the row equal to the current speed drawn in a different color. setData replaces the whole list
 * and setCurrentSpeed chooses the highlighted value; neither redraws existing rows on its own
 * account beyond what setData notifies. Row clicks are forwarded to a listener held only weakly,
 * and carry the adapter and the row position so the receiver can look up the speed through
 * getData.
 */
package com.heytap.longvideo.detail.widget.dialog.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.detail.databinding.FilmCoreAdapterItemSpeedBinding;
import com.heytap.longvideo.detail.widget.dialog.SpeedDialog;
import com.heytap.yoli.component.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FilmSpeedDialogAdapter extends RecyclerView.Adapter<FilmSpeedDialogAdapter.SpeedViewHolder> {

    /**
     * Starts empty and is never null; setData ignores empty input, so the list cannot be emptied
     * through it once filled.
     */
    private List<Float> speeds = new ArrayList<>();

    /**
     * Unset until setCurrentSpeed is called, so it begins at 0.0 and no row matches a normal speed
     * until then.
     */
    private float currentSpeed;

    /**
     * Weak so the adapter does not keep the listener alive; the caller must hold its own strong
     * reference or clicks are silently dropped.
     */
    private WeakReference<OnSpeedItemClickListener> listener;

    private void bindSpeed(@NonNull SpeedViewHolder holder, Float speed) {
        FilmCoreAdapterItemSpeedBinding binding = SpeedViewHolder.getBinding(holder);
        TextView speedTV = binding.tvSpeed;
        speedTV.setText(SpeedDialog.SPEED_LABELS.get(speed));
        // The boxed Float is unboxed, so this is exact float equality: 1.25f matches only a
        // currentSpeed of exactly 1.25f.
        if (speed == currentSpeed) {
            speedTV.setTextColor(ResourceUtils.Companion.getColorFromContext(speedTV.getContext(), 2131102678));
        } else {
            speedTV.setTextColor(speedTV.getContext().getResources().getColor(2131101782));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedViewHolder holder, int position) {
        if (ListUtils.isEmpty(speeds)) {
            return;
        }
        bindSpeed(holder, speeds.get(position));
        // The listener captures the position at bind time, so the list must not change without
        // rows being rebound.
        SpeedViewHolder.getBinding(holder).getRoot().setOnClickListener(v -> {
            if (listener != null && listener.get() != null) {
                listener.get().onItemClick(this, position);
            }
        });
    }

    @NonNull
    @Override
    public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FilmCoreAdapterItemSpeedBinding binding = FilmCoreAdapterItemSpeedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SpeedViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(speeds) ? 0 : speeds.size();
    }

    public void setData(List<Float> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // The old size is read before clearing so the removal notice covers every old row: with 3
        // old and 5 new speeds, rows 0..2 are reported removed and then rows 0..4 inserted.
        int start = speeds.size();
        speeds.clear();
        notifyItemRangeRemoved(0, start);

        speeds.addAll(list);
        notifyItemRangeInserted(0, speeds.size());
    }

    /**
     * Does not notify the adapter, so the caller must refresh rows to move the highlight; a null
     * argument throws when unboxed into the float field.
     */
    public void setCurrentSpeed(Float speed) {
        this.currentSpeed = speed;
    }

    /**
     * Returns the live backing list, so changes made through it bypass the change notifications.
     */
    public List<Float> getData() {
        return speeds;
    }

    public void setOnItemClickListener(OnSpeedItemClickListener listener) {
        WeakReference<OnSpeedItemClickListener> weakReference = new WeakReference<>(listener);
        this.listener = weakReference;
    }

    public static class SpeedViewHolder extends RecyclerView.ViewHolder {
        public FilmCoreAdapterItemSpeedBinding binding;

        public SpeedViewHolder(FilmCoreAdapterItemSpeedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static FilmCoreAdapterItemSpeedBinding getBinding(SpeedViewHolder holder) {
            return holder.binding;
        }

    }

    /**
     * Receives the adapter and position rather than the speed value, so the receiver reads
     * getData().get(position).
     */
    public interface OnSpeedItemClickListener {
        void onItemClick(@NonNull FilmSpeedDialogAdapter filmSpeedDialogAdapter, int position);
    }
}
