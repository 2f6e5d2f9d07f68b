/*
 * Preference whose view carries a banner ad sized from the screen: full width and a third of the
 * height, both in dp. The banner is configured and asked to load each time onCreateView runs.
 */
package style_7.bigdigitclock_7;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public class PreferenceAdmob extends Preference {

    public PreferenceAdmob(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final View onCreateView(final ViewGroup parent) {
        View out = super.onCreateView(parent);

        BannerAdView adView = out.findViewById(R.id.yandex_view);
        Context ctx = adView.getContext();
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        // Pixels to dp, rounded: 1080 px at density 2.75 gives 393 dp wide; 2340 px high gives 851
        // dp, and the integer division by 3 below makes it 283.
        int adWidth = Math.round(displayMetrics.widthPixels / displayMetrics.density);
        BannerAdSize bannerAdSize;
        // full screen width, a third of the screen height
        bannerAdSize = BannerAdSize.inlineSize(ctx, adWidth,
                Math.round((float) displayMetrics.heightPixels / displayMetrics.density) / 3);
        adView.setAdSize(bannerAdSize);

        adView.setAdUnitId(adView.getContext().getString(R.string.yandex_banner_id));
        adView.loadAd(new AdRequest.Builder().build());
        return out;
    }
}
