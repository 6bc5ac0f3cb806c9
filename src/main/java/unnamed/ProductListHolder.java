/*
 * Result2 specialised to a list of ProductInfo, with no members of its own.
 */
package unnamed;

import java.util.List;

public class ProductListHolder extends Result2<List<ProductInfo>> {
}
