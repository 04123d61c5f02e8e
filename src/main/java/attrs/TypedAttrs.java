package attrs;

import com.asistan.AsistanPro.R;

/**
 * The styled attributes of the app's custom views.
 */
public final class TypedAttrs {
    /** AskGeminiButton: background colour, corner radius, stroke colour, dash gap, dash width, stroke width. */
    public static final int[] BUTTON_ATTRS = R.styleable.AskGeminiButton;

    private TypedAttrs() {
    }
}
