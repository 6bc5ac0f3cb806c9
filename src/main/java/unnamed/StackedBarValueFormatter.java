package unnamed;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

public class StackedBarValueFormatter extends AxisValueFormatter {

    private boolean showAllStacks;
    private String suffix;
    private DecimalFormat formatter;

    /**
     * constructor
     *
     * @param showAllStacks set this to true if every stacked value should be printed. else only the top stack value is shown.
     * @param suffix        a suffix to apply to the value
     * @param decimals      number of decimal digits
     */
    public StackedBarValueFormatter(boolean showAllStacks, String suffix, int decimals) {

        this.showAllStacks = showAllStacks;
        this.suffix = suffix;

        // Builds the fraction part. For example, decimals 2 gives ".00" and the pattern
        // "###,###,###,##0.00"; 0 or less gives no decimal point.
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < decimals; i++) {
            if (i == 0)
                b.append(".");

            b.append("0");
        }

        this.formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String getBarStackedLabel(float value, BarEntry barEntry) {

        if (!showAllStacks) {

            // Only the value equal to the last stacked value gets a label, showing the entry's
            // total; the others get an empty string.
            float[] vals = barEntry.getYVals();

            if (vals != null) {

                // find out if we are on top of the stack
                if (vals[vals.length - 1] == value) {
                    return formatter.format(barEntry.getY()) + suffix; // return the "sum" across all stacks
                } else
                    return "";

            }
        }

        // Reached when all stacks are shown or the entry is not stacked.
        return formatter.format(value) + suffix;
    }
}
