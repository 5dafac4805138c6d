// Stand-in for AndroidX lifecycle-viewmodel's ViewModel: base of the view models an activity keeps.
package androidx.lifecycle;

/** Base class of view models; ViewModelProvider makes one per class per ViewModelStore. */
public abstract class ViewModel {
}
