// Stands in for the options of one lookup open.
package unnamed;

public final class LookupOptions {
}
