/*
 * Live wallpaper engine that renders through OpenGL ES 1.x. drawFrame paints onto a new bitmap,
 * onDrawFrame uploads it as the texture of a full-surface quad, and the bitmap is then freed.
 * Frames are drawn only on request: run requests one and reposts itself each second while the
 * wallpaper is visible, and a change to the "ini" preferences reloads settings and requests a
 * redraw. The surface size from onSurfaceChanged goes into model.viewSize, which sets both the
 * clock's layout and the frame's size.
 */
package app.clock.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import model.ClockModel;

/**
 * The live wallpaper's engine: each frame, the background and the clock are drawn into a bitmap
 * that a GL renderer shows on the wallpaper's surface, once a second while visible.
 */
public final class ClockEngine extends WallpaperService.Engine implements GLSurfaceView.Renderer,
        SharedPreferences.OnSharedPreferenceChangeListener, Runnable {
    /** A quad over the whole surface, as x, y pairs, and the texture corners it shows. */
    private static final float[] QUAD = {-1, -1, 1, -1, -1, 1, 1, 1};
    /**
     * Texture v runs downward while GL's y runs up, so v = 1 pairs with y = -1 and the bitmap
     * appears upright; the vertex order forms a triangle strip.
     */
    private static final float[] TEXTURE = {0, 1, 1, 1, 0, 0, 1, 0};

    public final WallpaperService service;
    /**
     * Owns settings, layout and clock drawing; its viewSize stays zero until onSurfaceChanged sets
     * it.
     */
    public final ClockModel model = new ClockModel();
    public final Handler handler = new Handler();
    public ClockSurfaceView view;
    public GestureDetector gestureDetector;
    /**
     * Decoded back.png, or null when the file is absent, and then drawFrame skips it.
     */
    public Bitmap background;

    public ClockEngine(WallpaperService service) {
        service.super();
        this.service = service;
        model.settings.loadFromPrefs(service);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        setTouchEventsEnabled(true);
        gestureDetector = new GestureDetector(service, new SwipeDismissListener(1, this));
        gestureDetector.setOnDoubleTapListener(new DoubleTapListener(1, this));
        // Must be matched by the unregister in onDestroy, or the preferences keep calling this
        // engine after it is gone.
        service.getSharedPreferences("ini", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
        view = new ClockSurfaceView(this, service);
        view.setRenderer(this);
        // WHEN_DIRTY means a frame is drawn only when run or a preference change calls
        // requestRender.
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onDestroy() {
        // The one-second loop is stopped first, so run doesn't reach view after it is detached.
        handler.removeCallbacks(this);
        service.getSharedPreferences("ini", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
        view.detach();
        super.onDestroy();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Clearing first keeps at most one pending run; without it, each showing would start
        // another loop.
        handler.removeCallbacks(this);
        if (visible) {
            // Read when shown, since back.png may have changed while the wallpaper was hidden.
            loadBackground();
            // A direct call draws at once and schedules the next tick.
            run();
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // The layout is recomputed for the new size, and drawFrame uses the same size for its
        // bitmap.
        model.viewSize.set(width, height);
        model.updateLayout();
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key isn't checked, so any change reloads every setting.
        model.settings.loadFromPrefs(service);
        model.updateLayout();
        view.requestRender();
    }

    /** Redraws, and again a second later. */
    @Override
    public void run() {
        view.requestRender();
        handler.postDelayed(this, 1000L);
    }

    public void loadBackground() {
        File file = new File(service.getFilesDir(), "back.png");
        background = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** The frame: the background colour, back.png over it when present, and the clock on top. */
    public Bitmap drawFrame() {
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero size, and
        // viewSize is zero before the first surface change.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, model.viewSize.x), Math.max(1, model.viewSize.y),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(model.settings.colorBack);
        if (background != null) {
            // A null source rect takes the whole image, scaled to fill the frame.
            canvas.drawBitmap(background, null, new Rect(0, 0, frame.getWidth(), frame.getHeight()), null);
        }
        model.draw(canvas);
        return frame;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] texture = new int[1];
        gl.glGenTextures(1, texture, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // The client-side arrays are set once here, and glDrawArrays reads them on every frame.
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, floats(QUAD));
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, floats(TEXTURE));
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        Bitmap frame = drawFrame();
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, frame, 0);
        // Freed right after upload, since each frame makes a new bitmap.
        frame.recycle();
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    }

    private static FloatBuffer floats(float[] values) {
        // Direct, native-order storage, as GL needs; at 4 bytes per float, the 8 quad values take
        // 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
