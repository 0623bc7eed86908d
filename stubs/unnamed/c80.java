// Stands in for the UI toolkit's intrinsic measure scope: where a policy's intrinsic sizes are asked.
package unnamed;

public interface c80 {
}
