/*
 * A FrameLayout that inflates the cast definition picker and lists its choices in a RecyclerView,
 * sorted from highest to lowest definition. The setters only store values. setupRecyclerView
 * copies the list, the current selection, the VIP flag and the click listener into a new adapter
 * at the moment it runs, so all of these must be set first, and later changes don't reach the
 * adapter until setup runs again.
 */
package com.heytap.longvideo.detail.castscreen.widget;

import com.heytap.longvideo.detail.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;
import com.heytap.browser.player.common.model.PlayerDefinitionEntity;
import com.heytap.longvideo.detail.castscreen.widget.dialog.adapter.FilmCastLegibilityDialogAdapter;

import java.util.Collections;
import java.util.List;

public class FilmCastLegibilityDialog extends FrameLayout {

    private static final String TAG = "CastLegibilityDialog";

    private View contentView;
    private RecyclerView recyclerView;
    private int currentLegibility = 0;
    private boolean vipIconShow = false;
    private List<PlayerDefinitionEntity> definitions;
    private FilmCastLegibilityDialogAdapter adapter;
    private FilmCastLegibilityDialogAdapter.OnItemClickListener itemClickListener;

    public FilmCastLegibilityDialog(@NonNull Context context) {
        this(context, null);
    }

    public FilmCastLegibilityDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilmCastLegibilityDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static FilmCastLegibilityDialog create(Context context) {
        return new FilmCastLegibilityDialog(context);
    }

    public void initView() {
        // Inflated without a parent, so the layout root's XML layout params are not applied;
        // addView then gives it FrameLayout's default params.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_movie_cast_legibility, null, false);
        addView(contentView);
    }

    public void clearItemClickListener(){
        this.itemClickListener = null;
        // Requires setupRecyclerView to have run first, since adapter is created only there.
        adapter.setOnItemClickListener(null);
    }

    /**
     * 初始化 RecyclerView
     */
    public void setupRecyclerView(){
        recyclerView = contentView.findViewById(R.id.rv_definition_list);
        // Creates a fresh adapter on each call and drops any state the previous one held.
        adapter = new FilmCastLegibilityDialogAdapter();
        adapter.setData(definitions);
        adapter.setSelectedDefinition(currentLegibility);
        adapter.setVipEnabled(vipIconShow);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * 判断是否是VIP清晰度
     */
    public boolean isVipDefinition(String definition) {
        // True only when the VIP icon is enabled and the text equals one of three definition
        // resource strings; with vipIconShow false, every definition returns false.
        return (
                definition.equals(AppContextHolder.getInstance().getContext().getString(R.string.definition_1080p)) ||
                definition.equals(AppContextHolder.getInstance().getContext().getString(R.string.definition_720p)) ||
                definition.equals(AppContextHolder.getInstance().getContext().getString(R.string.definition_480p))) && vipIconShow;
    }

    public void setLegibilityData(@NonNull List<PlayerDefinitionEntity> dataList){
        // The caller's list is kept and sorted in place, not copied.
        definitions = dataList;
        Collections.sort(definitions, (o1, o2) ->
                compareByDefinitionDesc(o1, o2)
        );
    }

    private static int compareByDefinitionDesc(PlayerDefinitionEntity o1, PlayerDefinitionEntity o2) {
        // The arguments are swapped to get descending order: definitions 1, 3, 2 sort to 3, 2, 1.
        return Integer.compare(o2.getDefinition(), o1.getDefinition());
    }

    public void setCurrentLegibility(int currentLegibility) {
        this.currentLegibility = currentLegibility;
    }

    public void setItemClickListener(FilmCastLegibilityDialogAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setVipIconShow(boolean vipIconShow) {
        this.vipIconShow = vipIconShow;
    }
}
