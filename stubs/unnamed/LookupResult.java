// Stands in for what opening a path through a lookup gives.
package unnamed;

public final class LookupResult {
}
