package util.function

/**
 * Interface for a binary function, which accepts two input arguments of
 * types `P1` and `P2` and returns a result of type `R`.
 *
 * @param <P1> the type of the first input argument
 * @param <P2> the type of the second input argument
 * @param <R>  the type of the result
 */
interface BinaryFunction<P1, P2, R> {

    /**
     * Applies this transformation as a function to the given arguments.
     *
     * @param first the first input argument
     * @param second the second input argument
     */
    fun apply(first: P1, second: P2): R

}
