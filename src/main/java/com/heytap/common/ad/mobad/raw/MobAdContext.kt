/*
 * Holds the LifecycleOwner that ad loading is tied to.
 */
package com.heytap.common.ad.mobad.raw

import androidx.lifecycle.LifecycleOwner

class MobAdContext(val lifecycleOwner: LifecycleOwner)
