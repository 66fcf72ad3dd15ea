/*
 * Shows the choice list as a full-screen dialog whose content sits at the right edge. The caller
 * passes in data, the selected item, the seat type and the click listener through the setters, and
 * these must be set before the view is created. onCreateView inflates the layout, and initView
 * copies those values into a new adapter and attaches it to the RecyclerView. After that, the
 * setters only change fields in this class. refresh, which rebinds every row, is the only way to
 * redraw the rows, and it needs the adapter that onCreateView creates.
 */
package com.heytap.yoli.livedetail.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.livedetail.adapter.LiveLegibilityDialogAdapter;
import com.heytap.yoli.livedetail.base.BaseLiveDialogFragment;
import com.heytap.yoli.livedetail.bean.LiveDetailBean;

import java.util.List;

/**
 * 清晰度切换弹框
 *
 */
public class LiveLegibilityDialog<T> extends BaseLiveDialogFragment {

    private View rootView;
    private RecyclerView recyclerView;
    private List<T> data;
    private T selectedItem;
    private LiveLegibilityDialogAdapter<T> adapter;
    /**
     * Kept here as a strong reference, which keeps the listener alive while the adapter holds only
     * a weak one.
     */
    private LiveLegibilityDialogAdapter.OnItemClickListener itemClickListener;

    private LiveDetailBean.SeatTypeBean selectedSeatType;

    public LiveLegibilityDialog() {

    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.rv_legibility);
        adapter = new LiveLegibilityDialogAdapter<>();
        // The selection is passed before the data, so the first bind already sees it.
        adapter.setSelectedItem(selectedItem);
        adapter.setSelectedSeatType(selectedSeatType);
        adapter.setData(data);
        // Tapping the content area closes the dialog, since the window fills the screen.
        setCanceledOnTouchOutside(rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }


    private void setCanceledOnTouchOutside(View v) {
        // A touch that reaches this listener dismisses the dialog and is consumed, starting from
        // the first down event.
        v.findViewById(R.id.content_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LiveLegibilityDialog.this.dismiss();
                return true;
            }
        });
    }

    /**
     * Returns a raw type, so callers get unchecked generic use.
     */
    public static LiveLegibilityDialog newInstance() {
        return new LiveLegibilityDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.newVideoSpeedStyle);
        // A window that is not focusable does not take input focus, so key events go to the window
        // underneath.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.live_detail_dialog_legibility, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        // Applied on every resume, before super.onResume. It makes the window fill the screen with
        // its content anchored to the right.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    /**
     * Read only once, in initView. Calls made after the view exists do not reach the adapter.
     */
    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSelectedSeatType(LiveDetailBean.SeatTypeBean selectedSeatType) {
        this.selectedSeatType = selectedSeatType;
    }

    public void setData(@NonNull List<T> data) {
        this.data = data;
    }

    /**
     * Valid only after onCreateView has created the adapter. It rebinds rows from the adapter's
     * own copy of the data.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setItemClickListener(LiveLegibilityDialogAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
