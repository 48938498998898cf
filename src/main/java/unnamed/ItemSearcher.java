/*
 * Finds items whose label or subtitle matches a keyword, with Hangul-aware matching in which a
 * lone consonant in the keyword matches any syllable that begins with it. setItems keeps only the
 * SizedLabel items. searchAsync or search then lowercases the keyword, clears the shared results
 * list and runs matchQuery over the items; matchQuery marks each hit as searched, records its
 * highlight span with setSize and adds it to results. searchAsync runs the scan on an AsyncTask
 * that replaces and cancels the previous one, stops on a timeout and hands the list to the
 * listener. search runs synchronously over organization items and their users only.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public class ItemSearcher<T extends ItemInterface> {
    final String TAG = ItemSearcher.class.getSimpleName();

    private final static int JAMO_CODE_1 = 12593; //0x3131;		ㄱ (Hangul Letter Kiyeok)
    private final static int JAMO_CODE_2 = 12594; //0x3132;		ㄲ (Hangul Letter Ssangkiyeok)
    private final static int JAMO_CODE_3 = 12596; //0x3134;		ㄴ (Hangul Letter Nieun)
    private final static int JAMO_CODE_4 = 12599; //0x3137;		ㄷ (Hangul Letter Tikeut)
    private final static int JAMO_CODE_5 = 12600; //0x3138;		ㄸ (Hangul Letter Ssangtikeut)
    private final static int JAMO_CODE_6 = 12601; //0x3139;		ㄹ (Hangul Letter Rieul)
    private final static int JAMO_CODE_7 = 12609; //0x3141;		ㅁ (Hangul Letter Mieum)
    private final static int JAMO_CODE_8 = 12610; //0x3142;		ㅂ (Hangul Letter Pieup)
    private final static int JAMO_CODE_9 = 12611; //0x3143;		ㅃ (Hangul Letter Ssangpieup)
    private final static int JAMO_CODE_10 = 12613; //0x3145;		ㅅ (Hangul Letter Siot)
    private final static int JAMO_CODE_11 = 12614; //0x3146;		ㅆ (Hangul Letter Ssangsiot)
    private final static int JAMO_CODE_12 = 12615; //0x3147;		ㅇ (Hangul Letter Ieung)
    private final static int JAMO_CODE_13 = 12616; //0x3148;		ㅈ (Hangul Letter Cieuc)
    private final static int JAMO_CODE_14 = 12617; //0x3149;		ㅉ (Hangul Letter Ssangcieuc)
    private final static int JAMO_CODE_15 = 12618; //0x314A;		ㅊ (Hangul Letter Chieuch)
    private final static int JAMO_CODE_16 = 12619; //0x314B;		ㅋ (Hangul Letter Khieukh)
    private final static int JAMO_CODE_17 = 12620; //0x314C;		ㅌ (Hangul Letter Thieuth)
    private final static int JAMO_CODE_18 = 12621; //0x314D;		ㅍ (Hangul Letter Phieuph)
    private final static int JAMO_CODE_19 = 12622; //0x314E;		ㅎ (Hangul Letter Hieuh)
    private final static int JAMO_CODE_20 = 12623; //0x314F;		ㅏ (Hangul Letter A)
    private final static int JAMO_CODE_EXTRA = 12643; // 0x3163;		ㅣ (Hangul Letter I)

    private final static String CHO_SUNG_TYPE = "TYPE_CHO_SUNG";
    private final static String JUNG_SUNG_TYPE = "TYPE_JUNG_SUNG";
    private final static String JONG_SUNG_TYPE = "TYPE_JONG_SUNG";
    private final static String ASCII_TYPE = "TYPE_ASCII";

    /**
     * 500000 ms is 500 seconds, counted from the startTime that searchAsync sets.
     */
    private final static int SEARCH_TIMEOUT_MS = 500000;
    /**
     * This is the first precomposed Hangul syllable; each syllable is HANGUL_BASE + (initial * 21
     * + vowel) * 28 + final, so one initial consonant spans 21 * 28 = 588 codes.
     */
    private final static int HANGUL_BASE = 0xAC00;

    /**
     * 11171 is the offset of the last of the 11172 syllables, so any offset in 0..11171 is a
     * syllable.
     */
    private final static int HANGUL_SYLLABLE_COUNT = 11172 - 1;

    private long startTime;

    // current background search; cancelled when a new one starts.
    private AsyncTask searchTask;

    String keyword;
    List<SizedLabel> items;
    /**
     * This is the shared list that search returns and the listener receives; each new search
     * clears it in place instead of replacing it, so a caller holding an earlier result sees it
     * emptied.
     */
    List<SizedLabel> results;
    ContactListListener listener;

    public ItemSearcher() {}

    public ItemSearcher(ContactListListener listener) {
        this.listener = listener;
    }

    /**
     * A TreeNode that wraps an organization or organization user gets the flag on its content; any
     * other TreeNode gets it on the node itself. Types not listed are left unmarked.
     */
    private void markSearched(SizedLabel item) {
        if (item instanceof ChannelModel) {
            ((ChannelModel) item).setIsSearched(true);
        } else if (item instanceof TreeNode) {
            if (((TreeNode) item).getContent() instanceof OrganizationUserModel || ((TreeNode) item).getContent() instanceof OrganizationModel) {
                DebugLog.logDebugTagged(TAG, const_.S1(1239));
                ((TreeNode) item).getContent().setIsSearched(true);
            } else {
                ((TreeNode) item).setIsSearched(true);
            }
        } else if (item instanceof OrganizationModel) {
            DebugLog.logDebugTagged(TAG, const_.S1(1240));
            ((OrganizationModel) item).setIsSearched(true);
        } else if (item instanceof OrganizationUserModel) {
            DebugLog.logDebugTagged(TAG, const_.S1(1241));
            ((OrganizationUserModel) item).setIsSearched(true);
        }
    }

    private boolean isSearchRunning() {
        // True while the task is PENDING or RUNNING.
        return searchTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    /**
     * Matches a keyword of lone consonants against consecutive syllables of the subtitle. Each
     * keyword consonant accepts a syllable from its 588-code block or the same lone consonant. A
     * mismatch restarts from the first keyword consonant, and a full match marks the item and adds
     * it to results.
     */
    private void matchInitials(SizedLabel item, final int keywordLength) {
        List<Integer> keyWordCodesList = new ArrayList<>();
        for (int i = 0; i < keywordLength; i++) {
            keyWordCodesList.add(getJamoIndex(keyword.charAt(i)));
        }

        final int labelLength = item.getSubtitle().length();
        int index = 0;
        for (int i = 0; i < labelLength; i++) {
            char ch = item.getSubtitle().charAt(i);
            // check, 한글 범위에 들어있는 글자 인지 확인한다.
            int offsetStart = HANGUL_BASE + (((keyWordCodesList.get(index) - 1) * 21 * 28));
            // With offsetStart above, jamo index 3 gives 44032 + 2 * 588 = 45208 up to 45795, the
            // block of syllables that begin with that consonant.
            int offsetEnd = HANGUL_BASE + ((keyWordCodesList.get(index) * 21 * 28)) - 1;
            if ((ch >= offsetStart && ch <= offsetEnd) ||
                            (keyWordCodesList.get(index) == getJamoIndex(ch))) {
                if (index == keywordLength - 1) {
                    item.setSize(i - keywordLength + 1, i + index - keywordLength + 2);
                    markSearched(item);
                    results.add(item);
                    break;
                }
                index++;
            } else {
                index = 0;
            }
        }
    }

    private int getChoSungIndex(int jamoIndex) {
        // Dividing a syllable offset by 28 drops the final consonant, and the +1 makes the result
        // 1-based: offsets 0 to 27 give 1, and offset 28 gives 2.
        return (int) ((jamoIndex) / 28) + 1;
    }

    final boolean checkTimeout() {
        // Cancelling from inside doInBackground makes AsyncTask call onCancelled instead of
        // onPostExecute, so a timed-out search never reaches the listener.
        if (System.currentTimeMillis() - startTime > SEARCH_TIMEOUT_MS) {
            searchTask.cancel(true);
            return true;
        }
        return false;
    }

    private String classifyChar(int ch) {
        final int code = ch - HANGUL_BASE;
        String chType;
        // Offsets divisible by 28 are syllables with no final consonant and get a different type
        // from syllables with one. Lone consonants in the getJamoIndex table get a third type, and
        // everything else a fourth.
        if ((code >= 0 && (code <= HANGUL_SYLLABLE_COUNT))) {
            chType = (code % 28 != 0) ? const_.S1(1242) : const_.S1(1243);
        } else if (getJamoIndex(ch) != -1) {
            chType = const_.S1(1244);
        } else {
            chType = const_.S1(1245);
        }
        return chType;
    }

    /**
     * Scans the subtitle left to right and advances keywordIdx on each matching character, so a
     * match must be contiguous. After a mismatch that follows a partial match, the scan resets
     * keywordIdx and resumes one past the character where that partial match began.
     */
    final void matchQuery(final SizedLabel item, final int keywordLength) {
        final String subtitle = item.getSubtitle();
        // A label hit adds the item without calling setSize. The label and subtitle are lowercased
        // like the keyword, which the callers have already lowercased.
        if (!TextUtils.isEmpty(item.getLabel()) && item.getLabel().toLowerCase().contains(keyword)) {
            markSearched(item);
            results.add(item);
            return;
        }

        // The scan runs over the subtitle as given but compares lowercased characters, so the
        // indexes passed to setSize refer to the subtitle as shown.
        final int labelLength = item.getSubtitle().length();
        boolean isStartReset = true;
        int keywordIdx = 0;
        int startIdx = 0;
        for (int i = 0; i < labelLength; i++) {
            char keywordCh = keyword.charAt(keywordIdx);
            char labelCh = Character.toLowerCase(subtitle.charAt(i));

            String chType = classifyChar(keywordCh);
            if (chType.equals(const_.S1(1246))) {
                // keyword char is a lone consonant: match any syllable starting with it
                int index = getJamoIndex(keywordCh);
                int offsetStart = HANGUL_BASE + (((index - 1) * 21 * 28));
                int offsetEnd = HANGUL_BASE + ((index * 21 * 28)) - 1;
                // keywordCh == labelCh lets a lone consonant written in the subtitle match itself.
                if ((labelCh >= offsetStart && labelCh <= offsetEnd) ||
                                (keywordCh == labelCh)) {
                    if (isStartReset) {
                        startIdx = i;
                        isStartReset = false;
                    }
                    if (keywordIdx == keywordLength - 1) {
                        // On the last keyword char keywordIdx equals keywordLength - 1, so this
                        // amounts to setSize(i - keywordLength + 1, i + 1); a two-char keyword
                        // ending at i = 5 gives (4, 6).
                        item.setSize(i - keywordLength + 1, i + keywordIdx - keywordLength + 2);
                        markSearched(item);
                        results.add(item);
                        return;
                    }
                    keywordIdx++;
                    continue;
                }
                if (!isStartReset) {
                    isStartReset = true;
                    keywordIdx = 0;
                    // The i++ that follows continue moves the scan to startIdx + 1, retrying from
                    // the next possible start.
                    i = startIdx;
                    continue;
                }
            } else if (chType.equals(const_.S1(1247))) {
                // last keyword char may match any syllable sharing its leading jamo
                int jamoIndex = getChoSungIndex(keywordCh - HANGUL_BASE);
                // For example, a keyword syllable at offset 0 gives jamoIndex 1 and the range
                // 44032..44059, the 28 syllables that differ from it only in the final consonant.
                int offsetStart = HANGUL_BASE + (((jamoIndex - 1) * 28));
                int offsetEnd = HANGUL_BASE + ((jamoIndex * 28)) - 1;
                // Because && binds tighter than ||, the range test counts only for the last
                // keyword char; earlier chars must match exactly.
                if ((labelCh >= offsetStart && labelCh <= offsetEnd) &&
                                (keywordIdx == keywordLength - 1) ||
                                (keywordCh == labelCh)) {
                    if (isStartReset) {
                        startIdx = i;
                        isStartReset = false;
                    }
                    if (keywordIdx == keywordLength - 1) {
                        item.setSize(i - keywordLength + 1, i + keywordIdx - keywordLength + 2);
                        markSearched(item);
                        results.add(item);
                        return;
                    }
                    keywordIdx++;
                    continue;
                }
                if (!isStartReset) {
                    isStartReset = true;
                    // There is no continue here, so control reaches the keywordIdx reset below,
                    // and the i++ then resumes at startIdx + 1.
                    i = startIdx;
                }
            } else if (chType.equals(const_.S1(1248)) || chType.equals(const_.S1(1249))) {
                // exact character match
                if (labelCh == keywordCh) {
                    if (isStartReset) {
                        startIdx = i;
                        isStartReset = false;
                    }
                    if (keywordIdx == keywordLength - 1) {
                        item.getSubtitle().indexOf(keyword);
                        item.setSize(i - keywordLength + 1, i + keywordIdx - keywordLength + 2);
                        markSearched(item);
                        results.add(item);
                        return;
                    }
                    keywordIdx++;
                    continue;
                }
                if (!isStartReset) {
                    i = startIdx;
                    keywordIdx = 0;
                    isStartReset = true;
                    continue;
                }
            } else {
                // A keyword char of a type that none of the branches handles leaves keywordIdx
                // unchanged and moves on to the next subtitle character.
                continue;
            }

            // This is reached only on a mismatch with no partial match in progress, or after the
            // restart in the second branch.
            keywordIdx = 0;
        }
    }

    private AsyncTask createSearchTask() {
        DebugLog.logDebugTagged(TAG, const_.S1(1250));

        return new AsyncTask<Object, Object, List<SizedLabel>>() {
            @Override
            protected List<SizedLabel> doInBackground(Object... objects) {
                int length = keyword.length();
                DebugLog.logDebugTagged(TAG, const_.S1(1236) + length);
                // An empty keyword skips matching and delivers the just-cleared, empty results.
                if (length != 0) {
                    if (items == null) {
                        // The listener then receives null.
                        return null;
                    }
                    // The for-each reads items once, so a setItems call during the scan does not
                    // change which list this task walks.
                    for (SizedLabel item : items) {
                        // a newer search has changed the keyword and results: stop before reading them
                        synchronized (ItemSearcher.this) {
                            // searchAsync changes keyword and results and cancels this task while
                            // holding the same lock, so the check sees the cancel before this task
                            // matches another item.
                            if (isCancelled()) {
                                break;
                            }
                            matchQuery(item, length);
                            if (checkTimeout()) {
                                break;
                            }
                        }
                    }
                    DebugLog.logDebugTagged(TAG, const_.S1(1237) + results.size());
                }
                return results;
            }

            @Override
            protected void onPostExecute(List<SizedLabel> list) {
                super.onPostExecute(list);
                DebugLog.logDebugTagged(TAG, const_.S1(1238));
                // This runs on the main thread, and only for a task that was not cancelled.
                listener.onContactsLoaded(list);
            }
        };
    }

    /**
     * A synchronous scan over every item that skips those whose subtitle is shorter than the
     * keyword; it expects the caller to have already set and lowercased keyword and cleared
     * results.
     */
    private List<SizedLabel> runSearch() {
        DebugLog.logDebugTagged(TAG, const_.S1(1251) + items);
        final int length = keyword.length();
        DebugLog.logDebugTagged(TAG, const_.S1(1252) + keyword + const_.S1(1253) + length);
        for (SizedLabel item : items) {
            if (length > item.getSubtitle().length()) {
                continue;
            }
            matchQuery(item, length);
        }
        return results;
    }

    /**
     * Maps a compatibility jamo consonant to its 1-based position 1..19 in the table above, which
     * is also its order as an initial consonant in syllables; any other character, vowels
     * included, gives -1.
     */
    private int getJamoIndex(int ch) {
        switch (ch) {
            case JAMO_CODE_1:
                return 1;
            case JAMO_CODE_2:
                return 2;
            case JAMO_CODE_3:
                return 3;
            case JAMO_CODE_4:
                return 4;
            case JAMO_CODE_5:
                return 5;
            case JAMO_CODE_6:
                return 6;
            case JAMO_CODE_7:
                return 7;
            case JAMO_CODE_8:
                return 8;
            case JAMO_CODE_9:
                return 9;
            case JAMO_CODE_10:
                return 10;
            case JAMO_CODE_11:
                return 11;
            case JAMO_CODE_12:
                return 12;
            case JAMO_CODE_13:
                return 13;
            case JAMO_CODE_14:
                return 14;
            case JAMO_CODE_15:
                return 15;
            case JAMO_CODE_16:
                return 16;
            case JAMO_CODE_17:
                return 17;
            case JAMO_CODE_18:
                return 18;
            case JAMO_CODE_19:
                return 19;
            default:
                return -1;
        }
    }

    /**
     * Items that are not SizedLabel are dropped, and a new list replaces the old one instead of
     * changing it.
     */
    public void setItems(ArrayList<T> items) {
        DebugLog.logDebugTagged(TAG, const_.S1(1254) + items.size());
        this.items = new ArrayList<>();
        for (ItemInterface item : items) {

            if (item instanceof SizedLabel) {
                this.items.add((SizedLabel) item);
            }
        }

        DebugLog.logDebugTagged(TAG, const_.S1(1255) + this.items.size());
    }

    public List<SizedLabel> getItems() {
        return items;
    }

    /**
     * Takes the lock that the background loop holds for each item, so keyword and results change
     * only between item checks.
     */
    public synchronized void searchAsync(String keyword) {
        startTime = System.currentTimeMillis();
        this.keyword = keyword;
        if (results == null) {
            results = new ArrayList<>();
        } else {
            results.clear();
        }

        this.keyword = this.keyword.toLowerCase();
        if (searchTask != null) {
            // cancel(true) may interrupt the old task's thread, and the old task also sees
            // isCancelled before its next item.
            searchTask.cancel(true);
        }
        searchTask = createSearchTask();
        searchTask.execute();
    }

    /**
     * Runs on the calling thread and matches only OrganizationModel items plus each of their
     * users. The user models skip the subtitle-length filter that is applied to their parent, and
     * the method returns the shared results list.
     */
    public List<SizedLabel> search(String keyword) {
        DebugLog.logDebugTagged(TAG, const_.S1(1256) + keyword);
        this.keyword = keyword;
        if (results == null) {
            results = new ArrayList<>();
        } else {
            results.clear();
        }

        this.keyword = this.keyword.toLowerCase();
        final int length = this.keyword.length();
        DebugLog.logDebugTagged(TAG, const_.S1(1257) + this.keyword + const_.S1(1258) + length);
        DebugLog.logDebugTagged(TAG, const_.S1(1259) + items.size());
        for (SizedLabel item : items) {
            DebugLog.logDebugTagged(TAG, const_.S1(1260) + item.getSubtitle());
            if (length > item.getSubtitle().length()) {
                continue;
            }
            if (item instanceof OrganizationModel) {
                matchQuery(item, length);
                for(OrganizationUserModel userModel : ((OrganizationModel) item).getOrganizationUserModelList()) {
                    matchQuery(userModel, length);
                }
            }
        }
        return results;
    }

    public void cancelSearch() {
        // Only a pending or running task is cancelled.
        if (searchTask != null && isSearchRunning()) {
            searchTask.cancel(true);
        }
    }

}
