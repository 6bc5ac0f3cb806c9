/** Stand-in for the video SDK's error (com.ss.ttvideoengine.utils.Error): a code and a description. */
package com.ss.ttvideoengine.utils;

public class Error {

    public final int code;
    private final String description;

    public Error(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", description=" + description + "}";
    }
}
