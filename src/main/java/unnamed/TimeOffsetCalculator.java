/*
 * Computes a long offset from a size, an available space and a direction.
 */
package unnamed;

public interface TimeOffsetCalculator {
    long computeOffset(long size, long space, Direction direction);
}
