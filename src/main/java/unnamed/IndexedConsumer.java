/*
 * A callback that takes a position and an element. The nested helper class builds instances from a
 * plain Consumer, either dropping the index or sending index and value to separate callbacks.
 */
package unnamed;

/**
 * 带索引的消费接口
 */
public interface IndexedConsumer<T> {
    void accept(int index, T value);

    class IndexedConsumers {
        private IndexedConsumers() {
        }

        /**
         * 把Consumer包装为IndexedConsumer，忽略索引
         *
         * @param consumer 想要包装的对象
         * @param <T>      consume的对象类型
         * @return 返回一个包装后的IndexedConsumer
         */
        public static <T> IndexedConsumer<T> wrap(Consumer<? super T> consumer) {
            Preconditions.requireNonNull(consumer);
            return new IndexedConsumer<T>() {
                @Override
                public void accept(int i, T t) {
                    consumer.accept(t);
                }
            };
        }

        /**
         * Either argument may be null and is then skipped; when both are given, the index callback
         * runs before the value callback.
         */
        public static <T> IndexedConsumer<T> accept(SafeIntConsumer indexConsumer, Consumer<? super T> valueConsumer) {
            return new IndexedConsumer<T>() {
                @Override
                public void accept(int i, T t) {
                    if (indexConsumer != null) {
                        indexConsumer.accept(i);
                    }
                    if (valueConsumer != null) {
                        valueConsumer.accept(t);
                    }
                }
            };
        }
    }
}
