/**
 * Stand-in for the ad SDK's web page screen of style 1 (com.obraren.sceneadsdk): the page of
 * "htmlUrl" as the SDK's plain web screen shows it.
 */
package com.obraren.sceneadsdk.adcore.web;

public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
