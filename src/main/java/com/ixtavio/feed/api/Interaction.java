package com.ixtavio.feed.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告交互<br>
 * What the ad's action button does and shows: its text and progress (for downloads), taps, and
 * listeners told when either changes.
 */
public abstract class Interaction {

    /**
     * Told whenever the interaction's text or progress changes.
     */
    public interface InteractionListener {
        void onChange(@NonNull Interaction interaction);
    }

    public abstract void addInteractionsListener(InteractionListener listener);

    public abstract void removeInteractionsListener(InteractionListener listener);

    /** The user tapped the action button. */
    public abstract void onTap();

    /** The button text shown while downloading; null for the default. */
    public abstract void setTextOnDownload(@Nullable String text);

    public abstract void showAppointmentDialog(Runnable cancelRun, Runnable negRun);

    public abstract void showToast(String text);

    /** Download progress, 0..100. */
    public abstract float getProgress();

    public abstract CharSequence getText();

    /** Whether the action button should be hidden for this ad. */
    public abstract boolean shouldHideButton();
}
