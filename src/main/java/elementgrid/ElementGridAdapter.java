/*
 * Feeds a grid with one cell per name. The count comes from names, and the cell at a position
 * takes the string from names and the drawable id from iconIds at the same index. Views passed
 * back as convertView are reused, and only their image and text are set again.
 */
package elementgrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import java.util.ArrayList;

/** Grid of element names with their pictures; names and picture ids are parallel lists. */
public class ElementGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * These are raw lists: names must hold Strings and iconIds Integer resource ids. iconIds needs
     * at least as many entries as names, or getView fails with a cast or index exception.
     */
    private final ArrayList names;
    private final ArrayList iconIds;

    public ElementGridAdapter(Context context, ArrayList names, ArrayList iconIds) {
        this.context = context;
        this.names = names;
        this.iconIds = iconIds;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return (String) names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.element_grid_item, parent, false);
        ((ImageView) view.findViewById(R.id.element_grid_image)).setImageResource((Integer) iconIds.get(position));
        ((TextView) view.findViewById(R.id.element_grid_name)).setText(getItem(position));
        return view;
    }
}
