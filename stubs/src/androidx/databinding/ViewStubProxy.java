// Working replacement for the androidx data binding runtime (not served by Maven Central): only the members this app calls.
package androidx.databinding;

import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps a ViewStub of a data-bound layout. Once the stub inflates, the proxy binds the inflated
 * layout (when it is a data-bound one) and gives up the stub, which has left the view tree.
 */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(@NonNull ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener((stub, inflated) -> {
            DataBindingComponent component =
                    mContainingBinding == null ? null : mContainingBinding.mBindingComponent;
            mViewDataBinding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
            mViewStub = null;
        });
    }

    public void setContainingBinding(@NonNull ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The stub, or null once it has been inflated through the listener set here. */
    @Nullable
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /** The binding of the inflated layout; null before inflation or when that layout is not data-bound. */
    @Nullable
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
