/*
 * Collects PathContent items and applies each item's trim, where one is needed, to a given Path.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class TrimPathApplier
{

    private List<PathContent> contents = new ArrayList<>();

    void addContent(PathContent content) {
        contents.add(content);
    }

    public void apply(Path mPath)
    {
        // Walks the items in reverse order of insertion: after adding A, B and C, the trims run C,
        // B, A on the same Path.
        for (int i = contents.size() - 1; i >= 0; i--) {
            PathTrimHelper.applyTrimPathIfNeeded(mPath, contents.get(i));
        }
    }

}
