/**
 * Stand-in for the ad SDK's web page screen (com.obraren.sceneadsdk): shows "htmlUrl" under
 * "title" as the app's own web page screen does.
 */
package com.obraren.sceneadsdk.adcore.web;

public class CommonWebViewActivity extends com.obraren.web.CommonWebViewActivity {
}
