/*
 * Describes a message dialog through an immutable DialogParams value built with a fluent Builder.
 * Subclasses render that value in show() and react to theme switches in onModeChanged.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public abstract class AbsMsgDialog {
    /**
     * Carries a title, a message, a night-mode flag and up to three buttons, each a text plus a
     * click listener. Every field is final and read from the Builder once, in the constructor.
     */
    public static class DialogParams {
        public final boolean isNightMode;
        public final CharSequence title;
        public final CharSequence message;
        public final CharSequence positiveButtonText;
        public final DialogInterface.OnClickListener positiveButtonListener;
        public final CharSequence negativeButtonText;
        public final DialogInterface.OnClickListener negativeButtonListener;
        public final CharSequence neutralButtonText;
        public final DialogInterface.OnClickListener neutralButtonListener;

        /**
         * Private, so Builder.build() is the only way to create an instance. Setter calls after
         * build() leave an instance that is already built unchanged.
         */
        private DialogParams(Builder builder) {
            this.isNightMode = builder.isNightMode;
            this.title = builder.title;
            this.message = builder.message;
            this.positiveButtonText = builder.positiveButtonText;
            this.positiveButtonListener  = builder.positiveButtonListener;
            this.negativeButtonText = builder.negativeButtonText;
            this.negativeButtonListener  = builder.negativeButtonListener;
            this.neutralButtonText = builder.neutralButtonText;
            this.neutralButtonListener  = builder.neutralButtonListener;
        }

        /**
         * Fields that are never set stay null, or false for night mode, and pass to DialogParams
         * that way. show() implementations must allow for a null text or listener.
         */
        public static final class Builder {
            private boolean isNightMode;
            private CharSequence title;
            private CharSequence message;
            private CharSequence positiveButtonText;
            private DialogInterface.OnClickListener positiveButtonListener;
            private CharSequence negativeButtonText;
            private DialogInterface.OnClickListener negativeButtonListener;
            private CharSequence neutralButtonText;
            private DialogInterface.OnClickListener neutralButtonListener;
            
            public Builder() {
            }
            
            /**
             * Each call creates a new DialogParams from the current values, so one Builder can
             * produce several dialogs with different settings.
             */
            public DialogParams build() {
                return new DialogParams(this);
            }

            /**
             * Each setter stores its value as given, null included, and returns this for chaining.
             */
            public Builder setMessage(CharSequence message) {
                this.message = message;
                return this;
            }

            public Builder setNegativeButtonListener(DialogInterface.OnClickListener negativeButtonListener) {
                this.negativeButtonListener = negativeButtonListener;
                return this;
            }

            public Builder setNegativeButtonText(CharSequence negativeButtonText) {
                this.negativeButtonText = negativeButtonText;
                return this;
            }

            public Builder setNeutralButtonListener(DialogInterface.OnClickListener neutralButtonListener) {
                this.neutralButtonListener = neutralButtonListener;
                return this;
            }

            public Builder setNeutralButtonText(CharSequence neutralButtonText) {
                this.neutralButtonText = neutralButtonText;
                return this;
            }

            public Builder setNightMode(boolean nightMode) {
                isNightMode = nightMode;
                return this;
            }

            public Builder setPositiveButtonListener(DialogInterface.OnClickListener positiveButtonListener) {
                this.positiveButtonListener = positiveButtonListener;
                return this;
            }

            public Builder setPositiveButtonText(CharSequence positiveButtonText) {
                this.positiveButtonText = positiveButtonText;
                return this;
            }

            public Builder setTitle(CharSequence title) {
                this.title = title;
                return this;
            }
        }
    }



    /**
     * dialogParams must not be null, and an implementation reads every field from it.
     */
    public abstract void show(@NonNull DialogParams dialogParams);
    /**
     * Called when night mode switches; a subclass updates its displayed dialog for the new mode.
     */
    public abstract void onModeChanged(boolean nightMode);
}
