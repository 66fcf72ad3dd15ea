// Stand-in for the MMA ad-tracking SDK's result callback of an exposure or click report.
package cn.com.custommma.mobile.tracking.viewability.origin;

public interface CallBack {
    void onSuccess(String msg);

    void onFailed(String msg);
}
