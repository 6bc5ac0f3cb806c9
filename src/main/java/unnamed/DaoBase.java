/*
 * Resolves an EntityConverter for the entity class once at construction, then uses it for the
 * table name and to turn entities into ContentValues.
 */
package unnamed;

import android.content.ContentValues;

import nl.qbusict.cupboard.convert.EntityConverter;

public class DaoBase<T> extends EntityDao {
    private final EntityConverter<T> converter;

    protected DaoBase(Database database, Class<T> clazz) {
        super(database);
        converter = getConverter(clazz);
    }

    public String getTable() {
        return converter.getTable();
    }

    public ContentValues toContentValues(T entity) {
        return toContentValues(entity, null);
    }

    public ContentValues toContentValues(T entity, ContentValues reusedValues) {
        // A null container is replaced by one sized to the converter's column count; otherwise the
        // given one is filled and returned.
        if (reusedValues == null) {
            reusedValues = new ContentValues(converter.getColumns().size());
        }
        converter.toValues(entity, reusedValues);
        return reusedValues;
    }
}
