// Stands in for com.bytedance.applog.oneid.IDBindCallback of the ByteDance AppLog SDK (not in the
// first commit, served by no registry): told when binding an id fails.
package com.bytedance.applog.oneid;

public interface IDBindCallback {
    void onFail(int code, String message);
}
