/*
 * Wraps a Cursor so rows come back ordered by a file name taken from one column and compared with
 * a Chinese-locale Collator. buildSortedIndex walks the wrapped cursor once, recording each row's
 * file name and position in entries, then sorts entries. moveToPosition maps a sorted index to its
 * wrapped row and moves the wrapped cursor there, so column reads delegated by CursorWrapper
 * return that row. position holds the sorted index, separate from the wrapped cursor's own
 * position.
 */
package com.oplus.video.utils;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class SortedCursor extends CursorWrapper {
    public Cursor cursor;
    public ArrayList<SortEntry> entries = new ArrayList();
    /**
     * -1 means before the first row; moveToPosition sets it to entries.size() for past the end.
     */
    public int position = -1;
    private Comparator collator;
    private String columnName;

    public SortedCursor(Cursor cursor, String column) {
        // Instance field initializers, including entries and sortComparator, run right after super
        // returns. So both exist when buildSortedIndex is called below, and collator must be
        // assigned before that call too.
        super(cursor);
        this.collator = Collator.getInstance(Locale.CHINA);
        this.cursor = cursor;
        this.columnName = column;
        this.buildSortedIndex();
    }

    public void buildSortedIndex() {
        if(this.cursor != null && !this.cursor.isClosed()) {
            if(this.entries.size() > 0) {
                this.entries.clear();
            }

            // Throws IllegalArgumentException when the column is absent, so the column must be in
            // the wrapped cursor's projection.
            int columnIndex = this.cursor.getColumnIndexOrThrow(this.columnName);

            SortedCursor.SortEntry entry;
            // Leaves the wrapped cursor after its last row; the sorted position stays -1 until a
            // move call.
            for(this.cursor.moveToFirst(); !this.cursor.isAfterLast(); this.cursor.moveToNext()) {
                entry = new SortedCursor.SortEntry();
                entry.sortKey = VideoUtils.getFileName(this.cursor.getString(columnIndex), false);
                entry.originalPosition = this.cursor.getPosition();
                this.entries.add(entry);
            }
            Collections.sort(this.entries, this.sortComparator);
        }

    }

    public Comparator<SortedCursor.SortEntry> sortComparator = new Comparator<SortedCursor.SortEntry>() {
        public int compare(SortedCursor.SortEntry paramAnonymousSortEntry1, SortedCursor.SortEntry paramAnonymousSortEntry2) {
            return SortedCursor.this.collator.compare(paramAnonymousSortEntry1.sortKey, paramAnonymousSortEntry2.sortKey);
        }
    };

    public boolean isFirst() {
        return this.position == 0 && this.entries.size() != 0;
    }

    public boolean isLast() {
        int count = this.entries.size();
        return this.position == count - 1 && count != 0;
    }

    public boolean move(int offset) {
        return this.moveToPosition(this.position + offset);
    }

    public boolean moveToFirst() {
        return this.moveToPosition(0);
    }

    public boolean moveToLast() {
        // getCount comes from the wrapped cursor, which matches entries.size() only while the
        // index is current.
        int count = this.getCount();
        return this.moveToPosition(count - 1);
    }

    public boolean moveToNext() {
        return this.moveToPosition(this.position + 1);
    }

    public boolean moveToPosition(int position) {
        if(this.cursor == null){
            return false;
        }
        else {
            if (position >= 0 && position < this.entries.size()) {
                this.position = position;
                SortedCursor.SortEntry entry = this.entries.get(position);
                int newPosition = entry.originalPosition;
                boolean ret = this.cursor.moveToPosition(newPosition);
                return ret;
            } else {
                if (position < 0) {
                    this.position = -1;
                }

                if (position >= this.entries.size()) {
                    this.position = this.entries.size();
                }

                // Out-of-range positions go to the wrapped cursor unchanged, and by the Cursor
                // contract it returns false. With 5 entries, moveToPosition(7) sets position to 5
                // and returns false.
                return this.cursor.moveToPosition(position);
            }
        }
    }

    public boolean moveToPrevious() {
        return this.moveToPosition(this.position - 1);
    }

    public boolean requery() {
        if(this.cursor == null) {
            return false;
        }
        else {
            boolean ret = this.cursor.requery();
            int count = this.cursor.getCount();
            // When the requery returns no rows, the sorted entries are left empty.
            this.entries.clear();
            if (count > 0) {
                int originalPosition = 0;
                int columnIndex = this.cursor.getColumnIndexOrThrow(this.columnName);

                SortedCursor.SortEntry entry;
                for (this.cursor.moveToFirst(); !this.cursor.isAfterLast(); this.cursor.moveToNext()) {
                    entry = new SortedCursor.SortEntry();
                    entry.sortKey = VideoUtils.getFileName(this.cursor.getString(columnIndex), false);
                    // Counts rows from 0, giving the same values getPosition would on this full
                    // walk.
                    entry.originalPosition = originalPosition ++;
                    this.entries.add(entry);
                }
                Collections.sort(this.entries, this.sortComparator);
            }
            return ret;

        }
    }

    /**
     * Links one wrapped row to its sort key; originalPosition is that row's index in the wrapped
     * cursor.
     */
    public static class SortEntry {
        public int originalPosition;
        public String sortKey;

        public SortEntry() {
        }
    }

    /**
     * Returns the sorted index, not the wrapped cursor's position.
     */
    public int getPosition() {
        return this.position;
    }
}
