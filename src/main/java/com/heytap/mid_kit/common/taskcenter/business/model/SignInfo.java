/*
 * Carries one sign-in result: an amount, whether the user has signed and is logged in, the
 * consecutive sign count and a server time, all set by the constructor. No setters are declared,
 * so nothing in this class changes them afterwards, and toString lists all five.
 */
package com.heytap.mid_kit.common.taskcenter.business.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class SignInfo implements Serializable {
    private final long amount;
    private final boolean signed;
    private final boolean logined;
    /**
     * Not final like the three fields above, but nothing in this class writes it after the
     * constructor.
     */
    private int continuousSignTimes;
    private long serverTime;

    public SignInfo(long amount, boolean signed, boolean logined, int continuousSignTimes, long serverTime) {
        this.amount = amount;
        this.signed = signed;
        this.logined = logined;
        this.continuousSignTimes = continuousSignTimes;
        this.serverTime = serverTime;
    }

    public long getAmount() {
        return amount;
    }

    public int getContinuousSignTimes() {
        return continuousSignTimes;
    }

    public long getServerTime() {
        return serverTime;
    }

    public boolean isLogined() {
        return logined;
    }

    public boolean isSigned() {
        return signed;
    }

    @NotNull
    @Override
    public String toString() {
        return "SignInfo{" +
                "amount=" + amount +
                ", signed=" + signed +
                ", logined=" + logined +
                ", continuousSignTimes=" + continuousSignTimes +
                ", serverTime=" + serverTime +
                '}';
    }
}
