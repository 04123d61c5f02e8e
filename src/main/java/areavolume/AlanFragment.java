/*
 * Computes the area of a rectangle from two sides and, when a height is given, its volume, on each
 * tap of the calculate button. Empty sides or text that does not parse show a short toast instead
 * of a result.
 */
package areavolume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.asistan.AsistanPro.R;

import java.text.DecimalFormat;

/**
 * Area and volume of a rectangular body: area = a × b, volume = a × b × h.
 */
public class AlanFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alanhacim_fragment, container, false);
        EditText a = view.findViewById(R.id.alan_a);
        EditText b = view.findViewById(R.id.alan_b);
        EditText h = view.findViewById(R.id.hacim_h);
        TextView alan = view.findViewById(R.id.alan_sonuc);
        TextView hacim = view.findViewById(R.id.hacim_sonuc);
        // At most three decimals with no trailing zeros: 10.0 prints as "10" and 12.5 as "12.5".
        DecimalFormat format = new DecimalFormat("0.###");
        view.findViewById(R.id.alan_hesapla).setOnClickListener(v -> {
            // Both sides are required, but the height is optional.
            if (a.getText().toString().isEmpty() || b.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), R.string.deger_giriniz, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Text such as "." or "-" gets past the empty check but makes parseDouble throw,
                // which the catch below turns into the toast.
                double area = Double.parseDouble(a.getText().toString()) * Double.parseDouble(b.getText().toString());
                alan.setText(format.format(area));
                // With a = 2, b = 3 and h = 4, the area reads 6 and the volume 24; an empty height
                // shows "-". If the height does not parse, the area is already shown and the
                // volume keeps its earlier text.
                hacim.setText(h.getText().toString().isEmpty() ? "-" : format.format(area * Double.parseDouble(h.getText().toString())));
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), R.string.deger_giriniz, Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
