/*
 * Builds the main screen in onCreate: it finds the views, gives each list view an adapter over its
 * own backing list, builds one menu entry per title with a URL derived from base_url, and starts
 * loading the home list. Each list is filled by a ListLoaderTask that fetches JSON on a background
 * thread and appends the parsed entries on the main thread. Every adapter shows only the entries
 * whose titles contain the search text, and each text change refilters all of them at once. Menu
 * rows pass their clicks, with their position, to MenuClickListener, which reaches the activity
 * through MenuAdapter's public field.
 */
package io.watchanimeonline.animefree.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SlidingDrawer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.tasks.Entry;
import app.tasks.FavoriteStorage;
import app.tasks.MenuClickListener;
import app.tasks.R;

/**
 * The main screen: a search box over the shown list, and a drawer menu that switches between the
 * lists of the site, the favourites and the privacy policy.
 */
public class MainActivity extends Activity {
    /**
     * Order matters: index 0 feeds the first load in onCreate, and a row's position is what
     * MenuClickListener gets. Each title also yields a URL, so renaming one changes the file
     * fetched.
     */
    private static final String[] MENU_TITLES = {"Home", "Dubbed Anime", "Subbed Anime", "Cartoons",
            "Movies", "Ova Series", "Search By Genre", "Favorite", "Privacy"};

    public EditText edtSearch;
    public SlidingDrawer mDrawerLayout;
    /**
     * The task whose onPreExecute ran last, set on the main thread; the tests wait on it to finish
     * a load.
     */
    public AsyncTask<?, ?, ?> runningTask;
    /**
     * MenuAdapter shows this very list, so it is filled before that adapter is made.
     */
    public final List<Entry> menuItems = new ArrayList<>();

    public ListView rcvAnimeTrangchu, rcvDub, rcvSub, rcvCartoon, rcvMovie, rcvOva, rcvGenres,
            rcvAnimeFavorite;
    /**
     * Every entry fetched for each list; the EntryAdapters only read these and show filtered
     * copies.
     */
    public final List<Entry> homeList = new ArrayList<>(), dubAnimeList = new ArrayList<>(),
            subAnimeList = new ArrayList<>(), cartoonList = new ArrayList<>(),
            movieList = new ArrayList<>(), ovaList = new ArrayList<>(), genreList = new ArrayList<>();
    /**
     * favoriteSearchList is swapped for a new list on each search change rather than edited, which
     * is why favoriteAdapter reads the field instead of holding the list.
     */
    public List<Entry> favoriteList = new ArrayList<>(), favoriteSearchList = new ArrayList<>();
    public ArrayAdapter<Entry> homeAdapter, dubAdapter, subAdapter, cartoonAdapter, movieAdapter,
            ovaAdapter, genreAdapter, favoriteAdapter;
    public ProgressBar homeProgress, dubProgress, subProgress, cartoonProgress, movieProgress,
            ovaProgress, genreProgress;
    /**
     * One task field per site list; the home load started in onCreate is kept only through
     * runningTask.
     */
    public ListLoaderTask dubTask, subTask, cartoonTask, movieTask, ovaTask, genreTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before anything can call FavoriteStorage.loadAll, which reads this static context;
        // the application context outlives the activity, so keeping it in a static field does not
        // keep this activity alive.
        FavoriteStorage.context = getApplicationContext();
        edtSearch = findViewById(R.id.edtSearch);
        mDrawerLayout = findViewById(R.id.drawer);
        rcvAnimeTrangchu = findViewById(R.id.rcvAnimeTrangchu);
        rcvDub = findViewById(R.id.rcvDub);
        rcvSub = findViewById(R.id.rcvSub);
        rcvCartoon = findViewById(R.id.rcvCartoon);
        rcvMovie = findViewById(R.id.rcvMovie);
        rcvOva = findViewById(R.id.rcvOva);
        rcvGenres = findViewById(R.id.rcvGenres);
        rcvAnimeFavorite = findViewById(R.id.rcvAnimeFavorite);
        homeProgress = findViewById(R.id.homeProgress);
        dubProgress = findViewById(R.id.dubProgress);
        subProgress = findViewById(R.id.subProgress);
        cartoonProgress = findViewById(R.id.cartoonProgress);
        movieProgress = findViewById(R.id.movieProgress);
        ovaProgress = findViewById(R.id.ovaProgress);
        genreProgress = findViewById(R.id.genreProgress);

        // Each EntryAdapter starts empty and takes its rows from its backing list only when
        // notified.
        rcvAnimeTrangchu.setAdapter(homeAdapter = new EntryAdapter(homeList));
        rcvDub.setAdapter(dubAdapter = new EntryAdapter(dubAnimeList));
        rcvSub.setAdapter(subAdapter = new EntryAdapter(subAnimeList));
        rcvCartoon.setAdapter(cartoonAdapter = new EntryAdapter(cartoonList));
        rcvMovie.setAdapter(movieAdapter = new EntryAdapter(movieList));
        rcvOva.setAdapter(ovaAdapter = new EntryAdapter(ovaList));
        rcvGenres.setAdapter(genreAdapter = new EntryAdapter(genreList));
        // Shows favoriteSearchList as the field stands, since a menu click replaces the list.
        favoriteAdapter = new ArrayAdapter<Entry>(this, android.R.layout.simple_list_item_1) {
            @Override
            public int getCount() {
                return favoriteSearchList.size();
            }

            @Override
            public Entry getItem(int position) {
                return favoriteSearchList.get(position);
            }
        };
        rcvAnimeFavorite.setAdapter(favoriteAdapter);

        // A title becomes a file name by lower-casing and turning spaces into hyphens, appended
        // straight to base_url: Search By Genre gives base_url followed by search-by-genre.json,
        // so base_url must end in its own separator.
        String baseUrl = getString(R.string.base_url);
        for (String title : MENU_TITLES) {
            menuItems.add(new Entry(title, baseUrl + title.toLowerCase().replace(' ', '-') + ".json"));
        }
        ((ListView) findViewById(R.id.menu)).setAdapter(new MenuAdapter(this));

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // matching builds a fresh list each time, so favoriteAdapter sees the new results
                // through the field it reads.
                favoriteSearchList = matching(favoriteList);
                // Hidden lists are refiltered too, so a list brought up later already matches the
                // current text.
                for (ArrayAdapter<Entry> adapter : Arrays.asList(homeAdapter, dubAdapter, subAdapter,
                        cartoonAdapter, movieAdapter, ovaAdapter, genreAdapter, favoriteAdapter)) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Home is shown at once and fills in when its load finishes.
        showList(rcvAnimeTrangchu);
        new ListLoaderTask(homeProgress, menuItems.get(0).url, homeList, homeAdapter).execute();
    }

    /** The entries of list whose title holds the search text, in any case. */
    private List<Entry> matching(List<Entry> list) {
        // An empty search text matches every title, since every string contains the empty string;
        // moon finds Moon Runner.
        String text = edtSearch.getText().toString().toLowerCase();
        List<Entry> found = new ArrayList<>();
        for (Entry entry : list) {
            if (entry.title.toLowerCase().contains(text)) {
                found.add(entry);
            }
        }
        return found;
    }

    /** Shows list and hides the others. */
    public void showList(ListView list) {
        for (ListView each : new ListView[]{rcvAnimeTrangchu, rcvDub, rcvSub, rcvCartoon, rcvMovie,
                rcvOva, rcvGenres, rcvAnimeFavorite}) {
            // GONE rather than INVISIBLE, so a hidden list takes no room in the layout.
            each.setVisibility(each == list ? View.VISIBLE : View.GONE);
        }
    }

    /** Readies the screen for a load: clears the progress that a cancelled load left showing. */
    public static void prepareLoading(MainActivity activity) {
        // A cancelled AsyncTask never reaches onPostExecute, where the bar is hidden, so its bar
        // stays up until this runs; running loads lose their bar too, and no task is cancelled
        // here.
        for (ProgressBar progress : new ProgressBar[]{activity.homeProgress, activity.dubProgress,
                activity.subProgress, activity.cartoonProgress, activity.movieProgress,
                activity.ovaProgress, activity.genreProgress}) {
            progress.setVisibility(View.GONE);
        }
    }

    /** Shows the entries of its list that match the search text, again at each notify. */
    public class EntryAdapter extends ArrayAdapter<Entry> {
        public final List<Entry> all;

        public EntryAdapter(List<Entry> all) {
            // The adapter gets a list of its own, so clear and addAll in notifyDataSetChanged
            // never touch the backing list all.
            super(MainActivity.this, android.R.layout.simple_list_item_1, new ArrayList<Entry>());
            this.all = all;
        }

        @Override
        public void notifyDataSetChanged() {
            // Without this, clear and addAll would each call notifyDataSetChanged, which is this
            // override, and recurse; it has to be set again every time because
            // ArrayAdapter.notifyDataSetChanged turns it back on.
            setNotifyOnChange(false);
            clear();
            addAll(matching(all));
            super.notifyDataSetChanged();
        }
    }

    /** The drawer menu: one row a menu item, each handled by a MenuClickListener. */
    public static class MenuAdapter extends ArrayAdapter<Entry> {
        public final MainActivity mainActivity;

        public MenuAdapter(MainActivity mainActivity) {
            // Passes menuItems itself, not a copy, so the rows follow that list.
            super(mainActivity, android.R.layout.simple_list_item_1, mainActivity.menuItems);
            this.mainActivity = mainActivity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row may be a recycled view; a new listener replaces whatever position it had
            // before, so a click always matches the row's current position.
            View row = super.getView(position, convertView, parent);
            row.setOnClickListener(new MenuClickListener(this, position));
            return row;
        }
    }

    /**
     * Fetches a JSON list of entries off the main thread, adds them to list and shows them. A
     * fetch that fails adds nothing.
     */
    public class ListLoaderTask extends AsyncTask<Void, Void, List<Entry>> {
        public final ProgressBar progress;
        public final String url;
        public final List<Entry> list;
        public final ArrayAdapter<Entry> adapter;

        public ListLoaderTask(ProgressBar progress, String url, List<Entry> list, ArrayAdapter<Entry> adapter) {
            this.progress = progress;
            this.url = url;
            this.list = list;
            this.adapter = adapter;
        }

        @Override
        protected void onPreExecute() {
            // execute calls this on the main thread before the fetch starts, so runningTask and
            // the visible bar are set by the time execute returns.
            runningTask = this;
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Entry> doInBackground(Void... params) {
            // try-with-resources closes the stream on success and failure alike, and the body is
            // read as UTF-8 whatever the server declares.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
                // Lines are joined again with newlines, which JSON treats as whitespace, so
                // dropping the original line endings changes nothing.
                return Entry.parse(reader.lines().collect(Collectors.joining("\n")));
            } catch (IOException e) {
                Log.w("MainActivity", "could not fetch " + url, e);
                // A failed fetch logs and yields an empty list, so onPostExecute still runs and
                // hides the bar but adds nothing; text that is not a JSON array gives whatever
                // Entry.parse read before the fault.
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(List<Entry> entries) {
            // Appends to whatever the list already holds; the adapter then refilters the whole
            // list with the current search text.
            list.addAll(entries);
            adapter.notifyDataSetChanged();
            progress.setVisibility(View.GONE);
        }
    }
}
