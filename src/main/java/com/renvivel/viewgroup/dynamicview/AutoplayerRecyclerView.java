/*
 * Plays an ad's entries into the list one at a time. A posted ScrollTask appends the next entry of
 * currentItems to the adapter, and the adapter's bind of that new last row leads to
 * onBindComplete. That method scrolls to the row and schedules the next append 1500 ms later. The
 * chain pauses at an option entry (content type 3) until leftClick or rightClick switches
 * currentItems to that choice's group and posts the task again. The adapter position of the row
 * being handled is always baseIndex plus itemIndex.
 */
package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.teltenix.model.VASTFloatAd;

import java.lang.ref.WeakReference;
import java.util.List;

public class AutoplayerRecyclerView extends RecyclerView implements BubbleRecyclerViewAdapter.OnAutoplayerAdaperClick, CornerSchemeView {

    private BubbleRecyclerViewAdapter adapter;
    private MgmiLinearLayoutManager layoutManager;
    private ScrollTask scrollTask ;
    private boolean turning;
    /**
     * Offset within currentItems of the next entry to append; reset to 0 on every group switch.
     */
    private int itemIndex = 0;
    /**
     * Adapter position of the first entry of currentItems, moved past a finished group in
     * onBindComplete.
     */
    private int baseIndex = 0;
    private List<ContentSpec> bubbleItems;
    private List<ContentSpec> leftItems;
    private List<ContentSpec> rightItems;
    /**
     * Group being played: bubbleItems first, then leftItems or rightItems after a choice.
     */
    private List<ContentSpec> currentItems;
    /**
     * Set once by the first non-null ad in loadAd and never cleared here.
     */
    private boolean dataBound;

    // true if the adapter position holds an option entry or the last entry of the current sequence
    public boolean isOptionPosition(int pos){
        // Requires bubbleItems to have been set by loadAd.
        int bubbleNum = bubbleItems.size();
        if(pos<bubbleNum && pos>=0 ){
            if(bubbleItems.get(pos).getContentType()==3){
                return true;
            }else if(!(leftItems!=null && rightItems!=null) && pos==bubbleNum-1){
                return true;
            }
        }else if(currentItems!=null && currentItems.size()>0 && pos==bubbleNum+currentItems.size()-1){
            return true;
        }
        return false;
    }

    public void leftClick(){
        if(leftItems!=null && leftItems.size()>0){
            // Restarts at the chosen group's first entry; baseIndex was already moved past the
            // option row in onBindComplete.
            itemIndex = 0;
            currentItems = leftItems;
            post(scrollTask);
        }
    }

    @Override
    public void onAddItem(int index) {
    }

    @Override
    public void onBindComplete() {
        // scroll to the newest entry and schedule the next one until an option entry is reached
        View itemView = layoutManager.findViewByPosition(baseIndex+itemIndex);
        // Scrolls with a negative offset of the row's height, or with 0 if that row has no view
        // yet.
        int height = itemView!=null?itemView.getMeasuredHeight():0;
        layoutManager.scrollToPositionWithOffset(baseIndex+itemIndex,-height);
        // Example: bubbles of types 1, 2, 3. Rows 0 and 1 each schedule the next append and bump
        // itemIndex. At row 2 (type 3), baseIndex becomes 0 + 2 + 1 = 3 and itemIndex 0, so the
        // chosen group starts at adapter position 3.
        if(itemIndex<currentItems.size() && currentItems.get(itemIndex).getContentType()!=3){
            postDelayed(scrollTask,1500  );
            itemIndex++;
        }else {
            // If itemIndex already equals the group size because the group ended without an option
            // entry, only that count is added, since exactly that many rows were appended.
            baseIndex+=itemIndex<currentItems.size()?itemIndex+1:itemIndex;
            itemIndex=0;
        }


    }

    @Override
    public void onCloseClick() {
        disappear(false);
    }

    public void rightClick(){
        if(rightItems!=null && rightItems.size()>0){
            itemIndex = 0;
            currentItems = rightItems;
            post(scrollTask);
        }
    }

    public void startTurning(){
        // Removes any queued append before posting a fresh one.
        if(turning){
            stopTurning();
        }
        turning = true;
        post(scrollTask);
    }

    public void stopTurning(){
        turning = false;
        // removeCallbacks drops both immediate and delayed posts of scrollTask; the turning flag
        // is read only by startTurning.
        removeCallbacks(scrollTask);

    }

    @Override
    public void appear(boolean animate) {

    }

    @Override
    public boolean isVisiblity() {
        return false;
    }

    public void disappear(boolean animate) {
        stopTurning();
    }

    @Override
    public CornerViewImp setInterectAnimation(Animation enter, Animation exit) {
        return null;
    }

    @Override
    public void setEventListener(CornerViewImp.EventAdapter listener) {

    }

    @Override
    public void onImageClick(ContentSpec item) {

    }


    /**
     * Holds the view only weakly, so a queued task does not keep it reachable; once the view has
     * been collected, run does nothing.
     */
    public static class ScrollTask implements Runnable{
        private final WeakReference<AutoplayerRecyclerView> viewRef;

        public ScrollTask(AutoplayerRecyclerView recyclerView) {
            viewRef = new WeakReference<>(recyclerView);
        }

        @Override
        public void run() {
            AutoplayerRecyclerView currentView = viewRef.get();
            if(currentView!=null){
                currentView.appendNextItem();

            }
        }
    }

    public void appendNextItem(){
        if(currentItems!=null && currentItems.size()>0 && itemIndex<currentItems.size()){
            layoutManager.setSmoothScrollbarEnabled(false);
            // addItem reports onAddItem at once and, when the new row is bound, onBindComplete,
            // which advances itemIndex. Nothing is appended once the group is exhausted.
            adapter.addItem(currentItems.get(itemIndex));
        }
    }

    public void loadAd(VASTFloatAd ad){
        // Only the first non-null ad is taken and any later one is ignored; a null ad leaves
        // dataBound false.
        if(dataBound){
            return;
        }
        if (ad != null) {
            bubbleItems = ad.getBubbleEntryListentry();
            leftItems = ad.getAdOptionMessage().getGroup1Entries();
            rightItems = ad.getAdOptionMessage().getGroup2Entries();
            itemIndex = 0;
            baseIndex = 0;
            currentItems = bubbleItems;
            dataBound = true;
        }

    }

    public void setOnAutoplayerAdaperClick(BubbleRecyclerViewAdapter.OnAutoplayerAdaperClick click){
        // Depends on the adapter created in initViews, which every constructor calls.
        adapter.setClickListener(click);
    }

    private void initViews(Context context) {
        layoutManager = new MgmiLinearLayoutManager(context);
        setLayoutManager(layoutManager);

        adapter = new BubbleRecyclerViewAdapter(context);
        setAdapter(adapter);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        // The default animator fades rows in over 800 ms, shorter than the 1500 ms gap between
        // appends.
        animator.setAddDuration(800);
        setItemAnimator(animator);

        scrollTask = new ScrollTask(this);


        turning = false;
    }

    @Override
    public AutoplayerRecyclerView getSchemeView() {
        return this;
    }

    @Override
    public CornerSchemeView prepareContainer(ViewGroup container, MarginLayoutParams params) {
        return this;
    }

    @Override
    public void bindData(Object floatAd) {
        // The argument must be a VASTFloatAd; any other type fails the cast.
        loadAd((VASTFloatAd) floatAd);
    }

    public AutoplayerRecyclerView(Context context) {
        super(context);
        initViews(context);
    }

    public AutoplayerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AutoplayerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


}
