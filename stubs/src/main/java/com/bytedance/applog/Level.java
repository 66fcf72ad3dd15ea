// Stands in for com.bytedance.applog.Level of the ByteDance AppLog SDK (not in the first commit,
// served by no registry): the level a header request is made for; its callers name no constant.
package com.bytedance.applog;

public enum Level {
}
