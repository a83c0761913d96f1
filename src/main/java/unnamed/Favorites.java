/*
 * Answers favorite questions from FavoritesStore's preferences, where each key is the decimal
 * string of a page index. filter keeps the given Media whose id is a favorite, in input order.
 */
package unnamed;

import com.cardsinformer.data.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the favorites that FavoritesStore keeps.
 */
public class Favorites {
    public static boolean isFavorite(int index) {
        // Only the presence of the key counts, not its stored value; FavoritesStore.setContext
        // must have run first.
        return FavoritesStore.preferences().contains(String.valueOf(index));
    }

    public static List<Media> filter(List<Media> medias) {
        List<Media> favorites = new ArrayList<>();
        for (Media media : medias) {
            if (isFavorite(media.getId())) {
                favorites.add(media);
            }
        }
        return favorites;
    }
}
