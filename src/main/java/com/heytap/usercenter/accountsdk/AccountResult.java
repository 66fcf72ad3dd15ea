package com.heytap.usercenter.accountsdk;

/**
 * Stand-in for the account SDK's account-name result (the maker's sign-in service is not
 * rebuilt): the account name, whether the user renamed it, and whether a phone must be bound.
 */
public class AccountResult {
    private String accountName;
    private String oldUserName;
    private int resultCode;
    private String resultMsg;
    private boolean canJump;
    private boolean needBind;
    private boolean nameModified;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getOldUserName() {
        return oldUserName;
    }

    public void setOldUserName(String oldUserName) {
        this.oldUserName = oldUserName;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public boolean isCanJump() {
        return canJump;
    }

    public void setCanJump2Bind(boolean canJump) {
        this.canJump = canJump;
    }

    public boolean isNeedBind() {
        return needBind;
    }

    public void setNeedBind(boolean needBind) {
        this.needBind = needBind;
    }

    public boolean isNameModified() {
        return nameModified;
    }

    public void setNameModified(boolean nameModified) {
        this.nameModified = nameModified;
    }
}
