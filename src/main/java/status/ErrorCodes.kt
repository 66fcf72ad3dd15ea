package status

import io.reactivex.Single

/**
 * Special playback states that the film player service asks about before it starts a source.
 */
object ErrorCodes {

    /**
     * Emits whether a special state is in force. No such state is set anywhere in the app, so it
     * emits false and playback goes on as usual.
     */
    @JvmStatic
    fun checkSpecialStatus(): Single<Boolean> = Single.just(false)
}
