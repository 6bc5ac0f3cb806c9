/*
 * Wraps a database cursor and an entity converter so rows can be read as typed objects: by
 * iteration, as one row via get, or as all rows via list. The cursor's position at construction
 * becomes the start row. Each new iterator rewinds the cursor to that row, so repeated iterations
 * read the same rows. get and list close the cursor by default, and the wrapper should not be read
 * again after that.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import nl.qbusict.cupboard.convert.EntityConverter;

public class CursorList<T> implements Iterable<T> {
    private final Cursor cursor;
    private final EntityConverter<T> converter;
    private final int startPosition;

    CursorList(Cursor cursor, EntityConverter<T> converter) {
        // Any position not above -1 is stored as -1, which makes iteration begin at row 0.
        this.startPosition = cursor.getPosition() > -1 ? cursor.getPosition() : -1;
        this.cursor = cursor;
        this.converter = converter;
    }

    @Override // java.lang.Iterable
    public Iterator<T> iterator() {
        // This rewind lets one CursorList be iterated more than once; without it a second iterator
        // would begin wherever the previous one stopped.
        this.cursor.moveToPosition(this.startPosition);
        return new CursorIterator<>(this.cursor, this.converter);
    }

    public void close() {
        if (!this.cursor.isClosed()) {
            this.cursor.close();
        }
    }

    public Cursor getCursor() {
        return this.cursor;
    }

    public T get() {
        return get(true);
    }

    /**
     * When closeAfter is true the cursor is closed in every case, including an empty result returning null.
     */
    public T get(boolean closeAfter) {
        try {
            Iterator<T> it = iterator();
            if (!it.hasNext()) {
                return null;
            }
            // Only the start row is converted; later rows are never read.
            return it.next();
        } finally {
            if (closeAfter) {
                close();
            }
        }
    }

    public List<T> list() {
        return list(true);
    }

    public List<T> list(boolean closeAfter) {
        // The capacity is the full row count, which can exceed the rows actually added when the
        // start position is past row 0.
        List<T> arrayList = new ArrayList<>(this.cursor.getCount());
        try {
            Iterator<T> it = iterator();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            return arrayList;
        } finally {
            if (closeAfter) {
                close();
            }
        }
    }

    static class CursorIterator<E> implements Iterator<E> {
        private final Cursor cursor;
        private final EntityConverter<E> converter;
        private final int count;
        private int position;

        public CursorIterator(Cursor cursor, EntityConverter<E> entityConverter) {
            // Rows are read through a ColumnIndexCursor built from the converter's columns, while
            // the starting position comes from the caller's cursor.
            this.cursor = new ColumnIndexCursor(cursor, entityConverter.getColumns());
            this.converter = entityConverter;
            int position = cursor.getPosition();
            this.position = position;
            this.count = cursor.getCount();
            // Stepping back one makes the first next() land on the current row. With 5 rows and
            // start 3, position becomes 2 and the iterator yields rows 3 and 4; with start -1 it
            // yields rows 0 to 4.
            if (position != -1) {
                this.position = position - 1;
            }
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.position < this.count - 1;
        }

        @Override // java.util.Iterator
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Cursor cursor = this.cursor;
            int i = this.position + 1;
            this.position = i;
            // The wrapper is moved before converting, so fromCursor reads the row just counted.
            cursor.moveToPosition(i);
            return this.converter.fromCursor(this.cursor);
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
