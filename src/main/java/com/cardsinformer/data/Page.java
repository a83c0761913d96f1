package com.cardsinformer.data;

import java.util.List;

/**
 * One page (recipe) of the book: its title and the names of its images, in reading order.
 */
public class Page {
    private String title;
    private List<String> content;

    public Page(String title, List<String> content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }
}
