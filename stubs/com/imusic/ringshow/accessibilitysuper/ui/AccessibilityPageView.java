package com.imusic.ringshow.accessibilitysuper.ui;

/**
 * Stand-in for the accessibility permission-guide SDK's page view: the page that shows the guide
 * while AccessibilityController works.
 */
public interface AccessibilityPageView {
}
