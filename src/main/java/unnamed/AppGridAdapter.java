/*
 * Fills a RecyclerView grid from a list of AppInfo entries. Each bind plays a slide-in animation,
 * sets the app name and has Picasso load the icon from the entry's image URL. Tapping the icon
 * treats the entry's link as a store package id and opens its details page. It tries the https
 * address first and uses the market scheme only when no app handles that.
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

public class AppGridAdapter extends RecyclerView.Adapter
{
    private Context context;
    private List<AppInfo> items;

    public AppGridAdapter(Context context, List<AppInfo> items)
    {
        this.context = context;
        // Keeps the caller's list reference, so getItemCount and every bind see later changes made
        // to that same list.
        this.items = items;
    }

    public AppGridViewHolder createHolder(ViewGroup viewGroup, int viewType)
    {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_grid, viewGroup, false);
        return new AppGridViewHolder(itemView);
    }

    public void bindHolder(final AppGridViewHolder holder, int position)
    {
        // The animation is loaded and started on every bind, so cells replay it each time they are
        // rebound while scrolling.
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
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
                String url=app.getLink();

                Log.e("1125", "onClick: "+url);

                try
                {
                    // The link is appended as the id query value; for example, a link of "a.b.c"
                    // ends the address with "?id=a.b.c".
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
                }
                catch (ActivityNotFoundException any)
                {
                    // Runs only when no activity can handle the https intent. If the market intent
                    // also finds no handler, that exception is not caught here.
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
        // The cast holds because onCreateViewHolder only ever creates AppGridViewHolder instances.
        bindHolder((AppGridViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public class AppGridViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        public ImageView thumbnail, icon;

        public AppGridViewHolder(View view)
        {
            super(view);

            title = view.findViewById(R.id.app_title);
            icon = view.findViewById(R.id.app_icon);
            thumbnail = view.findViewById(R.id.app_thumbnail);
        }
    }
}
