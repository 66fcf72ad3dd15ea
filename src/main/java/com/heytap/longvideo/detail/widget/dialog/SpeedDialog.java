/*
 * Shows a vertical list of playback speeds pinned to the top right of the screen, with the current
 * speed marked. Callers supply the speeds, the current speed and a click listener before the view
 * is created; without setSpeeds the dialog closes itself instead of building the list. Every
 * construction clears and refills a static map of speed labels that is shared by all instances.
 * showDialog removes an instance that is already added before showing it again. Window placement
 * and the panel's wrap-height step are the same as in the definition dialog.
 */
package com.heytap.longvideo.detail.widget.dialog;

import com.heytap.longvideo.detail.R;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;
import app.log4.YoliLog;

import com.heytap.longvideo.detail.widget.dialog.adapter.FilmSpeedDialogAdapter;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 文件名：SpeedDialog.java
 * 描述： 倍速播放 dialog
 */
public class SpeedDialog extends BaseDialogFragment {

    private static final String TAG = "SpeedDialog";
    public static final String DIALOG_TAG = "tag_speed_dialog";
    public static final float DEFAULT_SPEED = 1.0f;
    /**
     * Static and shared, so each new instance clears and rebuilds the same six entries; it is
     * empty until the first instance is constructed.
     */
    public static final Map<Float, String> SPEED_LABELS = new HashMap<>();

    /**
     * Public no-arg constructor needed for recreation by Android; it sets no height but still
     * fills the label map.
     */
    @Deprecated
    public SpeedDialog() {
        initSpeedLabels();
    }

    private void initSpeedLabels() {
        SPEED_LABELS.clear();
        SPEED_LABELS.put(0.5f, "0.5 x");
        SPEED_LABELS.put(0.75f, "0.75 x");
        // Only the 1.0 entry uses a string resource, read through the application context at
        // construction, so it follows the locale current at that moment.
        SPEED_LABELS.put(DEFAULT_SPEED, AppContextHolder.getInstance().getContext().getString(R.string.string_text_normal));
        SPEED_LABELS.put(1.25f, "1.25 x");
        SPEED_LABELS.put(1.5f, "1.5 x");
        SPEED_LABELS.put(2.0f, "2 x");
    }

    public SpeedDialog(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        initSpeedLabels();
    }

    private RecyclerView recyclerView;
    private FilmSpeedDialogAdapter adapter;
    private FilmSpeedDialogAdapter.OnSpeedItemClickListener itemClickListener;
    /**
     * Stays null until setSpeeds runs; onCreateView uses that null to decide whether to dismiss.
     */
    private List<Float> speeds;
    /**
     * Stays 0.0 if setSpeed is never called; it is given to the adapter as the current speed.
     */
    private float speed;
    private View rootView;

    /**********************************************************************
     * Public Method
     **********************************************************************/

    public static SpeedDialog newInstance(int dialogHeight) {
        SpeedDialog speedDialog = new SpeedDialog(dialogHeight);

        // The bundle stays empty; the speeds, current speed and listener arrive only through
        // setters.
        Bundle args = new Bundle();
        speedDialog.setArguments(args);

        return speedDialog;
    }

    private void initView() {
        recyclerView = rootView.findViewById(2131365159);
        adapter = new FilmSpeedDialogAdapter();

        adapter.setData(speeds);
        adapter.setCurrentSpeed(speed);
        setCanceledOnTouchOutside(rootView);

        // Plain vertical list, in the order setSpeeds produced.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * If the fragment is already added, it is first removed with commitAllowingStateLoss, which
     * does not throw after state is saved, and then show adds it again under the given tag.
     */
    public void showDialog(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            /* 先移除 */
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commitAllowingStateLoss();
        }

        /* 再添加 */
        show(manager, tag);
    }

    private void setCanceledOnTouchOutside(View view) {
        View canceledOnTouchOutside = view.findViewById(R.id.canceledOnTouchOutside);
        canceledOnTouchOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(); //调用隐藏弹窗的方法
                return true;//返回true将事件拦截掉
            }
        });
    }

    /**
     * Reverses the array: {0.5, 1.0, 2.0} becomes [2.0, 1.0, 0.5]. A null or empty array yields an
     * empty list, not null, so the dialog still builds and shows no rows.
     */
    public void setSpeeds(float[] speeds) {
        List<Float> oddSpeeds = new ArrayList<>();
        if (speeds != null && speeds.length > 0) {
            for (int i = speeds.length - 1; i >= 0; i--) {
                oddSpeeds.add(speeds[i]);
            }
        }
        this.speeds = oddSpeeds;
    }

    /**********************************************************************
     * 重写DialogFragment
     **********************************************************************/

    /**
     * 在Dialog的onCreateDialog方法中全屏显示
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // FLAG_NOT_FOCUSABLE sends key events to the focusable window behind instead of this one.
        Dialog dialog = new Dialog(getActivity(), R.style.FilmDialogStyleFullScreen);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.film_speed_dialog_fragment, container, false);
        // A dialog that the system recreates has no speeds, listener or height, so it closes
        // instead of showing an empty list.
        if (speeds == null) {
            dismissAllowingStateLoss();
            return rootView;
        }
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Only logs; no resources are held that need releasing.
        super.onDestroy();
        YoliLog.debug(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YoliLog.debug(TAG, "onDestroyView");
    }

    /**
     * dialog展示完毕后，将dialog修改为非全屏样式
     */
    @Override
    public void onStart() {
        super.onStart();
        YoliLog.debug(TAG, "onStart ");
        // Same placement as the definition dialog: full width, dialogHeight tall, top right, laid
        // out under the system bars.
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = dialogHeight;
        wlp.gravity = Gravity.RIGHT | Gravity.TOP;

        getDialog().getWindow().setAttributes(wlp);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ResponsiveUtilsKt.runIfUnfolded(this::wrapContentHeight);
    }

    private kotlin.Unit wrapContentHeight() {
        // Looks up the panel by the legibility_panel id inside the speed layout.
        View root = rootView.findViewById(R.id.legibility_panel);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**********************************************************************
     * Public Method
     **********************************************************************/

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    /**
     * Valid only after onCreateView has created the adapter.
     */
    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Reaches the adapter only if it is set before the view is built.
     */
    public void setItemClickListener(FilmSpeedDialogAdapter.OnSpeedItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
