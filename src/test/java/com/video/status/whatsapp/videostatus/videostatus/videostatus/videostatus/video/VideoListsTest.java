/*
 * Checks the list screens against the video data served on server.port(). These are the latest and
 * popular tabs and the categories tab of MainActivity, one Category_Activity, and
 * Searchable_Activity, including a second search delivered to an open screen. Further cases cover
 * offline layouts with retry, a category answer whose success is "false", a search endpoint that
 * does not exist, and a body that is not JSON. The static AppController.clickCount and
 * Fragment_Category.categoryList are shared by all tests and cleared before each one. Tests that
 * change ApiEndpoints URLs are undone by the @After method, which points the app back at the test
 * server.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Category;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Category_Activity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.MainActivity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.NewDetail_Activity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Searchable_Activity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiEndpoints;
import unnamed.JsonObjectRequest;

@RunWith(RobolectricTestRunner.class)
public class VideoListsTest extends AppTestBase {

    /**
     * Both constants are passed as view ids to findViewById on each row: VIDEO_TITLE for video
     * rows, CATEGORY_TITLE for category cells.
     */
    static final int VIDEO_TITLE = 2131296407;
    static final int CATEGORY_TITLE = 2131296406;
    /**
     * The order the latest list must show; the other tests also use it as the full set of eight
     * titles.
     */
    static final List<String> NEWEST_FIRST = Arrays.asList("Happy Morning", "Love Song 2", "Lonely Night",
            "True love Forever", "Birthday Dance", "Rainy Day", "Love Song 1", "Morning Smile");

    @Before
    public void resetSharedState() {
        // clickCount decides which taps hit ad slots, and categoryList is static, so both would
        // otherwise carry values from an earlier test.
        AppController.clickCount = 0;
        Fragment_Category.categoryList.clear();
    }

    @Test
    public void latestListsEveryVideoNewestFirstAndATapOpensItsDetail() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = loadedList(activity, R.id.recycler_view);
        assertEquals(NEWEST_FIRST, texts(list, VIDEO_TITLE));

        row(list, 0).performClick();
        assertDetail(shadowOf(activity).getNextStartedActivity(), "Happy Morning", "Latest");
    }

    @Test
    public void popularTabListsEveryVideoAndATapOpensItsDetail() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTab(activity, R.id.icon_tranding);
        // The popular order is not fixed, so sorted copies are compared; the unsorted titles are
        // kept so row 0 still matches titles.get(0).
        List<String> titles = texts(list, VIDEO_TITLE);
        List<String> sorted = new ArrayList<>(titles);
        List<String> expected = new ArrayList<>(NEWEST_FIRST);
        Collections.sort(sorted);
        Collections.sort(expected);
        assertEquals(expected, sorted);

        row(list, 0).performClick();
        assertDetail(shadowOf(activity).getNextStartedActivity(), titles.get(0), "Latest");
    }

    @Test
    public void categoriesTabShowsTheCategoriesAndATitleOpensThatCategory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = openTab(activity, R.id.icon_category);
        assertEquals(Arrays.asList("Happy", "Love", "Sad"), texts(grid, CATEGORY_TITLE));

        // Cell 1 of ["Happy", "Love", "Sad"] is "Love"; the tap goes on its title view, not the
        // whole cell.
        row(grid, 1).findViewById(CATEGORY_TITLE).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Category_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Love", next.getStringExtra("Type"));
    }

    @Test
    public void oneCategoryListsOnlyItsVideosAndATapOpensTheDetail() {
        Intent start = new Intent().putExtra("Type", "Love");
        Category_Activity activity = Robolectric.buildActivity(Category_Activity.class, start).setup().get();
        // The action bar title is built from the Type extra: "Love" → "Love Status".
        assertEquals("Love Status", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = loadedList(activity, R.id.categoryList);
        assertEquals(Arrays.asList("Love Song 2", "True love Forever", "Love Song 1"), texts(list, VIDEO_TITLE));

        row(list, 1).performClick();
        assertDetail(shadowOf(activity).getNextStartedActivity(), "True love Forever", "Love");
    }

    @Test
    public void searchListsTheMatchesIgnoringLetterCase() {
        // The mixed-case query still matches both "Love Song" titles, listed with 1 before 2
        // unlike the newest-first order.
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "lOVE sONG");
        ActivityController<Searchable_Activity> controller = Robolectric.buildActivity(Searchable_Activity.class, search).setup();
        RecyclerView list = loadedList(controller.get(), R.id.search_recyclerview);
        assertEquals(Arrays.asList("Love Song 1", "Love Song 2"), texts(list, VIDEO_TITLE));
        assertEquals(View.GONE, controller.get().findViewById(R.id.searchEmpty).getVisibility());

        // A second search from the open screen shows only its own matches.
        RecyclerView.Adapter<?> first = list.getAdapter();
        // newIntent delivers a second search to the same activity. The old adapter is still set,
        // so the wait is for a different adapter, not merely a non-null one.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "lonely"));
        waitUntil(() -> list.getAdapter() != first);
        assertEquals(Collections.singletonList("Lonely Night"), texts(list, VIDEO_TITLE));
    }

    @Test
    public void offlineListsShowTheirRetryLayoutAndLoadOnceBackOnline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored before retrying.
        NetworkInfo online = network.getActiveNetworkInfo();
        goOffline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View offline = main.findViewById(R.id.offline_layout);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // A showing loading dialog would keep the user from reaching Retry.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
        Intent start = new Intent().putExtra("Type", "Sad");
        Category_Activity category = Robolectric.buildActivity(Category_Activity.class, start).setup().get();
        assertEquals(View.VISIBLE, category.findViewById(R.id.emptyLayout).getVisibility());

        // Network is restored first; Retry on the main screen and Reload on the category screen
        // must then load their lists and hide their offline layouts.
        shadowOf(network).setActiveNetworkInfo(online);
        main.findViewById(R.id.retry_button).performClick();
        assertEquals(NEWEST_FIRST, texts(loadedList(main, R.id.recycler_view), VIDEO_TITLE));
        assertEquals(View.GONE, offline.getVisibility());
        category.findViewById(R.id.reload_button).performClick();
        // The Sad category holds two videos.
        assertEquals(Arrays.asList("Lonely Night", "Rainy Day"), texts(loadedList(category, R.id.categoryList), VIDEO_TITLE));
        assertEquals(View.GONE, category.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void categoryAnswerNotMarkedSuccessSetsNoList() throws IOException {
        // A second server on a free loopback port, chosen by passing port 0. Every path answers
        // 200 with one video but success "false".
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            byte[] body = ("{\"success\":\"false\",\"data\":[{\"video_disp_name\":\"Love Song 1\","
                    + "\"video_thumbnail\":\"t\",\"video_name\":\"v\",\"language\":\"Hindi\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        try {
            // Changing baseUrl here is undone by the @After method.
            ApiEndpoints.baseUrl = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
            Intent start = new Intent().putExtra("Type", "Love");
            Category_Activity activity = Robolectric.buildActivity(Category_Activity.class, start).setup().get();
            Dialog loading = ShadowDialog.getLatestDialog();
            // The loading dialog closing marks the answer as handled; after that, the list must
            // still have no adapter.
            waitUntil(() -> !loading.isShowing());
            assertNull(((RecyclerView) activity.findViewById(R.id.categoryList)).getAdapter());
        } finally {
            // Stopping in finally closes the server even when an assertion fails.
            other.stop(0);
        }
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyTextAndAServerErrorAToast() {
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "no such video");
        Searchable_Activity activity = Robolectric.buildActivity(Searchable_Activity.class, search).setup().get();
        // No match gives an empty adapter and a visible empty text, not a missing adapter.
        assertEquals(0, loadedList(activity, R.id.search_recyclerview).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchEmpty).getVisibility());

        // searchUrl now names a path the server does not serve. The same intent is reused with a
        // new query, and exactly one toast is expected: the no-match search above showed none.
        ApiEndpoints.searchUrl = ApiEndpoints.baseUrl + "nosuchendpoint";
        search.putExtra(SearchManager.QUERY, "love");
        Robolectric.buildActivity(Searchable_Activity.class, search).setup();
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
    }

    @Test
    public void adSlotsWithoutAnAdStillOpenTheDetailAndTapNineRestartsTheCycle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // before sets clickCount ahead of each tap. On the main list the ad slots are reached from
        // 1, 5 and 7, on the Love list from 1, 4 and 7, and 8 makes the count 9.
        tapThroughTheCycle(main, loadedList(main, R.id.recycler_view), new int[] {1, 5, 7, 8}, "Latest");
        Intent start = new Intent().putExtra("Type", "Love");
        Category_Activity category = Robolectric.buildActivity(Category_Activity.class, start).setup().get();
        tapThroughTheCycle(category, loadedList(category, R.id.categoryList), new int[] {1, 4, 7, 8}, "Love");
    }

    @Test
    public void jsonObjectRequestReportsABodyThatIsNotJsonAsParseError() {
        VolleyError[] error = new VolleyError[1];
        // A POST to a PNG file with empty params; the body is not JSON, so the error listener must
        // receive a ParseError.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST,
                "http://127.0.0.1:" + server.port() + "/thumbs/happy_morning.png", new HashMap<>(),
                response -> { }, e -> error[0] = e), "test");
        // Volley answers asynchronously, so the test waits for the error listener to store its
        // argument.
        waitUntil(() -> error[0] != null);
        assertTrue(error[0] instanceof ParseError);
    }

    @After
    public void pointBackAtTheStandIn() {
        // Some tests point ApiEndpoints elsewhere, so each test ends by restoring the test
        // server's URL.
        pointAppAt("http://127.0.0.1:" + server.port());
    }

    /** Taps row i with the count at before[i], so that the taps hit the ad slots and then count 9. */
    private static void tapThroughTheCycle(Activity activity, RecyclerView list, int[] before, String cat) {
        // Titles are read once; i % titles.size() wraps the row index when there are more taps
        // than rows.
        List<String> titles = texts(list, VIDEO_TITLE);
        for (int i = 0; i < before.length; i++) {
            AppController.clickCount = before[i];
            row(list, i % titles.size()).performClick();
            assertDetail(shadowOf(activity).getNextStartedActivity(), titles.get(i % titles.size()), cat);
        }
        // After the cycle, nothing more may start, and the tap at count 8 must leave clickCount at
        // 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, AppController.clickCount);
    }

    /** The detail screen for the stand-in's video of that title (its file is named after it). */
    private static void assertDetail(Intent detail, String name, String cat) {
        // Locale.ROOT keeps the lowercasing independent of the default locale, e.g. "Happy
        // Morning" → ".../videos/happy_morning.mp4".
        String file = name.toLowerCase(Locale.ROOT).replace(' ', '_');
        assertEquals(NewDetail_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/videos/" + file + ".mp4", detail.getStringExtra("url"));
        assertEquals(name, detail.getStringExtra("name"));
        assertEquals(cat, detail.getStringExtra("cat"));
    }

    private static RecyclerView loadedList(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The adapter is set only once the data has arrived, so a non-null adapter marks a loaded
        // list.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static RecyclerView openTab(Activity activity, int item) {
        // The tab click is handled through the main looper; every tab shows its list in the same
        // recycler_view.
        activity.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return loadedList(activity, R.id.recycler_view);
    }

    /** The text of view id in every row, in order. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Each position goes through row, which scrolls it into view, so rows beyond the first
        // screen are read as well.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Without scrolling and a layout pass, positions off screen have no holder and
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
