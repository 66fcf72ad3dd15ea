/*
 * Combines binding and recycle callbacks with no-op default hooks for attach, detach, activity
 * results and item attachment, so implementers override only what they need.
 */
package adapter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface AdapterCallbacks<T> extends ViewHolderBinder<T>, ViewRecycleListener {

  default void onViewDetachedFromWindow2(@NonNull RecyclerView.ViewHolder holder) {
  }

  default void onItemAttached(T data) {
  }

  default void onActivityResult(final int requestCode, final int resultCode,
      final Intent data){

  }

  default void onDetachedFromRecyclerView() {
  }

  default void onViewAttachedToWindow2(@NonNull RecyclerView.ViewHolder holder) {
  }

}
