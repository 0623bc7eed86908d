/*
 * Declares drawing primitives whose offsets and sizes are packed longs: the x or width float bits
 * sit in the upper 32 bits and the y or height bits in the lower 32. Default size and centre come
 * from the draw context. The static helpers pick a value for each masked parameter and then
 * forward to the matching abstract draw method. A maintainer changing a mask bit must change every
 * caller that builds that mask.
 */
package unnamed;

// The static *Default helpers fill in a default for every parameter whose bit is set in mask.
public interface DrawScope extends Density {
   // Component-wise difference of two packed float pairs.
   static long subtractOffsets(long first, long second) {
      // For example, (3,4) minus (1,1) unpacks both halves, subtracts each pair and repacks the
      // result as (2,3).
      float x = Float.intBitsToFloat((int)(first >> 32)) - Float.intBitsToFloat((int)(second >> 32));
      float y = Float.intBitsToFloat((int)(first & 4294967295L)) - Float.intBitsToFloat((int)(second & 4294967295L));
      // The y bits are masked because the cast to long sign-extends a negative float's bits, which
      // would overwrite x.
      return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
   }

   static void drawPathDefault(DrawScope scope, Path path, long color, Stroke style, int mask) {
      // Only bit 8 is honoured: it replaces the stroke with Fill.
      scope.drawPath(path, color, (mask & 8) != 0 ? Fill.INSTANCE : style);
   }

   static void drawRoundRectBrushDefault(DrawScope scope, Brush brush, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
      // Bit 2 puts the rectangle at the origin. Bit 4 sizes it to the area left after the offset:
      // for a size of (100,50) and an offset of (10,10), that gives (90,40).
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      scope.drawRoundRectBrush(brush, offset, (mask & 4) != 0 ? subtractOffsets(scope.getSize(), offset) : size, cornerRadius, 1.0F, (mask & 32) != 0 ? Fill.INSTANCE : style);
   }

   static void drawLineDefault(DrawScope scope, long color, long start, long end, float strokeWidth, int mask) {
      // Bit 16 selects cap value 0; otherwise the cap is 1.
      scope.drawLine(color, start, end, strokeWidth, (mask & 16) != 0 ? 0 : 1);
   }

   static void drawContent(LayoutDrawScope layoutScope, ImageBitmap image, ColorFilter colorFilter) {
      CanvasDrawScope canvasScope = layoutScope.canvasDrawScope;
      // Draws the image with a paint configured for Fill, full alpha and the given color filter.
      canvasScope.drawParams.canvas.drawImage(image, canvasScope.configurePaint(null, Fill.INSTANCE, 1.0F, colorFilter, 3, 1));
   }

   static void drawCircleDefault(DrawScope scope, long color, float radius, long center, Stroke style, int mask) {
      scope.drawCircle(color, radius, (mask & 4) != 0 ? scope.getCenter() : center, (mask & 16) != 0 ? Fill.INSTANCE : style);
   }

   static void drawImageDefault(DrawScope scope, ImageBitmap image, long srcSize, long dstOffset, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
      // The source offset is always 0. Bit 16 sets the destination size to the source size, bit
      // 128 drops the color filter and bit 512 forces filter quality 1.
      scope.drawImage(image, 0L, srcSize, (mask & 8) != 0 ? 0L : dstOffset, (mask & 16) != 0 ? srcSize : dstSize, (mask & 32) != 0 ? 1.0F : alpha,
            (mask & 128) != 0 ? null : colorFilter, (mask & 512) != 0 ? 1 : filterQuality);
   }

   static void drawRectDefault(DrawScope scope, long color, long topLeft, long size, int mask) {
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      long rectSize = (mask & 4) != 0 ? subtractOffsets(scope.getSize(), offset) : size;
      // The style is always Fill, whatever the mask. The mask picks only the blend mode, 3 or 0.
      int blendMode = (mask & 64) != 0 ? 3 : 0;
      scope.drawRect(color, offset, rectSize, Fill.INSTANCE, blendMode);
   }

   static void drawRoundRectDefault(DrawScope scope, long color, long topLeft, long size, long cornerRadius, Stroke style, int mask) {
      // The topLeft and size are passed unchanged. Only bit 16 is checked, and it swaps the stroke
      // for Fill.
      scope.drawRoundRect(color, topLeft, size, cornerRadius, (mask & 16) != 0 ? Fill.INSTANCE : style);
   }

   static void drawRectBrushDefault(DrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      // Bit 8 restores full alpha. The blend mode is 3 when bit 64 is set and 6 otherwise.
      scope.drawRectBrush(brush, offset, (mask & 4) != 0 ? subtractOffsets(scope.getSize(), offset) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 16) != 0 ? Fill.INSTANCE : style,
            (mask & 64) != 0 ? 3 : 6);
   }

   static void drawPathBrushDefault(DrawScope scope, Path path, Brush brush, float alpha, Stroke style, int mask) {
      scope.drawPathBrush(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? Fill.INSTANCE : style, (mask & 32) != 0 ? 3 : 0);
   }

   void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style);

   void drawCircleBrush(ShaderBrush brush, float radius, long center, DrawStyle style);

   DrawContext getDrawContext();

   void drawLine(long color, long start, long end, float strokeWidth, int cap);

   void drawRect(long color, long topLeft, long size, DrawStyle style, int blendMode);

   default long getCenter() {
      // The centre is derived from the draw context's current size, not from any stored value.
      return Sizes.center(this.getDrawContext().getSize());
   }

   void drawPath(Path path, long color, DrawStyle style);

   default long getSize() {
      return this.getDrawContext().getSize();
   }

   void drawRectBrush(Brush brush, long topLeft, long size, float alpha, DrawStyle style, int blendMode);

   LayoutDirection getLayoutDirection();

   void drawPathBrush(Path path, Brush brush, float alpha, DrawStyle style, int blendMode);

   void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality);

   void drawCircle(long color, float radius, long center, DrawStyle style);

   void drawRoundRectBrush(Brush brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyle style);
}
