/*
 * Packs items back to back from position zero, in input order, with no gaps.
 */
package unnamed;

public final class TopArrangement implements hb {
   @Override
   public final void f(sp density, int totalSize, int[] sizes, int[] outPositions) {
      int consumedSize = 0;
      int index = 0;

      for(int count = sizes.length; index < count; ++index) {
         // Each position is the sum of all earlier sizes. For example, sizes {10, 20, 5} give {0,
         // 10, 30}.
         outPositions[index] = consumedSize;
         consumedSize += sizes[index];
      }

   }

   @Override
   public final String toString() {
      return "Arrangement#Top";
   }
}
