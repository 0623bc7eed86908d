// Stands in for a function of one argument under its short name (see OneArgFunction); i is invoke.
package unnamed;

public interface f10 extends OneArgFunction {
    Object i(Object value);

    @Override
    default Object invoke(Object value) {
        return i(value);
    }
}
