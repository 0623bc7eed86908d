// Stands in for two library types R8 left under one name: a source that subscribers attach to
// (subscribe), and the scrolling source whose scheduler runs its scrolls (scheduler).
package unnamed;

public interface Source {
    void subscribe(Subscriber subscriber);

    Scheduler getScheduler();
}
