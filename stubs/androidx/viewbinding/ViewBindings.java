// Stand-in for androidx.viewbinding.ViewBindings, which no registry here serves: finds the view
// with the given id below the root.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Can return the root itself; the real ViewBindings searches only the root's children and
        // gives null for a non-ViewGroup root.
        return (T) rootView.findViewById(id);
    }
}
