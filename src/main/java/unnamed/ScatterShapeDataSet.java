package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface ScatterShapeDataSet extends BaseDataSet<Entry> {

    /**
     * Returns the radius of the hole in the shape
     */
    float getScatterShapeHoleRadius();

    /**
     * Returns the color for the hole in the shape
     */
    int getScatterShapeHoleColor();

    /**
     * Shape size for each point; getShapeRenderer supplies the renderer that draws it.
     */
    float getScatterShapeSize();
    ShapeRenderer getShapeRenderer();
}
