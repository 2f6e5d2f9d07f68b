/*
 * Covers picking, saving and clearing the background across SetImage and Main. Native graphics
 * make bitmaps really encode and decode. The helpers serve a green 40 x 30 PNG at PICKED through
 * the shadow content resolver, answer SetImage's picker, and read the bitmap iv_back shows. They
 * also press OK, then pump the main looper until SetImage finishes. Main is paused and stopped
 * while SetImage works and restarted after, so the tests expect it to reload back.png on return.
 */
package style_7.bigdigitclock_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundImageTest {
    /**
     * Only the stream registered for it in servePickedImage makes this Uri readable.
     */
    private static final Uri PICKED = Uri.parse("content://media/picker/0/image/7");

    private static File backPng() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "back.png");
    }

    /** A green 40 x 30 image that the picker's content Uri serves. */
    private static void servePickedImage() {
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so every pixel decodes back to GREEN.
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(PICKED, new ByteArrayInputStream(png.toByteArray()));
    }

    /** Clicks select and answers the picker as Android would. */
    private static void pick(SetImage activity, int resultCode) {
        activity.findViewById(R.id.select).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        shadowOf(activity).receiveResult(request.intent, resultCode,
                resultCode == Activity.RESULT_OK ? new Intent().setData(PICKED) : null);
    }

    private static Drawable shown(Activity activity) {
        return ((ImageView) activity.findViewById(R.id.iv_back)).getDrawable();
    }

    /** The image the background view shows, or null. */
    private static Bitmap shownBitmap(Activity activity) {
        Drawable drawable = shown(activity);
        // A shown image must be a BitmapDrawable; any other drawable fails the cast.
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    /** OK, then the save's thread and the UI thread until the screen closes. */
    private static void okAndWait(SetImage activity) throws InterruptedException {
        activity.findViewById(R.id.ok).performClick();
        // Up to 500 rounds of 10 ms, about five seconds. Each sleep lets the save progress off the
        // main thread, and each idle runs the posted dismiss and finish.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedImageIsSavedAndMainShowsIt() throws Exception {
        ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
        // A fresh files directory has no back.png, so Main shows no bitmap.
        assertNull(shownBitmap(main.get()));
        main.pause().stop();

        servePickedImage();
        SetImage activity = Robolectric.setupActivity(SetImage.class);
        pick(activity, Activity.RESULT_OK);
        assertEquals(Color.GREEN, shownBitmap(activity).getPixel(5, 5));
        okAndWait(activity);
        Bitmap saved = BitmapFactory.decodeFile(backPng().getPath());
        // A 40 x 30 image fits any test screen, so SaveThumbnailTask keeps it unscaled.
        assertEquals(40, saved.getWidth());
        assertEquals(Color.GREEN, saved.getPixel(5, 5));

        // Restarting Main makes it read the saved file again.
        main.restart().start().resume();
        assertEquals(Color.GREEN, shownBitmap(main.get()).getPixel(5, 5));
    }

    @Test
    public void resetRemovesTheBackgroundAndMainShowsTheColour() throws Exception {
        servePickedImage();
        SetImage first = Robolectric.setupActivity(SetImage.class);
        pick(first, Activity.RESULT_OK);
        okAndWait(first);
        ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
        main.pause().stop();

        SetImage activity = Robolectric.setupActivity(SetImage.class);
        // reset clears the preview at once; the file is deleted only after OK, when the bitmap to
        // save is null.
        activity.findViewById(R.id.reset).performClick();
        assertNull(shownBitmap(activity));
        okAndWait(activity);
        assertFalse(backPng().exists());

        main.restart().start().resume();
        assertNull(shownBitmap(main.get()));
        // With no image, iv_back falls back to a black background colour.
        assertEquals(Color.BLACK, ((ColorDrawable) main.get().findViewById(R.id.iv_back).getBackground()).getColor());
    }

    @Test
    public void okWithNothingPickedDoesNothing() {
        SetImage activity = Robolectric.setupActivity(SetImage.class);
        // With nothing picked or reset, OK neither saves nor closes the screen.
        activity.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelledPickLeavesThePreview() {
        servePickedImage();
        SetImage activity = Robolectric.setupActivity(SetImage.class);
        pick(activity, Activity.RESULT_OK);
        Drawable preview = shown(activity);
        // A cancelled pick brings no data, so the preview must stay the very same drawable.
        pick(activity, Activity.RESULT_CANCELED);
        assertSame(preview, shown(activity));
    }
}
