/*
 * Turns a RecyclerView's visible item range into exposure reporting through a CastClientDelegate.
 * A listener is either a parent (linked false) or a nested child (linked true). A parent also
 * scans its own items for AdActionCallback entries whose listeners are linked. It starts exposure
 * on each of those children while the child's position lies inside the parent's visible range, and
 * stops it otherwise. pauseReport and resumeReport only forward to the delegate.
 */
package com.heytap.longvideo.home.report;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import special.AdActionCallback;
import film.special.CastClientDelegate;

public class RvShowTimeScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Scanned in onScrolled only when linked is false. The two constructors that force linked to
     * true leave it null.
     */
    private List items;
    private String pageTag;


    /**
     * Set by every constructor, so the null checks below never fail after construction.
     */
    private CastClientDelegate exposureReporter;


    //曝光的条目的位置
    private Integer position = null;
    /**
     * When true, this listener is switched on and off by a parent listener. When false, onScrolled
     * drives any linked children found in items.
     */
    private boolean linked = false;


    /**
     * @param items                  用于解析其中需要上报的 item
     * @param pageTag                用于前端上报业务
     */
    public RvShowTimeScrollListener(List items, String pageTag) {
        this.items = items;
        this.exposureReporter = new CastClientDelegate(items, pageTag);
    }

    /**
     * Updates the delegate's list and the bound position but not items, so the child scan in
     * onScrolled keeps using the previous list.
     */
    public void updateList(List list, int position) {
        this.position = position;
        if (exposureReporter != null){
            exposureReporter.updateItems(list);
        }
    }

    /**
     * Replaces both the list scanned for children and the list the delegate reports from.
     */
    public void setItems(List items) {
        this.items = items;
        if (exposureReporter != null) {
            exposureReporter.updateItems(items);
        }
    }

    public void pauseReport() {
        if (exposureReporter != null) {
            exposureReporter.setPaused(true);
        }
    }

    public void resumeReport() {
        if (exposureReporter != null) {
            exposureReporter.setResumed(true);
        }
    }


    public RvShowTimeScrollListener(FragmentManager fragmentManager, int position, List items, String pageTag) {
        this.items = items;
        this.exposureReporter = new CastClientDelegate(fragmentManager, position, items, pageTag);
    }


    /**
     * 关联上级 fragment
     *
     * @param pageIndex         当前 fragment 的 position
     * @param items             用于解析其中需要上报的 item
     * @param bindPosition      关联滚动的自己的 position
     * @param pageTag           用于前端上报业务
     */
    public RvShowTimeScrollListener(int pageIndex, List items, Integer bindPosition, String pageTag) {
        // items stays null here; onScrolled never reads it because linked is set to true.
        this.exposureReporter = new CastClientDelegate( pageIndex, items, pageTag);
        this.linked = true;
        this.position = bindPosition;
    }

    /**
     * 关联上级 fragment
     *
     * @param items             用于解析其中需要上报的 item
     * @param bindPosition      关联滚动的自己的 position
     * @param pageTag           用于前端上报业务
     */
    public RvShowTimeScrollListener(List items, Integer bindPosition, String pageTag) {
        this.exposureReporter = new CastClientDelegate(items, true, pageTag);
        this.linked = true;
        this.position = bindPosition;
    }


    /**
     * 关联上级 fragment
     *
     * @param items             用于解析其中需要上报的 item
     * @param bindPosition      关联滚动的自己的 position
     * @param linked 是否是上下联动的fragment
     * @param pageTag           用于前端上报业务
     */
    public RvShowTimeScrollListener(List items, Integer bindPosition, boolean linked, String pageTag) {
        this.items = items;
        this.exposureReporter = new CastClientDelegate(items, true, pageTag);
        this.linked = linked;
        this.position = bindPosition;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        Integer firstVisibleItemPosition = null;
        Integer lastVisibleItemPosition = null;
        // Only linear and grid managers are handled. Any other layout manager leaves the positions
        // null and returns below without reporting.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager lm = (GridLayoutManager) layoutManager;
            firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
            lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
            lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        }
        if (firstVisibleItemPosition == null) {
            return;
        }
        if (exposureReporter != null) {
            //启动上报
            exposureReporter.onVisibleRangeChanged(firstVisibleItemPosition, lastVisibleItemPosition);
        }

        // Example: a child bound at position 3 with the parent showing 2 to 5 gets startExposure;
        // after scrolling to 6 to 9 it gets stopExposure. Every scroll event sends one of the two
        // again.
        if (!linked){
            //首先判断自己是否由子fragment
            for (Object item : items) {
                //子fragment的开启停止由父view控制
                if (item instanceof AdActionCallback){
                    RvShowTimeScrollListener childScrollListener = ((AdActionCallback) item).getScrollListener();
                    if (childScrollListener != null && childScrollListener.linked){
                        // A linked child with no position is skipped and is neither started nor
                        // stopped.
                        if (childScrollListener.position == null)continue;
                        if (childScrollListener.position >= firstVisibleItemPosition && childScrollListener.position <= lastVisibleItemPosition){
                            //开启统计
                            childScrollListener.exposureReporter.startExposure();
                        }else{
                            //停止统计
                            childScrollListener.exposureReporter.stopExposure();
                        }
                    }
                }
            }
        }
    }

}
