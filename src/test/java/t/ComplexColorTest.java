/*
 * Robolectric tests, with native graphics, that pass XML resources named x_ plus a suffix to d_2.a
 * and paint or query the result, and that fill a d_2 by hand to check its toString. Gradient tests
 * paint the result's c field as a shader over 100 by 100 pixels and compare sample pixels within a
 * tolerance; the selector test queries the d field as a ColorStateList, then calls methods whose
 * expected answers depend on earlier calls. Two tests expect XmlPullParserException for bad XML.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Collections;

import kotlin.Unit;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplexColorTest {
    private static d_2 read(String name) throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getIdentifier looks the resource up by name in the app's package; a missing resource
        // gives id 0.
        int id = resources.getIdentifier("x_" + name, "xml", "style_7.bigdigitclock_7");
        return d_2.a(resources, id, null);
    }

    /** The shader painted over 100 x 100 pixels. */
    private static Bitmap paint(Shader shader) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(shader);
        new Canvas(bitmap).drawPaint(paint);
        return bitmap;
    }

    /** Each channel within 24 of the expected colour's. */
    private static void assertColor(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 check blue, green, red and alpha in turn; expected 0xFF00FF00
        // against 0xFF10F008 passes, with red off by 16, green by 15 and blue by 8.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(actual), expected >> shift & 0xFF, actual >> shift & 0xFF, 24);
        }
    }

    /** Reads the named gradient, paints it, and checks its colour at each x, y given before it. */
    private static void assertGradient(String name, Class<?> type, int... xyColor) throws Exception {
        d_2 color = read(name);
        assertTrue(type.isInstance(color.c));
        assertNull(color.d);
        Bitmap bitmap = paint((Shader) color.c);
        // Arguments come in triples of x, y and colour; a count not divisible by three runs past
        // the array end.
        for (int i = 0; i < xyColor.length; i += 3) {
            assertColor(xyColor[i + 2], bitmap.getPixel(xyColor[i], xyColor[i + 1]));
        }
    }

    @Test
    public void gradientsGiveTheirShaders() throws Exception {
        // linear, from start, centre and end colours
        assertGradient("gradient_linear", LinearGradient.class, 0, 50, 0xFFFF0000, 50, 50, 0xFF00FF00, 99, 50, 0xFF0000FF);
        // radial, from items: offset 0.25 of the radius 50 is green
        assertGradient("gradient_radial", RadialGradient.class, 50, 50, 0xFFFF0000, 62, 50, 0xFF00FF00, 99, 50, 0xFF0000FF);
        // The sweep starts at 3 o'clock from the centre: (99, 50) lies at angle 0 and shows the
        // start colour, while (99, 49), one row up, is just short of a full turn and shows the end
        // colour.
        assertGradient("gradient_sweep", SweepGradient.class, 99, 50, 0xFFFF0000, 99, 49, 0xFF0000FF);
    }

    @Test
    public void selectorGivesItsStateColours() throws Exception {
        d_2 color = read("selector");
        ColorStateList list = (ColorStateList) color.d;
        assertNull(color.c);
        assertEquals(0xFFFF0000, list.getColorForState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, 0));
        assertEquals(0xFF888888, list.getColorForState(new int[0], 0));
        assertEquals(0xFF0000FF, list.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        // These calls must stay in this order: the same pressed and enabled states are expected to
        // give true and then false, and b to equal red afterwards.
        assertTrue(color.c());
        assertFalse(color.d(new int[]{android.R.attr.state_enabled}));
        assertTrue(color.d(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}));
        assertFalse(color.d(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}));
        assertEquals(0xFFFF0000, color.b);
    }

    @Test(expected = XmlPullParserException.class)
    public void radialGradientWithoutRadiusFails() throws Exception {
        // Passes only if reading throws XmlPullParserException; a normal return or any other
        // exception fails it.
        read("gradient_radial_no_radius");
    }

    @Test(expected = XmlPullParserException.class)
    public void unknownRootTagFails() throws Exception {
        read("unknown");
    }

    @Test
    public void pathRendersItsElements() {
        d_2 path = new d_2();
        // The no-argument constructor is expected to give an Object array in c and an int array in
        // d with at least six slots each.
        Object[] elements = (Object[]) path.c;
        int[] indices = (int[]) path.d;
        SerialDescriptor text = SerialDescriptorsKt.PrimitiveSerialDescriptor("Text", PrimitiveKind.STRING.INSTANCE);
        SerialDescriptor list = SerialDescriptorsKt.listSerialDescriptor(text);
        // From Java, the Kotlin builder's element call needs all four arguments, and the lambda
        // must return Unit.INSTANCE.
        SerialDescriptor point = SerialDescriptorsKt.buildClassSerialDescriptor("Point", new SerialDescriptor[0], builder -> {
            builder.element("x", text, Collections.emptyList(), false);
            builder.element("y", text, Collections.emptyList(), false);
            return Unit.INSTANCE;
        });
        elements[0] = list;
        indices[0] = 2;
        elements[1] = "x";
        elements[2] = r6.v_2.a;
        elements[3] = point;
        indices[3] = 1;
        elements[4] = list;
        elements[5] = point;
        indices[5] = -2;
        // The expected text matches the slots: [2] for index 2 of the list at slot 0, ['x'] for
        // the string at slot 1, and .y for Point's element 1 at slot 3; a fresh d_2 is expected to
        // give only $.
        path.b = 5;
        assertEquals("$[2]['x'].y", path.toString());
        assertEquals("$", new d_2().toString());
    }
}
