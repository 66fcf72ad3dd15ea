/*
 * Callbacks a manager fires when its service binding opens or closes.
 */
package com.oplus.ocs.cast.sdk.api;

public interface CrossScreenClientManagerDelegate {
  void onClose();

  void onOpen();
}
