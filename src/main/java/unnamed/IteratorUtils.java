/*
 * Drains an iterator into a List, an object array or a primitive array. Each method reads until
 * hasNext is false, so the iterator is used up afterwards. The primitive variants fill an
 * ArrayBuilders builder and return its array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IteratorUtils {
    private IteratorUtils() {
    }

    public static <T> List<T> toList(Iterator<? extends T> it) {
        List<T> sink = new ArrayList<T>();
        while (it.hasNext()) {
            sink.add(it.next());
        }
        return sink;
    }

    /**
     * Copies into the array that andThen makes for the element count. That array must have room
     * for len elements and a component type that accepts them, or System.arraycopy throws. For
     * example, three elements lead to andThen.apply(3).
     */
    public static <T, R> R[] toArray(Iterator<? extends T> it, SafeIntFunction<R[]> andThen) {
        List<T> list = toList(it);
        int len = list.size();
        ArrayUtils.checkSize(len);
        Object[] unboxed = list.toArray(ArrayUtils.newArray(len, new Object[0]));
        R[] array = andThen.apply(len);
        System.arraycopy(unboxed, 0, array, 0, len);
        return array;
    }

    public static int[] toIntArray(PrimitiveIterators.IntIterator it) {
        ArrayBuilders.IntArrayBuilder sink = new ArrayBuilders.IntArrayBuilder();
        while (it.hasNext()) {
            sink.accept(it.nextInt());
        }
        return sink.asPrimitiveArray();
    }

    /**
     * 类型转换
     *
     * @param it iterator
     * @return 转换成long数组
     */
    public static long[] toLongArray(PrimitiveIterators.LongIterator it) {
        ArrayBuilders.LongArrayBuilder sink = new ArrayBuilders.LongArrayBuilder();
        while (it.hasNext()) {
            sink.accept(it.nextLong());
        }
        return sink.asPrimitiveArray();
    }

    /***
     * iterator转换成 double数组
     * @param it 对象
     * @return double 数组
     */
    public static double[] toDoubleArray(PrimitiveIterators.DoubleIterator it) {
        ArrayBuilders.DoubleArrayBuilder sink = new ArrayBuilders.DoubleArrayBuilder();
        while (it.hasNext()) {
            sink.accept(it.nextDouble());
        }
        return sink.asPrimitiveArray();
    }
}
