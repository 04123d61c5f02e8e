package com.obtatro;

import com.asistan.AsistanPro.R;

/**
 * The dimensions of the com.obtatro screens under the names those screens use; each field is the
 * R.dimen resource of the same thing.
 */
public final class Dimen {
    private Dimen() {
    }

    // mechanical library, STL viewers
    public static final int table_image_height_1 = R.dimen.d40;
    public static final int table_image_height_2 = R.dimen.d60;
    public static final int table_image_height_3 = R.dimen.d65;
    public static final int table_image_height_4 = R.dimen.d75;
    public static final int avatar_collapsed_margin = R.dimen.abc_action_bar_content_inset_material;

    // tolerances, machine elements
    public static final int list_item_size = R.dimen.heightRowListView;
    public static final int graph_width = R.dimen.heightRowTable;
    public static final int graph_height = R.dimen.heightEditText;
}
