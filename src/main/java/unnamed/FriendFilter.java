/*
 * Filters a friend list by a typed query and wraps the result as a FriendListResponse for
 * ModelHolder.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.stealien.const_;

import java.util.ArrayList;

public class FriendFilter extends ModelHolder<FriendListResponse> {
	private ArrayList<FriendModel> friends;

	public FriendFilter(ArrayList<FriendModel> list) {
		this.friends = list;
	}

	/**
	 * Every occurrence of the S1(1287) string is removed from the query and from each friend name,
	 * then both are tokenized by CharClassifier. A friend is kept when indexOfMarker from position
	 * 0 finds the query tokens. No matches returns the whole original list, which is null when the
	 * list was null.
	 */
	public FriendListResponse filter(Item item) {
		String text = item.getText();
		String stripText = const_.S1(1287);
		StyledText nameTokenList = CharClassifier.buildTokens(text.replace(stripText, ""));
		ArrayList<FriendModel> list = new ArrayList<>();
		if (friends != null) {
			for (FriendModel friend : friends) {
				Item standardName = CharClassifier.buildTokenLists(friend.getName().replace(stripText, ""));
				if (standardName.indexOfMarker(0, nameTokenList) >= 0) {
					list.add(friend);
				}
			}
		}
		if (list.size() == 0) {
			list = friends;
		}
		return new FriendListResponse(list);
	}

    /** ModelHolder's model of item: the same as filter. */
    @Override
    public FriendListResponse createModel(Item item) {
        return filter(item);
    }
}
