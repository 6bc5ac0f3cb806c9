package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart (served only by JitPack): the bars of one series and its label. */
public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xFF0090FF;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
