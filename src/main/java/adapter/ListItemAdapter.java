/*
 * Binds an array of ListItem to rows inflated from one layout whose root must be a TextView. Each
 * row shows the item's string resource as its text and its drawable resource on the left.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Shows each ListItem as its name with its symbol on the left, in a TextView row layout. */
public class ListItemAdapter extends ArrayAdapter<ListItem> {
    private final int layout;

    public ListItemAdapter(Context context, int layout, ListItem[] items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; otherwise the layout is inflated without attaching
        // it, because the list adds it itself.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        ListItem item = getItem(position);
        row.setText(item.textRes);
        // The zeros leave top, right and bottom without a drawable.
        row.setCompoundDrawablesWithIntrinsicBounds(item.imageRes, 0, 0, 0);
        return row;
    }
}
