// Stands in for the launcher's controller type that the menu content is handed.
package unnamed;

public interface xf0 {
}
