package com.teltenix.conversion;

import java.io.Serializable;

/**
 * Outcome of a bidding round, as the host reported it: the loss/win reason code, the bid type,
 * the winner's seat id and the two prices (as text), used to fill the auction macros of the
 * win/loss notice URLs.
 */
public class BidResult implements Serializable {
    private int result;
    private int bidType;
    private String bidWinner;
    private String winECPM;
    private String secondECPM;

    public int getResult() {
        return result;
    }

    public BidResult setResult(int result) {
        this.result = result;
        return this;
    }

    public int getBidType() {
        return bidType;
    }

    public BidResult setBidType(int bidType) {
        this.bidType = bidType;
        return this;
    }

    public String getBidWinner() {
        return bidWinner;
    }

    public BidResult setBidWinner(String bidWinner) {
        this.bidWinner = bidWinner;
        return this;
    }

    public String getWinECPM() {
        return winECPM;
    }

    public BidResult setWinECPM(String winECPM) {
        this.winECPM = winECPM;
        return this;
    }

    public String getSecondECPM() {
        return secondECPM;
    }

    public BidResult setSecondECPM(String secondECPM) {
        this.secondECPM = secondECPM;
        return this;
    }

    @Override
    public String toString() {
        return "BidResult{result=" + result + ", bidType=" + bidType + ", bidWinner=" + bidWinner
                + ", winECPM=" + winECPM + ", secondECPM=" + secondECPM + "}";
    }
}
