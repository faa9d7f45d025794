/*
 * Callback that ImageGridAdapter's holders call with the tapped view and adapter position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener
{
    void onItemClick(View view, int position);
}
