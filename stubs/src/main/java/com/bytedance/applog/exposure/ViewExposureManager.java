// Stands in for com.bytedance.applog.exposure.ViewExposureManager of the ByteDance AppLog SDK, which no registry serves: a type the client gives out.
package com.bytedance.applog.exposure;

/** The SDK's view exposure manager. */
public class ViewExposureManager {
}
