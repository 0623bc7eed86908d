// Stands in for the buffer a BufferPair holds two of; no member of it is called.
package unnamed;

public final class ij0 {
}
