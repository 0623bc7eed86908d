// Stands in for the UI toolkit's empty modifier under its short name (see EmptyModifier; every
// instance of it is the same empty modifier).
package unnamed;

public final class oh0 extends EmptyModifier {
    public static final oh0 a = new oh0();

    oh0() {
    }
}
