/*
 * Bundles the text, icon, button label, action, ad id and sensor name for one clean-result entry.
 * iconSrc is typed Any?, and only adId and sensorName are non-null.
 */
package com.quavafen.cleaner.model

data class CleanResultItem(
    var title: String?,
    var desc: String?,
    var iconSrc: Any?,
    var btnText: String?,
    var suggestion: String?,
    var action: String?,
    var adId: String,
    var sensorName: String
) {
    override fun toString(): String {
        return "CleanResultFuncItem(title=$title, desc=$desc, iconSrc=$iconSrc, btnText=$btnText, suggestion=$suggestion, action=$action, adId=$adId, sensorName=$sensorName)"
    }
}
