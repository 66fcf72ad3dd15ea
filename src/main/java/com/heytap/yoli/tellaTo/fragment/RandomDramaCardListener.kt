/*
 * Passes a drama picked from the random drama card to onDramaCardPicked, tagged
 * "dp_random_drama_card" with index "-1"; cancel does nothing.
 */
package com.heytap.yoli.tellaTo.fragment

import com.heytap.video.pb.pojo.common.TellaToInfo
import app.drama.listener.DramaInfoCallback

internal class RandomDramaCardListener(private val fragment: TellaToDetailFragment) :
    DramaInfoCallback {

    override fun onCancel() {

    }

    override fun onDramaPicked(drama: TellaToInfo) {
        with(fragment) {
            onDramaCardPicked(
                dramaInfo = drama,
                pageInfoSet = "dp_random_drama_card",
                index = "-1"
            )
        }
    }
}
