// Stands in for the UI toolkit's dp value; e is the value, a compares two values.
package unnamed;

public final class jr implements Comparable<jr> {
    public final float e;

    public jr(float e) {
        this.e = e;
    }

    public static int a(float first, float second) {
        return Float.compare(first, second);
    }

    @Override
    public int compareTo(jr other) {
        return Float.compare(e, other.e);
    }
}
