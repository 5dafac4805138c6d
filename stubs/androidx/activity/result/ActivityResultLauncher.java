// Stand-in for AndroidX activity's ActivityResultLauncher: starts the registered contract's activity for a result.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /** Starts the activity for input; options may be an android.os.Bundle of activity options, or null. */
    public abstract void launch(I input, Object options);
}
