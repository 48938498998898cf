/*
 * Finds web URLs in text and builds link previews. extractUrls splits the input on a constant
 * regex, cleans each piece with a constant token pattern and keeps the first Patterns.WEB_URL
 * match of each piece. decodeUrl does the same for a URL-decoded string. Both prepend one of two
 * constant prefixes when the match contains neither, choosing by whether the SDK is Android P or
 * later. UrlPreviewTask fetches a page with Jsoup in the background and collects Open Graph, then
 * Twitter, meta values into a table. It fills a UrlPreviewModel that subclasses receive in
 * onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Patterns;

import com.solnoren.liivtalk.messenger.model.messenger.UrlPreviewModel;
import com.stealien.const_;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class UrlExtractor {

    /**
     * Returns at most one URL per split piece, in input order; pieces with no match add nothing,
     * and a null input throws on split.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<>();

        // String.split treats the constant as a regular expression.
        String[] splitInput = input.split(const_.S1(2467));

        Pattern pattern = Patterns.WEB_URL;
        String regex = const_.S1(2468);
        Pattern tokenPattern = Pattern.compile(regex);

        for (String arrString : splitInput) {

            // 토큰 패턴에 맞는 부분을 정리한 뒤 URL 매칭
            Matcher tokenMatcher = tokenPattern.matcher(arrString);
            if (tokenMatcher.find()) {
                // Every match of the token pattern in the piece is replaced by the same text: the
                // first match with a second constant pattern removed.
                arrString = arrString.replaceAll(regex, tokenMatcher.group(0).replaceAll(const_.S1(2469), ""));
            }

            Matcher matcher = pattern.matcher(arrString);

            while (matcher.find()) {
                String urlString = matcher.group(0);
                String legacyPrefix = const_.S1(2470);
                String modernPrefix = const_.S1(2471);
                // Lowercasing only the check, not urlString, keeps the original case in the
                // result; a prefix found anywhere in the match counts.
                if (!urlString.toLowerCase().contains(legacyPrefix) && !urlString.toLowerCase().contains(modernPrefix)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        urlString = modernPrefix + urlString;
                    } else {
                        urlString = legacyPrefix + urlString;
                    }
                }
                result.add(urlString);
                // Stops after the first match, so one piece never yields two URLs.
                break;
            }
        }
        return result;
    }

    /**
     * Returns null if decoding throws, for example on a malformed percent escape. Returns the
     * decoded text unchanged when it holds no WEB_URL match. Otherwise returns the first match,
     * lowercased and prefixed.
     */
    public static String decodeUrl(String input) {

        String modernPrefix = const_.S1(2472);
        String legacyPrefix = const_.S1(2473);

        Pattern pattern = Patterns.WEB_URL;
        String result = null;
        try {
            result = URLDecoder.decode(input, "utf-8");
            Matcher matcher = pattern.matcher(result);
            while (matcher.find()) {
                // Unlike extractUrls, the returned URL itself is lowercased here.
                String urlString = matcher.group(0).toLowerCase();
                if (!urlString.contains(legacyPrefix) && !urlString.contains(modernPrefix)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        urlString = modernPrefix + urlString;
                    } else {
                        urlString = legacyPrefix + urlString;
                    }
                }
                result = urlString;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean containsPatternMatch(String str) {
        Pattern pattern = Pattern.compile(const_.S1(2474));
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    public static abstract class UrlPreviewTask extends AsyncTask<String, Void, UrlPreviewModel> {

        /**
         * The same 10-second limit applies to both the first fetch and the redirect fetch.
         */
        private final int TIMEOUT_MS = 10000;

        /**
         * model is assigned only after every step succeeds, so any fetch or parse failure makes
         * this return null.
         */
        @Override
        protected UrlPreviewModel doInBackground(String... args) {

            String primarySelector = const_.S1(2459);
            UrlPreviewModel model = null;
            String url = args[0];
            Document document = null;

            Hashtable<String, String> metaTags = new Hashtable<>();

            try {
                // Following redirects lets document.location() report the final URL, which is
                // compared with url below.
                document = Jsoup
                        .connect(url)
                        .followRedirects(true)
                        .timeout(TIMEOUT_MS)
                        .get();

                String locationUrl = document.location();

                Elements elements = document.select(primarySelector);
                Elements elementsTwitter = document.select("meta[property^=twitter:]");
                String valueAttr = const_.S1(2460);

                // No meta tags found.
                if (elements.size() == 0 && elementsTwitter.size() == 0) {
                    // page was redirected
                    if (!url.equals(locationUrl)) {
                        // check app link
                        Elements appElements = document.select("meta[property^=al:android:url]");
                        String mAppLinkUrl;
                        // The decoded app-link URL replaces the location; if decodeUrl returns
                        // null, the second fetch is skipped.
                        if (appElements.size() > 0) {
                            mAppLinkUrl = decodeUrl(appElements.get(0).attr(valueAttr));
                            locationUrl = mAppLinkUrl;
                        }

                        if (locationUrl != null) {
                            // Drops everything from the first "&version" on; for example,
                            // "a?x=1&version=2" becomes "a?x=1".
                            String[] loc = locationUrl.split("&version");
                            Document redirectedDocument = Jsoup
                                    .connect(loc[0])
                                    .followRedirects(true)
                                    .timeout(TIMEOUT_MS)
                                    .get();

                            // Only the primary elements are replaced; elementsTwitter still comes
                            // from the first document, where it was empty in this branch.
                            elements = redirectedDocument.select(primarySelector);
                        }

                    }
                }

                String keyAttr = const_.S1(2461);
                String titleKey = const_.S1(2462);
                String siteNameKey = const_.S1(2463);
                String descriptionKey = const_.S1(2464);
                String imageKey = const_.S1(2465);
                String urlKey = const_.S1(2466);

                // For og:image the first tag wins; for the other Open Graph properties a later tag
                // overwrites an earlier one.
                for (int i = 0; i < elements.size(); i++) {
                    Element ele = elements.get(i);
                    String property = ele.attr(keyAttr);

                    if ("og:image".equals(property)) {
                        if (!metaTags.containsKey(imageKey)) {
                            metaTags.put(imageKey, ele.attr(valueAttr));
                        }
                    } else if ("og:description".equals(property)) {
                        metaTags.put(descriptionKey, ele.attr(valueAttr));
                    } else if ("og:title".equals(property))
                        metaTags.put(titleKey, ele.attr(valueAttr));
                    else if ("og:site_name".equals(property))
                        metaTags.put(siteNameKey, ele.attr(valueAttr));
                    else if ("og:url".equals(property))
                        metaTags.put(urlKey, ele.attr(valueAttr));

                }

                // Twitter values only fill keys that the Open Graph loop left unset, so Open Graph
                // takes priority.
                for (int i = 0; i < elementsTwitter.size(); i++) {
                    Element ele = elementsTwitter.get(i);
                    String property = ele.attr(keyAttr);

                    if ("twitter:image".equals(property)) {
                        if (!metaTags.containsKey(imageKey)) {
                            metaTags.put(imageKey, ele.attr(valueAttr));
                        }
                    } else if ("twitter:description".equals(property)) {
                        if (!metaTags.containsKey(descriptionKey)) {
                            metaTags.put(descriptionKey, ele.attr(valueAttr));
                        }
                    } else if ("twitter:title".equals(property)) {
                        if (!metaTags.containsKey(titleKey))
                            metaTags.put(titleKey, ele.attr(valueAttr));
                    } else if ("twitter:site".equals(property)) {
                        if (!metaTags.containsKey(siteNameKey))
                            metaTags.put(siteNameKey, ele.attr(valueAttr));
                    } else if ("twitter:url".equals(property)) {
                        if (!metaTags.containsKey(urlKey))
                            metaTags.put(urlKey, ele.attr(valueAttr));
                    }
                }

                // Falls back to the requested URL when neither tag set supplied one.
                if (!metaTags.containsKey(urlKey)) {
                    metaTags.put(urlKey, url);
                }

                // Jsoup's attr returns an empty string for a missing attribute, so no null reaches
                // the Hashtable; absent keys make get return null here.
                model = new UrlPreviewModel();
                model.setUrl(metaTags.get(urlKey));
                model.setSiteName(metaTags.get(siteNameKey));
                model.setTitle(metaTags.get(titleKey));
                model.setDescription(metaTags.get(descriptionKey));
                model.setImageUrl(metaTags.get(imageKey));
            } catch (IOException e) {
                // Both catches only log the exception, leaving model null.
                DebugLog.logException(e);
            } catch (Exception e) {
                DebugLog.logException(e);
            }

            return model;
        }

        /**
         * Subclasses receive the built model, or null when the preview could not be made.
         */
        @Override
        protected abstract void onPostExecute(UrlPreviewModel model);
    }

}
