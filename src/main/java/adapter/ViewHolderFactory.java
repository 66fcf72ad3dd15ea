/*
 * Single-method factory returning a RecyclerView.ViewHolder for a non-null parent ViewGroup and a
 * view type.
 */
package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface ViewHolderFactory {
  RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType);
}
