/*
 * Stand-in for the mobad ad SDK's report module (com.ixtavio.mobad.core.report), which the tree does not hold. Ad servers are not
 * reached: nothing is reported.
 */
package com.ixtavio.mobad.core.report;

import android.content.Context;

import com.ixtavio.mobad.core.ServiceComponents;

public class ReportManager {
    public ReportManager(ServiceComponents components) {
    }

    public void init(Context context) {
    }
}
