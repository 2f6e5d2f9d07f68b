/* Stand-in for androidx.activity's activity-result API, an AAR that Maven puts on no class path: PickVisualMediaRequest. */
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

/**
 * Mutable fields here; the library uses PickVisualMediaRequest.Builder.
 */
public final class PickVisualMediaRequest {
    /** PickVisualMedia.ImageAndVideo.INSTANCE or PickVisualMedia.ImageOnly.INSTANCE */
    public Object mediaType;
    public PickVisualMedia.DefaultTab defaultTab;
    public boolean isOrderedSelection;
    public long accentColor;
}
