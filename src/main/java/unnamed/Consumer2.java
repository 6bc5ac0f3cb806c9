package unnamed;

/**
 * 定义自己的消费者作为 Consumer
 *
 * @param <T> 要消费的实体
 */
public interface Consumer2<T> {

    /**
     * 消费呀
     *
     * @param t 呀实体
     */
    void accept(T t);

    /**
     * 定义自己的 Consumer2 工具方法
     */
    class Consumers {

        /**
         * 这个类不让创建实例
         */
        private Consumers() {

        }

        /**
         * 将消费过程和后续消费过程合并起来
         *
         * @param consumer 当前消费过程
         * @param after    后续消费过程
         * @param <T>      消费的实体
         * @return Consumer2 对象
         */
        public static <T> Consumer2<T> andThen(Consumer2<? super T> consumer, Consumer2<? super T> after) {
            // The returned consumer runs consumer, then after, on the same input. If consumer
            // throws, after never runs and the exception propagates.
            return t -> {
                consumer.accept(t);
                after.accept(t);
            };
        }

        /**
         * 安全的消费，可能有时候，这里消费了东西，但是抛个异常，可咋整啊
         *
         * @param consumer 消费过程
         * @param <T>      指定的实体
         * @return 消费对象
         */
        public static <T> Consumer2<T> safe(ThrowingConsumer2<? super T, Throwable> consumer) {
            // With no fallback, any Throwable from consumer is swallowed and nothing else runs.
            return safe(consumer, null);
        }

        /**
         * 安全的消费，可能有时候，这里消费了东西，但是抛个异常，可咋整啊；这里可以指定备用 Consumer，如果消费异常，就消费这个
         *
         * @param consumer 消费过程
         * @param exp      备用过程
         * @param <T>      指定的实体
         * @return 消费对象
         */
        public static <T> Consumer2<T> safe(ThrowingConsumer2<? super T, Throwable> consumer, Consumer2<? super T> exp) {
            // The consumer null check runs each time the returned consumer is called, not when
            // safe is called.
            return t -> {
                // 先检查要消费的是不是空
                Preconditions3.requireNonNull(consumer);
                // Every Throwable, errors included, is caught and exp gets the same input. An
                // exception thrown by exp itself still propagates.
                try {
                    consumer.accept(t);
                } catch (Throwable throwable) {
                    if (exp != null) {
                        exp.accept(t);
                    }
                }
            };
        }
    }

}
