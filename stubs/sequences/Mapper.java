// Stand-in for the Kotlin function type (T) -> R that Sequence.map takes: turns one item into another.
package sequences;

public interface Mapper {
    Object apply(Object item);
}
