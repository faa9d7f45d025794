/*
 * Lists PlaylistItem rows, each showing a name, a count followed by " songs", and a Picasso-loaded
 * thumbnail. The menu button opens a popup whose two actions each show only a toast. Tapping the
 * thumbnail starts NewDetail_Activity with the item's url, its name and the adapter's category as
 * extras, then finishes the current activity. The adapter keeps the caller's list and reads it at
 * each bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.NewDetail_Activity;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter
{
    private Context context;
    private List<PlaylistItem> items;
    /**
     * Passed unchanged as the "cat" extra for every row.
     */
    private String category;



    public PlaylistAdapter(Context context, List<PlaylistItem> items,String category)
    {
        this.context = context;
        this.items = items;
        this.category=category;
    }

    private void showPopupMenu(View view)
    {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_video_popup, popup.getMenu());
        // A new listener per popup; it reads the outer adapter's context to show its toasts.
        popup.setOnMenuItemClickListener(new MenuItemClickListener());
        popup.show();
    }

    public PlaylistViewHolder createHolder(ViewGroup viewGroup, int viewType)
    {
        return new PlaylistViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_playlist, viewGroup, false));
    }

    public void bindHolder(final PlaylistViewHolder holder, int position)
    {
        final PlaylistItem item = items.get(position);

        holder.title.setText(item.getName());
        // The count is written as a number followed by the label; a count of 12 shows "12 songs".
        holder.count.setText(item.getCount()+" songs");

        Picasso.with(context)
                .load(item.getImageUrl())
                .into(holder.thumbnail);

        // Listeners are replaced on every bind, so a recycled holder acts on the item it currently
        // shows.
        holder.menuButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPopupMenu(holder.menuButton);
            }
        });

        holder.thumbnail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The item was captured as final at bind time, so the extras describe the row that
                // was bound, not one looked up at tap time.
                context.startActivity(new Intent(context, NewDetail_Activity.class)
                        .putExtra("url", item.getUrl())
                        .putExtra("name",item.getName())
                        .putExtra("cat",category)
                );

                ((Activity)context).finish();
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
        bindHolder((PlaylistViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title,count;
        public ImageView thumbnail, menuButton;

        public PlaylistViewHolder(View view)
        {
            super(view);

            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.playlist_count);
            thumbnail = view.findViewById(R.id.playlist_thumbnail);
            menuButton = view.findViewById(R.id.playlist_menu);
        }
    }

    class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener
    {
        @Override
        public boolean onMenuItemClick(MenuItem item)
        {
            // Returning true marks the menu event as handled; ids not listed return false.
            switch (item.getItemId())
            {
                case R.id.action_add_favourite:
                    Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.action_play_next:
                    Toast.makeText(context, "Play next", Toast.LENGTH_SHORT).show();
                    return true;
                // Falls out of the switch to the false return below.
                default:
            }

            return false;
        }
    }
}
