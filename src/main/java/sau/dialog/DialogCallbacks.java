/*
 * Four no-argument callbacks for cancel, confirm, dismiss and retry actions.
 */
package sau.dialog;

public interface DialogCallbacks {
    void onCancel();
    void onConfirm();
    void onDismiss();
    void onRetry();
}
