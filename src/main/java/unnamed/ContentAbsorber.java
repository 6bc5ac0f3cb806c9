package unnamed;

import java.util.ListIterator;

/**
 * Through the ListIterator, implementations may read, replace, add or remove nodes in place.
 */
interface ContentAbsorber {
    /**
     * @param iterator ContentNode节点的迭代器
     */
    void absorbContent(ListIterator<ContentNode> iterator);
}
