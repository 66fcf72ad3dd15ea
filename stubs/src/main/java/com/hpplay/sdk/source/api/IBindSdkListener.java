// Stands in for the Lelink (hpplay) cast SDK, served by no registry and not in the tree.
// Told whether binding the SDK succeeded.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
