// Stand-in for AndroidX lifecycle-viewmodel's ViewModelStoreOwner: something that keeps a ViewModelStore.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
