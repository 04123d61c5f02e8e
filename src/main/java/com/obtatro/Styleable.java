package com.obtatro;

import com.asistan.AsistanPro.R;

/** The styleable attributes of the com.obtatro screens under the names those screens use; each one is R.styleable.* of the same name or of the screen's own resource. */
public final class Styleable {
    private Styleable() {
    }

    // unit converter, calculator, theoretical calculations

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers
    public static final int[] AvatarImageBehavior = R.styleable.AvatarImageBehavior;
    public static final int AvatarImageBehavior_minAvatarSize = R.styleable.AvatarImageBehavior_minAvatarSize;

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
