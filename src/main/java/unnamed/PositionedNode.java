/*
 * Keeps a packed measured size (width in the upper 32 bits, height in the lower 32) and packed
 * constraints. Each setter recomputes the width and height clamped to the constraints, plus an
 * offset that centres the measured content inside them. Measuring and painting are left to
 * subclasses.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public abstract class PositionedNode {
   public int width;
   public int height;
   public long size;
   public long constraints;
   public long offset;

   public abstract int measure(AlignmentLine line);

   public int getHeight() {
      // The low 32 bits hold the height, and the high 32 bits hold the width.
      return (int)(this.size & 4294967295L);
   }

   public int getWidth() {
      return (int)(this.size >> 32);
   }

   public Object getTag() {
      return null;
   }

   // Clamps the size into the constraints and centres the content inside the clamped area.
   public final void updateLayout() {
      this.width = RangesKt.coerceIn((int)(this.size >> 32), Constraints.getMinWidth(this.constraints), Constraints.getMaxWidth(this.constraints));
      int newHeight = this.height = RangesKt.coerceIn((int)(this.size & 4294967295L), Constraints.getMinHeight(this.constraints), Constraints.getMaxHeight(this.constraints));
      long currentSize = this.size;
      int dx = (this.width - (int)(currentSize >> 32)) / 2;
      int dy = (newHeight - (int)(currentSize & 4294967295L)) / 2;
      // For example, a 120x40 size under max width 100 and min height 50 gives dx = (100 - 120) /
      // 2 = -10 and dy = (50 - 40) / 2 = 5. Masking dy keeps a negative value from overwriting dx.
      this.offset = ((long)dx & 4294967295L) << 32 | 4294967295L & (long)dy;
   }

   public abstract void paint(long position, float zIndex, Scope scope);

   public final void setSize(long size) {
      // Layout is recomputed only when size or constraints actually change.
      if (!IntSize.isEqual(this.size, size)) {
         this.size = size;
         this.updateLayout();
      }
   }

   public final void setConstraints(long constraints) {
      if (!Constraints.isEqual(this.constraints, constraints)) {
         this.constraints = constraints;
         this.updateLayout();
      }
   }

   public PositionedNode() {
      this.size = 0L;
      // The width and height stay 0 until a setter sees a change and calls updateLayout.
      this.constraints = PlaceableDefaults.DEFAULT_CONSTRAINTS;
      this.offset = 0L;
   }
}
