package com.teltenix.ssp;

/**
 * What the host tells the SDK about a bidding round it ran: the result (loss reason) code, the
 * bid type, the winner's seat id and the winning and second prices.
 */
public class BidInfo {
    private int result;
    private int bidType;
    private String bidWinner;
    private int winECPM;
    private int secondECPM;

    public int getResult() {
        return result;
    }

    public BidInfo setResult(int result) {
        this.result = result;
        return this;
    }

    public int getBidType() {
        return bidType;
    }

    public BidInfo setBidType(int bidType) {
        this.bidType = bidType;
        return this;
    }

    public String getBidWinner() {
        return bidWinner;
    }

    public BidInfo setBidWinner(String bidWinner) {
        this.bidWinner = bidWinner;
        return this;
    }

    public int getWinECPM() {
        return winECPM;
    }

    public BidInfo setWinECPM(int winECPM) {
        this.winECPM = winECPM;
        return this;
    }

    public int getSecondECPM() {
        return secondECPM;
    }

    public BidInfo setSecondECPM(int secondECPM) {
        this.secondECPM = secondECPM;
        return this;
    }
}
