package com.cardsinformer.data;

/**
 * One row of the book lists. The id is the page's index in its language, as openBook passes it.
 */
public class Media {
    private int id;
    private String title;
    private String imageUrl;

    public Media(int id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
