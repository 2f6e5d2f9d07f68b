package app.clock.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import style_7.bigdigitclock_7.ApplicationMy;

/**
 * Clock appearance and speech options, persisted in the private "ini" preferences.
 */
public final class ClockSettings {    
	public int colorFillAm;
	public int colorStrokeAm;
	public int colorFillPm;
	public int colorStrokePm;
	public int colorBack;
	public int font;
	public boolean fill;
	public boolean stroke;
	public boolean leadZero;
	public boolean showSecondHand;
	public boolean vertical;
	public boolean amPm;

	public boolean ttsDoubleTap;
	public boolean ttsHighSoundVolume;

	public String  title;
	public int     size;
	public int     dx;
	public int     dy;
	public boolean randomShiftOfPosition;
	public int     fontRounded;
	public int     fontItalic;
	public int     fontGap;
	public int     strokeWidth;
	public int     glow;

    /**
     * Sets defaults first, then overrides each one with its stored value. Keys never saved keep
     * the default. Defaults for amPm and vertical depend on the ApplicationMy flags at the time of
     * the call.
     */
    public void loadFromPrefs(Context context) {
    	colorFillAm      = Color.YELLOW;
        colorStrokeAm    = Color.RED;
        
        colorFillPm      = Color.rgb(240, 240, 240);
        colorStrokePm    = Color.rgb(57, 73, 171);
        
        colorBack        = Color.BLACK;
        amPm             = !ApplicationMy.is24HourFormat;
        
        font             = 3;
        fill             = true;
    	stroke           = true;
        leadZero         = true;
        showSecondHand   = true;
        vertical         = ApplicationMy.isLandscape ? false : true;

	    ttsDoubleTap	 = true;
		ttsHighSoundVolume = true;

        fontRounded      = 50;
        fontItalic       = 0;
        fontGap          = 0;

        // This default equals slider progress 125 under StrokeGlowSeekListener's +125 offset.
        strokeWidth      = 250;
        glow             = 0;

        size             = 100;
        dx               = 0;
        dy               = 0;

        randomShiftOfPosition = false;

        // Keys here must match saveToPrefs exactly, or saved values are silently replaced by
        // defaults. title is neither loaded nor saved.
        final SharedPreferences sp = context.getSharedPreferences("ini", Context.MODE_PRIVATE);

        font             = sp.getInt    ("font"             , font);
        leadZero         = sp.getBoolean("is_lead_zero"     , leadZero);
        showSecondHand   = sp.getBoolean("is_show_second_hand", showSecondHand); 
        vertical         = sp.getBoolean("is_vertical"       , vertical);
        amPm             = sp.getBoolean("is_am_pm"          , amPm);
        fill             = sp.getBoolean("is_fill"           , fill);
        stroke           = sp.getBoolean("is_stroke"         , stroke);

        colorFillAm      = sp.getInt    ("color_fill_am"     , colorFillAm);
        colorStrokeAm    = sp.getInt    ("color_stroke_am"   , colorStrokeAm);

        colorFillPm      = sp.getInt    ("color_fill_pm"     , colorFillPm);
        colorStrokePm    = sp.getInt    ("color_stroke_pm"   , colorStrokePm);

        colorBack        = sp.getInt    ("color_back"        , colorBack);

        ttsDoubleTap     = sp.getBoolean("tts_double_tap"    , ttsDoubleTap) ;
		ttsHighSoundVolume = sp.getBoolean("tts_high_sound_volume", ttsHighSoundVolume);

        size             = sp.getInt    ("size"              , size);
        dx               = sp.getInt    ("dx"                , dx);
        dy               = sp.getInt    ("dy"                , dy);

        randomShiftOfPosition = sp.getBoolean("random_shift_of_position", randomShiftOfPosition);

        fontRounded      = sp.getInt    ("font_rounded"      , fontRounded);
        fontItalic       = sp.getInt    ("font_italic"       , fontItalic);
        fontGap          = sp.getInt    ("font_gap"          , fontGap);

        strokeWidth      = sp.getInt    ("stroke_width"      , strokeWidth);
        glow             = sp.getInt    ("glow"              , glow);
    }
    
    /**
     * Writes every field except title. apply() updates memory at once and writes to disk
     * asynchronously.
     */
    public void saveToPrefs(Context context) {
        final SharedPreferences sp = context.getSharedPreferences("ini", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
 
        ed.putInt    ("font"              , font);
        ed.putBoolean("is_lead_zero"      , leadZero);
        ed.putBoolean("is_show_second_hand", showSecondHand); 
        ed.putBoolean("is_vertical"       , vertical);
        ed.putBoolean("is_am_pm"          , amPm);
        ed.putBoolean("is_fill"           , fill);
        ed.putBoolean("is_stroke"         , stroke);

        ed.putInt    ("color_fill_am"     , colorFillAm);
        ed.putInt    ("color_stroke_am"   , colorStrokeAm);

        ed.putInt    ("color_fill_pm"     , colorFillPm);
        ed.putInt    ("color_stroke_pm"   , colorStrokePm);

        ed.putInt    ("color_back"        , colorBack);

        ed.putBoolean("tts_double_tap"	  , ttsDoubleTap);
		ed.putBoolean("tts_high_sound_volume", ttsHighSoundVolume);

        ed.putInt    ("size"              , size);
        ed.putInt    ("dx"                , dx);
        ed.putInt    ("dy"                , dy);

        ed.putBoolean("random_shift_of_position", randomShiftOfPosition);

        ed.putInt    ("font_rounded"      , fontRounded);
        ed.putInt    ("font_italic"       , fontItalic);
        ed.putInt    ("font_gap"          , fontGap);

        ed.putInt    ("stroke_width"      , strokeWidth);
        ed.putInt    ("glow"              , glow);

        // Apply the edits!
        ed.apply();
    }

}
