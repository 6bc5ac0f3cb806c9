package unnamed;

/**
 * 转换器
 */
public interface Mapper <T, R> {

    /**
     * 转换方法
     *
     * @param t 需要转换的参数
     * @return 转换结果
     */
    R apply(T t);


    /**
     * Mapper工具类
     *
     */
    public static class Mappers {

        private Mappers() {}

        /**
         * 通过compose，根据输入的函数，将几个Mapper的过程串联起来，以便一次调用
         * <pre><code>
         * Mapper<String, Integer> mapper1 = new Mapper<String, Integer>() {...}
         * Mapper<Byte, String> mapper2 = new Mapper<Byte, String>() {...}
         * Mapper<Byte, Integer> newMapper = compose(mapper1, mapper2);
         * </code></pre>
         */
        public static <V, T, R> Mapper<V, R> compose(Mapper<? super T, ? extends R> mapper1,
                                                     Mapper<? super V, ? extends T> mapper2) {
            return andThen(mapper2, mapper1);
        }

        /**
         * 将两个Mapper的转换过程串联起来，以便于执行时一步可以得到结果。同compose
         */
        public static <T, R, V> Mapper<T, V> andThen(final Mapper<? super T, ? extends R> mapper1,
                                                     final Mapper<? super R, ? extends V> mapper2) {
            return new Mapper<T, V>() {
                @Override
                public V apply(T t) {
                    return mapper2.apply(mapper1.apply(t));
                }
            };
        }

        /**
         * 通过function new对象mapper。
         *
         */
        public static <T, R> Mapper<T, R> safe(ThrowingFunction2<? super T, ? extends R, Throwable> function) {
            return safe(function, null);
        }

        /**
         * 通过function new对象mapper。
         * <p>正常为工作流程为:</p>
         * <p>当外界调用mapper#apply()方法，主要会调用function#apply()方法，如果这部分出现异常，则返回
         * 默认值</p>
         *
         * @param function 转换方法。根据T的不同类型，得到相应的不同结果
         * @param defValue 如果转换方法出现意外，则返回默认值
         * @param <T> 源数据参数的类型
         * @param <R> 结果数据参数的类型
         * @return 关联function#apply()和处理异常的Mapper
         */
        public static <T, R> Mapper<T, R> safe(final ThrowingFunction2<? super T, ? extends R, Throwable> function,
                                               R defValue) {
            return new Mapper<T, R>() {
                @Override
                public R apply(T t) {
                    try {
                        return function.apply(t);
                    } catch (Throwable e) {
                        return defValue;
                    }
                }
            };
        }
    }


}
