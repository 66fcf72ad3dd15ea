// Stand-in for Pangle's SoftDecTool (com.bytedance.sdk.component.panglarmor), a bridge into the
// ad SDK's native protection library, which is not in this tree and served by no registry. No
// native library is loaded here: the reported values go nowhere and there is no result.
package com.bytedance.sdk.component.panglarmor;

public class SoftDecTool {
    public static Object c(int type, Object[] args) {
        return null;
    }
}
