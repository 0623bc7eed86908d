/*
 * Lays out a slider from its children. The first child tagged THUMB is measured with the incoming
 * constraints. The first child tagged TRACK is then measured with those constraints shrunk by the
 * thumb's size along the slider axis. The track is offset by half a thumb, and the thumb is placed
 * at the value fraction of the track length. The total size is written back into the slider state.
 * A missing thumb or track raises NoSuchElementException.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class SliderMeasurePolicy implements MeasurePolicy {
    public final SliderState state;

    public SliderMeasurePolicy(SliderState sliderState) {
        this.state = sliderState;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        float[] tickFractions = this.state.tickFractions;
        Orientation orientation = this.state.orientation;
        int i = 0;
        while (true) {
            int size = list.size();
            if (i >= size) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Measurable thumbMeasurable = (Measurable) list.get(i);
            Object thumbData = thumbMeasurable.getParentData();
            ThumbTag thumbTag = thumbData instanceof ThumbTag ? (ThumbTag) thumbData : null;
            if ((thumbTag != null ? thumbTag.part : null) == SliderPart.THUMB) {
                Placeable thumb = thumbMeasurable.measure(constraints);
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    Measurable trackMeasurable = (Measurable) list.get(i2);
                    Object trackData = trackMeasurable.getParentData();
                    ThumbTag trackTag = trackData instanceof ThumbTag ? (ThumbTag) trackData : null;
                    if ((trackTag != null ? trackTag.part : null) == SliderPart.TRACK) {
                        // Shrinking by the thumb size lets the thumb overhang half its size at
                        // each end: with a maximum width of 300 and a 40-wide thumb, the track can
                        // be at most 260 wide.
                        Placeable track = orientation == Orientation.Vertical ? trackMeasurable.measure(Constraints.copy(ConstraintOffsets.offset(constraints, 0, -thumb.height), 0, 0, 0, 0, 14)) : trackMeasurable.measure(Constraints.copy(ConstraintOffsets.offset(constraints, -thumb.width, 0), 0, 0, 0, 0, 11));
                        Layout thumbY = new Layout();
                        float fraction = this.state.valueFraction();
                        if (!Intrinsics.areEqual(fraction, (tickFractions.length == 0) ? null : Float.valueOf(tickFractions[0]))) {
                            Intrinsics.areEqual(fraction, ArraysKt.lastOrNull(tickFractions));
                        }
                        track.get(SliderDefaults.alignmentLine);
                        // Horizontally, a 40x40 thumb and a 260x4 track give width 300, height 40,
                        // trackX 20 and trackY 18.
                        int width = orientation == Orientation.Vertical ? Math.max(track.width, thumb.width) : thumb.width + track.width;
                        int height = orientation == Orientation.Vertical ? thumb.height + track.height : Math.max(track.height, thumb.height);
                        int trackX = orientation == Orientation.Vertical ? (width - track.width) / 2 : thumb.width / 2;
                        int trackY = orientation == Orientation.Vertical ? thumb.height / 2 : (height - track.height) / 2;
                        // With fraction 0.5 and a 260-wide track, thumbX is 130, so the thumb
                        // centre sits at 150, the same point as the track centre (20 + 130).
                        int thumbX = orientation == Orientation.Vertical ? (width - thumb.width) / 2 : MathKt.roundToInt(track.width * fraction);
                        if (orientation == Orientation.Vertical) {
                            thumbY.value = MathKt.roundToInt(track.height * fraction);
                        } else {
                            thumbY.value = (height - thumb.height) / 2;
                        }
                        // Recording the measured size in the state lets other readers of the
                        // slider state see the latest layout size after each measure.
                        this.state.totalWidth.setIntValue(width);
                        this.state.totalHeight.setIntValue(height);
                        // The thumb's y position is passed inside a Layout holder instead of as a
                        // plain int.
                        SliderPlacement placement = new SliderPlacement(track, trackX, trackY, thumb, thumbX, thumbY);
                        return scope.layout(width, height, SliderAlignment.NONE, placement);
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            i++;
        }
    }
}
