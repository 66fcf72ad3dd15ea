package com.heytap.opnearmesdk;

import com.heytap.HeyTapAccountAgentWrapper;

/**
 * The NearMe account path of {@code OPAccountAgentWrapper} on OnePlus devices: the NearMe account
 * app answers through the same account SDK agent as the HeyTap one (its sign-in result comes back
 * through {@code OPAccountReceiver} to {@code AccountAgent.sendSingleReqMessage}).
 */
public class OPNearMeAccountAgentWrapper extends HeyTapAccountAgentWrapper {
}
