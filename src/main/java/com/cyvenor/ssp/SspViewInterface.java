package com.cyvenor.ssp;

/**
 * Marks a content view of the SSP SDK (see viewcard.BaseView); the root fragment holds its view
 * through this type and checks the concrete kind before calling it.
 */
public interface SspViewInterface {
}
