// Stands in for a function of two arguments under the short name that suspend lambdas carry (see
// TwoArgFunction); h is invoke.
package unnamed;

public interface j10 extends TwoArgFunction {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
