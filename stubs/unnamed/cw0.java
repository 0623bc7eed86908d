// Stands in for Kotlin's object reference box (kotlin.jvm.internal.Ref.ObjectRef) under its short
// name: f is the element; the tag tells R8-merged uses apart.
package unnamed;

public final class cw0 {
    public final int tag;
    public Object f;

    public cw0(int tag) {
        this.tag = tag;
    }
}
