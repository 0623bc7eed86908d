// Stands in for the UI toolkit's resource and text-style helpers under the settings page's names
// (see UiResources).
package unnamed;

public final class TextHelpers {
    private TextHelpers() {
    }

    public static String stringResource(int id, Composer composer) {
        return UiResources.string(id, composer);
    }

    public static TextStyle textStyle(int weight, int defaults, long fontSize, long color) {
        return new TextStyle(weight, fontSize, color, 0L);
    }
}
