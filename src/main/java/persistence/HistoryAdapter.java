/*
 * Adapter over History's package-private entries list, read live on every call. New entries
 * therefore appear as soon as History.add calls notifyDataSetChanged. Each row is a plain
 * TextView, reused when the list passes one back.
 */
package persistence;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calculator.scientificcalx.ui.CalculatorLogic;

/** Lists the history's expressions; a tapped one goes back into the calculator. */
public class HistoryAdapter extends BaseAdapter {
    private final Context context;
    private final History history;
    private final CalculatorLogic logic;

    public HistoryAdapter(Context context, History history, CalculatorLogic logic) {
        this.context = context;
        this.history = history;
        this.logic = logic;
    }

    @Override
    public int getCount() {
        return history.entries.size();
    }

    @Override
    public String getItem(int position) {
        return history.entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        view.setText(getItem(position));
        // The listener is set again on every bind, so a recycled row inserts the expression it now
        // shows, not the one it was first created for.
        view.setOnClickListener(v -> logic.insert(getItem(position)));
        return view;
    }
}
