package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart (served only by JitPack): the bars of one series and their color. */
public class BarDataSet {

    private final List<BarEntry> entries;
    private final int color = 0xFF0090FF;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    public List<BarEntry> getValues() {
        return entries;
    }

    public int getColor() {
        return color;
    }
}
