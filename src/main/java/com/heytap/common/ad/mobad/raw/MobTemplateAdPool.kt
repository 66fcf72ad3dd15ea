package com.heytap.common.ad.mobad.raw

import app.common3.BuildFlags

/**
 * Unique code for a bid id
 *
 * @return hash code string if is Debug otherwise bidld it self
 */
fun bidldToUniqueCode(bidld:String) =  if(BuildFlags.isDebug){
    // Debug builds use the hash string as the code; other builds use the id unchanged.
    bidld.hashCode().toString()
} else{
    bidld
}
