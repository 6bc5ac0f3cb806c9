package unnamed;

import com.github.mikephil.charting.data.BubbleEntry;

/**
 * Entry data set specialised to BubbleEntry, adding highlight and size settings.
 */
public interface BubbleDataSet extends EntryDataSet<BubbleEntry> {
	/**
	 * Sets/gets the width of the circle that surrounds the bubble when highlighted
	 */
	public void setHighlightCircleWidth(float width);
    public float getHighlightCircleWidth();
    
    public boolean isNormalizeSizeEnabled();
    public float getMaxSize();
}
