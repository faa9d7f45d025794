/*
 * Runs a video search for an ACTION_SEARCH intent, both when the activity is created and when a
 * new search intent reaches an existing instance through onNewIntent. The query is posted to
 * ApiEndpoints.searchUrl through the shared AppController queue. ResponseListener rebuilds the
 * result list, toggles the empty-state view and attaches a new ImageGridAdapter, while
 * ErrorListener shows the error in a toast. Creation also steps the shared AppConfig2.openCount.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.AppController;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.AppConfig2;
import unnamed.ImageGridAdapter;
import unnamed.PlaylistItem;

public class Searchable_Activity extends AppCompatActivity {

    /**
     * Cleared and refilled on every response that parses.
     */
    private List<PlaylistItem> results;
    private RecyclerView resultsView;
    private ImageGridAdapter searchAdapter;
    /**
     * Shown when a response has no items, hidden when it has some.
     */
    TextView emptyView;
    String TAG = "Searchable_Activity";


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultsView = findViewById(R.id.search_recyclerview);

        results = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(Searchable_Activity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        emptyView = findViewById(R.id.searchEmpty);
        resultsView.setLayoutManager(llm);

        resultsView.setItemAnimator(new DefaultItemAnimator());

        // Here openCount wraps to 1, not to 0 as in NewDetail_Activity: starting from 0 it runs 0,
        // 1, 2, 1, 2 and so on.
        if (AppConfig2.openCount == 2) {
            AppConfig2.openCount = 1;
        } else {
            AppConfig2.openCount++;
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent( Intent intent) {
        // setIntent makes getIntent return the newest search, so later reads see this query rather
        // than the first one.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent( Intent intent) {
        // Any other action runs no search and leaves the current list unchanged.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            searchVideos(query);
        }
    }

    /**
     * query is final because the anonymous request reads it in getParams when Volley builds the
     * body. application_name is a fixed value sent with every search.
     */
    private void searchVideos(final String query) {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.searchUrl, new ResponseListener(), new ErrorListener()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("application_name", "Latest Video Status");
                params.put("search_name", query);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, "json_obj_req");
    }


    /**
     * Each response replaces the results of the search before it. Each item also needs a
     * "language" key.
     */
    class ResponseListener implements Response.Listener<String> {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                JSONArray movies = jsonObj.getJSONArray("data");
                // Cleared before the length check, so an empty response also removes the previous
                // results.
                results.clear();
                // The empty view depends only on this response.
                if(movies.length()>0){
                    emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < movies.length(); i++) {
                        JSONObject movie = movies.getJSONObject(i);
                        PlaylistItem videoItem = new PlaylistItem();
                        videoItem.setName(movie.getString("video_disp_name"));
                        videoItem.setImageUrl(movie.getString("video_thumbnail"));
                        videoItem.setUrl(movie.getString("video_name"));
                        videoItem.setSubtitle(movie.getString("language"));
                        videoItem.setCount(2);
                        results.add(videoItem);
                    }
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                }
                // A new adapter is attached in both branches, so an empty result leaves no stale
                // rows on screen.
                searchAdapter = new ImageGridAdapter(Searchable_Activity.this, results, 0 ,"Latest");
                resultsView.setAdapter(searchAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "" + response);
        }
    }

    class ErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            // The previous results stay on screen.
            Toast.makeText(Searchable_Activity.this, error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity directly, with no ad step.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
