// Stands in for the Kotlin stdlib's closed float range (start..endInclusive): hands on to rangeTo.
package unnamed

class FloatRange(start: Float, endInclusive: Float) : ClosedFloatingPointRange<Float> by start.rangeTo(endInclusive)
