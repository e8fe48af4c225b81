/*
 * Holds a title and a URL and builds lists of them from JSON text; toString returns the title, so
 * list adapters show it as the row text.
 */
package app.tasks;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled link: a drawer menu row or an entry of a list. The site and the favourites store
 * entries as a JSON array of {"title": …, "url": …}.
 */
public class Entry {
    public final String title;
    public final String url;

    public Entry(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * The entries of a JSON array; text that isn't one gives the entries read before the fault.
     */
    public static List<Entry> parse(String json) {
        List<Entry> entries = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // A missing title throws and stops the loop, while a missing url becomes an empty
                // string through optString.
                entries.add(new Entry(entry.getString("title"), entry.optString("url")));
            }
        } catch (JSONException e) {
            // Entries already added are kept, and text that is not a JSON array at all gives an
            // empty list.
            Log.w("Entry", "not a list of entries", e);
        }
        return entries;
    }

    /** ArrayAdapter shows this. */
    @Override
    public String toString() {
        return title;
    }
}
