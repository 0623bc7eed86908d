// Stands in for a function of two arguments (a thin name for the Kotlin stdlib's Function2); a
// content block takes (composer, changed flags), a suspend block (scope, continuation).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
