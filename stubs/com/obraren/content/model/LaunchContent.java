package com.obraren.content.model;

/**
 * Stand-in for the content SDK's launch data of a content page (the "param" of a
 * {"type":"content"} jump).
 */
public class LaunchContent {

    public String title;

    public String contentId;

    public boolean backToApp;

    public String sessionId;
}
