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
     * @param r1 the first input argument
     * @param engine2 the second input argument
     */
    fun apply(r1: P1, engine2: P2): R

}
