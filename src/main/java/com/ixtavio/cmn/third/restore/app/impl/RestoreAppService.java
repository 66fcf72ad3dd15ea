/*
 * Declares restore operations keyed by package name: a restore that reports its outcome through a
 * listener, and queries for one package's restore info or for all of it.
 */
package com.ixtavio.cmn.third.restore.app.impl;

import com.ixtavio.cmn.third.restore.app.api.params.IRestoreAppListener;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoListResult;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoResult;

public interface RestoreAppService {

    /**
     * 恢复该包名对应的应用
     *
     * @param pkg 包名
     */
    void restoreApp(String pkg, IRestoreAppListener listener);

    /**
     * 获取该包名对应的恢复信息
     *
     * @param pkg 包名
     */
    RestoreAppInfoResult getRestoreAppInfo(String pkg);

    /**
     * 获取所有的恢复信息
     */
    RestoreAppInfoListResult getAllRestoreAppInfo();
}
