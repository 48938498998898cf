/*
 * Parses a JSON object into an optional Body holding an optional Content with eight string fields,
 * plus an optional Attachment with three string fields. Every key is produced at runtime by a
 * StringDecoder call, and a field is filled only when obj.has reports its key, so absent keys
 * leave fields null. A JSONException stops parsing at that level and is logged; fields read before
 * it keep their values. A null object at any level yields an instance whose fields all stay null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandMessageData {
    /**
     * Passed as the tag to every parse-error log call.
     */
    public static final String EMPTY = "";
    public Attachment attachment;
    public Body body;

    /**
     * Body is built before Attachment inside one try block, so a JSONException from the Body
     * lookup skips the Attachment step.
     */
    public CommandMessageData(JSONObject obj) {
        if (obj != null) {
            try {
                // The same decoder call supplies the key for the presence check and for the
                // nested-object lookup below it.
                if (obj.has(StringDecoder.decodeBytesKeyE(1191781699, new byte[]{}, 1158282326, 1315166561))) {
                    body = new Body(
                            JsonHelper.getNestedObjectByDotPath(obj, StringDecoder.decodeBytesKeyE(1191781699, new byte[]{}, 1158282326, 1315166561)));
                }

                if (obj.has(StringDecoder.decodeBytesKeyE(-762606435, new byte[]{}, -1001695001, 1519116374))) {
                    attachment = new Attachment(
                            JsonHelper.getNestedObjectByDotPath(obj, StringDecoder.decodeBytesKeyE(-762606435, new byte[]{}, -1001695001, 1519116374)));
                }
            } catch (JSONException e) {
                LogHelper.logDebugWithTag(EMPTY, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Inner (non-static) class, so each Body is tied to an enclosing CommandMessageData; code
     * outside this class must create it as outer.new Body(obj).
     */
    public class Body {
        public Content content;

        /**
         * content stays null when the key is missing, when obj is null, or when the lookup throws.
         */
        public Body(JSONObject obj) {
            if (obj != null) {
                try {
                    if (obj.has(StringDecoder.decodeBytesKeyK(-2007537870, 1879074954, -1301723882, new byte[]{}, -2106803959))) {
                        content = new Content(
                                JsonHelper.getNestedObjectByDotPath(obj, StringDecoder.decodeBytesKeyK(-2007537870, 1879074954, -1301723882, new byte[]{}, -2106803959))
                        );
                    }
                } catch (JSONException e) {
                    LogHelper.logDebugWithTag(EMPTY, e.getLocalizedMessage());
                }
            }
        }

    }

    /**
     * Inner class like Body; it is created from Body's constructor, which supplies the enclosing
     * CommandMessageData implicitly.
     */
    public class Content {
        public String valueOne;
        public String valueTwo;
        public String valueThree;
        public String valueFour;
        public String valueFive;
        public String valueSix;
        public String valueSeven;
        public String valueEight;

        /**
         * Fills valueOne through valueEight in that order; an exception at one key leaves that
         * field and every later one null.
         */
        public Content(JSONObject obj) {
            if (obj != null) {
                try {
                    if (obj.has(StringDecoder.decodeBytesKeyF(-1322649036, -1300573112, new byte[]{}, 546554538))) {
                        valueOne = obj.getString(StringDecoder.decodeBytesKeyF(-1322649036, -1300573112, new byte[]{}, 546554538));
                    }

                    if (obj.has(StringDecoder.decodeBytesKeyK(-1625792799, 1820474755, -756258171, new byte[]{}, 924650319))) {
                        valueTwo = obj.getString(StringDecoder.decodeBytesKeyK(-1625792799, 1820474755, -756258171, new byte[]{}, 924650319));
                    }

                    if (obj.has(StringDecoder.decodeBytesKeyH(new byte[]{}, -901692940, -1553388036, -1048426111, 1903863647))) {
                        valueThree = obj.getString(StringDecoder.decodeBytesKeyH(new byte[]{}, -901692940, -1553388036, -1048426111, 1903863647));
                    }

                    if (obj.has(StringDecoder.decodeBytesKeyL(-1953154125, -736157276, 806731475, 424103999, new byte[]{}))) {
                        valueFour = obj.getString(StringDecoder.decodeBytesKeyL(-1953154125, -736157276, 806731475, 424103999, new byte[]{}));
                    }

                    if (obj.has(StringDecoder.decodeBytesKeyK(-1907729553, 1255071697, 91864493, new byte[]{}, 949409881))) {
                        valueFive = obj.getString(StringDecoder.decodeBytesKeyK(-1907729553, 1255071697, 91864493, new byte[]{}, 949409881));
                    }

                    if (obj.has(StringDecoder.decodeBytesKeyK(1547198369, 1601444929, 608984991, new byte[]{}, 2107492357))) {
                        valueSix = obj.getString(StringDecoder.decodeBytesKeyK(1547198369, 1601444929, 608984991, new byte[]{}, 2107492357));
                    }

                    if (obj.has(StringDecoder.decodeBytesKeyI(-1563016920, new byte[]{}, -221894794, 1318579482, 804171280))) {
                        valueSeven = obj.getString(StringDecoder.decodeBytesKeyI(-1563016920, new byte[]{}, -221894794, 1318579482, 804171280));
                    }

                    if (obj.has(StringDecoder.decodeBytesKeyI(1651913352, new byte[]{}, -2136166028, -1856477584, -2053449583))) {
                        valueEight = obj.getString(StringDecoder.decodeBytesKeyI(1651913352, new byte[]{}, -2136166028, -1856477584, -2053449583));
                    }

                } catch (JSONException e) {
                    LogHelper.logDebugWithTag(EMPTY, e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Follows the same pattern as Content for three fields, read from the object built at the
     * attachment step of the outer constructor.
     */
    public class Attachment {
        public String valueOne;
        public String valueTwo;
        public String valueThree;

        public Attachment(JSONObject obj) {
            if (obj != null) {
                try {
                    if (obj.has(StringDecoder.decodeBytesKeyD(new byte[]{}, 799777279, -1963551233, 10128468))) {
                        valueOne = obj.getString(StringDecoder.decodeBytesKeyD(new byte[]{}, 799777279, -1963551233, 10128468));
                    }

                    if (obj.has(StringDecoder.decodeBytesKeyA(new byte[]{}, -886954537, 915361730))) {
                        valueTwo = obj.getString(StringDecoder.decodeBytesKeyA(new byte[]{}, -886954537, 915361730));
                    }

                    if (obj.has(StringDecoder.decodeBytesKeyI(1753912486, new byte[]{}, 1963385292, 1774168142, -812895687))) {
                        valueThree = obj.getString(StringDecoder.decodeBytesKeyI(1753912486, new byte[]{}, 1963385292, 1774168142, -812895687));
                    }

                } catch (JSONException e) {
                    LogHelper.logDebugWithTag(EMPTY, e.getLocalizedMessage());
                }
            }
        }


    }
}
