/*
 * Serves files from stubs/site on a local HTTP server, starts MainActivity under Robolectric and
 * waits for its first load, then drives the drawer menu by clicking its rows as a user would. The
 * tests check which list is shown, the search hint, how many entries each adapter holds, how often
 * a file was fetched, and the intent the Privacy row starts. A flag makes the server answer 503
 * with no body to exercise failed loads.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import io.watchanimeonline.animefree.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** The main screen as the app starts it, on stubs/site served where base_url points. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Request paths in arrival order, written on the server's thread and read on the test thread,
     * hence the concurrent list.
     */
    private final List<String> fetched = new CopyOnWriteArrayList<>();
    private volatile boolean siteDown;
    private HttpServer site;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The port is fixed and has to agree with base_url, from which every menu URL is built.
        site = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        site.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            fetched.add(path);
            // A request path maps straight to a file under stubs/site, so /dubbed-anime.json reads
            // stubs/site/dubbed-anime.json.
            byte[] body = siteDown ? new byte[0] : Files.readAllBytes(Paths.get("stubs/site", path));
            // URL.openStream throws IOException for a 503, so the loader takes its failure path
            // and adds nothing.
            exchange.sendResponseHeaders(siteDown ? 503 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every test starts with the home list already loaded.
        finishLoad();
    }

    @After
    public void stop() {
        site.stop(0);
    }

    private void finishLoad() throws Exception {
        // get waits for the background fetch, and idle then runs the onPostExecute it posted to
        // the paused main looper; this covers only the last started task.
        activity.runningTask.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(String title) {
        ListView menu = activity.findViewById(R.id.menu);
        for (int i = 0; i < activity.menuItems.size(); i++) {
            if (activity.menuItems.get(i).title.equals(title)) {
                // getView attaches a fresh MenuClickListener to the row, and performClick runs it
                // as a tap would.
                menu.getAdapter().getView(i, null, menu).performClick();
            }
        }
    }

    @Test
    public void startShowsTheSearchBoxHomeAndTheMenu() {
        assertEquals("Search...", activity.edtSearch.getHint().toString());
        assertEquals(View.VISIBLE, activity.rcvAnimeTrangchu.getVisibility());
        // Three entries come from the stub home file.
        assertEquals(3, activity.homeAdapter.getCount());
        assertEquals(9, ((ListView) activity.findViewById(R.id.menu)).getAdapter().getCount());
    }

    @Test
    public void aSiteListIsFetchedOnceAndShown() throws Exception {
        // Opened first so the click can be seen closing it.
        activity.mDrawerLayout.open();
        click("Dubbed Anime");
        finishLoad();
        assertEquals(3, activity.dubAdapter.getCount());
        assertEquals(View.VISIBLE, activity.rcvDub.getVisibility());
        assertEquals(View.GONE, activity.rcvAnimeTrangchu.getVisibility());
        assertEquals("Search Anime Dub...", activity.edtSearch.getHint().toString());
        assertFalse(activity.mDrawerLayout.isOpened());

        // Going to another list and back must reuse the loaded dub entries rather than fetch them
        // again.
        click("Search By Genre");
        finishLoad();
        click("Dubbed Anime");
        assertEquals(1, Collections.frequency(fetched, "/dubbed-anime.json"));
        assertEquals(View.VISIBLE, activity.rcvDub.getVisibility());
    }

    @Test
    public void aCancelledOrFailedLoadIsFetchedAgain() throws Exception {
        click("Dubbed Anime");
        click("Subbed Anime");
        // The sub click is expected to cancel the unfinished dub load and hide its bar.
        assertTrue(activity.dubTask.isCancelled());
        assertEquals(View.GONE, activity.dubProgress.getVisibility());
        finishLoad();
        siteDown = true;
        // With the server down the movie load fails and leaves that list empty.
        click("Movies");
        finishLoad();
        assertEquals(0, activity.movieAdapter.getCount());

        siteDown = false;
        // Both the cancelled dub load and the failed movie load are fetched again once the server
        // is back.
        click("Dubbed Anime");
        finishLoad();
        click("Movies");
        finishLoad();
        assertEquals(3, activity.dubAdapter.getCount());
        assertEquals(2, activity.movieAdapter.getCount());
    }

    @Test
    public void homeShowsTheHomeList() throws Exception {
        click("Cartoons");
        finishLoad();
        click("Home");
        assertEquals(View.VISIBLE, activity.rcvAnimeTrangchu.getVisibility());
        assertEquals(View.GONE, activity.rcvCartoon.getVisibility());
        assertEquals("Search...", activity.edtSearch.getHint().toString());
    }

    @Test
    public void favoriteShowsTheStoredFavorites() {
        // commit writes synchronously, so the stored favourites are there before the click reads
        // them.
        activity.getSharedPreferences("favorites", Context.MODE_PRIVATE).edit().putString("favorites",
                "[{\"title\": \"Paper Sky\", \"url\": \"/p\"}, {\"title\": \"Winter Garden\", \"url\": \"/w\"}]").commit();
        click("Favorite");
        assertEquals(View.VISIBLE, activity.rcvAnimeFavorite.getVisibility());
        assertEquals(2, activity.favoriteAdapter.getCount());
        // setText fires afterTextChanged, which rebuilds favoriteSearchList; winter matches Winter
        // Garden in any case.
        activity.edtSearch.setText("winter");
        assertEquals(1, activity.favoriteAdapter.getCount());
        assertEquals("Winter Garden", activity.favoriteAdapter.getItem(0).title);
    }

    @Test
    public void privacyOpensThePolicy() {
        click("Privacy");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://policy.example/privacy", intent.getDataString());
    }

    @Test
    public void searchNarrowsTheShownListAndAMenuClickClearsIt() {
        activity.edtSearch.setText("moon");
        assertEquals(1, activity.homeAdapter.getCount());
        assertEquals("Moon Runner", activity.homeAdapter.getItem(0).title);
        // The Home click brings back all three entries, so it resets the search filter.
        click("Home");
        assertEquals(3, activity.homeAdapter.getCount());
    }
}
