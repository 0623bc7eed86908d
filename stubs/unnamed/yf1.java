// Stands in for the Kotlin stdlib's Unit under its short name (see UnitValue).
package unnamed;

import kotlin.Unit;

public final class yf1 {
    public static final Unit a = UnitValue.INSTANCE;

    private yf1() {
    }
}
