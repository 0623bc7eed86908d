/*
 * Holds two separate ij0 instances, both created when the pair is constructed.
 */
package unnamed;

public final class BufferPair {
   public final ij0 first = new ij0();
   public final ij0 second = new ij0();
}
