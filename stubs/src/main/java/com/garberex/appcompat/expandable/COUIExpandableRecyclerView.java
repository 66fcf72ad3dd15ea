// Stand-in for the maker's UI widget library (com.garberex.appcompat): a RecyclerView of groups that expand to show their children.
package com.garberex.appcompat.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashSet;
import java.util.Set;

public class COUIExpandableRecyclerView extends COUIRecyclerView {
    public interface OnGroupExpandListener {
        void onGroupExpand(int groupPosition);
    }

    public interface OnGroupCollapseListener {
        void onGroupCollapse(int groupPosition);
    }

    public interface OnGroupClickListener {
        boolean onGroupClick(COUIExpandableRecyclerView parent, android.view.View v, int groupPosition, long id);
    }

    public interface OnChildClickListener {
        boolean onChildClick(COUIExpandableRecyclerView parent, android.view.View v, int groupPosition, int childPosition, long id);
    }

    /** Groups and their children, flattened by the view into one list of rows. */
    public abstract static class Adapter {
        public abstract int getGroupCount();

        public abstract int getChildrenCount(int groupPosition);

        public abstract Object getGroup(int groupPosition);

        public abstract Object getChild(int groupPosition, int childPosition);

        public long getGroupId(int groupPosition) { return groupPosition; }

        public long getChildId(int groupPosition, int childPosition) { return childPosition; }

        public int getGroupType(int groupPosition) { return 0; }

        public int getChildType(int groupPosition, int childPosition) { return 0; }

        public abstract RecyclerView.ViewHolder onCreateGroupView(ViewGroup parent, int viewType);

        public abstract RecyclerView.ViewHolder onCreateChildView(ViewGroup parent, int viewType);

        public abstract void onBindGroupView(int groupPosition, boolean isExpanded, RecyclerView.ViewHolder holder);

        public abstract void onBindChildView(int groupPosition, int childPosition, boolean isLastChild, RecyclerView.ViewHolder holder);

        /** Called before a row is bound, with its flat position. */
        public void onRestoreView(RecyclerView.ViewHolder holder, int position) {}

        public void onViewRecycled(RecyclerView.ViewHolder holder, RecyclerView recyclerView) {}

        public void onGroupExpanded(int groupPosition) {}

        public void onGroupCollapsed(int groupPosition) {}

        RecyclerView.Adapter<RecyclerView.ViewHolder> wrapper;

        public void notifyDataSetChanged() {
            if (wrapper != null) {
                wrapper.notifyDataSetChanged();
            }
        }
    }

    private final Set<Integer> expanded = new HashSet<>();
    private Adapter expandableAdapter;
    private OnGroupExpandListener onGroupExpandListener;
    private OnGroupCollapseListener onGroupCollapseListener;
    private OnGroupClickListener onGroupClickListener;
    private OnChildClickListener onChildClickListener;

    public COUIExpandableRecyclerView(Context context) {
        this(context, null);
    }

    public COUIExpandableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIExpandableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    private static final int CHILD_TYPE_OFFSET = 1 << 16;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(Adapter adapter) {
        expandableAdapter = adapter;
        RecyclerView.Adapter<RecyclerView.ViewHolder> flat = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                int n = 0;
                for (int g = 0; g < adapter.getGroupCount(); g++) {
                    n += 1 + (expanded.contains(g) ? adapter.getChildrenCount(g) : 0);
                }
                return n;
            }

            private int[] locate(int position) {
                int p = position;
                for (int g = 0; g < adapter.getGroupCount(); g++) {
                    if (p == 0) {
                        return new int[]{g, -1};
                    }
                    p--;
                    int c = expanded.contains(g) ? adapter.getChildrenCount(g) : 0;
                    if (p < c) {
                        return new int[]{g, p};
                    }
                    p -= c;
                }
                return new int[]{-1, -1};
            }

            @Override
            public int getItemViewType(int position) {
                int[] loc = locate(position);
                return loc[1] < 0 ? adapter.getGroupType(loc[0]) : CHILD_TYPE_OFFSET + adapter.getChildType(loc[0], loc[1]);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType >= CHILD_TYPE_OFFSET
                        ? adapter.onCreateChildView(parent, viewType - CHILD_TYPE_OFFSET)
                        : adapter.onCreateGroupView(parent, viewType);
            }

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                adapter.onViewRecycled(holder, COUIExpandableRecyclerView.this);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                int[] loc = locate(position);
                adapter.onRestoreView(holder, position);
                if (loc[1] < 0) {
                    int g = loc[0];
                    adapter.onBindGroupView(g, expanded.contains(g), holder);
                    holder.itemView.setOnClickListener(v -> {
                        if (onGroupClickListener != null && onGroupClickListener.onGroupClick(COUIExpandableRecyclerView.this, v, g, adapter.getGroupId(g))) {
                            return;
                        }
                        if (isGroupExpanded(g)) {
                            collapseGroup(g);
                        } else {
                            expandGroup(g);
                        }
                    });
                } else {
                    int g = loc[0];
                    int c = loc[1];
                    adapter.onBindChildView(g, c, c == adapter.getChildrenCount(g) - 1, holder);
                    holder.itemView.setOnClickListener(v -> {
                        if (onChildClickListener != null) {
                            onChildClickListener.onChildClick(COUIExpandableRecyclerView.this, v, g, c, adapter.getChildId(g, c));
                        }
                    });
                }
            }
        };
        adapter.wrapper = flat;
        super.setAdapter(flat);
    }

    public Adapter getExpandableAdapter() { return expandableAdapter; }

    public boolean isGroupExpanded(int groupPosition) { return expanded.contains(groupPosition); }

    public boolean expandGroup(int groupPosition) {
        if (!expanded.add(groupPosition)) {
            return false;
        }
        if (expandableAdapter != null) {
            expandableAdapter.onGroupExpanded(groupPosition);
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        if (onGroupExpandListener != null) {
            onGroupExpandListener.onGroupExpand(groupPosition);
        }
        return true;
    }

    public boolean expandGroup(int groupPosition, boolean animate) {
        return expandGroup(groupPosition);
    }

    public boolean collapseGroup(int groupPosition) {
        if (!expanded.remove(groupPosition)) {
            return false;
        }
        if (expandableAdapter != null) {
            expandableAdapter.onGroupCollapsed(groupPosition);
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        if (onGroupCollapseListener != null) {
            onGroupCollapseListener.onGroupCollapse(groupPosition);
        }
        return true;
    }

    private boolean pressHideDivider;

    /** Whether a pressed row hides the dividers next to it; kept, the stand-in draws no press state. */
    public void setPressHideDivider(boolean hide) { pressHideDivider = hide; }

    public void setOnGroupExpandListener(OnGroupExpandListener listener) { onGroupExpandListener = listener; }

    public void setOnGroupCollapseListener(OnGroupCollapseListener listener) { onGroupCollapseListener = listener; }

    public void setOnGroupClickListener(OnGroupClickListener listener) { onGroupClickListener = listener; }

    public void setOnChildClickListener(OnChildClickListener listener) { onChildClickListener = listener; }
}
