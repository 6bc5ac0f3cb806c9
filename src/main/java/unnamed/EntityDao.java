/*
 * Base for data-access classes: it holds the Database it was given and looks up an entity
 * converter from it for each entity class.
 */
package unnamed;

import nl.qbusict.cupboard.convert.EntityConverter;

class EntityDao {
    protected final Database cupboard;

    protected EntityDao(Database cupboard) {
        this.cupboard = cupboard;
    }

    protected <T> EntityConverter<T> getConverter(Class<T> clazz) {
        return cupboard.getEntityConverter(clazz);
    }
}
