/*
 * Fetches the category list from the server and shows it as a two-column grid. Each time the view
 * is made, loadCategories posts a request to ApiEndpoints.categoryUrl through the app-wide Volley
 * queue. CategoryResponseListener parses the answer's "data" array into the static categoryList
 * and then sets a fresh CategoryAdapter. CategoryErrorListener only logs.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.AppController;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.CategoryAdapter;
import unnamed.PlaylistItem;

/**
 * The Categories tab: a grid of the server's categories. CategoryAdapter reads categoryList and
 * opens Category_Activity when a title is tapped.
 */
public class Fragment_Category extends Fragment {

    /**
     * Static, so it outlives any one fragment and is shared with the adapter; it is cleared and
     * refilled only after a response's "data" array has been found.
     */
    public static List<PlaylistItem> categoryList = new ArrayList<>();
    RecyclerView recyclerView;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        context = getActivity();

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        // Runs on every onCreateView, so coming back to the tab fetches the list again.
        loadCategories();
        return view;
    }

    private void loadCategories() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.categoryUrl, new CategoryResponseListener(), new CategoryErrorListener());
        AppController.getInstance().addToRequestQueue(stringRequest, "json_obj_req");
    }

    class CategoryResponseListener implements Response.Listener<String> {
        @Override
        public void onResponse(String response) {
            try {
                // A reply without a "data" array throws here, before the clear, so the old
                // categoryList stays. An entry missing either key throws mid-loop, leaving the
                // list partly filled and no new adapter set.
                JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                categoryList.clear();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    PlaylistItem category = new PlaylistItem();
                    category.setName(dataObj.getString("category_name"));
                    category.setImageUrl(dataObj.getString("category_image"));
                    categoryList.add(category);
                }
                recyclerView.setAdapter(new CategoryAdapter(context));
            } catch (JSONException e) {
                // Bad JSON is only logged; the grid keeps whatever adapter it had, or none.
                Log.e("Fragment_Category", "onResponse: " + e);
            }
        }
    }

    class CategoryErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            // A network failure is only logged, so on a first load the grid stays empty.
            Log.e("Fragment_Category", "onErrorResponse: " + error);
        }
    }
}
