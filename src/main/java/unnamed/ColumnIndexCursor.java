package unnamed;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Arrays;
import java.util.List;

import nl.qbusict.cupboard.convert.EntityConverter;

/**
 * A cursor wrapper that reads the given columns from the wrapped cursor by name.
 * Columns the wrapped cursor does not have read as null or zero.
 */
class ColumnIndexCursor extends CursorWrapper {
    /**
     * Indexed by this cursor's column index. Each entry is the wrapped cursor's index, or -1 when
     * the wrapped cursor lacks the column. It keeps the untrimmed length, while getColumnCount
     * reports the trimmed one.
     */
    private final int[] columnIndices;
    private String[] columnNames;

    public ColumnIndexCursor(Cursor cursor, String[] columnNames) {
        super(cursor);

        this.columnNames = columnNames;

        // Must be allocated before mapColumnIndices runs, because that method writes into it.
        columnIndices = new int[columnNames.length];
        Arrays.fill(columnIndices, -1); // mark all indices as being unavailable

        // This replaces the untrimmed names assigned above.
        this.columnNames = mapColumnIndices(cursor.getColumnNames(), columnNames);
    }

    public ColumnIndexCursor(Cursor cursor, List<EntityConverter.Column> columns) {
        this(cursor, columnNamesOf(columns));
    }

    /**
     * Keeps the column order, so index i here matches columns.get(i).
     */
    private static String[] columnNamesOf(List<EntityConverter.Column> columns) {
        String[] result = new String[columns.size()];
        for (int i = result.length - 1; i >= 0; i--) {
            result[i] = columns.get(i).name;
        }

        return result;
    }

    /**
     * Maps the given column names to the indices of the wrapped cursor.
     * It returns the column names, trimmed after the last column the wrapped cursor has.
     */
    private String[] mapColumnIndices(String[] cursorColumnNames, String[] myColumnNames) {
        // First build a map of column indices to the actual cursor
        int minimalSize = 0;
        // Calls super.getColumnIndex, because this class's override always throws. For names [a,
        // b, c, d] with only a and c in the wrapped cursor, the indices become [ia, -1, ic, -1].
        // The last hit is i = 2, so the names are trimmed to [a, b, c].
        for (int i = 0; i < myColumnNames.length; i++) {
            int idx = super.getColumnIndex(myColumnNames[i]);
            columnIndices[i] = idx;
            if (idx != -1) {
                minimalSize = i;
            }
        }

        // Then drop the trailing columns the wrapped cursor does not have
        minimalSize = minimalSize + 1;
        if (minimalSize < myColumnNames.length) {
            String[] copy = new String[minimalSize];
            System.arraycopy(myColumnNames, 0, copy, 0, minimalSize);
            myColumnNames = copy;
        }
        return myColumnNames;
    }

    @Override
    public String[] getColumnNames() {
        return columnNames;
    }

    @Override
    public short getShort(int columnIndex) {
        // Every getter maps through columnIndices. Columns the wrapped cursor lacks give 0 or null
        // instead of an error.
        int mapped = columnIndices[columnIndex];
        return mapped == -1 ? 0 : super.getShort(mapped);
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        int mapped = columnIndices[columnIndex];
        return mapped == -1 ? null : super.getBlob(mapped);
    }

    @Override
    public double getDouble(int columnIndex) {
        int mapped = columnIndices[columnIndex];
        return mapped == -1 ? 0 : super.getDouble(mapped);
    }

    @Override
    public float getFloat(int columnIndex) {
        int mapped = columnIndices[columnIndex];
        return mapped == -1 ? 0 : super.getFloat(mapped);
    }

    @Override
    public int getInt(int columnIndex) {
        int mapped = columnIndices[columnIndex];
        return mapped == -1 ? 0 : super.getInt(mapped);
    }

    @Override
    public long getLong(int columnIndex) {
        int mapped = columnIndices[columnIndex];
        return mapped == -1 ? 0 : super.getLong(mapped);
    }

    @Override
    public String getString(int columnIndex) {
        int mapped = columnIndices[columnIndex];
        return mapped == -1 ? null : super.getString(mapped);
    }

    @Override
    public boolean isNull(int columnIndex) {
        int mapped = columnIndices[columnIndex];
        // A column the wrapped cursor lacks always reads as null.
        return mapped == -1 || super.isNull(mapped);
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    /**
     * Always throws: the indices of the wrapped cursor may differ from the ones of this cursor.
     * Use the index value supplied in the constructor.
     */
    @Override
    public int getColumnIndex(String columnName) {
        throw new RuntimeException("Don't use getColumnIndex(), but use the indices supplied in " +
                "the constructor.\n" + "For use in an EntityConverter, the columns and indices " +
                "are always in the same order as returned from EntityConverter.getColumns()");
    }

    /**
     * Always throws: the indices of the wrapped cursor may differ from the ones of this cursor.
     * Use the index value supplied in the constructor.
     */
    @Override
    public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
        throw new RuntimeException("Don't use getColumnIndex(), but use the indices supplied in " +
                "the constructor.\n" + "For use in an EntityConverter, the columns and indices " +
                "are always in the same order as returned from EntityConverter.getColumns()");
    }
}
