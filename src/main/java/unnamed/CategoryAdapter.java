/*
 * Shows category tiles from the static Fragment_Category.categoryList instead of a list of its
 * own. Counts and binds read that list at call time, and so do clicks. Tapping a title stores the
 * category name in AppConfig2 and opens Category_Activity with the name as the "Type" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Category;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Category_Activity;

public class CategoryAdapter extends RecyclerView.Adapter
{
    private Context context;

    public CategoryAdapter(Context context)
    {
        this.context = context;
    }

    public CategoryViewHolder createHolder(ViewGroup viewGroup, int viewType)
    {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false));
    }

    public void bindHolder(CategoryViewHolder holder, int position)
    {
        // The position indexes the shared static list, which must still hold that index when the
        // bind runs.
        Picasso.with(context)
                .load(Fragment_Category.categoryList.get(position).getImageUrl())
                .into(holder.image);

        // Set on every bind, so each tile's image is stretched to fill the view.
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

        holder.title.setText(Fragment_Category.categoryList.get(position).getName());
    }

    @Override
    public int getItemCount()
    {
        // Reads the shared list directly, so the size reflects whatever Fragment_Category holds at
        // the moment it is called.
        return Fragment_Category.categoryList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        TextView title;
        ImageView image;
        LinearLayout row;
        RelativeLayout container;

        public CategoryViewHolder(View itemView)
        {
            super(itemView);

            title = itemView.findViewById(R.id.category_title);
            image = itemView.findViewById(R.id.image);
            row = itemView.findViewById(R.id.category_row);
            container = itemView.findViewById(R.id.item_container);


            // Attached once per holder when it is created. Because the position is read when the
            // tap happens, a recycled holder acts on the row it is currently showing.
            title.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    int pos = getPosition();

                    // Both static fields receive the same category name before the activity is
                    // started.
                    AppConfig2.selectedCategory = Fragment_Category.categoryList.get(pos).getName();
                    AppConfig2.categoryName = Fragment_Category.categoryList.get(pos).getName();

                    Intent intent = new Intent(context, Category_Activity.class);
                    intent.putExtra("Type", Fragment_Category.categoryList.get(pos).getName());

                    context.startActivity(intent);
                }
            });
        }
    }
}
