/*
 * Works out a chat title in the background from a list of key strings by matching them against tag
 * rules, friends and numbers. doInBackground tokenizes each key and collects parsed expressions of
 * kind 2, 3 or 4 into two lists, one for each of two parsers. If both lists stay empty, it falls
 * back to the last tag match or to the first key; otherwise a resolve method builds the title from
 * the longer list. The resolve methods write matchedTag, matchedFriends and resultText, which
 * onPostExecute passes to the subclass callbacks after hiding the progress indicator shown in
 * onPreExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatTitleTask extends AsyncTask<Void, Void, Void> {

    /**
     * Touched only in onPreExecute and onPostExecute, both of which run on the main thread.
     */
    private ChatScreenContext host;

    private List<MainMenuTagModel> tagModels;
    private ArrayList<FriendModel> friends;
    private List<String> keys;

    /**
     * The next three fields are written during doInBackground and read in onPostExecute. AsyncTask
     * makes the background writes visible to the main thread.
     */
    private MainMenuTagModel matchedTag;
    private ArrayList<FriendModel> matchedFriends;
    private String resultText;

    public ChatTitleTask(ChatScreenContext activity, List<MainMenuTagModel> tagModels, ArrayList<FriendModel> friends, List<String> keys) {
        this.host = activity;
        this.tagModels = tagModels;
        this.friends = friends;
        this.keys = keys;
    }

    /**
     * Keeps the first tag model whose rule name ends with the given text. If nothing matches, any
     * value set by an earlier call stays in place, since matchedTag is a field. The text is then
     * re-tokenized for a default TagFilterAdapter: on a match, the found tag is renamed to a fixed
     * rule name, or a new model is built from string constants when no tag was found.
     */
    private void matchTagRule(String result) {

        if (tagModels != null) {
            for (MainMenuTagModel model : tagModels) {
                if (model.getRuleName().endsWith(result)) {
                    matchedTag = model;
                    break;
                }
            }
        }

        TagFilterAdapter tagFilter = new TagFilterAdapter();
        TaggedPayload magTagListResponse = tagFilter.match(CharClassifier.buildTokenLists(result));

        if (magTagListResponse.enabled) {
            if (matchedTag == null) {
                matchedTag = new MainMenuTagModel(const_.S1(1394), const_.S1(1393), const_.S1(1395));
            } else {
                matchedTag.setRuleName(const_.S1(1393));
            }
        }
    }

    /**
     * Checks the kind of each entry in order and hands off to resolveTitleFromFriend on kind 2 or
     * resolveTitleFromMessage on kind 4. An earlier entry may already have set matchedTag by then.
     * Otherwise it joins a tag part, a friend part and a number part with the same separator
     * constant.
     */
    private void resolveTitleFromRules(List<ExprNode> dvsDataList) {

        TagFilterAdapter tagListResponse = new TagFilterAdapter(tagModels);
        String magTag = null;
        outer1: for (ExprNode dvsData : dvsDataList) {
            if (dvsData.getKind() == 2) {
                resolveTitleFromFriend(dvsDataList);
                return;
            } else if (dvsData.getKind() == 4) {
                resolveTitleFromMessage(dvsDataList);
                return;
            }

            if (tagListResponse.match(dvsData.getFourth()).enabled) {
                matchTagRule(dvsData.getFourth().getText());

                if (matchedTag != null) {
                    break outer1;
                }
            }
        }
        // get(0) is reachable here because doInBackground only passes a list it has added at least
        // one entry to.
        if (matchedTag == null) {
            magTag = const_.S1(1396) + dvsDataList.get(0).getFourth().getText();
        } else {
            magTag = matchedTag.getRuleName();
        }

        FriendFilter friendListResponse = new FriendFilter(friends);
        outer2: for (ExprNode dvsData : dvsDataList) {
            FriendListResponse selectFriend = friendListResponse.filter(dvsData.getSecond());
            if (selectFriend.enabled) {
                matchedFriends = selectFriend.getFriends();
                break outer2;
            }
        }
        String friendName = const_.S1(1397);
        // A single matching friend supplies that friend's name. No match or several matches fall
        // back to the first entry's second part text.
        if (matchedFriends == null || matchedFriends.size() == 0) {
            friendName += dvsDataList.get(0).getSecond().getText();
        } else if (matchedFriends.size() == 1) {
            friendName += matchedFriends.get(0).getName();
        } else {
            friendName += dvsDataList.get(0).getSecond().getText();
        }

        NumberDecoder numberListResponse = new NumberDecoder();
        // The first entry whose third part decodes to a number supplies the position. If none
        // decodes, the first entry's raw third part text is used instead.
        outer3: for (ExprNode dvsData : dvsDataList) {
            IndexedItem dvsNumberData = numberListResponse.decodeNumber(dvsData.getThird());
            if (dvsNumberData.enabled) {
                resultText = magTag + const_.S1(1399) + friendName + const_.S1(1399) + const_.S1(1398) + dvsNumberData.getPosition();
                return;
            }
        }

        resultText = magTag + const_.S1(1399) + friendName + const_.S1(1399) + const_.S1(1398) + dvsDataList.get(0).getThird().getText();
    }

    /**
     * Uses the same tag and friend steps as resolveTitleFromRules, but with its own prefix
     * constants and no number part.
     */
    private void resolveTitleFromFriend(List<ExprNode> dvsDataList) {

        TagFilterAdapter tagListResponse = new TagFilterAdapter(tagModels);
        String magTag = null;
        outer4: for (ExprNode dvsData : dvsDataList) {
            if (tagListResponse.match(dvsData.getFourth()).enabled) {
                matchTagRule(dvsData.getFourth().getText());

                if (matchedTag != null) {
                    break outer4;
                }
            }
        }
        if (matchedTag == null) {
            magTag = const_.S1(1400) + dvsDataList.get(0).getFourth().getText();
        } else {
            magTag = matchedTag.getRuleName();
        }

        FriendFilter friendListResponse = new FriendFilter(friends);
        outer2: for (ExprNode dvsData : dvsDataList) {
            FriendListResponse selectFriend = friendListResponse.filter(dvsData.getSecond());
            if (selectFriend.enabled) {
                matchedFriends = selectFriend.getFriends();
                break outer2;
            }
        }

        String friendName = const_.S1(1401);
        if (matchedFriends == null || matchedFriends.size() == 0) {
            friendName += dvsDataList.get(0).getSecond().getText();
        } else if (matchedFriends.size() == 1) {
            friendName += matchedFriends.get(0).getName();
        } else {
            friendName += dvsDataList.get(0).getSecond().getText();
        }
        resultText = magTag + const_.S1(1402) + friendName;
    }

    /**
     * Builds a tag part and a number part only, with no friend lookup, using its own prefix and
     * separator constants.
     */
    private void resolveTitleFromMessage(List<ExprNode> dvsDataList) {

        TagFilterAdapter tagListResponse = new TagFilterAdapter(tagModels);
        String magTag = null;
        outer4:for(ExprNode dvsData : dvsDataList){
            if (tagListResponse.match(dvsData.getFourth()).enabled) {
                matchTagRule(dvsData.getFourth().getText());

                if (matchedTag != null) {
                    break outer4;
                }
            }
        }
        if(matchedTag == null) {
            magTag = const_.S1(1403) + dvsDataList.get(0).getFourth().getText();
        }else{
            magTag = matchedTag.getRuleName();
        }

        NumberDecoder numberListResponse = new NumberDecoder();
        outer3: for (ExprNode dvsData : dvsDataList) {
            IndexedItem dvsNumberData = numberListResponse.decodeNumber(dvsData.getThird());
            if (dvsNumberData.enabled) {
                resultText = magTag + const_.S1(1405) + const_.S1(1404) + dvsNumberData.getPosition();
                return;
            }
        }

        resultText = magTag + const_.S1(1405) + const_.S1(1404) + dvsDataList.get(0).getThird().getText();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        host.getGphManager().showProgress(false);
    }

    @Override
    protected Void doInBackground(Void... params) {

        // A null or empty key list leaves resultText null, so onPostExecute reports failure
        // through onTitleFailed.
        if (keys == null || keys.size() == 0)
            return null;

        List<ExprNode> nounDvsDataList = new ArrayList<>();
        List<ExprNode> propDvsDataList = new ArrayList<>();

        DelimitedParser propListResponse = new DelimitedParser(const_.S1(1406));

        TagFilterAdapter tagListResponse = new TagFilterAdapter(true);
        // 마지막으로 검사한 키의 태그 매칭 결과
        TaggedPayload magTagListResponse = null;

        for (String key : keys) {

            String questionText = key.replace(const_.S1(1407), "").replace(const_.S1(1408), "");

            Item lexerWrapper = CharClassifier.buildTokenLists(questionText);

            ExprNode dvsData = CharClassifier.parseExpression(lexerWrapper);
            // The direct parse is tried first. The delimited parser runs only when that gives a
            // kind other than 2, 3 or 4, and the tag match runs only when both parsers fail.
            if (dvsData.getKind() == 3
                    || dvsData.getKind() == 2
                    || dvsData.getKind() == 4) {
                nounDvsDataList.add(dvsData);
            } else {
                dvsData = propListResponse.createModel(lexerWrapper);
                if (dvsData.getKind() == 3
                        || dvsData.getKind() == 2
                        || dvsData.getKind() == 4) {
                    propDvsDataList.add(dvsData);
                } else {
                    magTagListResponse = tagListResponse.match(lexerWrapper);
                    // Stops scanning once a tag match's rule name is exactly as long as the whole
                    // key. Otherwise magTagListResponse ends up holding the result for the last
                    // key that reached this branch.
                    if (magTagListResponse.enabled && magTagListResponse.getOptions().ruleName != null && key.length() == magTagListResponse.getOptions().ruleName.length()) {
                        break;
                    }
                }
            }
        }

        if (nounDvsDataList.size() == 0 && propDvsDataList.size() == 0) {
            String tagName = null;

            // magTagListResponse is non-null here. Both lists are empty, so every key reached the
            // tag branch, and the key list is known to be non-empty.
            if (magTagListResponse.enabled) {
                matchTagRule(magTagListResponse.getValue());
                if (matchedTag != null) {
                    tagName = matchedTag.getRuleName();
                } else {
                    tagName = magTagListResponse.getOptions().ruleName;
                }
            } else {
                tagName = keys.get(0);
            }
            resultText = tagName;

        } else {
            // Ties go to nounDvsDataList. For example, two entries in each list resolve from the
            // noun list.
            if (propDvsDataList.size() > nounDvsDataList.size()) {
                resolveTitleFromRules(propDvsDataList);
            } else {
                resolveTitleFromRules(nounDvsDataList);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void o) {
        host.getGphManager().hideProgress();
        // A null or empty title means failure. Otherwise the title is passed on together with
        // matchedTag and matchedFriends, either of which may still be null.
        if (TextUtils.isEmpty(resultText)) {
            onTitleFailed();
        } else {
            onTitleResolved(resultText, matchedTag, matchedFriends);
        }
    }

    protected abstract void onTitleResolved(String resultTitle, MainMenuTagModel matchedTag, ArrayList<FriendModel> matchFriends);
    protected abstract void onTitleFailed();
}
