/*
 * Single callback that is handed a ListIterator over Content nodes.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

interface ContentAbsorber {
    /**
     * @param iterator Content节点的迭代器
     */
    void absorbContent(ListIterator<Content> iterator);
}
