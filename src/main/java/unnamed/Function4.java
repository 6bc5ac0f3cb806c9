package unnamed;

/**
 * 接收四个参数的函数
 *
 * @param <T1> 第一个参数类型
 * @param <T2> 第二个参数类型
 * @param <T3> 第三个参数类型
 * @param <T4> 第四个参数类型
 * @param <R>  结果类型
 */
@FunctionalInterface
public interface Function4<T1, T2, T3, T4, R> {

    /**
     * Declared to throw Throwable, so callers must handle checked exceptions too.
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4) throws Throwable;
}
