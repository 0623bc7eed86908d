// Stands in for a function of one argument under the settings page's name (see OneArgFunction).
package unnamed;

public interface Scope extends OneArgFunction {
    /** The call under the placement and snapshot names; an implementor gives apply or invoke. */
    default Object apply(Object arg) {
        return invoke(arg);
    }

    @Override
    default Object invoke(Object arg) {
        return apply(arg);
    }

    /** Hands {@code value} to this function (SetValueOperation's name for the call). */
    default void setValue(ScopeValue value) {
        apply(value);
    }
}
