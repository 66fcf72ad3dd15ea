package com.heytap.common.iinterface

/**
 * The app's listener for network detection, registered with the network center as a component
 * when detection is enabled; the detector looks it up by this type.
 */
interface DetectListener
