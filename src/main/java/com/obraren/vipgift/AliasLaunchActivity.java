package com.obraren.vipgift;

/**
 * The launcher under its second name: the manifest declares it as an activity-alias of
 * {@link LaunchActivity}.
 */
public class AliasLaunchActivity extends LaunchActivity {
}
