// Stands in for a function of one argument (a thin name for the Kotlin stdlib's Function1).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends Function1<Object, Object> {
}
