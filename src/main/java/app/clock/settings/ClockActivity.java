/*
 * Base activity for clock screens: onCreate finds the ViewClock, refills its ClockSettings from
 * the saved bundle when the activity is not the task root, wires swipe and double-tap gestures and
 * paints the background. onSaveInstanceState writes the same settings fields under the same keys,
 * so the two loops must stay matched. Between onStart and onStop a refresh runnable is posted to
 * the handler, and touch events are passed to the gesture detector.
 */
package app.clock.settings;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.lang.reflect.Field;

import style_7.bigdigitclock_7.R;
import style_7.bigdigitclock_7.ViewClock;

public abstract class ClockActivity extends androidx.activity.ComponentActivity {
    public static final int INITIAL_TAG = 0;
    public ViewClock clock;
    public GestureDetector gestureDetector;
    /**
     * Read by SwipeDismissListener: when true, a wide horizontal fling finishes the activity.
     */
    public boolean finishOnSwipe;

    /**
     * Walks the view tree depth first and invalidates every ViewClock found; a child that is a
     * ViewGroup is descended into and is not itself invalidated.
     */
    public static void invalidateClocks(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof ViewGroup) {
                invalidateClocks((ViewGroup) view);
            } else if (view instanceof ViewClock) {
                view.invalidate();
            }
        }
    }

    public final void redraw() {
        this.clock.invalidate();
    }

    /**
     * Does nothing when the layout has no iv_back. The colour from colorBack becomes the
     * background, and back.png in the app's files directory, when present, is shown as the image
     * over it.
     */
    public final void applyBackground() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_back);
        if (imageView != null) {
            imageView.setImageURI(Uri.parse(""));
            imageView.setBackgroundColor(((ClockSettings) this.clock.model.settings).colorBack);
            File file = new File(getFilesDir(), "back.png");
            if (file.exists()) {
                imageView.setImageURI(Uri.fromFile(file));
                imageView.invalidate();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.clock = (ViewClock) findViewById(R.id.clock);
        // Settings are restored only when this activity is not the root of its task.
        if (!isTaskRoot()) {
            ClockSettings clockSettings = (ClockSettings) this.clock.model.settings;
            // getClass throws NullPointerException if the settings are null, before the bundle is
            // read.
            clockSettings.getClass();
            int i = 0;
            if (savedInstanceState != null) {
                try {
                    // Restore every settings field from the bundle, keyed by field name
                    Field[] declaredFields = ClockSettings.class.getDeclaredFields();
                    int length = declaredFields.length;
                    while (i < length) {
                        Field field = declaredFields[i];
                        String name = field.getName();
                        if (field.getType() == Boolean.TYPE) {
                            field.setBoolean(clockSettings, savedInstanceState.getBoolean(name));
                        } else if (field.getType() == Integer.TYPE) {
                            field.setInt(clockSettings, savedInstanceState.getInt(name));
                        } else if (field.getType() == Float.TYPE) {
                            field.setFloat(clockSettings, savedInstanceState.getFloat(name));
                        } else if (field.getType() == String.class) {
                            field.set(clockSettings, savedInstanceState.getString(name));
                        }
                        i++;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Kind 0 tells both listeners that their target is this activity.
        this.gestureDetector = new GestureDetector(this, new SwipeDismissListener(0, this));
        this.gestureDetector.setOnDoubleTapListener(new DoubleTapListener(0, this));
        applyBackground();
    }

    @Override 
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ClockSettings clockSettings = (ClockSettings) this.clock.model.settings;
        clockSettings.getClass();
        try {
            // Mirrors the restore loop in onCreate: same field order, field names as keys, same
            // four types.
            Field[] declaredFields = ClockSettings.class.getDeclaredFields();
            int length = declaredFields.length;
            for (int i = 0; i < length; i++) {
                Field field = declaredFields[i];
                String name = field.getName();
                if (field.getType() == Boolean.TYPE) {
                    outState.putBoolean(name, field.getBoolean(clockSettings));
                } else if (field.getType() == Integer.TYPE) {
                    outState.putInt(name, field.getInt(clockSettings));
                } else if (field.getType() == Float.TYPE) {
                    outState.putFloat(name, field.getFloat(clockSettings));
                } else if (field.getType() == String.class) {
                    outState.putString(name, (String) field.get(clockSettings));
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public final Handler handler = new Handler();
    /**
     * Posted in onStart and removed in onStop, so it is not left pending while the activity is
     * stopped.
     */
    public final dispatch.IndexedRunnable refreshRunnable = new dispatch.IndexedRunnable(13, this);

    @Override 
    public final void onStart() {
        super.onStart();
        this.handler.post(this.refreshRunnable);
    }

    @Override 
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks(this.refreshRunnable);
    }

    @Override 
    public final boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored; the return value is whatever the superclass gives.
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
