/*
 * A path node that stores only a y coordinate and passes 3 to PathNode.
 */
package unnamed;

public final class VerticalTo extends PathNode {
   public final float y;

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof VerticalTo)) {
         return false;
      } else {
         VerticalTo other = (VerticalTo)o;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // Float.hashCode.
         return Float.compare(this.y, other.y) == 0;
      }
   }

   @Override
   public String toString() {
      return "VerticalTo(y=" + this.y + ")";
   }

   public VerticalTo(float y) {
      super(3);
      this.y = y;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.y);
   }
}
