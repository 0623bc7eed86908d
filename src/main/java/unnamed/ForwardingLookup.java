/*
 * Implements LookupSource by passing each call unchanged to the wrapped BaseLookup and returning
 * its result as is.
 */
package unnamed;

public final class ForwardingLookup implements LookupSource {
    public final BaseLookup delegate;
    public final LookupConfig options;

    public ForwardingLookup(BaseLookup delegate, LookupConfig options) {
        this.delegate = delegate;
        this.options = options;
    }

    @Override
    public final LookupResult open(String path, LookupOptions options) {
        // The options passed on here are this method's LookupOptions parameter, not the
        // LookupConfig field.
        return delegate.open(path, options);
    }

    @Override
    public final boolean matches(Object caller) {
        return delegate.matches(caller);
    }

    @Override
    public final Object lookup(String fallback) {
        return delegate.lookup(fallback);
    }
}
