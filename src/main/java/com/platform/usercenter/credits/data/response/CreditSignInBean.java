package com.platform.usercenter.credits.data.response;

/**
 * The user's sign-in state as the credits server answers it: the credit amount held and whether
 * today's sign-in is done.
 */
public class CreditSignInBean {
    private long amount;
    private boolean todayStatus;
    private int continuousSignDays;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public boolean isTodayStatus() {
        return todayStatus;
    }

    public void setTodayStatus(boolean todayStatus) {
        this.todayStatus = todayStatus;
    }

    public int getContinuousSignDays() {
        return continuousSignDays;
    }

    public void setContinuousSignDays(int continuousSignDays) {
        this.continuousSignDays = continuousSignDays;
    }

    @Override
    public String toString() {
        return "CreditSignInBean{amount=" + amount + ", todayStatus=" + todayStatus
                + ", continuousSignDays=" + continuousSignDays + "}";
    }
}
