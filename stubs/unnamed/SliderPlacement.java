// Stands in for the UI toolkit's slider placement block: puts the track and the thumb where the
// slider's measure policy worked them out.
package unnamed;

public final class SliderPlacement implements Scope {
    public final Placeable track;
    public final int trackX;
    public final int trackY;
    public final Placeable thumb;
    public final int thumbX;
    public final Layout thumbY;

    public SliderPlacement(Placeable track, int trackX, int trackY, Placeable thumb, int thumbX, Layout thumbY) {
        this.track = track;
        this.trackX = trackX;
        this.trackY = trackY;
        this.thumb = thumb;
        this.thumbX = thumbX;
        this.thumbY = thumbY;
    }

    @Override
    public Object apply(Object scope) {
        PlaceScope placeScope = (PlaceScope) scope;
        PlaceScope.placeRelative(placeScope, track, trackX, trackY);
        PlaceScope.placeRelative(placeScope, thumb, thumbX, thumbY.value);
        return kotlin.Unit.INSTANCE;
    }
}
