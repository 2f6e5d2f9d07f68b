/* Stand-in for androidx.activity's activity-result API, an AAR that Maven puts on no class path: ActivityResultLauncher. */
package androidx.activity.result;

/**
 * Empty here; the real class declares launch, unregister and getContract.
 */
public abstract class ActivityResultLauncher {
}
