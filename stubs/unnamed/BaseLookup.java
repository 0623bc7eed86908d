// Stands in for the lookup a ForwardingLookup hands every call on to.
package unnamed;

public interface BaseLookup extends LookupSource {
}
