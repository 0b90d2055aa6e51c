package util.function

/**
 * Interface for a unary function, which accepts one input argument of
 * type `P1` and returns a result of type `R`.
 *
 * @param <P1> the type of the input argument
 * @param <R> the type of the result
 */
interface UnaryFunction<P1, R> {

    /**
     * Applies this transformation as a function to the given argument.
     *
     * @param input the transformation input
     */
    fun apply(input: P1): R

}
