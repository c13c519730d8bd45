package com.ralrevel.wangl;

import java.util.List;

/**
 * One page of a paged search; "content" holds the items of the page.
 */
public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
