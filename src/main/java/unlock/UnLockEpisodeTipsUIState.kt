/*
 * Mutable holder for unlock tip state, where each field defaults to -1 and toString prints all
 * three.
 */
package unlock

data class UnLockEpisodeTipsUIState (

    var activityId: Int = -1,

    var unLockStatus: Int = -1,

    var unlockExpireTime: Long = -1
) {

    override fun toString(): String {
        return "UnLockEpisodeTipsUIState(activityId=$activityId, unLockStatus=$unLockStatus, unlockExpireTime=$unlockExpireTime)"
    }
}
