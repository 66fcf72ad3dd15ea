/*
 * Computes a RecyclerView DiffUtil result between two lists, asking a caller-supplied
 * ItemIdentityCallback for string ids to match items and for a content check on matched pairs. The
 * diff runs synchronously on the calling thread.
 */
package app.diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ListDiffer {
    public static <T> DiffUtil.DiffResult calculateDiff(List<T> oldList, List <T> newList, ItemIdentityCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("the ItemIdentity callback is null");
        }

        DiffUtil.Callback diffUtilsCallback = new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return ListDiffer.sizeOf(oldList);
            }

            @Override
            public int getNewListSize() {
                return ListDiffer.sizeOf(newList);
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // TextUtils.equals treats two null ids as equal, so items without ids match each
                // other; e.g. old ids [a, b] and new ids [b, c] keep b, remove a and insert c.
                return TextUtils.equals(
                        callback.getItemId(oldItemPosition, oldList),
                        callback.getItemId(newItemPosition, newList)
                );
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Any exception from the content check is swallowed and counted as changed
                // contents, so a failing comparison reports a change instead of aborting the diff.
                try {
                    return callback.areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
                } catch (Exception e) {

                }
                return false;
            }
        };

        return DiffUtil.calculateDiff(diffUtilsCallback);
    }

    public static int sizeOf(List list) {
        return listSize(list);
    }

    private static int listSize(List list) {
        return list.size();
    }

    public interface ItemIdentityCallback<T> {
        String getItemId(int position, List<T> data);

        boolean areContentsTheSame(T oldItem, T newItem);
    }
}
