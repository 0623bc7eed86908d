// Stands in for a function of three arguments (a thin name for the Kotlin stdlib's Function3); a
// content block with a receiver takes (receiver, composer, changed flags).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
