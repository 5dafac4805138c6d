// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics: the null checks Kotlin-compiled code runs on values and parameters.
package runtime;

public final class Intrinsics {

    private Intrinsics() {
    }

    /** Throws NullPointerException when the value of {@code expression} is null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Throws IllegalArgumentException naming the calling method when parameter {@code paramName} is null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            // [0] getStackTrace, [1] this method, [2] the method whose parameter was checked
            String method = stack.length > 2
                    ? stack[2].getClassName() + "." + stack[2].getMethodName() : "<unknown>";
            throw new IllegalArgumentException("Parameter specified as non-null is null: method "
                    + method + ", parameter " + paramName);
        }
    }
}
