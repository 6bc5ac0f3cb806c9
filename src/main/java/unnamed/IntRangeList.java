/*
 * Presents the inclusive integer range from start to end as an indexed list, computing each item
 * from its index instead of storing elements.
 */
package unnamed;

public class IntRangeList implements IndexedList {

    private int start;
    private int end;

    public IntRangeList(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index returns 0 instead of throwing; with start 5 and end 7, index 3
        // gives 0, while index 1 gives 6.
        if( index> -1 && index  < getItemsCount()){
            return start+index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included, so 5 to 7 gives 3; if end is below start, the count is zero or
        // negative.
        return end - start + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // A null or non-Integer argument fails the unboxing cast and falls through to -1.
            int value = (int) o;
            return (value >= start && value <= end) ? value - start : -1;
        } catch (Exception e) {

        }
        return -1;
    }
}
