/*
 * Shows PlaylistItem entries in a grid with a title and an image per cell. When the shared static
 * viewType is 0, Picasso loads each item's image URL. Otherwise Universal Image Loader, configured
 * in the constructor, reads the item's url as a local file, and each delivered bitmap is
 * remembered weakly by position so that a rebind can reuse it. Cell taps are passed to an optional
 * OnItemClickListener with the adapter position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.squareup.picasso.Picasso;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for PlaylistItem entries. viewType and category are static, so every instance shares
 * them and the last constructor call sets them for all.
 */
public class ImageGridAdapter extends RecyclerView.Adapter
{
    /**
     * Not assigned anywhere in this class, so it stays 0 and itemCount equals the source list's
     * size.
     */
    int extraItems;
    /**
     * Computed once in the constructor and used only to size the copy.
     */
    private int itemCount;
    private OnItemClickListener   clickListener;
    private Context               context;
    private ImageLoader           imageLoader;
    private List<PlaylistItem>    items;
    private List<PlaylistItem>    filteredItems;
    public static int        viewType;
    public static String     category;

    private WeakReference<Bitmap>[] bitmaps;

    public ImageGridAdapter(Context context, List<PlaylistItem> items, int viewType, String category)
    {
        this.context = context;
        this.items = items;

        // The loader is a process-wide singleton, so every adapter instance shares it and its
        // caches.
        imageLoader = ImageLoader.getInstance();

        this.viewType = viewType;

        this.category = category;

        // Each constructor call passes a configuration to the shared singleton, but Universal
        // Image Loader keeps its first configuration and ignores later ones. These values cap
        // decoded images at 480x800 and the memory cache at 2 MB (2,097,152 bytes). The disk cache
        // is capped at 50 MB and 100 files, with three loading threads served first in, first out.
        imageLoader.init(new ImageLoaderConfiguration.Builder(context)
                        .memoryCacheExtraOptions(480, 800)
                        .diskCacheExtraOptions(480, 800, null)
                        .threadPoolSize(3)
                        .threadPriority(3)
                        .tasksProcessingOrder(QueueProcessingType.FIFO)
                        .denyCacheImageMultipleSizesInMemory()
                        .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                        .memoryCacheSize(2 * 1024 * 1024)
                        .memoryCacheSizePercentage(13)
                        .diskCacheSize(50 * 1024 * 1024)
                        .diskCacheFileCount(100)
                        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                        .imageDownloader(new BaseImageDownloader(context))
                        .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                        .writeDebugLogs()
                        .build()
        );

        // For example, 12 source items plus 0 extra items give 12.
        itemCount = this.items.size() + extraItems;

        filteredItems = new ArrayList<>();

        // Copies the items into a new list of itemCount entries
        for (int i = 0, j = 0; i < itemCount; i++, j++)
        {
            // i and j advance together, so copy entry i comes from source index i.
            filteredItems.add(this.items.get(j));
        }

        // From here on, items refers to the private copy, so later edits to the caller's list do
        // not reach this adapter.
        this.items = filteredItems;

        // One cached bitmap slot per position, held weakly so that the loader's bounded memory
        // cache decides what stays. The array is sized once and does not follow later changes to
        // items.
        bitmaps = new WeakReference[this.items.size()];
    }

    public ImageViewHolder createHolder(ViewGroup view, int viewType)
    {
        return new ImageViewHolder(LayoutInflater.from(view.getContext()).inflate(R.layout.item_video_grid, view, false));
    }

    public void bindHolder(final ImageViewHolder holder, final int position)
    {
        // The title is set the same way in both modes.
        holder.title.setText(items.get(position).getName());

        // Reads the static field, which holds the value from the most recently constructed
        // adapter.
        if (viewType == 0)
        {
            Picasso.with(context)
                    .load(items.get(position).getImageUrl())
                    .into(holder.image);
        }
        else
        {
            // A position whose bitmap was already delivered, and is still held elsewhere, is set
            // straight from the cache instead of being loaded again.
            Bitmap cached = bitmaps[position] == null ? null : bitmaps[position].get();
            if (cached == null)
            {
                Log.e("url", items.get(position).getUrl());

                imageLoader.displayImage("file://" + items.get(position).getUrl(), holder.image, new SimpleImageLoadingListener()
                {
                    @Override
                    public void onLoadingStarted(String imageUri, View view)
                    {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                    {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
                    {
                        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

                        // The slot is filled only on success. A failed load leaves it empty, so
                        // the next bind of that position tries again.
                        bitmaps[position] = new WeakReference<>(bitmap);
                    }
                });
            }
            else
            {
                holder.image.setImageBitmap(cached);
            }
        }
        // Applied after either branch, including the cached-bitmap path, which has no completion
        // callback.
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount()
    {
        // The copy's size, which equals itemCount.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView title;
        ImageView image;
        CardView card;
        RelativeLayout container;

        public ImageViewHolder(View itemView)
        {
            super(itemView);

            title = itemView.findViewById(R.id.video_title);
            image = itemView.findViewById(R.id.image);
            card = itemView.findViewById(R.id.video_card);
            container = itemView.findViewById(R.id.item_container);

            // One listener per holder, set at creation, with the position resolved when the tap
            // occurs.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // With no listener registered, taps are ignored.
            if (clickListener != null)
            {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder's
                // item has a pending update, and that value is passed on unchanged.
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
