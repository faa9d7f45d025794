package unnamed;

import android.app.Activity;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Home_Activity;

import java.util.ArrayList;

/**
 * AppListLoadTask for Home_Activity: the same app list, shown in the landing grid.
 */
public class LoadItemsTask extends AppListLoadTask {

	public LoadItemsTask(Activity activity) {
		super(activity);
	}

	/**
	 * Fills Home_Activity's items, the list its grid adapter is bound to.
	 */
	@Override
	protected void showApps(ArrayList<AppInfo> apps) {
		Home_Activity home = (Home_Activity) activity;
		home.items.clear();
		home.items.addAll(apps);
		Home_Activity.recyclerView.getAdapter().notifyDataSetChanged();
	}
}
