// Stands in for a function of no arguments (a thin name for the Kotlin stdlib's Function0).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
}
