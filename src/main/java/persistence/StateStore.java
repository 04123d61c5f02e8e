/*
 * Wraps the private "calculator" preferences file. history stays null until load() is called, and
 * getMode returns 0 when no mode has been stored.
 */
package persistence;

import android.content.Context;
import android.content.SharedPreferences;

/** The calculator's stored state: its history and its mode. */
public class StateStore {
    private final SharedPreferences prefs;
    public History history;

    public StateStore(Context context) {
        prefs = context.getSharedPreferences("calculator", Context.MODE_PRIVATE);
    }

    public void load() {
        history = new History(prefs);
    }

    public int getMode() {
        return prefs.getInt("mode", 0);
    }
}
