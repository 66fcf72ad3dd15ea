/*
 * Stand-in for the mobad ad SDK's download module (com.ixtavio.mobad.core.download), which the tree does not hold. Ad servers are not
 * reached: nothing is downloaded.
 */
package com.ixtavio.mobad.core.download;

import com.ixtavio.mobad.core.ServiceComponents;

public class DownloadManager2 {
    public DownloadManager2(ServiceComponents components) {
    }
}
