/*
 * Groups a star's id, a StarInfo profile, a list of PointsBean, a list of PerformingBean and a
 * VlistBean, plus a public currentPointsBean. compareTo reads only currentPointsBean, so sorting
 * with it puts stars with higher confVal first.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;
import java.util.List;

public class StarsBean implements JsonBean, Serializable, Comparable<StarsBean> {
    /**
     * Public and not touched by any setter here; compareTo treats null on either side as equal.
     */
    public PointsBean currentPointsBean;
    private int id;
    private StarInfo info;
    private List<PointsBean> points;
    private List<PerformingBean> road;
    private VlistBean vlistNew;

    @Override // java.lang.Comparable
    public int compareTo(StarsBean starsBean) {
        try {
            if (this.currentPointsBean == null || starsBean.currentPointsBean == null) {
                return 0;
            }
            // Subtracts this star's value from the other's so higher confVal sorts first: with
            // this at 0.9 and the other at 0.4, the difference is -0.5, the method returns -1, and
            // this star comes first.
            float confVal = starsBean.currentPointsBean.getConfVal() - this.currentPointsBean.getConfVal();
            if (confVal == 0.0f) {
                return 0;
            }
            return confVal > 0.0f ? 1 : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getId() {
        return this.id;
    }

    public StarInfo getInfo() {
        return this.info;
    }

    public List<PointsBean> getPoints() {
        return this.points;
    }

    public List<PerformingBean> getRoad() {
        return this.road;
    }

    public VlistBean getVlistNew() {
        return this.vlistNew;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(StarInfo info) {
        this.info = info;
    }

    public void setPoints(List<PointsBean> points) {
        this.points = points;
    }

    public void setRoad(List<PerformingBean> road) {
        this.road = road;
    }

    public void setVlistNew(VlistBean vlistNew) {
        this.vlistNew = vlistNew;
    }
}
