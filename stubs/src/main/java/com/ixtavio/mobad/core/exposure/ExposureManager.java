/*
 * Stand-in for the mobad ad SDK's exposure module (com.ixtavio.mobad.core.exposure), which the tree does not hold. Ad servers are not
 * reached: no ad is exposed.
 */
package com.ixtavio.mobad.core.exposure;

import com.ixtavio.mobad.core.ServiceComponents;

public class ExposureManager {
    public ExposureManager(ServiceComponents components) {
    }

    public void init() {
    }
}
