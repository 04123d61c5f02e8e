/*
 * Holds the route name strings for the Gemini screens as constants; the private constructor leaves
 * INSTANCE as the only instance.
 */
package com.obtatro.ai.gemini.sample;

public final class GeminiRoutes {
    public static final String IMAGE_EDITOR = "imageEditor";
    public static final int $stable = 0;
    public static final GeminiRoutes INSTANCE = new GeminiRoutes();
    public static final String MAIN_SCREEN_DRAWER = "mainScreenDrawer";
    public static final String PHOTO_REASONING = "photoReasoning";
    public static final String SUMMARIZE = "summarize";

    private GeminiRoutes() {
    }
}
