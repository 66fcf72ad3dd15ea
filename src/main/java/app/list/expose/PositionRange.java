/*
 * Holds a mutable first/last pair, with reset using -1 for both ends.
 */
package app.list.expose;

public class PositionRange {
    private int first, last;

    public PositionRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public void reset() {
        this.first = -1;
        this.last = -1;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setLast(int last) {
        this.last = last;
    }
}
