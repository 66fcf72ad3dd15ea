// Stands in for com.oplus.epona.Call of the Epona IPC SDK (not in the first commit, served by no
// registry): one request on its way to the remote component.
package com.oplus.epona;

public interface Call {
    Response execute();

    interface Callback {
        void onReceive(Response response);
    }
}
