/*
 * Stand-in for the mobad ad SDK's API module (com.ixtavio.mobad.core), which the tree does not hold. Ad servers are not
 * reached: there is nothing to release.
 */
package com.ixtavio.mobad.core;

public class ApiManager {
    public ApiManager(ServiceComponents components) {
    }

    public void release() {
    }
}
