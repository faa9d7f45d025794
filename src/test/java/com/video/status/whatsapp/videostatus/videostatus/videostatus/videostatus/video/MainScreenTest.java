/*
 * Drives MainActivity. The first test checks that the download folder exists after setup and that
 * all four bottom tabs show their labels. It then checks that picking each tab puts its fragment
 * in content_frame and sets the matching action bar title, and that back finishes. The second test
 * checks the share, rate and feedback menu items and the search view, which needs the
 * manifest-reading shadow to launch Searchable_Activity, then the missing-store toast.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Category;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Download;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Latest;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Tranding;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.MainActivity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Request_Activity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Searchable_Activity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    /** Robolectric's SearchManager finds no searchable; this one reads the manifest's meta-data. */
    @Implements(SearchManager.class)
    public static class SearchablesFromManifest {
        /**
         * Builds the SearchableInfo from the component's manifest meta-data, fetched with
         * GET_META_DATA, so the SearchView is set up as the manifest says.
         */
        @Implementation
        protected SearchableInfo getSearchableInfo(ComponentName component) throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            return SearchableInfo.getActivityMetaData(context,
                    context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA), 0);
        }
    }

    @Test
    public void tabsSwapTheFragmentAndTitleAndBackFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup alone creates the folder that DownloadTask writes to and Fragment_Download lists.
        assertTrue(downloadFolder().isDirectory());
        BottomNavigationView tabs = activity.findViewById(R.id.botton_navigation_view);
        // Shift mode off: every tab shows its label, not only the selected one.
        for (String label : new String[] {"Latest", "Categories", "Popular", "My Status"}) {
            ArrayList<View> found = new ArrayList<>();
            tabs.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            // findViewsWithText can match hidden label views, so at least one match must actually
            // be shown.
            assertTrue(label, found.stream().anyMatch(View::isShown));
        }
        int[] ids = {R.id.icon_category, R.id.icon_tranding, R.id.icon_my_status, R.id.icon_latest};
        String[] titles = {"Categories", "Popular Video Status", "My Video Status", "Latest Video Status"};
        Class<?>[] fragments = {Fragment_Category.class, Fragment_Tranding.class, Fragment_Download.class, Fragment_Latest.class};
        // ids, titles and fragments are parallel arrays; index i of each belongs to the same tab.
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            // Fragment commits run later on the main looper, so it is idled before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            assertEquals(fragments[i], activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The shadow above supplies the searchable that the search submit below depends on.
     */
    @Test
    @Config(shadows = SearchablesFromManifest.class)
    public void menuSharesRatesOpensFeedbackAndSearches() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same store path ends both the share text and the rate link.
        String store = "details?id=" + activity.getPackageName();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the share text is fixed: it must finish with the app's own Play Store
        // page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + store));
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        assertEquals("market://" + store, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.menu_feedback);
        assertEquals(Request_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Lets posted menu work run so the toolbar's menu holds the search item.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = activity.findViewById(R.id.action_bar);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.menu_search).getActionView();
        // true submits the query, which the SearchView turns into an ACTION_SEARCH launch.
        search.setQuery("love", true);
        Intent query = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, query.getAction());
        assertEquals(Searchable_Activity.class.getName(), query.getComponent().getClassName());
        assertEquals("love", query.getStringExtra(SearchManager.QUERY));

        // Unresolvable intents now throw, so the same rate item falls back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
