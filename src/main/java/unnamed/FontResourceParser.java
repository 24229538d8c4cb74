/*
 * Parses a font-family XML resource into one of two results: a provider request with authority,
 * package, query, certificates, fetch strategy and timeout, or a list of local font files with
 * weight, style, TTC index and variation settings. parse skips to the first start tag and hands it
 * to parseFontFamilyTag, which requires a font-family element. parseFontFamilyBody reads its
 * attributes and chooses the form, parseFontElement reads each font child, and skipElement
 * consumes unwanted subtrees. Certificates come from a string array resource, or an array of such
 * arrays, with each entry Base64-decoded.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontResourceParser {

    /**
     * Marker type for the two results; callers tell them apart by instanceof.
     */
    public interface FontFamilyResult {
    }

    public static final class ProviderFontFamily implements FontFamilyResult {

        public final FontRequest request;
        /**
         * Filled from XML attributes, defaulting to 1 for the strategy and 500 ms for the timeout
         * in parseFontFamilyBody.
         */
        public final int fetchStrategy;
        public final int fetchTimeout;
        public final String systemFontFamily;

        public ProviderFontFamily(FontRequest request, int fetchStrategy, int fetchTimeout,
                String systemFontFamily) {
            this.request = request;
            this.fetchStrategy = fetchStrategy;
            this.fetchTimeout = fetchTimeout;
            this.systemFontFamily = systemFontFamily;
        }

        public int getFetchStrategy() {
            return fetchStrategy;
        }

        public FontRequest getRequest() {
            return request;
        }

        public String getSystemFontFamily() {
            return systemFontFamily;
        }

        public int getFetchTimeout() {
            return fetchTimeout;
        }
    }

    public static final class FontFamilyFiles implements FontFamilyResult {

        public final FontFile[] fonts;

        public FontFamilyFiles(FontFile[] fonts) {
            this.fonts = fonts;
        }

        public FontFile[] getFonts() {
            return fonts;
        }
    }

    /**
     * path is the string form of the font attribute, and resourceId is its resource reference, or
     * 0 when it is not a reference.
     */
    public static final class FontFile {

        public final String path;
        public int weight;
        public boolean italic;
        public String variationSettings;
        public int ttcIndex;
        public int resourceId;

        public FontFile(String path, int weight, boolean italic, String variationSettings, int ttcIndex,
                int resourceId) {
            this.path = path;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }

        public String getPath() {
            return path;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public String getVariationSettings() {
            return variationSettings;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }

    /**
     * Returns the type of the value at the given index, reading it through a TypedValue before API 21.
     */
    public static int getType(final TypedArray typedArray, final int index) {
        // TypedArray.getType exists from API 21; older devices copy the value into a TypedValue
        // and read its type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return typedArray.getType(index);
        }

        final TypedValue value = new TypedValue();
        typedArray.getValue(index, value);
        return value.type;
    }

    /**
     * Loads the certificates based on the xml content.
     */
    public static List<List<byte[]>> loadCertificates(Resources resources, int certificatesId) {
        // 0 is the default used when the certificates attribute is absent, so there are no
        // certificates to load.
        if (certificatesId == 0) {
            return Collections.emptyList();
        }

        TypedArray typedArray = resources.obtainTypedArray(certificatesId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }

            // The first item's type decides the shape of the whole array; later items are not
            // checked one by one.
            List<List<byte[]>> result = new ArrayList<>();
            // Check the type of the first item in the array.
            if (getType(typedArray, 0) == TypedValue.TYPE_REFERENCE) {
                // The array contains references to item arrays.
                for (int i = 0; i < typedArray.length(); i++) {
                    // Entries that are not resource references yield 0 and are skipped, so the
                    // result can hold fewer sets than the array has entries.
                    int certificatesArrayId = typedArray.getResourceId(i, 0);
                    if (certificatesArrayId == 0) {
                        continue;
                    }
                    result.add(decodeCertificates(resources.getStringArray(certificatesArrayId)));
                }
            } else {
                // The array contains actual item. Handle it as a single set of certificates.
                result.add(decodeCertificates(resources.getStringArray(certificatesId)));
            }
            return result;
        } finally {
            // Runs even after the early empty return, so the TypedArray is always recycled.
            typedArray.recycle();
        }
    }

    public static List<byte[]> decodeCertificates(String[] certificateArray) {
        List<byte[]> result = new ArrayList<>();
        for (String certificate : certificateArray) {
            // Each string becomes one byte array in input order; malformed Base64 makes
            // Base64.decode throw IllegalArgumentException.
            result.add(Base64.decode(certificate, Base64.DEFAULT));
        }
        return result;
    }

    public static FontFamilyResult parse(XmlPullParser parser, Resources resource)
            throws XmlPullParserException, IOException {
        int type;
        // Skips whitespace, comments and other events until the first element; reaching
        // END_DOCUMENT ends the loop, so an empty document throws below.
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseFontFamilyTag(parser, resource);
    }

    public static FontFamilyResult parseFontFamilyTag(XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {

        // Throws XmlPullParserException unless the current event is a font-family start tag.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        final String tag = parser.getName();
        if (tag.equals("font-family")) {
            return parseFontFamilyBody(parser, resources);
        }
        skipElement(parser);
        return null;
    }

    public static FontFamilyResult parseFontFamilyBody(XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                ResStyleable.FontFamily);

        String authority = array.getString(ResStyleable.FontFamily_fontProviderAuthority);
        String providerPackage = array.getString(ResStyleable.FontFamily_fontProviderPackage);
        String query = array.getString(ResStyleable.FontFamily_fontProviderQuery);
        int certificatesId = array.getResourceId(ResStyleable.FontFamily_fontProviderCerts, 0);
        int strategy = array.getInteger(ResStyleable.FontFamily_fontProviderFetchStrategy, 1);
        int timeoutMs = array.getInteger(ResStyleable.FontFamily_fontProviderFetchTimeout, 500);
        String systemFontFamilyName = array
                .getString(ResStyleable.FontFamily_fontProviderSystemFontFamily);

        // Every attribute is read before recycling, because a recycled TypedArray must not be
        // used.
        array.recycle();

        // The provider form needs all three of authority, package and query; if any is missing,
        // the children are parsed as local fonts instead.
        if (authority != null && providerPackage != null && query != null) {
            // The provider form takes nothing from child elements, so they are consumed up to the
            // closing tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipElement(parser);
            }

            List<List<byte[]>> certs = loadCertificates(resources, certificatesId);
            FontRequest request = new FontRequest(authority, providerPackage, query, certs);
            return new ProviderFontFamily(request, strategy, timeoutMs, systemFontFamilyName);
        }

        List<FontFile> fonts = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text and other non-start events between children are ignored.
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String tag = parser.getName();
            if (tag.equals("font")) {
                fonts.add(parseFontElement(parser, resources));
            } else {
                skipElement(parser);
            }
        }
        // A family with no font children yields null rather than an empty file list.
        if (fonts.isEmpty()) {
            return null;
        }
        return new FontFamilyFiles(fonts.toArray(new FontFile[fonts.size()]));
    }

    public static FontFile parseFontElement(XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {

        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                ResStyleable.FontFamilyFont);

        // Each attribute falls back to the platform's android: attribute when the app's one is absent.
        final int weightAttr = array.hasValue(ResStyleable.FontFamilyFont_fontWeight)
                ? ResStyleable.FontFamilyFont_fontWeight
                : ResStyleable.FontFamilyFont_android_fontWeight;
        final int styleAttr = array.hasValue(ResStyleable.FontFamilyFont_fontStyle)
                ? ResStyleable.FontFamilyFont_fontStyle
                : ResStyleable.FontFamilyFont_android_fontStyle;
        final int ttcIndexAttr = array.hasValue(ResStyleable.FontFamilyFont_ttcIndex)
                ? ResStyleable.FontFamilyFont_ttcIndex
                : ResStyleable.FontFamilyFont_android_ttcIndex;
        final int varSettingsAttr = array.hasValue(ResStyleable.FontFamilyFont_fontVariationSettings)
                ? ResStyleable.FontFamilyFont_fontVariationSettings
                : ResStyleable.FontFamilyFont_android_fontVariationSettings;
        final int fontFamilyAttr = array.hasValue(ResStyleable.FontFamilyFont_font)
                ? ResStyleable.FontFamilyFont_font
                : ResStyleable.FontFamilyFont_android_font;

        // Weight defaults to 400 when neither attribute is present.
        int weight = array.getInt(weightAttr, 400);
        // style 1 is italic, 0 is normal
        boolean isItalic = 1 == array.getInt(styleAttr, 0);

        final String variationSettings = array.getString(varSettingsAttr);

        final int ttcIndex = array.getInt(ttcIndexAttr, 0);

        // The same attribute is read twice: as a resource id, which is 0 when it is not a
        // reference, and as the string used for the path.
        final int resourceId = array.getResourceId(fontFamilyAttr, 0);
        final String filename = array.getString(fontFamilyAttr);

        array.recycle();
        // Any content inside the font element is consumed up to its end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            skipElement(parser);
        }
        return new FontFile(filename, weight, isItalic, variationSettings, ttcIndex, resourceId);
    }

    /**
     * Must be called with the parser on a start tag; it counts nested tags and returns after the
     * matching end tag. Example: at <a> followed by <b></b></a>, depth goes 1, 2, 1, 0.
     */
    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                depth++;
            } else if (type == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
