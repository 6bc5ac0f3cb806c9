package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (served only by JitPack): the data of a bar chart, one series. */
public class BarData {

    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
