/*
 * Wraps a list, with null treated as empty, so callers can pass each item through a Converter into
 * a new wrapper, take the first item, or join the items into one string. map leaves the wrapped
 * list as it is and returns a new instance.
 */
package com.ralrevel.wangl;

import java.util.ArrayList;
import java.util.List;

/**
 * Small list helper: map the items, take the first, or join them.
 */
public class Linq {
    public interface Converter {
        Object convert(Object value);
    }

    private final List list;

    private Linq(List list) {
        this.list = list == null ? new ArrayList() : list;
    }

    public static Linq of(List list) {
        return new Linq(list);
    }

    public Linq map(Converter converter) {
        List result = new ArrayList();
        for (Object item : list) {
            result.add(converter.convert(item));
        }
        return new Linq(result);
    }

    /**
     * null when the list is empty.
     */
    public Object first() {
        return list.isEmpty() ? null : list.get(0);
    }

    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            // A null item appends the text "null".
            sb.append(item);
        }
        return sb.toString();
    }
}
