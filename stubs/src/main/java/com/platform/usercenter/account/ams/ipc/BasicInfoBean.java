// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.ipc;

/** The calling app's package name and version, as the account SDK reports them. */
public class BasicInfoBean {
    private final String pkgName;
    private final String pkgVersion;

    public BasicInfoBean(String pkgName, String pkgVersion) {
        this.pkgName = pkgName;
        this.pkgVersion = pkgVersion;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPkgVersion() {
        return pkgVersion;
    }
}
