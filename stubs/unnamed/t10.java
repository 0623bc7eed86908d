// Stands in for the function-reference marker that the launcher's click blocks also carry.
package unnamed;

public interface t10 {
}
