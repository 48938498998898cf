/*
 * Serves as the app module's data-binding mapper without binding any layout itself:
 * collectDependencies hands the framework two DataBinderMapperImpl instances to consult, and both
 * getDataBinder overloads return null after an optional tag check. getLayoutId looks tags up in
 * LayoutIdMap, and convertBrIdToString looks binding ids up in BindingIdNames, whose names are
 * filled in once from StringDecoder output when that nested class first loads.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps layout ids to a positive value when the root view must carry a tag; with no entries, get
   * returns 0 for every layout id, so neither getDataBinder overload reaches its exception branch.
   */
  private static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The binding framework also asks each returned mapper for bindings, so layouts owned by the
    // base adapters library and the second package are resolved there rather than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new com.secuchart.android.sdk.ui.kb.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BindingIdNames.BR_ID_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
 View view, int layoutId) {
    // A positive entry combined with an untagged root view is treated as an invalid layout and
    // aborts with a RuntimeException instead of returning a binding.
    if (TAG_REQUIRED_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeBytesKeyG(-454730251, 1194077017, 1172714720, new byte[]{}));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
 View[] views, int layoutId) {
    // A null or empty array has no root view whose tag could be checked, so it yields null before
    // TAG_REQUIRED_IDS is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagRequiredId = TAG_REQUIRED_IDS.get(layoutId);
    if(tagRequiredId > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeBytesKeyG(-454730251, 1194077017, 1172714720, new byte[]{}));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and a tag absent from the map give 0, and since LAYOUT_IDS receives no
    // entries, every tag resolves to 0.
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutIdMap {

    static final HashMap<String, Integer> LAYOUT_IDS;
    static {
      final HashMap<String, Integer> map = new HashMap<String, Integer>(0);

    LAYOUT_IDS = map;
  }}

  private static class BindingIdNames {
    /**
     * Only ids 0, 1 and 2 are stored, and the 4 is just the starting capacity; SparseArray.get
     * returns null for any other id passed to convertBrIdToString.
     */
    static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(4);

    static {
      BR_ID_NAMES.put(0, StringDecoder.decodeBytesKeyI(-1773440132, new byte[]{}, -282744514, -1881217136, 872619752));
      BR_ID_NAMES.put(1, StringDecoder.decodeBytesKeyJ(1944229416, 2128977135, new byte[]{}, 295889839, -1220355176));
      BR_ID_NAMES.put(2, StringDecoder.decodeBytesKeyD(new byte[]{}, -552282531, -1097391321, -1321497646));
    }
  }
  }
