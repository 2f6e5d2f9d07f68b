/*
 * Holds one of two kinds of state, chosen by the constructor and recorded in a_4. As a complex
 * color, parsed from a resource into a gradient Shader or a ColorStateList, it keeps the shader in
 * c, the list in d and the current color in b; d(int[]) updates that color for a view state. As an
 * element path, it keeps elements in c, one int index per slot in d, and the top slot in b. b()
 * renders the path and toString uses it, while e() enlarges both arrays.
 */
package t;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.core.R;
import androidx.core.content.res.GradientColorInflaterCompat.ColorStops;
import androidx.core.content.res.TypedArrayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

import org.xmlpull.v1.XmlPullParserException;

public final class d_2 {
    // 0: complex color (shader or color state list), 1: element path
    public final int a_4;
    /**
     * Shader in color mode; Object[] of path elements in path mode.
     */
    public Object c;
    /**
     * ColorStateList in color mode; int[] of per-slot indices in path mode, where -1 means none.
     */
    public Object d;
    /**
     * Current color in color mode; index of the top path slot in path mode, -1 when empty.
     */
    public int b;

    /**
     * Path-mode constructor: eight slots, every index -1, and b at -1, so b() yields just "$".
     */
    public d_2() {
        a_4 = 1;
        c = new Object[8];
        int[] indices = new int[8];
        for (int i = 0; i < 8; i++) {
            indices[i] = -1;
        }
        d = indices;
        b = -1;
    }

    public static d_2 a(Resources resources, int id, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser xml = resources.getXml(id);
        AttributeSet set = Xml.asAttributeSet(xml);
        try {
            int next;
            // Skips to the first start tag (2) or to end of document (1), using XmlPullParser
            // event codes; reaching the end first means there is no root element.
            do {
                next = xml.next();
            } while (next != 2 && next != 1);
            if (next != 2) {
                throw new XmlPullParserException("No start tag found");
            }
            String name = xml.getName();
            if (!name.equals("gradient")) {
                if (!name.equals("selector")) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag "
                            + name);
                }
                // A selector root becomes a color state list, with its default color as the
                // starting color and no shader.
                ColorStateList colorStateList = ColorStateListInflaterCompat.createFromXmlInner(resources, xml, set, theme);
                return new d_2(null, colorStateList, colorStateList.getDefaultColor());
            }
            String gradientName = xml.getName();
            if (!gradientName.equals("gradient")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + gradientName);
            }
            TypedArray array = TypedArrayUtils.obtainAttributes(resources, theme, set, R.styleable.GradientColor);
            // Each gradient attribute falls back to 0 when absent, so a missing type gives a
            // linear gradient and a missing tileMode gives CLAMP.
            float startX = !TypedArrayUtils.hasAttribute(xml, "startX") ? 0.0F : array.getFloat(8, 0.0F);
            float startY = !TypedArrayUtils.hasAttribute(xml, "startY") ? 0.0F : array.getFloat(9, 0.0F);
            float endX = !TypedArrayUtils.hasAttribute(xml, "endX") ? 0.0F : array.getFloat(10, 0.0F);
            float endY = !TypedArrayUtils.hasAttribute(xml, "endY") ? 0.0F : array.getFloat(11, 0.0F);
            float centerX = !TypedArrayUtils.hasAttribute(xml, "centerX") ? 0.0F : array.getFloat(3, 0.0F);
            float centerY = !TypedArrayUtils.hasAttribute(xml, "centerY") ? 0.0F : array.getFloat(4, 0.0F);
            int type = !TypedArrayUtils.hasAttribute(xml, "type") ? 0 : array.getInt(2, 0);
            int startColor = !TypedArrayUtils.hasAttribute(xml, "startColor") ? 0 : array.getColor(0, 0);
            boolean hasCenterColor = TypedArrayUtils.hasAttribute(xml, "centerColor");
            int centerColor = !TypedArrayUtils.hasAttribute(xml, "centerColor") ? 0 : array.getColor(7, 0);
            int endColor = !TypedArrayUtils.hasAttribute(xml, "endColor") ? 0 : array.getColor(1, 0);
            int tileMode = !TypedArrayUtils.hasAttribute(xml, "tileMode") ? 0 : array.getInt(6, 0);
            float gradientRadius = !TypedArrayUtils.hasAttribute(xml, "gradientRadius") ? 0.0F : array.getFloat(5, 0.0F);
            array.recycle();
            // Items are read only one level below <gradient>. The loop ends at end of document or
            // at an end tag shallower than that level, which is the gradient's own end tag.
            int innerDepth = xml.getDepth() + 1;
            ArrayList offsets = new ArrayList<>(20);
            ArrayList colors = new ArrayList<>(20);
            while (true) {
                int event = xml.next();
                if (event == 1) {
                    break;
                }
                int depth = xml.getDepth();
                if (depth < innerDepth && event == 3) {
                    break;
                }
                if (event == 2 && depth <= innerDepth && xml.getName().equals("item")) {
                    TypedArray itemArray = TypedArrayUtils.obtainAttributes(resources, theme, set, R.styleable.GradientColorItem);
                    boolean hasColor = itemArray.hasValue(0);
                    boolean hasOffset = itemArray.hasValue(1);
                    // Each item needs both color and offset; they are appended together, so index
                    // i in both lists describes the same stop.
                    if (!hasColor || !hasOffset) {
                        throw new XmlPullParserException(xml.getPositionDescription()
                                + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                    }
                    int color = itemArray.getColor(0, 0);
                    float offset = itemArray.getFloat(1, 0.0F);
                    itemArray.recycle();
                    colors.add(Integer.valueOf(color));
                    offsets.add(Float.valueOf(offset));
                }
            }
            ColorStops stops;
            if (colors.size() > 0) {
                stops = new ColorStops(colors, offsets);
            } else {
                stops = null;
            }
            // Explicit items take priority over the start, center and end attributes. With no
            // items and no centerColor, the gradient has two stops, startColor and endColor.
            if (stops == null) {
                stops = hasCenterColor ? new ColorStops(startColor, centerColor, endColor) : new ColorStops(startColor, endColor);
            }
            Shader shader;
            // type 1 gives radial, 2 gives sweep, and anything else gives linear. tileMode 1 means
            // REPEAT, 2 means MIRROR, and anything else CLAMP; sweep gradients take no tile mode.
            if (type != 1) {
                if (type != 2) {
                    shader = new LinearGradient(startX, startY, endX, endY, stops.colors, stops.offsets,
                            tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                } else {
                    shader = new SweepGradient(centerX, centerY, stops.colors, stops.offsets);
                }
            } else {
                // The 0 fallback for a missing radius fails this check, so a radial gradient must
                // declare a positive radius.
                if (gradientRadius <= 0.0F) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                shader = new RadialGradient(centerX, centerY, gradientRadius, stops.colors, stops.offsets,
                        tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
            }
            return new d_2(shader, null, 0);
        } finally {
            xml.close();
        }
    }

    /**
     * Builds the path starting from "$". Slots render as bracketed indices, as "." plus
     * descriptor.getElementName(index), or as ['key'] for other elements. For example, index 2 followed by key
     * x gives "$[2]['x']".
     */
    public final String b() {
        StringBuilder builder = new StringBuilder("$");
        // Slots 0 through b are rendered, so with b at -1 the loop adds nothing.
        int count = b + 1;
        for (int index = 0; index < count; index++) {
            Object element = ((Object[]) c)[index];
            String suffix;
            if (element instanceof SerialDescriptor) {
                SerialDescriptor descriptor = (SerialDescriptor) element;
                if (Intrinsics.areEqual(descriptor.getKind(), StructureKind.LIST.INSTANCE)) {
                    // A list slot with no index yet adds nothing; the same goes for a negative
                    // element index under other descriptors.
                    if (((int[]) d)[index] == -1) {
                        continue;
                    }
                    builder.append("[");
                    builder.append(((int[]) d)[index]);
                    suffix = "]";
                } else {
                    int elementIndex = ((int[]) d)[index];
                    if (elementIndex < 0) {
                        continue;
                    }
                    builder.append(".");
                    suffix = descriptor.getElementName(elementIndex);
                }
            } else {
                // Slots holding r6.v_2.a are skipped; any other non-descriptor is written in its
                // string form.
                if (element == r6.v_2.a) {
                    continue;
                }
                builder.append("['");
                builder.append(element);
                suffix = "']";
            }
            builder.append(suffix);
        }
        return builder.toString();
    }

    public final boolean c() {
        if (c == null) {
            // A shader result never counts, because c is then non-null.
            if (d != null && ((ColorStateList) d).isStateful()) {
                return true;
            }
        }
        return false;
    }

    public final boolean d(int[] state) {
        // For a stateful list, b takes the color for the given state, falling back to the list
        // default, and the return says whether b changed. Moving to a pressed state with its own
        // color updates b and returns true; repeating that state returns false.
        if (c()) {
            ColorStateList colorStateList = (ColorStateList) d;
            int colorForState = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
            if (colorForState != b) {
                b = colorForState;
                return true;
            }
        }
        return false;
    }

    public final void e() {
        // Both arrays grow to twice b and keep their contents; with b at 8 they grow to 16 slots,
        // the new ones holding null and 0.
        int newSize = b * 2;
        c = Arrays.copyOf((Object[]) c, newSize);
        d = Arrays.copyOf((int[]) d, newSize);
    }

    @Override
    public final String toString() {
        switch (a_4) {
            case 1:
                return b();
            default:
                return super.toString();
        }
    }

    /**
     * Color-mode constructor; each call from a passes exactly one of shader and colorStateList as
     * non-null.
     */
    public d_2(Shader shader, ColorStateList colorStateList, int color) {
        a_4 = 0;
        this.c = shader;
        d = colorStateList;
        this.b = color;
    }
}
