// Stands in for the owner a timed record points back to.
package unnamed;

public interface RecordSource {
}
