/*
 * Loads an app list from AppConfig.appListUrl in the background and shows it in
 * Exit_Activity.moreAppsList. fetchDetails runs off the main thread, posts an empty form and
 * leaves the parsed reply in the root field, then returns null. onPostExecute runs showResults on
 * the main thread, which rebuilds the static appList from root's "data" array and passes it to
 * showApps. Failures are caught and logged at each stage rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Exit_Activity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppListLoadTask extends AsyncTask {
	JSONObject root, item;
	HttpResponse httpResponse;
	InputStream is;
	StringBuilder sb;
	String body;
	JSONArray data;
	private AppListAdapter appListAdapter;

	Activity activity;
	/**
	 * Static, so all tasks share one list. Each showResults clears and refills it, and the adapter
	 * created in showApps holds this same list object.
	 */
	private static ArrayList<AppInfo> appList=new ArrayList<AppInfo>();
	public static  ArrayList<String> cachedUrls = new ArrayList<>();

	public AppListLoadTask(Activity activity) {
		this.activity = activity;
	}

	protected String fetchDetails(String... params) {
		try {
			String url = AppConfig.appListUrl;
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost request = new HttpPost(url);
			List<NameValuePair> formParams = new ArrayList<NameValuePair>();
			request.setEntity(new UrlEncodedFormEntity(formParams, HTTP.UTF_8));
			httpResponse = httpClient.execute(request);
		} catch (Exception e) {
			Log.e("ContentValues", "hhhhhhhhh1: "+e);
		}
		// If the request threw, httpResponse is still null here. This block then ends in its catch
		// and root keeps its earlier value.
		try {
			is = httpResponse.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
			sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are joined without separators; JSON parsing does not need the newlines.
				sb = sb.append(line);
			}
			is.close();
			body = sb.toString();
			System.out.println("loadDetail " + body);
			root = new JSONObject(body);
		} catch (Exception e) {
			Log.e("ContentValues", "hhhhhhhhh2: "+e);
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchDetails();
	}

	@Override
	protected void onPostExecute(Object response) {
		showResults((String) response);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected void showResults(String result) {
		super.onPostExecute(result);
		try {
			cachedUrls.clear();
			appList.clear();
			// If root is null or has no "data" array, this step or the loop throws. The catch logs
			// it, and both lists are left cleared with no new adapter.
			data = root.optJSONArray("data");
			// optInt and optString fall back to defaults for missing keys, so an entry lacking a
			// field still becomes an AppInfo.
			for(int i = 0; i< data.length(); i++) {
				item = data.optJSONObject(i);
				AppInfo appInfo=new AppInfo();
				appInfo.setId(item.optInt("id"));
				appInfo.setImageUrl(item.optString("img"));
				appInfo.setName(item.optString("name"));
				appInfo.setLink(item.optString("link"));
				appList.add(appInfo);
			}


			showApps(appList);

		} catch (Exception e) {
			Log.e("ContentValues", "hhhhhhhhh3: "+e);
		}
	}

	/**
	 * Puts the parsed apps on screen: here Exit_Activity.moreAppsList.
	 */
	protected void showApps(ArrayList<AppInfo> apps) {
		appListAdapter = new AppListAdapter(activity, apps);
		Exit_Activity.moreAppsList.setAdapter(appListAdapter);
	}
}
