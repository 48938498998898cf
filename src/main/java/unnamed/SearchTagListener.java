/*
 * Single-method callback that receives a chosen SearchTagModel.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.SearchTagModel;

public interface SearchTagListener {
    void onSearchTagSelected(SearchTagModel searchTagModel);
}
