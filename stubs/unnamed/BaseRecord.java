// Stands in for the base of the first commit's timed records.
package unnamed;

public abstract class BaseRecord {
}
