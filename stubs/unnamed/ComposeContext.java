// Stands in for the UI toolkit's composer under the invokers' name; every Composer is one.
package unnamed;

public interface ComposeContext {
}
