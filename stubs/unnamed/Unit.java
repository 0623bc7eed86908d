// Stands in for the Kotlin stdlib's Unit under the settings page's name: hands on to kotlin.Unit.
package unnamed;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
