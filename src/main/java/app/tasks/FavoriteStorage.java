/*
 * Reads the favourites saved under the key favorites in the private preferences file of the same
 * name, through a static context that must be set before loadAll runs; nothing stored gives an
 * empty list.
 */
package app.tasks;

import android.content.Context;

import java.util.List;

/** The favourites, kept in SharedPreferences as a JSON array of entries. */
public final class FavoriteStorage {
    /** Handed in by the program at its start. */
    public static Context context;

    /** The stored favourites, as a new list. */
    public static List<Entry> loadAll() {
        return Entry.parse(context.getSharedPreferences("favorites", Context.MODE_PRIVATE)
                .getString("favorites", "[]"));
    }
}
