/*
 * Defines a function from a primitive double to an object, plus factories that wrap a double
 * function which may throw, so that any Throwable it raises becomes a fixed default result instead
 * of propagating to the caller.
 */
package unnamed;

/**
 * double类型到对象类型的转换
 */
public interface DoubleToObjectFunction<R> {

    /**
     * 计算double类型到R类型的输出
     * @param o 输入
     * @return R类型的输出
     */
    R apply(double o);
    class SafeFunctions{
        private SafeFunctions(){
        }

        public static <R> DoubleToObjectFunction<R> safe(
                final ThrowableDoubleFunction<? extends R,Throwable> function
        ){
            // Delegates with a null default, so any failing call yields null.
            return safe(function,null);
        }

        public static <R> DoubleToObjectFunction<R> safe(
                final ThrowableDoubleFunction<? extends R,Throwable> function,final R defaultValue
        ){
            return new DoubleToObjectFunction<R>() {
                @Override
                public R apply(double d) {
                    try {
                        return function.apply(d);
                    } catch (Throwable e) {
                        return defaultValue;
                    }
                }
            };
        }
    }
}
