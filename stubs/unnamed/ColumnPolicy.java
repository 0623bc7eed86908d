// Stands in for the UI toolkit's column measure policy.
package unnamed;

public interface ColumnPolicy {
}
