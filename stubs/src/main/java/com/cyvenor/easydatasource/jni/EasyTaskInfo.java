// Stands in for com.cyvenor.easydatasource.jni.EasyTaskInfo, the native data-source SDK's task
// record that queryTaskInfo fills (the native library is not in the tree). EasyDataSourceManager
// only passes it on; the stand-in SDK fills nothing, so it has no fields.
package com.cyvenor.easydatasource.jni;

public class EasyTaskInfo {
}
