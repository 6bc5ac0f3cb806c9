package com.quavafen.base;

/**
 * Holds the launch parameters of the app, set once at start.
 */
public class QuavafenConfig {

    private static QuavafenParams quavafenParams;

    public static void setQuavafenParams(QuavafenParams params) {
        quavafenParams = params;
    }

    public static QuavafenParams getQuavafenParams() {
        return quavafenParams;
    }
}
