// Stands in for kotlinx-coroutines' shared-flow collector slot: claimed by a collector and freed
// again, handing back the emitters the freeing lets go on.
package unnamed;

public abstract class Sampler {
    public abstract boolean accept(Snapshot flow);

    public abstract kotlin.coroutines.Continuation[] drain(Snapshot flow);
}
