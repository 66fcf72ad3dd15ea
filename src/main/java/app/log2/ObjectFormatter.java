/*
 * Helpers that turn objects and Playable items into log text, each returning the literal "null"
 * for null input.
 */
package app.log2;

import player.api.Playable;

public class ObjectFormatter {
    public static String describe(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Produces text such as "Foo@0x1a2b" from the class's simple name and hashCode in hex, so
        // an overridden hashCode changes the output.
        return String.format("%s@0x%s", obj.getClass().getSimpleName(), Integer.toHexString(obj.hashCode()));
    }

    private ObjectFormatter() {
    }

    public static String playableId(Playable playable) {
        return playable == null ? "null" : playable.getId();
    }

    public static String playableLiveId(Playable playable) {
        return playable == null ? "null" : playable.getLiveId();
    }

    public static String toText(Object obj) {
        return obj == null ? "null" : obj.toString();
    }
}
