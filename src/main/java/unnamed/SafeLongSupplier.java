/*
 * Defines a long supplier that never throws, plus factories that wrap a throwing supplier. Any
 * Throwable from the wrapped supplier, Errors included, turns into a fixed default, which is 0
 * unless one is given.
 */
package unnamed;

/**
 * 异常安全的long获取器：包装可能抛出异常的获取器，异常时返回默认值。
 */
public interface SafeLongSupplier {

    /**
     * 异常安全获取
     *
     * @return 获取long返回值
     */
    long getAsLong();


    /**
     * A class nested in an interface is implicitly public and static, and the private constructor
     * leaves it usable only through its static factories.
     */
    class SafeLongSuppliers {

        private SafeLongSuppliers() {
        }

        /**
         * 生成异常安全的long获取器
         *
         * @param supplier 返回值获取器
         * @return （去除异常的）默认返回值（0）的获取器
         */
        public static SafeLongSupplier safe(ThrowingLongSupplier<Throwable> supplier) {
            return safe(supplier, 0);
        }

        /**
         * 生成异常安全的long获取器
         *
         * @param supplier     返回值获取器
         * @param defaultValue 异常情况值
         * @return （去除异常的）默认返回值的获取器
         */
        public static SafeLongSupplier safe(ThrowingLongSupplier<Throwable> supplier, long defaultValue) {
            return new SafeLongSupplier() {
                @Override
                public long getAsLong() {
                    // The wrapped supplier runs again on every call and nothing is cached, so one
                    // failure does not affect later calls.
                    try {
                        return supplier.getAsLong();
                    } catch (Throwable t) {
                        return defaultValue;
                    }
                }
            };
        }
    }
}
