/*
 * Parses the book.json asset into per-language page lists and turns one language's pages into list
 * rows. LoadBook reads the whole asset into memory, parses it, and fills the language map.
 * getBookByLangOrDefault picks a language's pages and falls back to English. toMedias builds one
 * Media per page, using the page's index as its id, which Favorites then matches against stored
 * favorite keys.
 */
package com.cardsinformer.data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The book's pages for each language code, read from assets/book.json:
 * {"en": [{"title": "...", "content": ["image_name", ...]}, ...], ...}.
 */
public class Book {
    /**
     * Fallback key used when the requested language has no list in the JSON.
     */
    public static final String DEFAULT_LANGUAGE = "en";
    private static final String FILE = "book.json";
    public static final String IMAGE_URL = "file:///android_asset/images/%s.png";

    /**
     * Filled only by LoadBook, one entry per top-level JSON key, with pages kept in their JSON
     * array order.
     */
    private Map<String, List<Page>> languages = new HashMap<>();

    public static Book LoadBook(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 (end of stream) or 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            Book book = new Book();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String lang = keys.next();
                // A missing "content" or "title" key, or a value of the wrong type, throws
                // JSONException, and any such error rejects the whole file.
                JSONArray pages = json.getJSONArray(lang);
                List<Page> list = new ArrayList<>();
                for (int i = 0; i < pages.length(); i++) {
                    JSONObject page = pages.getJSONObject(i);
                    JSONArray content = page.getJSONArray("content");
                    List<String> names = new ArrayList<>();
                    for (int j = 0; j < content.length(); j++) {
                        names.add(content.getString(j));
                    }
                    list.add(new Page(page.getString("title"), names));
                }
                book.languages.put(lang, list);
            }
            return book;
        } catch (IOException | JSONException e) {
            // Read and parse errors surface as an unchecked exception, so callers get either a
            // complete Book or no Book.
            throw new IllegalStateException("Cannot read " + FILE, e);
        }
    }

    public List<Page> getBookByLangOrDefault(String lang) {
        List<Page> pages = languages.get(lang);
        // Returns null only when neither the requested language nor "en" is present.
        return pages != null ? pages : languages.get(DEFAULT_LANGUAGE);
    }

    /**
     * One Media per page of getBookByLangOrDefault(lang), with the page's index as its id and its
     * first image as its cover.
     */
    public List<Media> toMedias(Context context, String lang) {
        List<Page> pages = getBookByLangOrDefault(lang);
        List<Media> medias = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.get(i);
            // A page with no images gets an empty cover URL instead of throwing on get(0).
            String imageUrl = page.getContent().isEmpty() ? "" : String.format(IMAGE_URL, page.getContent().get(0));
            medias.add(new Media(i, page.getTitle(), imageUrl));
        }
        return medias;
    }
}
