/*
 * Row filter that includes a row when the regular expression is found in the string value of any
 * selected column.
 */
package com.renvanor.rowfilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.RowFilter;

public final class RegexRowFilter extends IndexedRowFilter {
    private Matcher matcher;
    
    public RegexRowFilter(Pattern pattern, int[] indices) {
        super(indices);
        if (pattern == null) {
            throw new IllegalArgumentException("Pattern must be non-null");
        }
        // One matcher is created up front and reset to each new value, so it is reused across
        // calls to matchesValue.
        matcher = pattern.matcher("");
    }

    @Override
    protected final boolean matchesValue(RowFilter.Entry<? extends Object, ? extends Object> entry, int index) {
        matcher.reset(entry.getStringValue(index));
        // find() looks for a match anywhere in the value, so the pattern "ab" includes a row whose
        // value is "cab".
        return matcher.find();
    }
}
