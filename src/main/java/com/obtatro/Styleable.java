package com.obtatro;

import com.asistan.AsistanPro.R;

/**
 * The styleable attributes of the com.obtatro screens under the names those screens use; each field is the
 * R.styleable resource of the same thing.
 */
public final class Styleable {
    private Styleable() {
    }

    // mechanical library, STL viewers
    public static final int[] AvatarImageBehavior = R.styleable.AvatarImageBehavior;
    public static final int AvatarImageBehavior_minAvatarSize = R.styleable.AvatarImageBehavior_minAvatarSize;
}
