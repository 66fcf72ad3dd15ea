// Stand-in for com.oplus.touchnode.OplusTouchNodeManager, the device maker's framework class for
// touch-panel nodes (shipped on its phones, served by no registry). Off those phones it holds no
// node: SelnoVikHelper looks TOUCH_OPTIMIZED_TIME_NODE up by reflection, finds none, and reports
// the API as unsupported.
package com.oplus.touchnode;

public class OplusTouchNodeManager {
}
