/*
 * Handles a tap on one navigation-drawer row: it clears the search box, cancels any running task,
 * then switches the activity to the section matching the row's title. Catalogue sections load
 * lazily: while a section's list is empty, a tap starts a ListLoaderTask with that section's
 * progress view, menu URL, backing list and adapter, and otherwise it just shows the list already
 * held. The Favorite row rereads FavoriteStorage, the Privacy row opens a view intent, and the
 * drawer is then closed. All state lives on the adapter's MainActivity.
 */
package app.tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.watchanimeonline.animefree.ui.MainActivity;

public class MenuClickListener implements View.OnClickListener {
    public final int position;
    public final MainActivity.MenuAdapter adapter;
    /**
     * position indexes menuItems and is read only at click time, so the activity's menu list must
     * still have an entry at that index when the row is tapped.
     */
    public MenuClickListener(MainActivity.MenuAdapter adapter, int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // reset
        adapter.mainActivity.edtSearch.setText("");
        // A null runningTask means there is nothing to cancel; cancel is called with true.
        if (adapter.mainActivity.runningTask != null)
            adapter.mainActivity.runningTask.cancel(true);

        // Titles are matched with case-sensitive equals; a title matching no branch changes
        // nothing but still reaches the drawer close at the end.
        if (adapter.mainActivity.menuItems.get(position).title.equals("Home")) {
            adapter.mainActivity.showList(adapter.mainActivity.rcvAnimeTrangchu);
            adapter.mainActivity.edtSearch.setHint("Search...");
        }
        else if (adapter.mainActivity.menuItems.get(position).title.equals("Dubbed Anime")) {
            // An empty list counts as not loaded, so a section whose earlier load left it empty
            // starts a new task on the next visit, and a second tap while the list is still empty
            // replaces dubTask with another task.
            if (adapter.mainActivity.dubAnimeList.size() == 0) {
                MainActivity.prepareLoading(adapter.mainActivity);
                // Each section builds its task from the same four pieces: its own progress view,
                // the tapped item's URL, its backing list and its adapter.
                adapter.mainActivity.dubTask = adapter.mainActivity.new ListLoaderTask(adapter.mainActivity.dubProgress, adapter.mainActivity.menuItems.get(position).url, adapter.mainActivity.dubAnimeList, adapter.mainActivity.dubAdapter);
                adapter.mainActivity.dubTask.execute();
            }
            adapter.mainActivity.edtSearch.setHint("Search Anime Dub...");
            adapter.mainActivity.showList(adapter.mainActivity.rcvDub);
        }
        else if (adapter.mainActivity.menuItems.get(position).title.equals("Subbed Anime")) {
            if (adapter.mainActivity.subAnimeList.size() == 0) {
                MainActivity.prepareLoading(adapter.mainActivity);
                adapter.mainActivity.subTask = adapter.mainActivity.new ListLoaderTask(adapter.mainActivity.subProgress, adapter.mainActivity.menuItems.get(position).url, adapter.mainActivity.subAnimeList, adapter.mainActivity.subAdapter);
                adapter.mainActivity.subTask.execute();
            }
            adapter.mainActivity.edtSearch.setHint("Search Anime Sub...");
            adapter.mainActivity.showList(adapter.mainActivity.rcvSub);
        }
        else if (adapter.mainActivity.menuItems.get(position).title.equals("Cartoons")) {
            if (adapter.mainActivity.cartoonList.size() == 0) {
                MainActivity.prepareLoading(adapter.mainActivity);
                adapter.mainActivity.cartoonTask = adapter.mainActivity.new ListLoaderTask(adapter.mainActivity.cartoonProgress, adapter.mainActivity.menuItems.get(position).url, adapter.mainActivity.cartoonList, adapter.mainActivity.cartoonAdapter);
                adapter.mainActivity.cartoonTask.execute();
            }

            adapter.mainActivity.edtSearch.setHint("Search Cartoons...");
            adapter.mainActivity.showList(adapter.mainActivity.rcvCartoon);
        }
        else if (adapter.mainActivity.menuItems.get(position).title.equals("Movies")) {
            if (adapter.mainActivity.movieList.size() == 0) {
                MainActivity.prepareLoading(adapter.mainActivity);
                adapter.mainActivity.movieTask = adapter.mainActivity.new ListLoaderTask(adapter.mainActivity.movieProgress, adapter.mainActivity.menuItems.get(position).url, adapter.mainActivity.movieList, adapter.mainActivity.movieAdapter);
                adapter.mainActivity.movieTask.execute();
            }
            adapter.mainActivity.edtSearch.setHint("Search Movies...");
            adapter.mainActivity.showList(adapter.mainActivity.rcvMovie);
        }
        else if (adapter.mainActivity.menuItems.get(position).title.equals("Ova Series")) {
            if (adapter.mainActivity.ovaList.size() == 0) {
                MainActivity.prepareLoading(adapter.mainActivity);
                adapter.mainActivity.ovaTask = adapter.mainActivity.new ListLoaderTask(adapter.mainActivity.ovaProgress, adapter.mainActivity.menuItems.get(position).url, adapter.mainActivity.ovaList, adapter.mainActivity.ovaAdapter);
                adapter.mainActivity.ovaTask.execute();
            }
            adapter.mainActivity.edtSearch.setHint("Search Ova Series...");
            adapter.mainActivity.showList(adapter.mainActivity.rcvOva);
        }
        else if (adapter.mainActivity.menuItems.get(position).title.equals("Search By Genre")) {
            if (adapter.mainActivity.genreList.size() == 0) {
                MainActivity.prepareLoading(adapter.mainActivity);
                adapter.mainActivity.genreTask = adapter.mainActivity.new ListLoaderTask(adapter.mainActivity.genreProgress, adapter.mainActivity.menuItems.get(position).url, adapter.mainActivity.genreList, adapter.mainActivity.genreAdapter);
                adapter.mainActivity.genreTask.execute();
            }
            adapter.mainActivity.edtSearch.setHint("Search Genre...");
            adapter.mainActivity.showList(adapter.mainActivity.rcvGenres);
        }
        else if (adapter.mainActivity.menuItems.get(position).title.equals("Favorite")) {
            // Unlike the catalogue sections, favorites are reread from storage on every visit;
            // both the list and its search copy are replaced before the adapter is notified.
            adapter.mainActivity.favoriteList = FavoriteStorage.loadAll();
            adapter.mainActivity.favoriteSearchList = FavoriteStorage.loadAll();
            adapter.mainActivity.favoriteAdapter.notifyDataSetChanged();
            adapter.mainActivity.edtSearch.setHint("Search favorite Anime...");
            adapter.mainActivity.showList(adapter.mainActivity.rcvAnimeFavorite);
        }
        else if (adapter.mainActivity.menuItems.get(position).title.equals("Privacy")) {
            // Privacy opens the policy page in an external viewer; no list or search hint is
            // changed.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://policy.example/privacy"));
            adapter.mainActivity.startActivity(i);
        }
        // Runs after every branch, so the drawer closes whichever row was tapped.
        adapter.mainActivity.mDrawerLayout.close();
    }
}
