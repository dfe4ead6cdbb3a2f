/*
 * Base row filter that includes a row when any of a chosen set of column values matches, and
 * leaves the test of a single value to subclasses through matchesValue. An empty index array means
 * every column of the entry is tested. The first match ends the search.
 */
package com.renvanor.rowfilter;

import javax.swing.RowFilter;

public abstract class IndexedRowFilter extends RowFilter<Object, Object> {
    /**
     * Column indexes to test; the array reference is kept exactly as passed to the constructor.
     */
    private int[] indices;

    public IndexedRowFilter(int[] indices) {
        // A negative index throws IllegalArgumentException, and a null array throws
        // NullPointerException when its length is read.
        checkIndices(indices);
        this.indices = indices;

    }

    @Override
    public boolean include(RowFilter.Entry<? extends Object, ? extends Object> entry) {
        int valueCount = entry.getValueCount();
        if (indices.length > 0) {
            for (int i = indices.length - 1; i >= 0; i--) {
                int index = indices[i];
                // An index at or beyond the entry's value count is skipped; for example, with
                // indices {0, 5} and 3 columns, only column 0 is tested.
                if (index < valueCount && matchesValue(entry, index)) {
                    return true;
                }
            }            
        } else {
            // With no indexes given, columns are tested from the last one down to 0.
            while (--valueCount >= 0) {
                if (matchesValue(entry, valueCount)) {
                    return true;
                }
            }            
        }
        return false;
    }    

    private static void checkIndices(int[] indices) {
        for (int i = indices.length - 1; i >= 0; i--) {
            if (indices[i] < 0) {
                throw new IllegalArgumentException("Index must be >= 0");
            }
        }
    }
    
    /**
     * The index passed in is always between 0 and the entry's value count minus one, because both
     * loops in include check this.
     */
    protected abstract boolean matchesValue(RowFilter.Entry<? extends Object, ? extends Object> entry, int index);
}
