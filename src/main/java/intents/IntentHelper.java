package intents;

import android.content.Context;
import android.content.Intent;

/** Builds the explicit intents that the DCC push code starts its own components with. */
public final class IntentHelper {

    private IntentHelper() {
    }

    /** An intent for the given component class of this app. */
    public static Intent createIntent(Context context, Class<?> componentClass) {
        return new Intent(context, componentClass);
    }
}
