package com.image.upload;

import com.google.gson.JsonArray;

/**
 * The URLs of the images uploaded for one review, in the gson array that the review request
 * carries under "imageUrl".
 */
public final class UrlList {
    private final JsonArray urls = new JsonArray();

    public void addUrl(String url) {
        urls.add(url);
    }

    public int size() {
        return urls.size();
    }

    public JsonArray toJsonArray() {
        return urls;
    }
}
