// Stand-in for androidx.fragment.app.Fragment, which no registry here serves: the framework's own
// android.app.Fragment does the work.
package androidx.fragment.app;

/**
 * Unlike the real androidx Fragment, this extends the framework android.app.Fragment.
 */
public class Fragment extends android.app.Fragment {
}
