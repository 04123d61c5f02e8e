/*
 * Keeps the history both in memory and in the "history" preference as one newline-joined string.
 * The constructor splits that string back into entries. add appends an entry, rewrites the whole
 * string and tells the attached adapter to redraw.
 */
package persistence;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The expressions that were evaluated, oldest first, kept in the calculator's preferences. */
public class History {
    private final SharedPreferences prefs;
    final List<String> entries = new ArrayList<>();
    private HistoryAdapter observer;

    History(SharedPreferences prefs) {
        this.prefs = prefs;
        // An absent key gives "", which splits into one empty piece. The check below skips it, so
        // a new history starts empty.
        for (String entry : prefs.getString("history", "").split("\n")) {
            if (!entry.isEmpty()) {
                entries.add(entry);
            }
        }
    }

    public void add(String expr) {
        entries.add(expr);
        prefs.edit().putString("history", String.join("\n", entries)).apply();
        if (observer != null) {
            observer.notifyDataSetChanged();
        }
    }

    public void setObserver(HistoryAdapter observer) {
        this.observer = observer;
    }
}
