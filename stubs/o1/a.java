/* Stand-in for the obfuscated resource helpers that t.d_2 calls. */
package o1;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public final class a {
    /** The attributes of set, resolved through the theme when there is one. */
    public static TypedArray U1(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? resources.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /** Whether the element the parser stands on has the android: attribute name. */
    public static boolean q1(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
}
