/*
 * Maps one JSON object onto a mutable record of string fields, string lists, an optional parent
 * record and an optional list of child records. The parent and each child are built by calling the
 * same constructor again, so one call turns a whole nested JSON tree into linked records. Every
 * JSON key and every fallback value in the constructor comes from a StringDecoder call rather than
 * a literal, so the key set can only be learned from that class. toString visits the fields in a
 * fixed order, adding separators and values through StringBuilder methods found by reflection, and
 * nested records render through their own toString. Any reflective failure leaves toString
 * unchecked via sneakyThrow.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are plain holders with public mutable fields and no validation, so anything may
 * overwrite a record's lists, parent or children after construction.
 */
public class CatalogItem {

    /**
     * These constants are computed by StringDecoder calls during class initialization; if any call
     * throws, the JVM reports an ExceptionInInitializerError and the class cannot be used at all.
     */
    public static final String CONST_KEY_A = StringDecoder.decodeBytesKeyJ(1060551090, 783146173, new byte[]{}, 1120334864, -306190549);
    public static final String CONST_KEY_B = StringDecoder.decodeBytesKeyD(new byte[]{}, 2075038216, -1586160384, 780151421);
    public static final String CONST_KEY_C = StringDecoder.decodeBytesKeyE(-757439685, new byte[]{}, -992706265, -1607972057);
    public static final String CONST_KEY_D = StringDecoder.decodeBytesKeyJ(-213158171, -77405543, new byte[]{}, -356439024, 170633703);
    public static final String CONST_KEY_E = StringDecoder.decodeBytesKeyJ(1433661522, 1573527282, new byte[]{}, -238723252, 1512813787);

    /**
     * Leaves every field at its Java default: index 0, and all strings, lists and parent null.
     * Callers holding such an instance must handle null tags, categories and genres, which the
     * JSON constructor always initialises.
     */
    public CatalogItem() {
    }

    /**
     * Position among siblings: the JSON constructor gives children their 0-based array position
     * and gives a parsed parent 0.
     */
    public int index;
    public String title;
    public String subtitle;
    public String author;
    public String summary;
    public ArrayList<String> tags;
    /**
     * Stays null, not empty, when the JSON has no child array or the array is empty, unlike tags,
     * categories and genres.
     */
    public ArrayList<CatalogItem> children;
    public ArrayList<String> categories;
    public ArrayList<String> genres;
    /**
     * A separate record parsed from a string value in the JSON, not a link back to the record that
     * holds this one as a child; the constructor never sets a child's parent to this.
     */
    public CatalogItem parent;
    public String description;
    public String coverImage;
    public String coverUrl;
    public String url;
    public String thumbnail;
    public String brand;
    public String publisher;
    public String series;
    public String language;
    public String modifiedDate;
    public String releaseDate;
    public String rating;

    /**
     * Reads node in one pass and stores the given index unchanged. node must be non-null. A
     * JSONException from a malformed parent string, a non-object child element or a bad list
     * element aborts the whole construction, including any enclosing parent or child build.
     */
    public CatalogItem(Context context, int index, JSONObject node) throws JSONException {
        this.index = index;
        // The two-argument optString returns the second value when the key is absent; title,
        // subtitle and rating all use the same fallback decoder call, so they share one default.
        this.title = node.optString(StringDecoder.decodeBytesKeyH(new byte[]{}, 1291536119, 688140567, 557313869, -1097475386), StringDecoder.decodeBytesKeyE(-11819569, new byte[]{}, -1646560641, 2111164358));
        // The one-argument org.json optString returns an empty string for a missing key, so
        // author, summary and description are never null after this constructor.
        this.author = node.optString(StringDecoder.decodeBytesKeyJ(-1270082181, 1401601263, new byte[]{}, -2050409428, -83848511));
        this.summary = node.optString(StringDecoder.decodeBytesKeyL(-2124188951, -785079918, -1843643211, -2056343627, new byte[]{}));
        this.subtitle = node.optString(StringDecoder.decodeBytesKeyH(new byte[]{}, 750609777, -1533138615, -1614393072, -1088055332), StringDecoder.decodeBytesKeyE(-11819569, new byte[]{}, -1646560641, 2111164358));
        // Reading only under a has check leaves the field null when the key is absent, so a
        // maintainer can tell "missing" (null) from "present but empty" for these optional fields.
        if (node.has(StringDecoder.decodeBytesKeyJ(1180873009, 1081832804, new byte[]{}, -1181914138, -255995572)))
            this.coverImage = node.optString(StringDecoder.decodeBytesKeyJ(1180873009, 1081832804, new byte[]{}, -1181914138, -255995572));
        if (node.has(StringDecoder.decodeBytesKeyK(-2118091138, -1865725854, 1490406442, new byte[]{}, 1325367899)))
            this.coverUrl = node.optString(StringDecoder.decodeBytesKeyK(-2118091138, -1865725854, 1490406442, new byte[]{}, 1325367899));
        if (node.has(StringDecoder.decodeBytesKeyF(1230798445, 30219499, new byte[]{}, 496259396)))
            this.url = node.optString(StringDecoder.decodeBytesKeyF(1230798445, 30219499, new byte[]{}, 496259396));
        if (node.has(StringDecoder.decodeBytesKeyH(new byte[]{}, -27127927, 911003119, -530891818, 1358653889)))
            this.thumbnail = node.optString(StringDecoder.decodeBytesKeyH(new byte[]{}, -27127927, 911003119, -530891818, 1358653889));
        if (node.has(StringDecoder.decodeBytesKeyK(-1632411026, 1923307035, -120212679, new byte[]{}, -1161060128)))
            this.brand = node.optString(StringDecoder.decodeBytesKeyK(-1632411026, 1923307035, -120212679, new byte[]{}, -1161060128));
        if (node.has(StringDecoder.decodeBytesKeyJ(-1963446424, 1156941652, new byte[]{}, -387882032, 831349609)))
            this.publisher = node.optString(StringDecoder.decodeBytesKeyJ(-1963446424, 1156941652, new byte[]{}, -387882032, 831349609));
        if (node.has(StringDecoder.decodeBytesKeyA(new byte[]{}, -1722028964, 444654846)))
            this.series = node.optString(StringDecoder.decodeBytesKeyA(new byte[]{}, -1722028964, 444654846));
        if (node.has(StringDecoder.decodeBytesKeyF(1230798445, 30219499, new byte[]{}, 496259396)))
            this.language = node.optString(StringDecoder.decodeBytesKeyF(1230798445, 30219499, new byte[]{}, 496259396));
        if (node.has(StringDecoder.decodeBytesKeyH(new byte[]{}, -1074817669, 534842145, 1944110837, -1910078618)))
            this.modifiedDate = node.optString(StringDecoder.decodeBytesKeyH(new byte[]{}, -1074817669, 534842145, 1944110837, -1910078618));
        if (node.has(StringDecoder.decodeBytesKeyF(-1692612085, 1442452988, new byte[]{}, 1803216698)))
            this.releaseDate = node.optString(StringDecoder.decodeBytesKeyF(-1692612085, 1442452988, new byte[]{}, 1803216698));
        // The value is read as a string and parsed as a new JSONObject, so the parent must be
        // embedded as JSON text, not as a nested object. The parent is built with index 0, and its
        // own parent key is parsed the same way, recursing as deep as the text nests.
        if (node.has(StringDecoder.decodeBytesKeyL(-1395292818, -1699202081, -1834511775, -977360751, new byte[]{})))
            this.parent = new CatalogItem(context, 0, new JSONObject(node.optString(StringDecoder.decodeBytesKeyL(-1395292818, -1699202081, -1834511775, -977360751, new byte[]{}))));
        this.description = node.optString(StringDecoder.decodeBytesKeyJ(1632496629, -113708634, new byte[]{}, 1029623554, -1768116399));

        // Always a non-null list, possibly empty, so callers may iterate without a null check.
        this.tags = new ArrayList<>();
        // The array is fetched twice with the same key: first to test for null, then to iterate. A
        // missing key or a non-array value skips the loop.
        if (node.optJSONArray(StringDecoder.decodeBytesKeyL(845440842, 1678358591, -1558280046, -2099652211, new byte[]{})) != null) {
            JSONArray array = node.optJSONArray(StringDecoder.decodeBytesKeyL(845440842, 1678358591, -1558280046, -2099652211, new byte[]{}));
            for (int i = 0; i < array.length(); i++) {
                // getString can throw JSONException for an element it cannot read as a string,
                // which aborts the constructor.
                tags.add(array.getString(i));
            }
        }

        // Always non-null. Unlike tags, the list comes from an array nested inside an object
        // value, and the inner key is produced by the same decoder call as the tags key.
        this.genres = new ArrayList<>();
        if (node.optJSONObject(StringDecoder.decodeBytesKeyG(-713058050, -1745407689, -1486693114, new byte[]{})) != null) {
            JSONArray array = node.optJSONObject(StringDecoder.decodeBytesKeyG(-713058050, -1745407689, -1486693114, new byte[]{})).optJSONArray(StringDecoder.decodeBytesKeyL(845440842, 1678358591, -1558280046, -2099652211, new byte[]{}));
            for (int i = 0; i < array.length(); i++) {
                genres.add(array.getString(i));
            }
        }

        // Fetched once; a null or zero-length array leaves children null.
        JSONArray child = node.optJSONArray(StringDecoder.decodeBytesKeyH(new byte[]{}, 2051676101, 1192138722, 2063947879, 1827430923));
        if (child != null && child.length() > 0) {
            this.children = new ArrayList<>();
            int childIndex = 0;
            for (int i = 0; i < child.length(); i++) {
                // Each element must be a JSON object, or getJSONObject throws. The child is built
                // recursively with the same context, so grandchildren and their parents are parsed
                // too.
                CatalogItem s = new CatalogItem(context, i, child.getJSONObject(i));
                // childIndex advances in step with i, so the assignment keeps index equal to the
                // array position; for example, the third element ends with index 2.
                s.index = childIndex;
                this.children.add(s);
                childIndex++;
            }
        }

        // Always non-null; filled from an array nested in an object value, again keyed by the same
        // inner decoder call as tags.
        this.categories = new ArrayList<>();
        if (node.optJSONObject(StringDecoder.decodeBytesKeyK(-1673283234, 399166380, 1911631983, new byte[]{}, -1217007456)) != null) {
            JSONArray array = node.optJSONObject(StringDecoder.decodeBytesKeyK(-1673283234, 399166380, 1911631983, new byte[]{}, -1217007456)).optJSONArray(StringDecoder.decodeBytesKeyL(845440842, 1678358591, -1558280046, -2099652211, new byte[]{}));
            for (int i = 0; i < array.length(); i++) {
                categories.add(array.getString(i));
            }
        }

        // Falls back to the same default as title and subtitle when the key is missing.
        this.rating = node.optString(StringDecoder.decodeBytesKeyJ(2138195374, -1703146667, new byte[]{}, -1223086135, 2088919642), StringDecoder.decodeBytesKeyE(-11819569, new byte[]{}, -1646560641, 2111164358));
    }

    // Builds the description through StringBuilder methods looked up by reflection.
    @Override
    public String toString() {
        // Every step is a reflective lookup and call; checked reflection exceptions are caught
        // below and rethrown unchecked.
        try {
            StringBuilder builder = new StringBuilder();
            // Decoded leading text, added to a fresh builder before any field.
            String prefix = StringDecoder.decodeBytesKeyK(682738639, -1545776209, -1872900581, new byte[]{}, -2077471091);
            Class<?> builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913);
            // The parameter array has length 1 when the parsed number is positive and length 0
            // otherwise; getMethod needs exactly one type here to find a one-argument overload.
            Class<?>[] stringParameter = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -213710477, 1302949047, -1029495444)) > 0 ? 1 : 0];
            // Writes the type into slot 1 when the parsed number exceeds 1 and slot 0 otherwise;
            // with a length-1 array only slot 0 is in range, so the parsed values decide whether
            // this store succeeds.
            stringParameter[Integer.parseInt(StringDecoder.decodeBytesKeyI(1151874502, new byte[]{}, -1254194822, 1567366513, -1952889890)) > 1 ? 1 : 0] = String.class;
            // getMethod matches the exact parameter types, so String.class picks the String
            // overload; a name with no such public overload raises NoSuchMethodException.
            Method appendString = builderClass.getMethod(appendName, stringParameter);
            Object[] prefixArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -213710477, 1302949047, -1029495444)) > 0 ? 1 : 0];
            prefixArguments[Integer.parseInt(StringDecoder.decodeBytesKeyI(1151874502, new byte[]{}, -1254194822, 1567366513, -1952889890)) > 1 ? 1 : 0] = prefix;
            // The call's return value is cast to StringBuilder and used as the receiver for every
            // later step, so each looked-up method must return a StringBuilder.
            StringBuilder current = (StringBuilder) appendString.invoke(builder, prefixArguments);

            // The int field is copied so it can be boxed into the argument array; Method.invoke
            // unboxes it back for the int overload chosen below.
            int itemIndex = this.index;
            Class<?> indexBuilderClass = current.getClass();
            String appendIntName = StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913);
            Class<?>[] intParameter = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -213710477, 1302949047, -1029495444)) > 0 ? 1 : 0];
            intParameter[Integer.parseInt(StringDecoder.decodeBytesKeyI(1151874502, new byte[]{}, -1254194822, 1567366513, -1952889890)) > 1 ? 1 : 0] = int.class;
            // int.class selects the primitive-int overload, so the index is written as a decimal
            // number, not through an Object overload.
            Method appendInt = indexBuilderClass.getMethod(appendIntName, intParameter);
            Object[] indexArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -213710477, 1302949047, -1029495444)) > 0 ? 1 : 0];
            indexArguments[Integer.parseInt(StringDecoder.decodeBytesKeyI(1151874502, new byte[]{}, -1254194822, 1567366513, -1952889890)) > 1 ? 1 : 0] = itemIndex;
            current = (StringBuilder) appendInt.invoke(current, indexArguments);

            // Each field is preceded by its own decoded separator; these label strings are what
            // separate one field from the next in the result.
            String separator = StringDecoder.decodeBytesKeyE(-1901235488, new byte[]{}, -935494847, -459248278);
            Class<?> separatorBuilderClass = current.getClass();
            String appendSeparatorName = StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913);
            Class<?>[] separatorParameter = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -213710477, 1302949047, -1029495444)) > 0 ? 1 : 0];
            separatorParameter[Integer.parseInt(StringDecoder.decodeBytesKeyI(1151874502, new byte[]{}, -1254194822, 1567366513, -1952889890)) > 1 ? 1 : 0] = String.class;
            // The separator is passed straight to the varargs invoke instead of through a prebuilt
            // argument array; the effect is the same one-argument call.
            current = (StringBuilder) separatorBuilderClass.getMethod(appendSeparatorName, separatorParameter).invoke(current, separator);

            String title = this.title;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, title);
            // The char.class overload adds a closing single quote after the string value. String
            // fields (title, subtitle, author, summary, description, coverImage, language,
            // modifiedDate, rating, publisher, series) get this quote; the lists, parent and
            // children do not.
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyE(1125662547, new byte[]{}, 334268430, 862229555);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String subtitle = this.subtitle;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, subtitle);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyH(new byte[]{}, -446518975, -694011228, -764791836, -998318681);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String author = this.author;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, author);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyF(1341238751, 1381750309, new byte[]{}, -1017699030);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String summary = this.summary;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, summary);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyI(1815808604, new byte[]{}, 1393511488, 679276528, 599502079);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            ArrayList<String> tags = this.tags;
            // The Object.class overload renders the list through its string form, which ArrayList
            // builds from each element's string form.
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), Object.class).invoke(current, tags);

            separator = StringDecoder.decodeBytesKeyJ(24272648, 1910807491, new byte[]{}, 1801530918, -347019420);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            ArrayList<String> categories = this.categories;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), Object.class).invoke(current, categories);

            separator = StringDecoder.decodeBytesKeyD(new byte[]{}, -1636732567, 738171253, 972640975);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            ArrayList<String> genres = this.genres;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), Object.class).invoke(current, genres);

            separator = StringDecoder.decodeBytesKeyC(-1033941190, -1679050449, new byte[]{});
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            CatalogItem parent = this.parent;
            // Rendering parent through the Object overload calls the parent's own toString, so a
            // chain of parsed parents is printed one inside another.
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), Object.class).invoke(current, parent);

            separator = StringDecoder.decodeBytesKeyA(new byte[]{}, 1756580125, 906225905);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String description = this.description;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, description);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyF(662711789, -1916749979, new byte[]{}, -339496762);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            ArrayList<CatalogItem> children = this.children;
            // Each child renders through this same method, so output size and recursion depth grow
            // with the whole subtree; a very deep tree can exhaust the stack.
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), Object.class).invoke(current, children);

            separator = StringDecoder.decodeBytesKeyG(-1200968881, 697125110, 1665383867, new byte[]{});
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String coverImage = this.coverImage;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, coverImage);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyF(-2035236553, 479598459, new byte[]{}, -157072586);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String language = this.language;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, language);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyD(new byte[]{}, 1055388077, 628441698, -1474531889);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String modifiedDate = this.modifiedDate;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, modifiedDate);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyG(1936329232, -1862770500, -65685141, new byte[]{});
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String rating = this.rating;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, rating);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyE(307116364, new byte[]{}, -820925082, -89516919);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String publisher = this.publisher;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, publisher);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');

            separator = StringDecoder.decodeBytesKeyG(-1491020469, 678252910, -314612517, new byte[]{});
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, separator);
            String series = this.series;
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), String.class).invoke(current, series);
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '\'');
            // A closing brace ends the text after the last quoted field.
            current = (StringBuilder) current.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1702828153, -907122284, new byte[]{}, 284874405, 1260535913), char.class).invoke(current, '}');

            // Finishes by invoking a no-argument method on the builder and casting its result to
            // String; a non-String result would fail the cast with ClassCastException.
            return (String) current.getClass().getMethod(StringDecoder.decodeBytesKeyG(-967998549, 2032562350, 1713914136, new byte[]{})).invoke(current);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw before it lets the compiler see this path
            // end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and T is inferred as RuntimeException at the call
        // site, so checked exceptions such as InvocationTargetException leave toString unchanged
        // and unwrapped, with no throws clause.
        throw (T) thrown;
    }
}
