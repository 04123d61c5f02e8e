package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.asistan.AsistanPro.R;

/**
 * The page that Pistemiz_on hosts: the wastewater and clean-water notes, shown as HTML.
 */
public class ContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.loadDataWithBaseURL(null, getString(R.string.pistemiz_html), "text/html", "utf-8", null);
        return webView;
    }
}
