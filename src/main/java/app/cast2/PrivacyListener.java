/*
 * Reports the overall privacy outcome, and separately the item lists that were disallowed,
 * canceled, allowed or are still pending.
 */
package app.cast2;

import java.util.ArrayList;

public interface PrivacyListener {
    void onPrivacyAllowed();

    void onPrivacyDisallowed();

    void onPrivacyCanceled();

    void onDisallowedItems(ArrayList<String> arrayList);

    void onCanceledItems(ArrayList<String> arrayList);

    void onAllowedItems(ArrayList<String> arrayList);

    void onPendingItems(ArrayList<String> arrayList);
}
