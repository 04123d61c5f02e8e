/*
 * Declares only a $stable constant and has no behavior.
 */
package com.obtatro.ai.gemini.sample.drawer;

public final class AppNavigationActions {
    public static final int $stable = 0;
}
