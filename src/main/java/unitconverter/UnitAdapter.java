/*
 * Binds each UnitRow to a row view for a list: getView takes the recycled view the list passes in,
 * or inflates the layout given to the constructor, and writes the row's name, symbol and value
 * into that view's three text fields.
 */
package unitconverter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import java.util.List;

/** Shows each UnitRow of the converter in the given row layout. */
public class UnitAdapter extends ArrayAdapter<UnitRow> {
    private final int layout;

    public UnitAdapter(Context context, int layout, List<UnitRow> rows) {
        super(context, layout, rows);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false because the list adds the returned view to parent itself.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        UnitRow row = getItem(position);
        ((TextView) view.findViewById(R.id.bc_isim)).setText(row.name);
        ((TextView) view.findViewById(R.id.bc_simge)).setText(row.symbol);
        ((TextView) view.findViewById(R.id.bc_sonuc)).setText(row.value);
        return view;
    }
}
