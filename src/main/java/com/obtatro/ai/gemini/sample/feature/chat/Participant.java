/*
 * Names the three chat message roles, user, model and error, and caches them as Kotlin
 * EnumEntries.
 */
package com.obtatro.ai.gemini.sample.feature.chat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Participant {
    USER,
    MODEL,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
