// Stands in for the value type that the toolkit's content scales and its empty-slot sentinel share
// under one short name.
package unnamed;

public interface z71 {
}
