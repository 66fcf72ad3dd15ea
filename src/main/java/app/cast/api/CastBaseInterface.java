/*
 * Declares no members of its own and only inherits the PreferenceStore contract.
 */
package app.cast.api;

import proxy.PreferenceStore;

public interface CastBaseInterface extends PreferenceStore {

}
