package adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The rows of the ISO fit lists: one letter or grade per row. The row padding and text size grow
 * with the screen height scale (root height / 1230 px) that IsoToleranzen passes in.
 */
public class ToleranceAdapter extends ArrayAdapter<String> {
    private final float scale;
    private final float density;
    private final int itemSize;

    public ToleranceAdapter(Context context, int layout, ArrayList items, float scale, float density, int itemSize) {
        super(context, layout, items);
        this.scale = scale;
        this.density = density;
        this.itemSize = itemSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        int padding = Math.round(itemSize * scale);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * density * scale);
        return row;
    }
}
