/*
 * Defines a zero constant and constructs an IntCell(0) when the class loads.
 */
package unnamed;

public abstract class Defaults {
   public static final int ZERO;

   static {
      ZERO = 0;
      new IntCell(0);
   }
}
