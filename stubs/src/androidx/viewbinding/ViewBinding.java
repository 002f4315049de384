// Working replacement for the androidx view binding runtime (not served by Maven Central): only the members this app calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding class: it holds the views of one layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
