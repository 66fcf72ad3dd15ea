/*
 * Implements LoginStatisticReporter by sending two of its callbacks as ModelStat events under
 * group 10005 and module shortVideo, while reportLogin and onLoginType do nothing.
 */
package com.heytap.login.yoli;

import com.heytap.yoli.component.statistic_api.stat.ModelStat;

import app.AppContextHolder;

import org.jetbrains.annotations.NotNull;

public class StatReporter2 implements LoginStatisticReporter {

    /**
     * Passed as both numeric page arguments to ModelStat.createPage, next to the string "-1", so
     * these events carry no real page identity.
     */
    private static final int UNKNOWN_CODE = -1;

    @Override
    public void reportLogin(@NotNull String platform,
                            @NotNull String method,
                            @NotNull String loginSession,
                            boolean needCheck,
                            int result,
                            @NotNull String openId) {
    }

    @Override
    public void onStatus(int retCode) {
        // Event 20180174 carries the supplied retCode as an int field, whereas onEvent sends
        // 20180173 with no extra fields. Both read the context from AppContextHolder, so it must
        // be set before either runs.
        ModelStat.createPage(AppContextHolder.getInstance().getContext(), "-1",
                UNKNOWN_CODE, "-1", UNKNOWN_CODE)
                .setEventGroup("10005").setEventId("20180174")
                .setModule("shortVideo").putInt("retCode", retCode).report();
    }

    @Override
    public void onEvent() {
        ModelStat.createPage(AppContextHolder.getInstance().getContext(), "-1",
                UNKNOWN_CODE, "-1", UNKNOWN_CODE)
                .setEventGroup("10005").setEventId("20180173")
                .setModule("shortVideo").report();
    }

    @Override
    public void onLoginType(String loginType) {
    }
}
