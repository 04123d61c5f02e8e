package com.obtatro.ai.gemini.sample.feature.chat;

import unnamed.n31;
import unnamed.yu1;

public enum Participant {
    USER,
    MODEL,
    ERROR;

    /**
     * $ENTRIES is built once from values() when the enum loads.
     */
    private static final yu1 $ENTRIES = n31.p(values());

    public static yu1 getEntries() {
        return $ENTRIES;
    }
}
