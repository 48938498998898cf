/*
 * Builds a list of TagFilter entries from rule names, taken from given models or from
 * MessengerPrefs. It then matches an item's text against them, producing a TaggedPayload tied to
 * the first filter whose rule name the text contains. Each constructor hands the finished list to
 * ChatConstants for refreshing. Only the constructors change the list afterward.
 */
package unnamed;

import static com.stealien.const_.S1;

import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;

import java.util.ArrayList;
import java.util.List;

public class TagFilterAdapter extends ModelHolder<TaggedPayload>
{
	private List<TagFilter> filters = new ArrayList<>();

	public static final int TYPE_TAG = 1;
	public static final int TYPE_MORE = 2;
	
	public TagFilterAdapter()
	{
		// Delegates with show false, so ChatConstants refreshes an empty list.
		this(false);
	}

	public TagFilterAdapter(List<MainMenuTagModel> modelList){
		// This fixed entry goes in before the model names, so createModel checks it first.
		filters.add(new TagFilter(TYPE_TAG, S1(1966)));
		ChatConstants.refreshItemList(filters);
		
		// A null modelList leaves only the fixed entry.
		if (modelList != null)
		{
			for (MainMenuTagModel model : modelList)
			{
				filters.add(new TagFilter(TYPE_TAG, model.getRuleName().replace(S1(1967), "")));
			}
		}
	}

	public TagFilterAdapter(boolean show)
	{
		if (show)
		{
			// Unlike the list constructor, this does not check the returned list for null.
			List<MainMenuTagModel> test = MessengerPrefs.getInstance().getRuleMenuTags();
			for (MainMenuTagModel model : test)
			{
				filters.add(new TagFilter(TYPE_TAG, model.getRuleName().replace(S1(1968), "")));
			}
			ChatConstants.refreshSelectedItems(filters);
		}
		ChatConstants.refreshItemList(filters);
	}

	@Override
	public TaggedPayload createModel(Item item)
	{
		String value = item.getText().replace(S1(1969), "");
		// The first match in list order wins. A filter whose stripped rule name is empty matches
		// any text, since contains("") is true.
		for (TagFilter filter : filters)
		{
			if (value.contains(filter.ruleName.replace(S1(1969),"")))
			{
				return new TaggedPayload(item.getText(), filter);
			}
		}
		// When no filter matches, the payload carries only the text.
		return new TaggedPayload(item.getText());
	}

	/** The tag that item's text names, as the chat title reads it: the same as createModel. */
	public TaggedPayload match(Item item)
	{
		return createModel(item);
	}

	public static class TagFilter
	{
		public int type;
		public String ruleName;
		public StyledText pattern;

		public TagFilter(int type, String ruleName){
			this.type = type;
			this.ruleName = ruleName;
			// The pattern is built once per filter, from the rule name with one substring removed.
			this.pattern = CharClassifier.buildTokens(ruleName.replace(S1(1965), ""));
		}
	}
}
