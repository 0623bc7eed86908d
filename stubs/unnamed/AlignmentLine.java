// Stands in for the UI toolkit's alignment line: a position a measured child can report.
package unnamed;

public class AlignmentLine {
}
