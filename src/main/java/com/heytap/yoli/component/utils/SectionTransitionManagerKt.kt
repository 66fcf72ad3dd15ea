@file:JvmName("SectionTransitionManagerKt")

package com.heytap.yoli.component.utils

import android.content.Context
import app.common3.BuildFlags
import app.log4.YoliLog
import player.api.Playable
import app.ad2.SectionListener
import app.ad2.SectionTransitionInfo
import app.ad2.Transitionable
import app.ad2.TransitionablePlayerView
import java.lang.ref.WeakReference

private const val TAG = "SectionTransitionManager"

// 当前板块会话及其过渡信息
private var currentSession: Pair<SectionListener, SectionTransitionInfo>? = null

/**
 * Only the section that owns the session can end it; calls from any other listener leave the
 * current session untouched.
 */
fun SectionListener.endSession() {
    if (isCurrentSection()) {
        currentSession = null
    }
}

@JvmOverloads
fun SectionListener.finishTransitionSection(
    context: Context,
    block: SectionTransitionInfo.() -> Unit = {}
) {
    if (isCurrentSection()) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "[${context::class.java.simpleName}][finishTransitionSection]sectionId=${currentSectionId()}")
        }
        // isCurrentSection() passed, so this only returns if the session was replaced between the
        // two reads.
        val info = getSessionState() ?: return
        if (info.isTransitioning) {
            block.invoke(info)
            // Position is reset after the block runs, so the block still sees the position saved
            // at transition start.
            info.position = 0
            info.isTransitioning = false
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "[${context::class.java.simpleName}][finishTransitionSection]stage=${info.stage}, sectionId=${currentSectionId()}")
            }
        }
    }
}

fun clearSession() {
    if (currentSession != null) {
        currentSession = null
    }
}

fun SectionListener.restoreSectionState(
    context: Context,
    block: SectionTransitionInfo.() -> Unit = {}
) {
    if (isCurrentSection()) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "[${context::class.java.simpleName}][restoreSectionState]sectionId=${currentSectionId()}")
        }
        val info = getSessionState() ?: return
        // Restores only a state saved by saveSectionState that was not overtaken by a transition
        // and whose player view is still alive; the reference is then cleared so a second restore
        // does nothing.
        if (!info.isTransitioning && info.deskPlayerRef?.get() != null) {
            block.invoke(info)
            info.position = 0
            info.isTransitioning = false
            info.deskPlayerRef?.clear()
            info.deskPlayerRef = null
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "[${context::class.java.simpleName}][restoreSectionState]stage=${info.stage}, sectionId=${currentSectionId()}")
            }
        }
    }
}

fun SectionListener.saveSectionState(
    context: Context,
    sectionPlayerViewOwner: TransitionablePlayerView
) {
    if (isCurrentSection()) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "[${context::class.java.simpleName}][saveSectionState]sectionId=${currentSectionId()}")
        }
        val info = getSessionState() ?: return
        // Saves once per owner: while a live owner is held, later saves are ignored until
        // restoreSectionState clears it.
        if (!info.isTransitioning && info.deskPlayerRef?.get() == null) {
            val (stage, position) = sectionPlayerViewOwner.transitionStageInfo
            info.stage = stage
            info.position = position
            // Held weakly so the session, which lives in a top-level variable, does not keep the
            // player view alive.
            info.deskPlayerRef = WeakReference(sectionPlayerViewOwner)
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "[${context::class.java.simpleName}][saveSectionState]stage=${info.stage}, position=${info.position}, sectionId=${currentSectionId()}")
            }
        }
    }
}

fun SectionListener.startSectionSession() {
    // Starting again from the current section keeps its existing info; a different listener
    // replaces the whole session and discards the previous one's state.
    if (!isCurrentSection()) {
        currentSession = this to SectionTransitionInfo(this)
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "[startSectionSession]sectionId=${currentSectionId()}")
        }
    }
}

fun SectionListener.startTransitionSection(
    context: Context,
    sectionPlayerViewOwner: TransitionablePlayerView
) {
    if (isCurrentSection()) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "[${context::class.java.simpleName}][startTransitionSection]sectionId=${currentSectionId()}")
        }
        val info = getSessionState() ?: return
        // A second start during a transition is ignored, keeping the stage and position captured
        // the first time.
        if (!info.isTransitioning) {
            info.isTransitioning = true
            val (stage, position) = sectionPlayerViewOwner.transitionStageInfo
            info.stage = stage
            info.position = position
            (sectionPlayerViewOwner.getDeskPlayerView() as? Transitionable)?.isTransitioning = true
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "[${context::class.java.simpleName}][startTransitionSection]stage=${info.stage}, position=${info.position}, sectionId=${currentSectionId()}")
            }
        }
    }
}

fun SectionListener.switchSection(
    context: Context,
    playable: Playable,
    stage: Int
) {
    // Makes this listener current first, so the state below always exists and the update is
    // applied.
    startSectionSession()
    if (BuildFlags.isDebug) {
        YoliLog.debug(TAG, "[${context::class.java.simpleName}][switchSection]sectionId=${currentSectionId()}")
    }
    getSessionState()?.apply {
        this.deskPlayable = playable
        this.stage = stage
        this.position = 0L
        this.isTransitioning = false
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "[${context::class.java.simpleName}][switchSection]stage=$stage, position=${this.position}, sectionId=${currentSectionId()}")
        }
    }
}

private fun currentSectionId(): String {
    // Used only in log text; "unknown" marks that there is no session.
    return currentSession?.first?.id ?: "unknown"
}

fun SectionListener.getSessionState(): SectionTransitionInfo? {
    return if (isCurrentSection()) {
        currentSession?.second
    } else {
        null
    }
}

fun SectionListener.isSectionPlayerAttached(): Boolean {
    return isCurrentSection() && hasPlayerOwner()
}

fun SectionListener.isSectionTransitioning(): Boolean {
    return isCurrentSection() && isTransitioning()
}

fun SectionListener.isCurrentSection(): Boolean {
    // Identity of a section is equality with the stored listener, not its id.
    return currentSession?.first == this
}

fun hasSession(): Boolean {
    return currentSession != null
}

/**
 * These top-level checks read whatever session is current, regardless of which listener asks; the
 * extension versions add the ownership check.
 */
fun hasPlayerOwner(): Boolean {
    return currentSession?.second?.deskPlayerRef?.get() != null
}

fun isTransitioning(): Boolean {
    return currentSession?.second?.isTransitioning ?: false
}

/** Property form of [isCurrentSection], for callers that write `listener.isCurrentSection`. */
val SectionListener.isCurrentSection: Boolean
    @JvmName("isCurrentSectionValue")
    get() = isCurrentSection()

/** Property form of [getSessionState]: the session info while this listener owns the session. */
val SectionListener.sessionState: SectionTransitionInfo?
    @JvmName("sessionStateOf")
    get() = getSessionState()

/** Whether this section is in the middle of a transition to another page and back. */
fun SectionListener.hasTransitionSection(): Boolean = isSectionTransitioning()

/** Whether this section saved its player state (see [pauseTransitionSection]) to resume from. */
fun SectionListener.needResumeTransitionSection(): Boolean {
    val info = getSessionState() ?: return false
    return !info.isTransitioning && info.deskPlayerRef?.get() != null
}

/** Saves the stage and position of [playerView] so that the section can resume from them. */
fun SectionListener.pauseTransitionSection(context: Context, playerView: TransitionablePlayerView) =
    saveSectionState(context, playerView)

/** Resumes a state saved by [pauseTransitionSection]; [block] restores the player from it. */
fun SectionListener.resumeTransitionSection(context: Context, block: SectionTransitionInfo.() -> Unit = {}) =
    restoreSectionState(context, block)

/** Hands the player of [playerView] over in a transition to the page this section goes back to. */
fun SectionListener.transferTransitionSection(context: Context, playerView: TransitionablePlayerView) {
    startSectionSession()
    startTransitionSection(context, playerView)
}

/** Whether [section] is in a transition to a detail page (the "main" transition). */
fun hasMainTransition(section: SectionListener): Boolean = section.isSectionTransitioning()

/** Whether [section] saved its player state when the list was left (the "patch" transition). */
fun hasPatchTransition(section: SectionListener): Boolean = section.needResumeTransitionSection()

/** Starts the transition of [section]'s player in [playerView] to a detail page. */
fun recordTransition(section: SectionListener, context: Context, playerView: TransitionablePlayerView) {
    section.startSectionSession()
    section.startTransitionSection(context, playerView)
}

/** Saves [section]'s player state in [playerView] when the app goes back to the home page. */
fun recordTransitionForHome(section: SectionListener, context: Context, playerView: TransitionablePlayerView) {
    section.startSectionSession()
    section.saveSectionState(context, playerView)
}

/** Ends the transition of [section]; [block] gets its state to restore the player from. */
fun restoreMainTransition(section: SectionListener, context: Context, block: (SectionTransitionInfo?) -> Unit) {
    section.finishTransitionSection(context) { block(this) }
}

/** Resumes the state [section] saved; [block] gets it to restore the player from. */
fun restorePatchTransition(section: SectionListener, context: Context, block: (SectionTransitionInfo?) -> Unit) {
    section.restoreSectionState(context) { block(this) }
}
