package com.platform.usercenter.tech_support.visit;

import java.util.ArrayList;
import java.util.List;

/**
 * The account SDK's page-visit tracking: its parameters name the activities whose visits are not
 * tracked.
 */
public class UcVisitManager {

    private static final UcVisitManager INSTANCE = new UcVisitManager();

    public final Param mParam = new Param();

    public static UcVisitManager getInstance() {
        return INSTANCE;
    }

    /** Whether a visit to the named activity (its class name) is tracked. */
    public boolean isTracked(String activityName) {
        return !mParam.getIgnoreActivityList().contains(activityName);
    }

    public static class Param {

        private List<String> ignoreActivityList = new ArrayList<>();

        public List<String> getIgnoreActivityList() {
            return ignoreActivityList;
        }

        public void setIgnoreActivityList(List<String> ignoreActivityList) {
            this.ignoreActivityList = ignoreActivityList == null ? new ArrayList<>() : ignoreActivityList;
        }
    }
}
