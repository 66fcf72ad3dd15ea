// Stand-in for com.oplus.zoomwindow.OplusZoomWindowInfo, the device maker's description of an
// open zoom window (see OplusZoomWindowManager); the app reads none of its fields.
package com.oplus.zoomwindow;

public class OplusZoomWindowInfo {
}
