// Stand-in for the Kotlin function type (T) -> T? that generateSequence takes: gives the item after {@code current}, or null to end.
package sequences;

public interface StepFunction {
    Object apply(Object current);
}
