/*
 * Keeps favorite emojis as a list sorted by use count, plus a keyword-to-count map that is kept in
 * step with it. The constructor adopts the given list and builds the map from it. recordUse either
 * raises an existing entry by one, replacing its model, or appends a new entry at count 1; it then
 * updates the map and sorts the list so the most used emoji come first. getEmojis exposes that
 * same list, and getEmojiModels resolves each keyword through EmojiManager in list order.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteEmojiModel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FavoriteEmojiList {
    private List<FavoriteEmojiModel> emojis;
    /**
     * Maps each keyword to its use count; if the input list repeats a keyword, the count from the
     * later entry wins.
     */
    private HashMap<String, Integer> keyWordCounts;

    public FavoriteEmojiList(List<FavoriteEmojiModel> emojiList) {
        // A non-null list is stored, not copied, so the in-place adds and sorts in recordUse also
        // change the caller's list.
        this.emojis = (emojiList == null) ? new ArrayList<FavoriteEmojiModel>() : emojiList;
        buildCountMap();
    }

    private void buildCountMap() {
        keyWordCounts = new HashMap<String, Integer>();
        for(FavoriteEmojiModel emoji : emojis) {
            keyWordCounts.put(emoji.getKeyWord(), emoji.getUseCount());
        }
    }

    private void updateEmoji(String keyWord, String imagePath, boolean isCustom) {
        FavoriteEmojiModel emojiModel, newModel;
        // The loop is bounded by the map size, which equals the list size only while keywords are
        // unique; each matching entry is replaced by a new model with the new image path, custom
        // flag and count plus one.
        for(int i = 0; i < keyWordCounts.size(); i++) {
            emojiModel = emojis.get(i);
            if(emojiModel.getKeyWord().equals(keyWord)) {
                newModel = new FavoriteEmojiModel(keyWord, imagePath, isCustom, emojiModel.getUseCount() + 1);
                emojis.set(i, newModel);
            }
        }
    }

    private boolean containsKeyword(String keyWord) {
        return keyWordCounts.containsKey(keyWord);
    }

    private void sortByUseCount() {
        Collections.sort(emojis, new UseCountComparator());
    }

    public List<FavoriteEmojiModel> getEmojis() {
        return emojis;
    }

    public List<EmojiModel> getEmojiModels() {
        List<EmojiModel> models = new ArrayList<>();
        for(FavoriteEmojiModel favorite : emojis) {
            models.add(EmojiManager.getInstance().getEmojiModel(favorite.getKeyWord()));
        }
        return models;
    }

    public void recordUse(String keyWord, String imagePath, boolean isCustom) {
        // An empty list is swapped for a fresh one holding only this emoji at count 1; a single
        // element needs no sort, so the method returns early.
        if (emojis.size() < 1) {
            emojis = new ArrayList<>();
            emojis.add(new FavoriteEmojiModel(keyWord, imagePath, isCustom, 1));
            buildCountMap();
            return;
        }

        if(containsKeyword(keyWord)){
            updateEmoji(keyWord, imagePath, isCustom);
            // The list model and the map count are raised separately and must stay equal.
            keyWordCounts.put(keyWord, keyWordCounts.get(keyWord) + 1);
        } else {
            emojis.add(new FavoriteEmojiModel(keyWord, imagePath, isCustom, 1));
            keyWordCounts.put(keyWord, 1);
        }

        // Collections.sort is stable, so ties keep their order: a new emoji at count 1 lands after
        // any existing count-1 entries.
        sortByUseCount();
    }

    public static class UseCountComparator implements Comparator<FavoriteEmojiModel> {
        private UseCountComparator() {}

        @Override
        public int compare(FavoriteEmojiModel lhs, FavoriteEmojiModel rhs) {

            if (lhs == null || rhs == null) {
                DebugLog.logInfoTagged(const_.S1(1261), const_.S1(1263));
                return 0;
            }

            if (!(lhs instanceof FavoriteEmojiModel) ||
                            !(rhs instanceof FavoriteEmojiModel)) {
                DebugLog.logInfoTagged(const_.S1(1261), const_.S1(1262));
                return 0;
            }

            long lhsLongValue = lhs.getUseCount();
            long rhsLongValue = rhs.getUseCount();

            if (lhsLongValue == rhsLongValue) {
                return 0;
            } else if (lhsLongValue > rhsLongValue) {
                // This gives descending order: counts 5 and 2 return -1, so the 5 sorts first.
                return -1;
            } else {
                return 1;
            }
        }
    }
}
