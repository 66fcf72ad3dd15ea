// Stands in for com.oplus.epona.i_2, the Epona IPC SDK's request interceptor (obfuscated name; not in
// the first commit, served by no registry), with its chain a_2.
package com.oplus.epona;

public interface i_2 {
    void a(a_2 chain);

    interface a_2 {
        Request request();

        void proceed();

        /** Whether the request is exclusive. */
        boolean a();

        Call.Callback callback();
    }
}
