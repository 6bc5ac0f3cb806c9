/*
 * Holds a title and router path for a debug route entry, and gives it a random opaque color built
 * from a "#rrggbb" string.
 */
package com.quavafen.base.test.debug

import android.graphics.Color
import java.util.Random

class RouteItem(var title: String = "", var routerPath: String = "") {
    /**
     * Nothing is stored here. Each read builds and parses a new hex string, so two reads usually
     * return different colors.
     */
    val color: Int
        get() = Color.parseColor(randomColorHex())

    private fun randomColorHex(): String {
        val random = Random()
        var stringBuilder: StringBuilder?
        val R = random.nextInt(256).toString(16)
        val G = random.nextInt(256).toString(16)
        val B = random.nextInt(256).toString(16)
        var a = R
        if (R.length == 1) {
            stringBuilder = StringBuilder()
            stringBuilder.append(0)
            stringBuilder.append(R)
            a = stringBuilder.toString()
        }

        var b: String
        stringBuilder = null
        if (G.length == 1) {
            stringBuilder = StringBuilder()
            stringBuilder!!.append(0)
            stringBuilder!!.append(G)
            b = stringBuilder!!.toString()
        } else {
            b = G
        }

        var c: String
        stringBuilder = null
        if (B.length == 1) {
            stringBuilder = StringBuilder()
            stringBuilder!!.append(0)
            stringBuilder!!.append(B)
            c = stringBuilder!!.toString()
        } else {
            c = B
        }

        var colorHex = "#$a$b$c"
        // When the draw is pure white, the method draws again by calling itself.
        return if ("#ffffff" == colorHex) {
            randomColorHex()
        } else colorHex
        //例如：#00ff00
    }
}
