// Stands in for the Lelink (hpplay) cast SDK, served by no registry and not in the tree.
// Told the result of a device search: the result code and the devices found.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
