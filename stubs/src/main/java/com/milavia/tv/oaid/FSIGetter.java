/*
 * Stand-in for the partner video SDK's OAID library (com.milavia.tv.oaid), which is not part of
 * this tree: the answer callback of an OAID lookup.
 */
package com.milavia.tv.oaid;

public interface FSIGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Throwable error);
}
