/*
 * Callback that receives one item together with an integer action code for it.
 */
package app.subscribe;

public interface ItemAction<T> {
    void onItemAction(T item, int action);
}
