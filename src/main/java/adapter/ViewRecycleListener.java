/*
 * Optional recycle hook whose default implementation does nothing.
 */
package adapter;

public interface ViewRecycleListener {
  default void onViewRecycled() {

  }

}
