/*
 * Declares a function type that accepts any number of untyped arguments and exposes its arity.
 */
package unnamed

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    override val arity: Int

    fun invoke(vararg args: Any?): R
}
