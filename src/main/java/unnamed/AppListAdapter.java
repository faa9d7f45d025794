/*
 * Fills a RecyclerView list with AppInfo entries, using the list row layout.
 * AppListLoadTask.showApps builds it over the parsed apps. Each bind animates the row, shows the
 * name and loads the icon with Picasso. An icon tap opens the store details page for the entry's
 * link, falling back from the https form to the market scheme.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * These fields are package-private and stay as given. The list is the caller's own object, so
     * when the loader clears and refills it, the count here changes with it.
     */
    List<AppInfo> items;


    public AppListAdapter(Context context, List<AppInfo> items) {
        this.context = context;
        this.items = items;
    }

    public AppViewHolder createHolder(ViewGroup viewGroup, int viewType)
    {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_list, viewGroup, false);
        return new AppViewHolder(itemView);
    }

    public void bindHolder(final AppViewHolder holder, final int position)
    {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        // Started on every bind, so rebound rows slide in again during scrolling.
        holder.itemView.startAnimation(animation);

        final AppInfo app = items.get(position);
        holder.title.setText(app.getName());

        Picasso.with(context)
                .load(app.getImageUrl())
                .into(holder.icon);


        holder.icon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String url = app.getLink();

                Log.e("1125", "onClick: " + url);

                try
                {
                    // Builds the page address by appending the link as the id value; a link of
                    // "x.y" gives "...details?id=x.y".
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
                }
                catch (ActivityNotFoundException any)
                {
                    // Used only when no activity handles the https intent. A second
                    // ActivityNotFoundException from this call is not caught.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
                }
            }
        });
    }


     @Override
    public int getItemCount()
     {
        return items.size();
     }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Safe cast: onCreateViewHolder only returns AppViewHolder.
        bindHolder((AppViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public   class AppViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        public ImageView thumbnail,icon;
        public AppViewHolder(View view)
        {
            super(view);

            title = view.findViewById(R.id.app_title);
            icon = view.findViewById(R.id.app_icon);
            thumbnail = view.findViewById(R.id.app_thumbnail);
        }
    }
}
