/*
 * Holds the About and Licences destination names as string constants, with INSTANCE as the sole
 * instance.
 */
package com.obtatro.ai.gemini.sample.drawer;

public final class AllDestinations {
    public static final String ABOUT = "About";
    public static final int $stable = 0;
    public static final AllDestinations INSTANCE = new AllDestinations();
    public static final String LICENCES = "Licences";

    private AllDestinations() {
    }
}
