package com.bytedance.sdk.dp.proguard.draw;

/**
 * Carries no data. Only its type is checked, in getItemViewType.
 */
class PlaceholderItem {
    // Marker item; positions holding it are shown by DrawAdViewHolder.
}
