/*
 * Builds pager pages that each inflate the layout id stored in their arguments.
 */
package app.attrs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One page of the NelerYeni pager: shows the layout it was made with.
 */
public class IntroFragment extends Fragment {

    private static final String LAYOUT = "layout";

    /**
     * The id goes into the arguments bundle, which the framework restores when it re-creates the
     * fragment; a constructor field would be lost then.
     */
    public static IntroFragment newInstance(int layoutId) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt(LAYOUT, layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A fragment made without newInstance has no arguments and falls back to the default view.
        if (args == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(args.getInt(LAYOUT), container, false);
    }
}
