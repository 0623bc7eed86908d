// Stands in for the options a ForwardingLookup was made with.
package unnamed;

public final class LookupConfig {
}
