// Stands in for com.cyvenor.easydatasource.jni.EasyPreTaskInfo, the native data-source SDK's
// record of a pre-download task (the native library is not in the tree). EasyDataSourceManager
// only passes arrays of it on; the stand-in SDK has no pre-download tasks, so it has no fields.
package com.cyvenor.easydatasource.jni;

public class EasyPreTaskInfo {
}
