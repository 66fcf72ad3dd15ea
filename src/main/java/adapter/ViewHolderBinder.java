/*
 * Binds a data item at a position; the payload and hidden-state hooks default to doing nothing.
 */
package adapter;

import androidx.annotation.NonNull;

import java.util.List;

public interface ViewHolderBinder<T> {

  void onBindViewHolder(T data, int position);

  default void onFragmentHiddenChanged(boolean hidden) {
  }

  default void onBindViewHolderWithPayloads(T data, int position, @NonNull List<Object> payloads){

  }

}
