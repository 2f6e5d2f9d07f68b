/*
 * Hands the system a new ClockEngine, bound to this service, for each wallpaper engine it
 * requests.
 */
package style_7.bigdigitclock_7;

import android.service.wallpaper.WallpaperService;

import app.clock.settings.ClockEngine;

public class WallpaperServiceGL extends WallpaperService {

	@Override
	public final Engine onCreateEngine() {
        return new ClockEngine(this);
    }
}
