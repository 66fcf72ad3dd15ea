// Stands in for org.hapjs.card.common.utils.CardConfigHelper of the outside quick-app card engine
// (hapjs), which no registry serves. xcard's Utils asks it for the platform package whose signature
// a card archive must carry. No card platform is installed here, so it names none (""), and a
// signature check against it fails.
package org.hapjs.card.common.utils;

import android.content.Context;

public class CardConfigHelper {

    public static String getPlatform(Context context) {
        return "";
    }
}
