// Stands in for the remember observer an operation reports to.
package unnamed;

public interface OperationObserver {
}
