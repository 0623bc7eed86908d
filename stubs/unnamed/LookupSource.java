// Stands in for the lookup ForwardingLookup is one of: open a path, match a caller, look a name up.
package unnamed;

public interface LookupSource {
    LookupResult open(String path, LookupOptions options);

    boolean matches(Object caller);

    Object lookup(String fallback);
}
