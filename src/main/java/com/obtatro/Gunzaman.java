/*
 * Reads the current date and time once, when the screen is created, and shows four values: the
 * date in full form with a short time, the day of the year, the week of the year, and the days
 * left in the year. The back view closes the screen.
 */
package com.obtatro;

import android.os.Bundle;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;

/** "Gün zamanı": today's date and time, its day and week of the year, and the days left in the year. */
public class Gunzaman extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gunzaman);
        // One Calendar instance feeds all four texts, so every value comes from the same moment.
        Calendar now = Calendar.getInstance();
        // The days left do not count today. In a leap year getActualMaximum gives 366, so day 60
        // leaves 306 and December 31 leaves 0. WEEK_OF_YEAR follows the default locale's week
        // rules.
        int dayOfYear = now.get(Calendar.DAY_OF_YEAR);
        ((TextView) findViewById(R.id.gz_tarih)).setText(
                DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT).format(now.getTime()));
        ((TextView) findViewById(R.id.gz_gun)).setText(getString(R.string.yilin_gunu, dayOfYear));
        ((TextView) findViewById(R.id.gz_hafta)).setText(getString(R.string.yilin_haftasi, now.get(Calendar.WEEK_OF_YEAR)));
        ((TextView) findViewById(R.id.gz_kalan)).setText(getString(R.string.kalan_gun,
                now.getActualMaximum(Calendar.DAY_OF_YEAR) - dayOfYear));
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }
}
