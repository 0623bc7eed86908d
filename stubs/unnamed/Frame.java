// Stands in for one frame an OwnerBlock takes and handles.
package unnamed;

public interface Frame {
}
