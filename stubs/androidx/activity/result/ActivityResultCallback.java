/* Stand-in for androidx.activity's activity-result API, an AAR that Maven puts on no class path: ActivityResultCallback. */
package androidx.activity.result;

/**
 * Untyped here; the real interface is generic in its result.
 */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
