/*
 * Walks the direct item children of the selector the parser stands on, in document order, and
 * fills two parallel lists: one with each item's state set and one with its colour. Colours are
 * read through TypedArrayUtils.obtainAttributes, so theme references can resolve. State entries
 * come straight from the raw AttributeSet. The lists become arrays only after the selector's own
 * end tag, so index i of both arrays always describes the same item.
 */
package t;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a colour state list from a &lt;selector&gt;.
 */
public final class ColorStateListInflaterCompat {
    /**
     * Reads the &lt;selector&gt; that parser stands on: each &lt;item&gt;'s android:color under
     * the states its other attributes set (true as the state, false as its negation).
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser parser, AttributeSet set, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Items count only at exactly one level below the selector. The loop ends at the first end
        // tag shallower than this depth, which is the selector's own end tag; an item's end tag
        // sits at innerDepth and does not stop it.
        int innerDepth = parser.getDepth() + 1;
        ArrayList<int[]> states = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT
                && (event != XmlPullParser.END_TAG || parser.getDepth() >= innerDepth)) {
            // Text, end tags, other names and anything nested in an item (depth innerDepth + 1)
            // are passed over.
            if (event != XmlPullParser.START_TAG || parser.getDepth() > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            // An item with no android:color gets the fixed fallback passed to getColor. The array
            // is recycled right after, because only that one value is read.
            TypedArray array = TypedArrayUtils.obtainAttributes(resources, theme, set, new int[]{android.R.attr.color});
            int color = array.getColor(0, 0xffff00ff);
            array.recycle();
            // The array is sized for every attribute, the worst case, then trimmed to count. For
            // example, color, state_pressed="true" and state_enabled="false" give {state_pressed,
            // -state_enabled}.
            int[] state = new int[set.getAttributeCount()];
            int count = 0;
            for (int i = 0; i < state.length; i++) {
                int attribute = set.getAttributeNameResource(i);
                // The colour itself and attributes without a resource id (name resource 0) are not
                // states.
                if (attribute != android.R.attr.color && attribute != 0) {
                    state[count++] = set.getAttributeBooleanValue(i, false) ? attribute : -attribute;
                }
            }
            // An item with only a colour gets an empty state set, which matches any state.
            states.add(Arrays.copyOf(state, count));
            colors.add(color);
        }
        // With no items, both arrays are empty.
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
