/*
 * Shows the phone's contacts in a sectioned list with a search box, a side index strip and an add
 * tab. A tapped contact is either sent at once or collected into a horizontal selected bar, and
 * the selection is later sent as JSON through the host CommonActivity. Lifecycle order matters:
 * onCreate takes the CommonActivity, onCreateView reads the mode and maxCount arguments, wires
 * every view and builds the selected bar, onViewCreated switches to the list tab, and
 * onActivityCreated stores the context and runs loadContacts, which ends in filterContacts.
 * filterContacts rebuilds the list adapter and the cached SectionIndexer on every search change,
 * and the tap, add and send paths all share selectedItems, updating the bar through
 * refreshSelectedBar. Nearly every platform call goes through reflection with method names from
 * StringDecoder, and checked exceptions leave through the rethrow helpers unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsFragment extends BaseFragment {

    /**
     * Built with the same StringDecoder call and arguments as the list-mode string that
     * applyTabMode compares against and that onViewCreated passes in.
     */
    private static final String LIST_TAB_MODE = StringDecoder.decodeBytesKeyA(new byte[]{}, 729840046, 1027886316);
    /**
     * Built with the same StringDecoder call and arguments as the add-mode string that
     * applyTabMode compares against.
     */
    private static final String ADD_TAB_MODE = StringDecoder.decodeBytesKeyI(1085938554,
            new byte[]{}, -205741013,
            -1225173991, 1668051779);

    /**
     * Set to the host activity in onActivityCreated. loadContacts, queryContacts and
     * filterContacts all read it, so none of them may run before that callback.
     */
    private Context context;

    /**
     * filterTextWatcher updates it on every search edit, and onCreateView gives it the click
     * listener that resets the search text.
     */
    private ImageView searchClearImage;
    /**
     * Paired with addItemNameEdit: addNameTextWatcher updates it, and the listener that resets the
     * name field is attached to it.
     */
    private ImageView addDeleteImage;

    /**
     * The layout inflated in onCreateView; every view lookup there runs against it.
     */
    protected View rootView;

    /**
     * Taken from getActivity2() in onCreate. applyTabMode calls hideKeyboardFromFocus on it, so
     * tabs must not switch before onCreate has run.
     */
    private CommonActivity commonActivity;

    /**
     * Only touched by refreshSelectedBar, and only when showSelectedLine is true.
     */
    private ImageView selectedLineImage;

    /**
     * The two tab bodies. applyTabMode always gives them opposite settings when it switches tabs.
     */
    private LinearLayout listContainer = null;
    private LinearLayout addContainer = null;
    /**
     * Drives tabCheckListener. loadContacts passes it 0 in line mode and 8 otherwise, and onDetach
     * drops the reference.
     */
    private RadioGroup tabGroup = null;

    /**
     * isMultiSelect and showSelectedLine are derived once from the mode argument in onCreateView.
     * The default mode and unknown modes leave both false, one mode sets only isMultiSelect, and
     * another sets both.
     */
    private boolean isMultiSelect = false;
    private boolean showSelectedLine = false;
    /**
     * Read from the fragment arguments in onCreateView. If reading or parsing fails, it falls back
     * to the same string that onCreateView then treats as the single-select default.
     */
    private String mode = null;
    /**
     * The limit that canSelectMore checks selectedItems against; 0 skips the check entirely. It is
     * parsed from a string argument, so a non-numeric value sends onCreateView into its fallback.
     */
    private int maxCount = 0;

    /**
     * Both filterTextWatcher and addNameTextWatcher pass booleans to it, so whichever watcher
     * fired last decides its state.
     */
    private TextView addItemButton = null;
    private EditText addItemNameEdit = null;

    /**
     * Together with selectedCountText, this forms the selected bar that refreshSelectedBar updates
     * from the size of selectedItems.
     */
    private LinearLayout selectedContainer = null;
    private TextView selectedCountText = null;

    /**
     * Created in initSelectedList as a horizontal LinearLayoutManager. refreshSelectedBar casts
     * the list's manager back to LinearLayoutManager, so installing another manager type would
     * make that cast fail.
     */
    private RecyclerView.LayoutManager layoutManager = null;
    private RecyclerView selectedList = null;
    /**
     * Built over the same selectedItems instance, so it reflects additions and removals once
     * notifyDataSetChanged is called.
     */
    ContactsAdapter selectedAdapter = null;

    /**
     * A reference to either filteredItems or allItems, not a copy. filterContacts reassigns it and
     * hands it to each new adapter.
     */
    private ArrayList<SettingItem> displayItems = new ArrayList<>();

    /**
     * Every loaded contact. loadContacts rebuilds it and filterContacts uses it as the search
     * source.
     */
    private ArrayList<SettingItem> allItems = new ArrayList<>();
    /**
     * Refilled in place on each search. The adapter shows the new contents because filterContacts
     * replaces the adapter right after refilling.
     */
    private ArrayList<SettingItem> filteredItems = new ArrayList<>();

    /**
     * Replaced on every filterContacts call. itemClickListener reads rows from it, so a position
     * refers to the currently displayed, possibly filtered, rows.
     */
    ContactSectionListAdapter contactAdapter = null;

    /**
     * Null until initSelectedList runs in onCreateView. The click, add, send and bar-refresh paths
     * all assume it exists.
     */
    protected ArrayList<SettingItem> selectedItems = null;

    /**
     * Its click listener calls sendSelectedContacts. loadContacts and refreshSelectedBar both
     * change its state.
     */
    protected TextView sendButton = null;
    /**
     * Holds the sectioned adapter built by filterContacts. The side index listener reads that
     * adapter back both as a SectionIndexer and as a ContactSectionListAdapter.
     */
    protected ListView contactList = null;
    protected TextView headerDivider = null;
    /**
     * Despite the name, this view carries sideIndexTouchListener, and filterContacts switches it
     * according to whether a search is active.
     */
    protected ImageView emptyImage = null;
    /**
     * Looked up by resource name rather than by R.id in onCreateView, and carries
     * filterTextWatcher.
     */
    protected EditText searchEdit = null;
    protected RelativeLayout keywordLayout = null;
    /**
     * The floating letter shown while the side index is touched; it is animated with
     * fadeInAnimation and fadeOutAnimation.
     */
    protected TextView sectionLabel = null;

    /**
     * Recomputed from the filter text length in filterContacts and passed into every new
     * ContactSectionListAdapter.
     */
    private boolean isSearching = false;

    /**
     * Cached view of contactList's adapter. filterContacts refreshes it after installing each new
     * adapter, and the touch listener fetches it lazily if it is still null.
     */
    private SectionIndexer sectionIndexer = null;

    /**
     * Each entry owns an equal vertical band of the side index. The touch listener divides the
     * view height by the array's length and indexes into the array.
     */
    private final char[] sectionLetters = {};

    /**
     * Both animations are created in onCreateView, this one running alpha 1 to 0 and
     * fadeInAnimation running 0 to 1. The touch listener starts the fade-in on action value 0 and
     * the fade-out on action value 1.
     */
    private AlphaAnimation fadeOutAnimation = null;
    private AlphaAnimation fadeInAnimation = null;

    /**
     * Maps the two tab ids to applyTabMode. Any other checked id, including the -1 that RadioGroup
     * reports when the check is cleared, is ignored.
     */
    RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.contacts_list_tab:
                    applyTabMode(StringDecoder.decodeBytesKeyF(1047545076, 253701634, new byte[]{}, 1397117950));
                    break;
                case R.id.contacts_add_tab:
                    applyTabMode(StringDecoder.decodeBytesKeyH(new byte[]{}, -256812450, 967469190, -856496414, 2102966219));
                    break;
            }
        }
    };

    /**
     * Turns a touch on the side index into a section letter and moves contactList to it. The
     * touched view's height, read reflectively, is split evenly across sectionLetters, and the
     * touch coordinate divided by that band height picks the letter. The letter is looked up in
     * the adapter's section map, and the result becomes a list position through sectionIndexer.
     * The event is always consumed with true unless an exception escapes through rethrow.
     */
    View.OnTouchListener sideIndexTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            try {
                Class<?> viewClass = view.getClass();
                String heightMethodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 245591958, -1548787124);
                byte[] key = new byte[1];
                Integer zero = 0;
                key[0] = -37;
                // itemHeight is the band height for one letter. Each new Class[...] and new
                // Object[...] length comes from a ternary that yields 0 or 1, so these arrays are
                // either empty or hold one null slot, depending on the StringDecoder result.
                int itemHeight = ((Integer) viewClass.getMethod(heightMethodName,
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(key, 1875918408, 914034192, -1843990632,
                        -70653057)) > 1 ? 1 : 0])
                        .invoke(view,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1875918408, 914034192,
                        -1843990632, -70653057)) > 1 ? 1 : 0])).intValue() / sectionLetters.length;
                // The float coordinate is divided by the band height and cast to int, which
                // truncates. For example, a band of 20 and a coordinate of 105.0 give 5.25, then
                // 5.
                int sectionIndex = (int) ((Float) event.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1083435133, 167647117, 75542844),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1875918408, 914034192,
                        -1843990632, -70653057)) > 1 ? 1 : 0])
                        .invoke(event,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1875918408, 914034192,
                        -1843990632, -70653057)) > 1 ? 1 : 0])).floatValue() / itemHeight;
                // An index at or past the end is pulled back to the length minus a value of 0 or 1
                // from StringDecoder. A negative index becomes 0 or 1 in the same way.
                if (sectionIndex >= sectionLetters.length) {
                    sectionIndex = sectionLetters.length
                            - (Integer.parseInt(StringDecoder.decodeBytesKeyE(-1246743748, new byte[]{}, 27831792,
                            392267647)) > 0 ? 1 : 0);
                } else if (sectionIndex < 0) {
                    if (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1875918408, 914034192, -1843990632,
                            -70653057)) > 1) {
                        sectionIndex = 1;
                    } else {
                        sectionIndex = 0;
                    }
                }
                // React to down, move and up touches on the side index
                if (((Integer) event.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyO(-2147291483, new byte[]{}, 1288416995),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1875918408, 914034192,
                        -1843990632, -70653057)) > 1 ? 1 : 0])
                        .invoke(event,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1875918408, 914034192,
                        -1843990632, -70653057)) > 1 ? 1 : 0])).intValue() == 0 || ((Integer) event.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyO(-2147291483, new byte[]{}, 1288416995),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1875918408, 914034192,
                        -1843990632, -70653057)) > 1 ? 1 : 0])
                        .invoke(event,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1875918408, 914034192,
                        -1843990632, -70653057)) > 1 ? 1 : 0])).intValue() == 2 || ((Integer) event.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyO(-2147291483, new byte[]{}, 1288416995))
                        .invoke(event)).intValue() == 1) {
                    // On action value 0, a non-empty search text is replaced with a StringDecoder
                    // string. Then sectionLabel receives int 0 and starts fadeInAnimation.
                    if (((Integer) event.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyO(-2147291483, new byte[]{},
                            1288416995)).invoke(event)).intValue() == 0) {
                        EditText searchText = searchEdit;
                        Editable editable = (Editable) searchText.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyC(-1224384993, 421026027, new byte[]{}))
                                .invoke(searchText);
                        if (((Integer) editable.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 840619761, -1796926411))
                                .invoke(editable)).intValue() > 0) {
                            EditText clearedText = searchEdit;
                            String emptyText = StringDecoder.decodeBytesKeyE(-1667051218, new byte[0], -1603113665,
                                    -1568730737);
                            clearedText.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyJ(140372585, 949874585, new byte[]{},
                                    23774937, -567839106), CharSequence.class).invoke(clearedText, emptyText);
                        }
                        TextView label = sectionLabel;
                        label.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyF(-885059758, 884858992,
                                new byte[]{}, 1485335695),
                                int.class).invoke(label, zero);
                        TextView animatedLabel = sectionLabel;
                        AlphaAnimation animation = fadeInAnimation;
                        animatedLabel.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyC(1747808381, 1722189401,
                                new byte[]{}), Animation.class)
                                .invoke(animatedLabel, animation);
                    } else if (((Integer) event.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyO(-2147291483, new byte[]{},
                            1288416995)).invoke(event)).intValue() == 1) {
                        // On action value 1, the label starts fadeOutAnimation first and then
                        // receives int 8, the reverse order of the press branch.
                        TextView animatedLabel = sectionLabel;
                        AlphaAnimation animation = fadeOutAnimation;
                        animatedLabel.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyC(1747808381, 1722189401,
                                new byte[]{}), Animation.class)
                                .invoke(animatedLabel, animation);
                        TextView label = sectionLabel;
                        label.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyF(-885059758, 884858992,
                                new byte[]{}, 1485335695),
                                int.class).invoke(label, 8);
                    }
                    // The lazy fetch covers touches that arrive before filterContacts has cached
                    // the indexer.
                    if (sectionIndexer == null) {
                        ContactsFragment fragment = ContactsFragment.this;
                        ListView list = fragment.contactList;
                        fragment.sectionIndexer = (SectionIndexer) (ListAdapter) list.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyI(-244256370,
                                new byte[]{}, 1359262055, -1353373835,
                                -684301572)).invoke(list);
                    }
                    ListView list = contactList;
                    // Cast to ContactSectionListAdapter, so contactList must hold the adapter that
                    // filterContacts installs. getSectionIndex supplies the map from section
                    // strings to the Integer values used below.
                    ContactSectionListAdapter adapter = (ContactSectionListAdapter) (ListAdapter) list.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(-244256370, new byte[]{},
                            1359262055, -1353373835, -684301572)).invoke(list);
                    HashMap<String, Integer> sectionMap = adapter.getSectionIndex();
                    // The char becomes a String through a static char-parameter method on a class
                    // loaded by name. That String serves both as the map key and as the label
                    // text.
                    char letter = sectionLetters[sectionIndex];
                    String sectionString = (String) Class.forName(StringDecoder.decodeBytesKeyJ(1879893608, -1512356879,
                            new byte[]{},
                            -176349710, -632789942))
                            .getMethod(StringDecoder.decodeBytesKeyJ(1678240515, -1218683940, new byte[]{},
                            -1040643743, 1587495018), char.class).invoke(null, letter);
                    // The result is null when the touched letter has no entry in the section map.
                    Integer sectionPosition = (Integer) sectionMap.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(1074910926, 201046091, new byte[]{}, -1311989362,
                            1558878645),
                            Object.class).invoke(sectionMap, sectionString);
                    TextView label = sectionLabel;
                    label.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(140372585, 949874585, new byte[]{},
                            23774937, -567839106), CharSequence.class).invoke(label, sectionString);
                    // A letter without a section falls back by comparing it with three
                    // StringDecoder strings. The first maps to 0, the second or third to the
                    // adapter's last row, and anything else ends handling without moving the list.
                    // With 50 rows the last-row value is getCount() − 1 = 49.
                    if (sectionPosition == null) {
                        String firstSection = StringDecoder.decodeBytesKeyH(new byte[]{}, -128502013, 1932481621,
                                492082080, 1012355603);
                        Object fallbackPosition;
                        if ((Boolean) firstSection.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyK(-200542106, -1660248358, -1400654860,
                                new byte[]{}, -1321125967), Object.class).invoke(firstSection, sectionString)) {
                            fallbackPosition = Class.forName(StringDecoder.decodeBytesKeyF(1703750899, 2046081406,
                                    new byte[]{},
                                    -1370913215))
                                    .getMethod(StringDecoder.decodeBytesKeyJ(1678240515, -1218683940,
                                    new byte[]{}, -1040643743, 1587495018), int.class)
                                    .invoke(null, zero);
                        } else {
                            String lastSection = StringDecoder.decodeBytesKeyK(914736373, -374604605, 1314141502,
                                    new byte[]{}, 153423370);
                            if (!(Boolean) lastSection.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyK(-200542106, -1660248358, -1400654860,
                                    new byte[]{}, -1321125967), Object.class).invoke(lastSection, sectionString)) {
                                String otherSection = StringDecoder.decodeBytesKeyA(new byte[]{}, 812836400, -210626177);
                                if (!(Boolean) otherSection.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyK(-200542106, -1660248358, -1400654860,
                                        new byte[]{}, -1321125967), Object.class).invoke(otherSection, sectionString)) {
                                    // The event is still consumed here, and the label text has
                                    // already been updated above.
                                    return true;
                                }
                            }
                            // With an empty adapter this value is -1.
                            int lastIndex = adapter.getCount() - 1;
                            fallbackPosition = Class.forName(StringDecoder.decodeBytesKeyF(1703750899, 2046081406,
                                    new byte[]{},
                                    -1370913215))
                                    .getMethod(StringDecoder.decodeBytesKeyJ(1678240515, -1218683940,
                                    new byte[]{}, -1040643743, 1587495018), int.class)
                                    .invoke(null, lastIndex);
                        }
                        sectionPosition = (Integer) fallbackPosition;
                    }
                    SectionIndexer indexer = sectionIndexer;
                    // The Integer is unboxed through a reflective no-argument method and passed to
                    // the indexer's int-parameter method, whose result is the list position.
                    int section = (Integer) sectionPosition.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyK(1715169340, -1663071178, 2109940818,
                            new byte[]{}, 2091477454)).invoke(sectionPosition);
                    int position = (Integer) indexer.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyF(-589993683, -320950897,
                            new byte[]{}, -683413894), int.class).invoke(indexer, section);
                    // A result of -1 leaves contactList untouched.
                    if (position == -1) {
                        return true;
                    }
                    // The resolved position goes to a reflective int-parameter method on
                    // contactList.
                    ListView targetList = contactList;
                    targetList.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-1648293004, -760362263,
                            new byte[]{}, -1119853456, 1663539667),
                            int.class).invoke(targetList, position);
                }
                return true;
            } catch (Throwable thrown) {
                // Any failure, including an InvocationTargetException from the reflective calls,
                // leaves through rethrow without being wrapped.
                throw rethrow(thrown);
            }
        }

        // Throwing as the inferred type T lets a checked exception escape an override that cannot
        // declare it. The RuntimeException return type exists only so the caller can write throw
        // rethrow(...).
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Keeps the search box decoration in step with its contents in afterTextChanged and re-filters
     * the list in onTextChanged. As a result filterContacts, and with it a new adapter, runs on
     * every text change.
     */
    TextWatcher filterTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                Class<?> editableClass = editable.getClass();
                String toStringName = StringDecoder.decodeBytesKeyI(-401048494, new byte[]{}, 1606324666,
                        1481641745, 1291464813);
                byte[] key = new byte[1];
                Integer zero = 0;
                key[0] = 5;
                // The editable's content is fetched as a String through a reflective no-argument
                // method, and an int read from it then picks between the two branches.
                String text = (String) editableClass.getMethod(toStringName,
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(key, -1208461672, -1158869542)) > 1 ? 1
                        : 0])
                        .invoke(editable,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672,
                        -1158869542)) > 1 ? 1 : 0]);
                if (((Integer) text.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-615936539, -2140646334, new byte[]{}, -9452351),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672,
                        -1158869542)) > 1 ? 1 : 0])
                        .invoke(text,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672,
                        -1158869542)) > 1 ? 1 : 0]))
                        .intValue() > 0) {
                    // For non-empty text, each of the four ints passed to searchEdit's four-int
                    // method comes from the same StringDecoder expression, so each is 0 or 1.
                    EditText searchText = searchEdit;
                    int left = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672, -1158869542))
                            > 1 ? 1 : 0;
                    int top = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672, -1158869542))
                            > 1 ? 1 : 0;
                    int right = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672, -1158869542))
                            > 1 ? 1 : 0;
                    int bottom = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672, -1158869542))
                            > 1 ? 1 : 0;
                    Class<?> searchClass = searchText.getClass();
                    String drawablesName = StringDecoder.decodeBytesKeyE(-1792339939,
                            new byte[]{}, -1649708934, -652049997);
                    // Slots 1, 2 and 3 are written explicitly after the computed slot, so this
                    // array needs at least four entries for the call to work.
                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(2045695757, new byte[]{},
                            -206757839, 509206612, -609890617)) > 3 ? 4 : 3];
                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672, -1158869542))
                            > 1 ? 1 : 0] = int.class;
                    paramTypes[1] = int.class;
                    paramTypes[2] = int.class;
                    paramTypes[3] = int.class;
                    searchClass.getMethod(drawablesName, paramTypes).invoke(searchText, left, top, right, bottom);
                    // searchClearImage receives int 0 and addItemButton receives true, together
                    // with the search decoration.
                    ImageView clearImage = searchClearImage;
                    clearImage.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-1536995924, 1307912200,
                            new byte[]{}, -1372719261,
                            -1848410594), int.class).invoke(clearImage, zero);
                    TextView button = addItemButton;
                    button.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyO(456096345, new byte[]{},
                            1370053053), boolean.class).invoke(button, true);
                } else {
                    // For empty text, the search icon resource goes into the first int slot and
                    // zero into the other three. The clear image then gets 8 and the add button
                    // false.
                    EditText searchText = searchEdit;
                    searchText.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyE(-1792339939,
                            new byte[]{}, -1649708934, -652049997), int.class, int.class, int.class, int.class)
                            .invoke(searchText, R.drawable.icon_address_search, zero, zero, zero);
                    ImageView clearImage = searchClearImage;
                    clearImage.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-1536995924, 1307912200,
                            new byte[]{}, -1372719261,
                            -1848410594), int.class).invoke(clearImage, 8);
                    TextView button = addItemButton;
                    button.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyO(456096345, new byte[]{},
                            1370053053), boolean.class).invoke(button, false);
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Nothing has to happen before a change.
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Reads searchEdit directly instead of the sequence argument, so the filter always
            // sees the box's full current text.
            try {
                ContactsFragment fragment = ContactsFragment.this;
                EditText searchText = fragment.searchEdit;
                Editable editable = (Editable) searchText.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1861945752, 500873462,
                        1985978583, 820960944),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672,
                        -1158869542)) > 1 ? 1 : 0])
                        .invoke(searchText,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672,
                        -1158869542)) > 1 ? 1 : 0]);
                // Any exception from filterContacts propagates out of this text callback through
                // rethrow.
                fragment.filterContacts((String) editable.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-401048494, new byte[]{}, 1606324666,
                        1481641745, 1291464813),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672,
                        -1158869542)) > 1 ? 1 : 0])
                        .invoke(editable,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1208461672,
                        -1158869542)) <= 1 ? 0 : 1]));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Same unchecked rethrow as the other listeners, scoped to this watcher.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Tracks the add-tab name field. A non-empty name sends StringDecoder-derived values to
     * addDeleteImage and addItemButton, and an empty name sends 8 and false. Only afterTextChanged
     * does any work.
     */
    TextWatcher addNameTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // The name text is read reflectively from the editable, and an int read from it
                // picks the branch below.
                String text = (String) editable.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-327978412, 495540940, 1945890744,
                        new byte[]{}, 1280359091),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(1481797917, 1376307381, -288203703,
                        1279659587, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(editable,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1481797917, 1376307381, -288203703,
                        1279659587, new byte[]{})) > 1 ? 1 : 0]);
                if (((Integer) text.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(835812578, -1688095015, new byte[]{}, 937239980,
                        1270713450),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(1481797917, 1376307381, -288203703,
                        1279659587, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(text,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1481797917, 1376307381, -288203703,
                        1279659587, new byte[]{})) > 1 ? 1 : 0])).intValue() > 0) {
                    ImageView deleteImage = addDeleteImage;
                    int visibility = Integer.parseInt(StringDecoder.decodeBytesKeyL(1481797917, 1376307381, -288203703,
                            1279659587, new byte[]{})) > 1 ? 1 : 0;
                    Class<?> imageClass = deleteImage.getClass();
                    String visibilityName = StringDecoder.decodeBytesKeyJ(755922609, 179805635,
                            new byte[]{}, -664843256, 1392410939);
                    // The array length and the slot index come from separate StringDecoder
                    // comparisons. The call needs a length of 1 and an index of 0.
                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1061381097, 1221290538,
                            670943310, new byte[]{})) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1481797917, 1376307381, -288203703,
                            1279659587, new byte[]{})) > 1 ? 1 : 0] = int.class;
                    Method method = imageClass.getMethod(visibilityName, paramTypes);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1061381097, 1221290538,
                            670943310, new byte[]{})) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyL(1481797917, 1376307381, -288203703, 1279659587,
                            new byte[]{})) > 1 ? 1 : 0] = visibility;
                    method.invoke(deleteImage, args);
                    TextView button = addItemButton;
                    // The boolean for addItemButton comes from a StringDecoder comparison, not a
                    // literal.
                    boolean enabled = Integer.parseInt(StringDecoder.decodeBytesKeyG(1061381097, 1221290538, 670943310,
                            new byte[]{})) > 0;
                    button.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},
                            -965353083, 752196112), boolean.class).invoke(button, enabled);
                } else {
                    // For an empty name, addDeleteImage receives 8 and addItemButton receives
                    // false.
                    ImageView deleteImage = addDeleteImage;
                    deleteImage.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(755922609, 179805635,
                            new byte[]{}, -664843256, 1392410939),
                            int.class).invoke(deleteImage, 8);
                    TextView button = addItemButton;
                    button.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},
                            -965353083, 752196112), boolean.class).invoke(button, false);
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

        // Same unchecked rethrow, scoped to the add-name watcher.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Handles a tap on a contact row. In multi-select mode it toggles the row's enabled flag and
     * its membership in selectedItems, and asks canSelectMore before adding. In single-select mode
     * it sends the tapped contact at once as a one-element JSON array, addressed to the target
     * string from the fragment arguments.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            try {
                Bundle arguments = ContactsFragment.this.getArguments();
                // The same StringDecoder call supplies the key for reading target from the
                // arguments and for writing it into the outgoing JSON, so the request carries the
                // target under the name it arrived with.
                String targetKey = StringDecoder.decodeBytesKeyK(1824878735, 195098928, -1087604988,
                        new byte[]{}, -272379790);
                // The arguments bundle is dereferenced here, so a fragment created without
                // arguments throws on every tap.
                Class<?> argumentsClass = arguments.getClass();
                String getStringName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1019239092, 2085852545);
                int one = 1;
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2034809456, new byte[]{},
                        1125071804, 1536814749)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(94204613, 1105833406, -1179884028, -1455013546,
                        new byte[]{})) > 1 ? 1 : 0] = String.class;
                Method method = argumentsClass.getMethod(getStringName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2034809456, new byte[]{},
                        1125071804, 1536814749)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyL(94204613, 1105833406, -1179884028, -1455013546,
                        new byte[]{})) > 1 ? 1 : 0] = targetKey;
                String target = (String) method.invoke(arguments, args);
                // position indexes the adapter built over displayItems, so during a search it
                // refers to the filtered list, not to allItems.
                SettingItem item = (SettingItem) contactAdapter.getItem(position);
                if (isMultiSelect) {
                    Object result;
                    // The enabled flag doubles as the selection mark. When it equals one
                    // StringDecoder boolean, it is set to another StringDecoder boolean and the
                    // item is passed to a reflective Object-parameter method on selectedItems.
                    if (item.isEnabled()
                            == Integer.parseInt(StringDecoder.decodeBytesKeyE(-2034809456, new byte[]{}, 1125071804,
                            1536814749)) > 0) {
                        item.setEnabled(Integer.parseInt(StringDecoder.decodeBytesKeyL(94204613, 1105833406,
                                -1179884028, -1455013546, new byte[]{})) > 1);
                        ArrayList<SettingItem> selected = selectedItems;
                        Class<?> selectedClass = selected.getClass();
                        String removeName = StringDecoder.decodeBytesKeyE(149510085, new byte[]{}, -1809517526,
                                648843978);
                        Class[] removeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2034809456,
                                new byte[]{}, 1125071804, 1536814749)) > 0 ? 1 : 0];
                        removeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(94204613, 1105833406, -1179884028,
                                -1455013546, new byte[]{})) > 1 ? 1 : 0] = Object.class;
                        Method removeMethod = selectedClass.getMethod(removeName, removeTypes);
                        Object[] removeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2034809456,
                                new byte[]{}, 1125071804, 1536814749)) > 0 ? 1 : 0];
                        removeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(94204613, 1105833406, -1179884028,
                                -1455013546, new byte[]{})) <= 1 ? 0 : one] = item;
                        result = removeMethod.invoke(selected, removeArgs);
                        ((Boolean) result).booleanValue();
                    } else if (canSelectMore()) {
                        // Only reached when the flag did not match and canSelectMore returned
                        // true. Otherwise the item is left unchanged, and canSelectMore may
                        // already have shown the limit dialog.
                        item.setEnabled(true);
                        ArrayList<SettingItem> selected = selectedItems;
                        result = selected.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyK(589501777, -1783093926, 331311832, new byte[]{},
                                -1853503429), Object.class).invoke(selected, item);
                        ((Boolean) result).booleanValue();
                    }
                    // Both adapters show the same SettingItem objects, so both are notified after
                    // the flag and list change. The bar is refreshed last so its count matches
                    // selectedItems.
                    selectedAdapter.notifyDataSetChanged();
                    contactAdapter.notifyDataSetChanged();
                    refreshSelectedBar();
                } else {
                    // The single-select path builds one JSON object from the item's title and
                    // summary.
                    JSONArray contacts = new JSONArray();
                    JSONObject contact = new JSONObject();
                    try {
                        contact.put(StringDecoder.decodeBytesKeyO(-355273202, new byte[]{}, -529745248), item.getTitle());
                        contact.put(StringDecoder.decodeBytesKeyO(-741596067, new byte[]{}, -548822911), item.getSummary());
                    } catch (Exception e) {
                        // A failing put is logged through a static (String, String, Throwable)
                        // method on a class loaded by name. The object is still appended with
                        // whatever fields succeeded.
                        String tag = logTag;
                        String message = StringDecoder.decodeBytesKeyG(1748970175, 327676080, 1454190466,
                                new byte[]{});
                        ((Integer) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 1152171720, 1880002485))
                                .getMethod(StringDecoder.decodeBytesKeyF(879660850, 263791774, new byte[]{}, -1584986791),
                                String.class, String.class, Throwable.class).invoke(null, tag, message, e)).intValue();
                    }
                    // Appends the contact object to the array through a reflective
                    // Object-parameter method.
                    contacts.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyO(-33878452, new byte[]{}, -54685423), Object.class)
                            .invoke(contacts, contact);
                    JSONObject sendObject = null;
                    try {
                        // The request body is parsed from a string made of two StringDecoder
                        // pieces around the array's text form, so the combined text must be valid
                        // JSON.
                        sendObject = new JSONObject(StringDecoder.decodeBytesKeyF(1536985886, 1803554192,
                                new byte[]{},
                                83874054) + contacts
                                + StringDecoder.decodeBytesKeyI(957361436, new byte[]{}, 687785933, -386273432, -483878126));
                        sendObject.put(StringDecoder.decodeBytesKeyK(1824878735, 195098928, -1087604988,
                                new byte[]{}, -272379790), target);
                    } catch (JSONException e) {
                        // On a JSONException, a no-argument method runs on the exception and
                        // sendObject stays null, which is then what sendJsonRequestWithTarget
                        // receives.
                        e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyO(-2140250128,
                                new byte[]{},
                                -828258724)).invoke(e);
                    }
                    // Both page ids come from the host activity, and getHistoryBackPageId is asked
                    // for 1.
                    CommonActivity activity = (CommonActivity) ContactsFragment.this.getActivity();
                    activity.sendJsonRequestWithTarget(activity.getCurrentPageId(), sendObject,
                            activity.getHistoryBackPageId(1));
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Same unchecked rethrow, scoped to the item click listener.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Decides whether one more item may join selectedItems. With maxCount 0 the limit is skipped.
     * Otherwise, once the size reaches maxCount, it formats a message with the current count,
     * shows it through showMessageDialog and returns false. For maxCount 3, sizes 0 to 2 pass and
     * size 3 is refused.
     */
    private boolean canSelectMore() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int limit = this.maxCount;
        boolean checkResult = false;
        if (limit != 0) {
            ArrayList<SettingItem> selected = this.selectedItems;
            if (((Integer) selected.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-919998358, 763635059, new byte[]{}, 1848657298, 1435302214),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0])
                    .invoke(selected,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0])).intValue() >= this.maxCount) {
                // The format resource is one of two string ids, chosen by comparing a
                // StringDecoder number with a fixed threshold.
                String format = getString(Integer.parseInt(StringDecoder.decodeBytesKeyI(-109912406,
                        new byte[]{}, 1882263445, -41943407, 1971937802))
                        > 2131755318 ? R.string.contact_share : R.string.contact_max_conunt);
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                        1117811465)) > 0 ? 1 : 0];
                int argIndex = Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0;
                ArrayList<SettingItem> counted = this.selectedItems;
                // The count is read again and boxed through a static int-parameter method on a
                // class loaded by name before it becomes the format argument.
                int count = (Integer) counted.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-919998358, 763635059, new byte[]{}, 1848657298,
                        1435302214),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0])
                        .invoke(counted,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0]);
                Class<?> integerClass = Class.forName(StringDecoder.decodeBytesKeyJ(-1950781779, 1317719320,
                        new byte[]{}, -576587572, -916993523));
                String valueOfName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1926249099, 1691180150);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                        1117811465)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0] = int.class;
                formatArgs[argIndex] = (Integer) integerClass.getMethod(valueOfName, paramTypes).invoke(null, count);
                // The message comes from a static (String, Object[]) method on a class loaded by
                // name, and is shown as a dialog before the method returns false.
                showMessageDialog((String) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1915646482,
                        -455271931))
                        .getMethod(StringDecoder.decodeBytesKeyO(184406234, new byte[]{}, 282940477), String.class,
                        Object[].class).invoke(null, format, formatArgs));
                return false;
            }
        }
        // When no limit blocks, the result is true or checkResult, which is false, depending on a
        // StringDecoder comparison.
        return Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{}, 1117811465)) > 0 ? true
                : checkResult;
    }

    /**
     * Creates a fresh selectedItems list and wires up the horizontal selected bar. That means a
     * ContactsAdapter over the list, an ItemTapInterceptor that forwards taps to a
     * ContactsFragmentSelectedItemTapListener, and a horizontal LinearLayoutManager. It must run
     * after selectedList has been resolved. Each call replaces selectedItems, which drops any
     * earlier selection.
     */
    private void initSelectedList() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        selectedItems = new ArrayList<>();
        FragmentActivity activity = getActivity();
        // The Context for ContactsAdapter comes from a no-argument method on the activity, invoked
        // reflectively.
        this.selectedAdapter = new ContactsAdapter((Context) activity.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1878239109, 1478539218),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])
                .invoke(activity,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0]), selectedItems);
        RecyclerView list = this.selectedList;
        ContactsAdapter adapter = this.selectedAdapter;
        Class<?> listClass = list.getClass();
        String setAdapterName = StringDecoder.decodeBytesKeyE(-2055085039, new byte[]{}, 460742921,
                -1612300632);
        Class[] adapterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                1117811465)) > 0 ? 1 : 0];
        adapterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = RecyclerView.Adapter.class;
        Method setAdapter = listClass.getMethod(setAdapterName, adapterTypes);
        Object[] adapterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                1117811465)) > 0 ? 1 : 0];
        adapterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = adapter;
        // The adapter is attached through the method that takes a RecyclerView.Adapter.
        setAdapter.invoke(list, adapterArgs);
        RecyclerView touchList = this.selectedList;
        FragmentActivity touchActivity = getActivity();
        // The interceptor gets a listener bound to this fragment, so taps on the bar call back
        // into it.
        ItemTapInterceptor interceptor = new ItemTapInterceptor((Context) touchActivity.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1878239109, 1478539218),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])
                .invoke(touchActivity,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0]), new ContactsFragmentSelectedItemTapListener(this));
        Class<?> touchListClass = touchList.getClass();
        String addTouchListenerName = StringDecoder.decodeBytesKeyI(-1483043082,
                new byte[]{}, -1426079942, 1643909144, -883867622);
        Class[] touchTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                1117811465)) > 0 ? 1 : 0];
        touchTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = RecyclerView.OnItemTouchListener.class;
        touchListClass.getMethod(addTouchListenerName, touchTypes).invoke(touchList, interceptor);
        FragmentActivity managerActivity = getActivity();
        // Horizontal and not reversed. refreshSelectedBar depends on this manager being a
        // LinearLayoutManager.
        this.layoutManager = new LinearLayoutManager((Context) managerActivity.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1878239109, 1478539218))
                .invoke(managerActivity), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView managedList = this.selectedList;
        RecyclerView.LayoutManager manager = this.layoutManager;
        managedList.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(1726333054, -394141164,
                new byte[]{}, 1168568609,
                -1217153399), RecyclerView.LayoutManager.class).invoke(managedList, manager);
    }

    /**
     * Switches between the contact list tab and the add tab by comparing tabMode with two
     * StringDecoder strings. The list branch gives listContainer a StringDecoder-derived int,
     * gives addContainer 8 and resets the add-name field. The add branch gives the list 8 and the
     * add container 0, and resets the search field. A tabMode matching neither changes no view.
     * tabMode must be non-null because it receives the comparison call.
     */
    private void applyTabMode(String tabMode) {
        try {
            String listMode = StringDecoder.decodeBytesKeyA(new byte[]{}, 729840046, 1027886316);
            Class<?> modeClass = tabMode.getClass();
            String equalsName = StringDecoder.decodeBytesKeyF(-2019090753, -898985914, new byte[]{}, -376551783);
            Class[] equalsTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            equalsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = Object.class;
            Method equalsMethod = modeClass.getMethod(equalsName, equalsTypes);
            Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            equalsArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = listMode;
            // The string comparison runs through a reflective Object-parameter method, with
            // tabMode as the receiver.
            if ((Boolean) equalsMethod.invoke(tabMode, equalsArgs)) {
                LinearLayout list = this.listContainer;
                int visibility = Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0;
                Class<?> listClass = list.getClass();
                String visibilityName = StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                        new byte[]{});
                Class[] visibilityTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890,
                        new byte[]{}, 1117811465)) > 0 ? 1 : 0];
                visibilityTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0] = int.class;
                Method visibilityMethod = listClass.getMethod(visibilityName, visibilityTypes);
                Object[] visibilityArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890,
                        new byte[]{}, 1117811465)) > 0 ? 1 : 0];
                visibilityArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0] = visibility;
                visibilityMethod.invoke(list, visibilityArgs);
                LinearLayout add = this.addContainer;
                Class<?> addClass = add.getClass();
                String addVisibilityName = StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                        new byte[]{});
                Class[] addTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                        1117811465)) > 0 ? 1 : 0];
                addTypes[0] = int.class;
                addClass.getMethod(addVisibilityName, addTypes).invoke(add, 8);
                // Showing the list tab gives the add-name field a StringDecoder string through a
                // CharSequence-parameter method.
                EditText nameEdit = this.addItemNameEdit;
                String emptyText = StringDecoder.decodeBytesKeyG(485920883, 2048671023, -935275134, new byte[0]);
                nameEdit.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-1516201352, new byte[]{}, -79408077,
                        -809209935), CharSequence.class).invoke(nameEdit, emptyText);
            } else {
                String addMode = StringDecoder.decodeBytesKeyI(1085938554,
                        new byte[]{},
                        -205741013, -1225173991, 1668051779);
                if ((Boolean) tabMode.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-2019090753, -898985914, new byte[]{}, -376551783),
                        Object.class).invoke(tabMode, addMode)) {
                    LinearLayout list = this.listContainer;
                    list.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                            new byte[]{}), int.class)
                            .invoke(list, 8);
                    LinearLayout add = this.addContainer;
                    add.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                            new byte[]{}), int.class)
                            .invoke(add, 0);
                    // Showing the add tab resets searchEdit instead, in the same way.
                    EditText search = this.searchEdit;
                    String emptyText = StringDecoder.decodeBytesKeyG(485920883, 2048671023, -935275134, new byte[0]);
                    search.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyE(-1516201352, new byte[]{}, -79408077,
                            -809209935), CharSequence.class).invoke(search, emptyText);
                }
            }
            // Runs after the view changes for both branches and for unmatched modes.
            commonActivity.hideKeyboardFromFocus();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Brings the selected bar in line with selectedItems. With one or more items, it updates the
     * optional line image and the container, writes the count followed by a StringDecoder suffix,
     * passes true to sendButton and moves the bar to the last item. With none, it passes 8 to the
     * line and the container, sets a StringDecoder text and passes false to sendButton. It is
     * package-visible and final, and it needs selectedItems, the LinearLayoutManager and the bar
     * views to exist already.
     */
    final void refreshSelectedBar() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ArrayList<SettingItem> selected = this.selectedItems;
        if (((Integer) selected.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-919998358, 763635059, new byte[]{}, 1848657298, 1435302214),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])
                .invoke(selected,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])).intValue() > 0) {
            // The line image is touched only when showSelectedLine is true.
            if (showSelectedLine) {
                ImageView line = this.selectedLineImage;
                int visibility = Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0;
                Class<?> lineClass = line.getClass();
                String visibilityName = StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                        new byte[]{});
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                        1117811465)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0] = int.class;
                Method method = lineClass.getMethod(visibilityName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                        1117811465)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                        -1899287534)) > 1 ? 1 : 0] = visibility;
                method.invoke(line, args);
            }
            LinearLayout container = this.selectedContainer;
            int visibility = Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0;
            Class<?> containerClass = container.getClass();
            String visibilityName = StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = int.class;
            containerClass.getMethod(visibilityName, paramTypes).invoke(container, visibility);
            TextView countText = this.selectedCountText;
            StringBuilder builder = new StringBuilder();
            ArrayList<SettingItem> counted = this.selectedItems;
            // The label is the size and then the suffix, joined with a StringBuilder; three items
            // give "3" followed by the suffix.
            int count = (Integer) counted.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-919998358, 763635059, new byte[]{}, 1848657298,
                    1435302214))
                    .invoke(counted);
            StringBuilder withCount = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                    -1654619198), int.class).invoke(builder, count);
            String suffix = StringDecoder.decodeBytesKeyE(1839257067, new byte[]{}, 1931482461, -441320052);
            StringBuilder withSuffix = (StringBuilder) withCount.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                    -1654619198), String.class).invoke(withCount, suffix);
            String countLabel = (String) withSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(335087361, 791382626, -614642320, -456230524,
                    new byte[]{})).invoke(withSuffix);
            countText.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1516201352, new byte[]{}, -79408077,
                    -809209935), CharSequence.class).invoke(countText, countLabel);
            TextView button = this.sendButton;
            button.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1172729797, 1208740050,
                    -1016925054, -843551213), boolean.class).invoke(button, true);
            RecyclerView list = this.selectedList;
            // Needs the LinearLayoutManager installed by initSelectedList.
            LinearLayoutManager manager = (LinearLayoutManager) (RecyclerView.LayoutManager) list.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-782337250, -2107778041, 329068995, 1499169796,
                    new byte[]{})).invoke(list);
            ArrayList<SettingItem> items = this.selectedItems;
            // lastPosition is size − 1, the index of the last entry. With 4 items it is 3, and it
            // is passed together with a second int of 0.
            int lastPosition = ((Integer) items.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-919998358, 763635059, new byte[]{}, 1848657298,
                    1435302214))
                    .invoke(items)).intValue() - 1;
            manager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1949406864, 367866449,
                    new byte[]{}), int.class, int.class).invoke(manager, lastPosition, 0);
        } else {
            // With an empty selection, the same views receive 8, the count text gets a
            // StringDecoder string and sendButton gets false.
            if (showSelectedLine) {
                ImageView line = this.selectedLineImage;
                line.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                        new byte[]{}), int.class).invoke(line, 8);
            }
            LinearLayout container = this.selectedContainer;
            container.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(container, 8);
            TextView countText = this.selectedCountText;
            String emptyText = StringDecoder.decodeBytesKeyG(485920883, 2048671023, -935275134, new byte[0]);
            countText.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1516201352, new byte[]{}, -79408077,
                    -809209935), CharSequence.class).invoke(countText, emptyText);
            TextView button = this.sendButton;
            button.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1172729797, 1208740050,
                    -1016925054, -843551213), boolean.class).invoke(button, false);
        }
    }

    /**
     * Sends the items in selectedItems, in list order, as a JSON array of title and summary
     * objects. The array is wrapped into a request object with the target from the fragment
     * arguments and sent through the host activity. The loop starts at index 0 or 1, depending on
     * a StringDecoder comparison.
     */
    private void sendSelectedContacts() {
        try {
            Bundle arguments = getArguments();
            // This same StringDecoder call supplies the key both for reading target and for
            // writing it into sendObject.
            String targetKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 362614531, 592784772,
                    -402003624);
            Class<?> argumentsClass = arguments.getClass();
            String getStringName = StringDecoder.decodeBytesKeyC(1438410694, -1046263094, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = String.class;
            Method method = argumentsClass.getMethod(getStringName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = targetKey;
            String target = (String) method.invoke(arguments, args);
            JSONArray product = new JSONArray();
            int i = Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0;
            while (true) {
                ArrayList<SettingItem> selected = this.selectedItems;
                // The size is read again on every pass, and the loop stops once i reaches it.
                if (i >= ((Integer) selected.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-919998358, 763635059, new byte[]{}, 1848657298,
                        1435302214),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0])
                        .invoke(selected,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0])).intValue()) {
                    break;
                }
                ArrayList<SettingItem> source = this.selectedItems;
                Class<?> sourceClass = source.getClass();
                String getName = StringDecoder.decodeBytesKeyH(new byte[]{}, 1541726770, -1007917380, 35338141,
                        -1910592970);
                Class[] getTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                        1117811465)) > 0 ? 1 : 0];
                getTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                        -1983023393, -1899287534)) > 1 ? 1 : 0] = int.class;
                Method getMethod = sourceClass.getMethod(getName, getTypes);
                Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                        1117811465)) > 0 ? 1 : 0];
                // The index always goes into slot 0 here, so getArgs needs at least one slot.
                getArgs[0] = i;
                SettingItem item = (SettingItem) getMethod.invoke(source, getArgs);
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decodeBytesKeyA(new byte[]{}, 1251469699, -2051902302), item.getTitle());
                    object.put(StringDecoder.decodeBytesKeyD(new byte[]{}, -2016759980, 1946685474, 1277116219),
                            item.getSummary());
                } catch (Exception e) {
                    // A failing put is logged through a static (String, String, Throwable) method
                    // on a class loaded by name, and the partly filled object is still appended.
                    String tag = this.logTag;
                    String message = StringDecoder.decodeBytesKeyA(new byte[]{}, 1474991811, 1894830445);
                    ((Integer) Class.forName(StringDecoder.decodeBytesKeyG(1956769078, -1550703852, -1341656659,
                            new byte[]{}))
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 421868381, -898868099, -1799209089),
                            String.class, String.class, Throwable.class).invoke(null, tag, message, e)).intValue();
                }
                // Appends each object through a reflective Object-parameter method, so the array
                // keeps the order of selectedItems.
                product.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-1675019635, -1883299022, new byte[]{}), Object.class)
                        .invoke(product, object);
                i++;
            }
            JSONObject sendObject = null;
            try {
                // Wrapped the same way as the single-contact path. If parsing or the put throws,
                // sendObject stays null and is still sent.
                sendObject = new JSONObject(StringDecoder.decodeBytesKeyC(825044573, 1075183127,
                        new byte[]{}) + product
                        + StringDecoder.decodeBytesKeyK(832146202, -1121466888, -1095034639, new byte[]{}, 1065832231));
                sendObject.put(StringDecoder.decodeBytesKeyD(new byte[]{}, 362614531, 592784772,
                        -402003624), target);
            } catch (JSONException e) {
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(419100380,
                        new byte[]{},
                        -1699467265, -827367160)).invoke(e);
            }
            // Routed through the host activity's current page, with a history-back id requested
            // for 1.
            CommonActivity activity = (CommonActivity) getActivity();
            activity.sendJsonRequestWithTarget(activity.getCurrentPageId(), sendObject,
                    activity.getHistoryBackPageId(1));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds allItems from the contacts query and sets up the screen around the result. A
     * non-empty cursor shows the list and the keyword area, and shows sendButton only in
     * multi-select. An empty cursor shows the no-contacts message and hides those views. In line
     * mode an extra SettingItem goes into both allItems and selectedItems. Each row's first two
     * columns become a SettingItem, and the list then passes through filterContacts. It needs
     * context, the views from onCreateView and selectedItems.
     */
    private void loadContacts() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        byte[] key = new byte[1];
        Integer zero = 0;
        key[0] = 60;
        isSearching = Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, key, -1983023393,
                -1899287534)) > 1;
        ArrayList<SettingItem> items = this.allItems;
        // A no-argument method on allItems runs before any row is appended.
        items.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(1627717063, new byte[]{}, -1439482732, 342098589, -694565870),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])
                .invoke(items,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0]);
        Cursor cursor = queryContacts();
        // The branch depends on an int from a no-argument cursor method being above zero.
        if (((Integer) cursor.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1966703817, 1303880653,
                1430188125),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])
                .invoke(cursor,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])).intValue() > 0) {
            TextView divider = this.headerDivider;
            Context ctx = this.context;
            // One of two string ids is chosen by comparing a StringDecoder number with a fixed
            // threshold.
            int messageId = Integer.parseInt(StringDecoder.decodeBytesKeyE(-355990871, new byte[]{},
                    938616818, -514841270)) > 2131755321 ? R.string.copy : R.string.contacts_no_search_list;
            Class<?> contextClass = ctx.getClass();
            String getStringName = StringDecoder.decodeBytesKeyC(1438410694, -1046263094, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = int.class;
            Method method = contextClass.getMethod(getStringName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = messageId;
            String message = (String) method.invoke(ctx, args);
            divider.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1516201352, new byte[]{}, -79408077,
                    -809209935), CharSequence.class).invoke(divider, message);
            ListView list = this.contactList;
            list.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(list, zero);
            RelativeLayout keyword = this.keywordLayout;
            keyword.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(keyword, zero);
            // sendButton follows isMultiSelect here, but the line-mode block below can override
            // it.
            if (isMultiSelect) {
                TextView button = this.sendButton;
                button.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                        new byte[]{}), int.class)
                        .invoke(button, zero);
            } else {
                TextView button = this.sendButton;
                button.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                        new byte[]{}), int.class).invoke(button, 8);
            }
        } else {
            // With an empty cursor, the header shows contacts_no_list, the list gets 4, and the
            // keyword area, emptyImage and sendButton get 8.
            TextView divider = this.headerDivider;
            Context ctx = this.context;
            String message = (String) ctx.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1438410694, -1046263094, new byte[]{}),
                    int.class).invoke(ctx, R.string.contacts_no_list);
            divider.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1516201352, new byte[]{}, -79408077,
                    -809209935), CharSequence.class).invoke(divider, message);
            ListView list = this.contactList;
            list.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(list, 4);
            RelativeLayout keyword = this.keywordLayout;
            keyword.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(keyword, 8);
            ImageView indexImage = this.emptyImage;
            indexImage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(indexImage, 8);
            TextView button = this.sendButton;
            button.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(button, 8);
        }
        // Line mode always passes 0 to sendButton and tabGroup, overriding the cursor branch. It
        // also puts one item, whose third constructor argument is true, into both lists.
        if (showSelectedLine) {
            TextView button = this.sendButton;
            button.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(button, zero);
            RadioGroup tabs = this.tabGroup;
            tabs.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(tabs, zero);
            SettingItem newItem = new SettingItem(StringDecoder.decodeBytesKeyL(-1551808730, 340713933, -287184327,
                    862151253, new byte[]{}),
                    StringDecoder.decodeBytesKeyG(485920883, 2048671023, -935275134, new byte[0]), true);
            // Added before any cursor row is appended in this call.
            ArrayList<SettingItem> all = this.allItems;
            ((Boolean) all.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(571071162, -184221147, new byte[]{}, 178765270, 1772524792),
                    Object.class).invoke(all, newItem)).booleanValue();
            ArrayList<SettingItem> selected = this.selectedItems;
            ((Boolean) selected.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(571071162, -184221147, new byte[]{}, 178765270, 1772524792),
                    Object.class).invoke(selected, newItem)).booleanValue();
            // Refreshes the bar now that selectedItems holds the added item.
            refreshSelectedBar();
        } else {
            RadioGroup tabs = this.tabGroup;
            tabs.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(tabs, 8);
        }
        // The loop starts only if the first boolean no-argument cursor method returns true, and it
        // continues while a second one does. No row is read otherwise.
        if ((Boolean) cursor.getClass()
                .getMethod(StringDecoder.decodeBytesKeyK(-370449658, 170063739, -985861353,
                new byte[]{}, -1942496710)).invoke(cursor)) {
            do {
                // Column 0 becomes the name and column 1 the raw number, both read through the
                // cursor's int-parameter method.
                String name = (String) cursor.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1438410694, -1046263094,
                        new byte[]{}), int.class).invoke(cursor, zero);
                String rawNumber = (String) cursor.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1438410694, -1046263094,
                        new byte[]{}), int.class).invoke(cursor, 1);
                String separator = StringDecoder.decodeBytesKeyL(356530805, 1829631004, 1635513058, -1651800423,
                        new byte[]{});
                String replacement = StringDecoder.decodeBytesKeyG(485920883, 2048671023, -935275134, new byte[0]);
                // Every occurrence of the separator string is replaced through a reflective
                // two-String method before the length checks below.
                String number = (String) rawNumber.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(138147181, 1325583342, -551715274,
                        new byte[]{}, 710209479), String.class,
                        String.class).invoke(rawNumber, separator, replacement);
                // Re-insert separators: 3-3-4 for ten digits, 3-4-rest for longer numbers
                if (((Integer) number.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-1279906419, 1203329832, new byte[]{})).invoke(number))
                        .intValue() == 10) {
                    StringBuilder builder = new StringBuilder();
                    String areaCode = (String) number.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(1946538803, 145116675, new byte[]{}),
                            int.class, int.class).invoke(number, zero, 3);
                    StringBuilder withArea = (StringBuilder) builder.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(builder, areaCode);
                    String firstSeparator = StringDecoder.decodeBytesKeyL(356530805, 1829631004, 1635513058,
                            -1651800423, new byte[]{});
                    StringBuilder withFirstSeparator = (StringBuilder) withArea.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(withArea, firstSeparator);
                    String middle = (String) number.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(1946538803, 145116675, new byte[]{}),
                            int.class, int.class).invoke(number, 3, 6);
                    StringBuilder withMiddle = (StringBuilder) withFirstSeparator.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(withFirstSeparator, middle);
                    String secondSeparator = StringDecoder.decodeBytesKeyL(356530805, 1829631004, 1635513058,
                            -1651800423, new byte[]{});
                    StringBuilder withSecondSeparator = (StringBuilder) withMiddle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(withMiddle, secondSeparator);
                    String rest = (String) number.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(1946538803, 145116675, new byte[]{}),
                            int.class).invoke(number, 6);
                    StringBuilder withRest = (StringBuilder) withSecondSeparator.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(withSecondSeparator, rest);
                    number = (String) withRest.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyL(335087361, 791382626, -614642320, -456230524,
                            new byte[]{})).invoke(withRest);
                } else if (((Integer) number.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-1279906419, 1203329832, new byte[]{})).invoke(number))
                        .intValue() > 8) {
                    // Cuts at 3 and 7 apply to every length above 8 except 10. So 9 characters
                    // give pieces of 3, 4 and 2, 11 give 3, 4 and 4, and 8 or fewer keep the
                    // stripped form.
                    StringBuilder builder = new StringBuilder();
                    String areaCode = (String) number.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(1946538803, 145116675, new byte[]{}),
                            int.class, int.class).invoke(number, zero, 3);
                    StringBuilder withArea = (StringBuilder) builder.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(builder, areaCode);
                    String firstSeparator = StringDecoder.decodeBytesKeyL(356530805, 1829631004, 1635513058,
                            -1651800423, new byte[]{});
                    StringBuilder withFirstSeparator = (StringBuilder) withArea.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(withArea, firstSeparator);
                    String middle = (String) number.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(1946538803, 145116675, new byte[]{}),
                            int.class, int.class).invoke(number, 3, 7);
                    StringBuilder withMiddle = (StringBuilder) withFirstSeparator.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(withFirstSeparator, middle);
                    String secondSeparator = StringDecoder.decodeBytesKeyL(356530805, 1829631004, 1635513058,
                            -1651800423, new byte[]{});
                    StringBuilder withSecondSeparator = (StringBuilder) withMiddle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(withMiddle, secondSeparator);
                    String rest = (String) number.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(1946538803, 145116675, new byte[]{}),
                            int.class).invoke(number, 7);
                    StringBuilder withRest = (StringBuilder) withSecondSeparator.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{},
                            -1087626762, -1654619198), String.class).invoke(withSecondSeparator, rest);
                    number = (String) withRest.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyL(335087361, 791382626, -614642320, -456230524,
                            new byte[]{})).invoke(withRest);
                }
                StringBuilder builder = new StringBuilder();
                StringBuilder withName = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                        -1654619198), String.class).invoke(builder, name);
                StringBuilder withNumber = (StringBuilder) withName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                        -1654619198), String.class).invoke(withName, number);
                String combined = (String) withNumber.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(335087361, 791382626, -614642320, -456230524,
                        new byte[]{})).invoke(withNumber);
                ArrayList<SettingItem> all = this.allItems;
                // Each contact enters allItems with false as the third constructor argument,
                // unlike the item added in line mode.
                SettingItem item = new SettingItem(name, number, false);
                ((Boolean) all.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(571071162, -184221147, new byte[]{}, 178765270,
                        1772524792),
                        Object.class).invoke(all, item)).booleanValue();
            } while ((Boolean) cursor.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-1635544788, -784001432, new byte[]{}))
                    .invoke(cursor));
        }
        ArrayList<SettingItem> all = this.allItems;
        // The list is switched again according to the size of allItems. In line mode the added
        // item keeps the size above zero even when the cursor is empty.
        if (((Integer) all.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-919998358, 763635059, new byte[]{}, 1848657298, 1435302214))
                .invoke(all)).intValue() > 0) {
            ListView list = this.contactList;
            list.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(list, zero);
        } else {
            ListView list = this.contactList;
            list.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(list, 4);
        }
        // Filtering with a StringDecoder string builds the first adapter and caches
        // sectionIndexer.
        filterContacts(StringDecoder.decodeBytesKeyG(485920883, 2048671023, -935275134, new byte[0]));
    }

    /**
     * Picks the rows to show for filterText and installs a new ContactSectionListAdapter over
     * them. When isSearching equals the StringDecoder boolean, emptyImage gets 8 and filteredItems
     * is refilled with each allItems entry whose title passes HangulMatcher.matchesInitials
     * against filterText. Otherwise emptyImage gets 0 and allItems is shown in full. Each call
     * builds a new adapter with the current mode flags and isSearching, and refreshes
     * sectionIndexer from it.
     */
    private void filterContacts(String filterText) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // isSearching follows the text length: a non-empty filter uses one StringDecoder
        // comparison and an empty filter uses the other.
        isSearching = ((Integer) filterText.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(-1279906419, 1203329832, new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])
                .invoke(filterText,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])).intValue() > 0
                ? Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{}, 1117811465)) > 0
                : Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1;
        ArrayList<SettingItem> contacts;
        if (isSearching == Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{}, 1117811465)) > 0) {
            ImageView indexImage = this.emptyImage;
            Class<?> imageClass = indexImage.getClass();
            String visibilityName = StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = int.class;
            Method method = imageClass.getMethod(visibilityName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = 8;
            method.invoke(indexImage, args);
            ArrayList<SettingItem> filtered = this.filteredItems;
            // A no-argument method on filteredItems runs before any match is appended.
            filtered.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(1627717063, new byte[]{}, -1439482732, 342098589,
                    -694565870),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0]).invoke(filtered);
            int index = 0;
            while (true) {
                ArrayList<SettingItem> all = this.allItems;
                if (index >= ((Integer) all.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-919998358, 763635059, new byte[]{}, 1848657298,
                        1435302214))
                        .invoke(all)).intValue()) {
                    break;
                }
                ArrayList<SettingItem> source = this.allItems;
                // Matching looks only at the title and walks allItems in order, so filtered rows
                // keep their original order. The summary is never tested.
                if (HangulMatcher.matchesInitials(((SettingItem) source.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1541726770, -1007917380, 35338141,
                        -1910592970),
                        int.class).invoke(source, index)).getTitle(), filterText)) {
                    ArrayList<SettingItem> target = this.filteredItems;
                    ArrayList<SettingItem> origin = this.allItems;
                    Object match = origin.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1541726770, -1007917380, 35338141,
                            -1910592970),
                            int.class).invoke(origin, index);
                    ((Boolean) target.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(571071162, -184221147, new byte[]{}, 178765270,
                            1772524792),
                            Object.class).invoke(target, match)).booleanValue();
                }
                index++;
            }
            contacts = this.filteredItems;
        } else {
            ImageView indexImage = this.emptyImage;
            indexImage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-733714858, -1191115983,
                    new byte[]{}), int.class).invoke(indexImage, 0);
            contacts = this.allItems;
        }
        // displayItems now refers to the chosen list itself, not a copy of it.
        displayItems = contacts;
        // The old adapter reference is dropped before the new one is built with the current flags.
        this.contactAdapter = null;
        this.contactAdapter = new ContactSectionListAdapter(context, displayItems, isMultiSelect, showSelectedLine, isSearching);
        ListView list = this.contactList;
        ContactSectionListAdapter adapter = this.contactAdapter;
        list.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(-2055085039, new byte[]{}, 460742921,
                -1612300632), ListAdapter.class).invoke(list, adapter);
        ListView indexedList = this.contactList;
        // The new adapter is read back from contactList and cast to SectionIndexer, so
        // ContactSectionListAdapter must implement that interface for the cast to succeed.
        sectionIndexer = (SectionIndexer) (ListAdapter) indexedList.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(338045393, 2049148025, new byte[]{}))
                .invoke(indexedList);
    }

    /**
     * Queries the phone data rows of the contacts provider through the context's ContentResolver,
     * invoked reflectively. The projection, selection, selection arguments and sort order all come
     * from StringDecoder. loadContacts reads columns 0 and 1, so the projection must supply at
     * least two columns.
     */
    private Cursor queryContacts() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // The projection length is 2 or 1 from a StringDecoder comparison, and each slot index
        // comes from its own comparison.
        String[] projection = new String[Integer.parseInt(StringDecoder.decodeBytesKeyE(710810103, new byte[]{},
                453943461, -1210390709)) > 1 ? 2 : 1];
        projection[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(-131212835,
                -281410682, new byte[]{}, -1648704937);
        projection[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{}, 1117811465)) > 0 ? 1 : 0]
                = StringDecoder.decodeBytesKeyJ(2055608829,
                -905611500, new byte[]{}, -1471560644, 1622064183);
        String sortOrder = StringDecoder.decodeBytesKeyO(481127735,
                new byte[]{}, 1119899088);
        String selection = StringDecoder.decodeBytesKeyC(-89959792, -794064045, new byte[]{});
        String[] selectionArgs = new String[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                1117811465)) > 0 ? 1 : 0];
        selectionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, -1747338349, -151635090);
        Context ctx = this.context;
        ContentResolver resolver = (ContentResolver) ctx.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1540860787, -1865757345, 2145861289),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])
                .invoke(ctx,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0]);
        Class<?> resolverClass = resolver.getClass();
        String queryName = StringDecoder.decodeBytesKeyE(914597587, new byte[]{}, 1037076380, -1147886994);
        // The parameter types Uri, String[], String, String[] and String select the five-argument
        // method. Slots 2 to 4 are fixed, and slots 0 and 1 come from ternaries.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(574805743, new byte[]{},
                465210986)) > 4 ? 5 : 4];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = Uri.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{}, 1117811465)) > 0 ? 1 : 0]
                = String[].class;
        paramTypes[2] = String.class;
        paramTypes[3] = String[].class;
        paramTypes[4] = String.class;
        return (Cursor) resolverClass.getMethod(queryName, paramTypes)
                .invoke(resolver, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Nothing is restored. State is rebuilt from the arguments and the contacts query instead.
     */
    @Override
    public void restoreState(Bundle bundle) {}

    /**
     * Logs the message after a StringDecoder prefix under logTag. It then shows the message in the
     * host activity's alert dialog, with the confirm label and a
     * ContactsFragmentMessageConfirmListener bound to this fragment. canSelectMore is its caller
     * within this class.
     */
    public void showMessageDialog(String message) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String tag = this.logTag;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyI(-1411013607,
                new byte[]{}, -557855946, 150494546, -592076304);
        Class<?> builderClass = builder.getClass();
        String appendName = StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                -1654619198);
        byte[] key = new byte[1];
        int zero = 0;
        key[0] = -100;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, key, 1117811465)) > 0
                ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = String.class;
        Method method = builderClass.getMethod(appendName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                1117811465)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = prefix;
        StringBuilder withPrefix = (StringBuilder) method.invoke(builder, args);
        Class<?> prefixedClass = withPrefix.getClass();
        String appendMessageName = StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                -1654619198);
        Class[] messageTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                1117811465)) > 0 ? 1 : 0];
        messageTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = String.class;
        Method appendMessage = prefixedClass.getMethod(appendMessageName, messageTypes);
        Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                1117811465)) > 0 ? 1 : 0];
        messageArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                -1899287534)) > 1 ? 1 : 0] = message;
        StringBuilder withMessage = (StringBuilder) appendMessage.invoke(withPrefix, messageArgs);
        LogHelper.logDebugWithTag(tag,
                (String) withMessage.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(335087361, 791382626, -614642320, -456230524,
                new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : 0])
                .invoke(withMessage,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                -1983023393, -1899287534)) > 1 ? 1 : zero]));
        // getActivity2() is called twice: once for the dialog and once for the confirm string.
        getActivity2().showAlertDialog(message, getActivity2().getString(R.string.confirm),
                new ContactsFragmentMessageConfirmListener(this));
    }

    /**
     * Stores the host activity as context, passes 32 to an int-parameter method on the activity
     * window, then loads the contacts. It runs after onCreateView, so every view and selectedItems
     * already exist when loadContacts uses them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Must be set before loadContacts, which reaches context through queryContacts and
            // filterContacts.
            context = getActivity();
            FragmentActivity activity = getActivity();
            Window window = (Window) activity.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1939720142, -435342188, -1035593215, 1595985960,
                    new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0])
                    .invoke(activity,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0]);
            Class<?> windowClass = window.getClass();
            String modeName = StringDecoder.decodeBytesKeyD(new byte[]{}, -102858623, 1570396634, 1876058808);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = int.class;
            Method method = windowClass.getMethod(modeName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            // onDestroyView passes 16 through the same reflective call, so this window setting
            // lasts for the fragment's view lifetime.
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = 32;
            method.invoke(window, args);
            loadContacts();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Taking commonActivity here makes it available before onViewCreated calls applyTabMode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonActivity = getActivity2();
    }

    /**
     * Inflates the layout, reads mode and maxCount from the arguments, and derives isMultiSelect
     * and showSelectedLine from the mode. It then resolves every view and attaches the listeners
     * and animations. Most views are found by R.id, while searchEdit, sectionLabel and emptyImage
     * are found through a Resources lookup by name, type and the activity's package. It ends with
     * initSelectedList, so the selected list exists before onActivityCreated loads contacts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // One of two layout ids is chosen by comparing a StringDecoder number with a fixed
            // threshold.
            int layoutId = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1571958212,
                    1568935681, 124714042, 625711570)) > 2131492928 ? R.layout.contacts_item
                    : R.layout.contacts_fragment;
            Class<?> inflaterClass = inflater.getClass();
            String inflateName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1688873405, -1448936107);
            Class[] inflateTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(710810103, new byte[]{},
                    453943461, -1210390709)) > 1 ? 2 : 1];
            inflateTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0] = int.class;
            inflateTypes[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{}, 1117811465)) > 0
                    ? 1 : 0] = ViewGroup.class;
            Method inflate = inflaterClass.getMethod(inflateName, inflateTypes);
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(710810103, new byte[]{},
                    453943461, -1210390709)) > 1 ? 2 : 1];
            inflateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{}, 1117811465)) > 0
                    ? 1 : 0] = null;
            // Inflated through the (int, ViewGroup) method with a null parent.
            this.rootView = (View) inflate.invoke(inflater, inflateArgs);

            // 전달된 값
            Bundle arguments = getArguments();
            // A missing arguments bundle or a non-numeric count both land in the catch. It resets
            // mode to the same StringDecoder string that is later checked as defaultMode, and
            // maxCount to 0 or 1.
            try {
                this.mode = arguments.getString(StringDecoder.decodeBytesKeyE(-367367070, new byte[]{}, 1542722336,
                        -2023902215));
                // If parsing here throws, mode was already read from the arguments but is replaced
                // in the catch.
                this.maxCount = Integer.parseInt(arguments.getString(StringDecoder.decodeBytesKeyC(1580440610,
                        1932418007, new byte[]{})));
            } catch (Exception e) {
                this.mode = StringDecoder.decodeBytesKeyF(-1750930932, 1144164387, new byte[]{}, -710715887);
                this.maxCount = Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{}, 1117811465)) > 0
                        ? 1 : 0;
            }
            // Logs the resolved mode and count under logTag.
            String tag = this.logTag;
            StringBuilder builder = new StringBuilder();
            String modePrefix = StringDecoder.decodeBytesKeyF(-679655833, -340610992,
                    new byte[]{}, -1830040360);
            Class<?> builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                    -1654619198);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0] = String.class;
            StringBuilder withPrefix = (StringBuilder) builderClass.getMethod(appendName, appendTypes)
                    .invoke(builder, modePrefix);
            String currentMode = this.mode;
            StringBuilder withMode = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                    -1654619198), String.class).invoke(withPrefix, currentMode);
            String countPrefix = StringDecoder.decodeBytesKeyD(new byte[]{},
                    -191862671, 112619724, -924605272);
            StringBuilder withCountPrefix = (StringBuilder) withMode.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                    -1654619198), String.class).invoke(withMode, countPrefix);
            int limit = this.maxCount;
            StringBuilder withCount = (StringBuilder) withCountPrefix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-639421829, 143652497, new byte[]{}, -1087626762,
                    -1654619198), int.class).invoke(withCountPrefix, limit);
            LogHelper.logDebugWithTag(tag,
                    (String) withCount.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(335087361, 791382626, -614642320, -456230524,
                    new byte[]{})).invoke(withCount));

            // The mode mapping is: defaultMode gives single select, multiMode gives multi select
            // without the line, lineMode gives multi select with the line, and anything else gives
            // single select.
            String modeToCheck = this.mode;
            String defaultMode = StringDecoder.decodeBytesKeyF(-1750930932, 1144164387, new byte[]{}, -710715887);
            if (!(Boolean) modeToCheck.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-2019090753, -898985914, new byte[]{}, -376551783),
                    Object.class).invoke(modeToCheck, defaultMode)) {
                String multiModeToCheck = this.mode;
                String multiMode = StringDecoder.decodeBytesKeyI(-445339781, new byte[]{}, -1535061590, 943486512,
                        72131335);
                if ((Boolean) multiModeToCheck.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-2019090753, -898985914, new byte[]{}, -376551783),
                        Object.class).invoke(multiModeToCheck, multiMode)) {
                    isMultiSelect = true;
                    showSelectedLine = false;
                } else {
                    String lineModeToCheck = this.mode;
                    String lineMode = StringDecoder.decodeBytesKeyO(1374465468, new byte[]{}, 211378756);
                    if ((Boolean) lineModeToCheck.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyF(-2019090753, -898985914, new byte[]{},
                            -376551783),
                            Object.class).invoke(lineModeToCheck, lineMode)) {
                        isMultiSelect = true;
                        showSelectedLine = true;
                    } else {
                        isMultiSelect = false;
                        showSelectedLine = false;
                    }
                }
            } else {
                isMultiSelect = false;
                showSelectedLine = false;
            }

            View root = this.rootView;
            // Every lookup in this block uses the same reflective int-parameter method on rootView
            // with an R.id value.
            listContainer = (LinearLayout) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.contacts_list_ll);
            this.contactList = (ListView) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.contacts_list);
            selectedContainer = (LinearLayout) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.contacts_selected_ll);
            selectedLineImage = (ImageView) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.contacts_selected_line_iv);
            selectedCountText = (TextView) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.contacts_selected_coount_tv);
            selectedList = (RecyclerView) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.contacts_selected_list);
            headerDivider = (TextView) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.contacts_header_divider);
            this.sendButton = (TextView) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.btn_send);
            this.tabGroup = (RadioGroup) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.tab_host);
            addContainer = (LinearLayout) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.contacts_add_ll);
            this.addItemNameEdit = (EditText) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.et_contacts_add_item_name);
            this.addDeleteImage = (ImageView) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.add_contacted_delete_img);
            this.addItemButton = (TextView) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.iv_contacts_add_item_btn);
            this.searchClearImage = (ImageView) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.friend_search_delete_img);
            keywordLayout = (RelativeLayout) root.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(root, R.id.contacts_keyword);

            // Remaining views are resolved by resource name
            View searchRoot = this.rootView;
            // The three name lookups share one type string and the package returned by a
            // no-argument method on the activity.
            Resources resources = getResources();
            String searchName = StringDecoder.decodeBytesKeyC(-1280181130, -1279798843,
                    new byte[]{});
            String searchType = StringDecoder.decodeBytesKeyG(-1140777862, -490029524, 1451963114, new byte[]{});
            FragmentActivity activity = getActivity();
            String searchPackage = (String) activity.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-913982908,
                    new byte[]{}, 1306125685,
                    484458848, -2006445196)).invoke(activity);
            int searchId = (Integer) resources.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1114440052, -29039858, -155280410, 2066304350,
                    new byte[]{}), String.class,
                    String.class, String.class).invoke(resources, searchName, searchType, searchPackage);
            this.searchEdit = (EditText) searchRoot.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(searchRoot, searchId);
            View labelRoot = this.rootView;
            Resources labelResources = getResources();
            String labelName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1637676624, -1758795986);
            String labelType = StringDecoder.decodeBytesKeyG(-1140777862, -490029524, 1451963114, new byte[]{});
            FragmentActivity labelActivity = getActivity();
            String labelPackage = (String) labelActivity.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-913982908,
                    new byte[]{}, 1306125685,
                    484458848, -2006445196)).invoke(labelActivity);
            int labelId = (Integer) labelResources.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1114440052, -29039858, -155280410, 2066304350,
                    new byte[]{}), String.class,
                    String.class, String.class).invoke(labelResources, labelName, labelType, labelPackage);
            sectionLabel = (TextView) labelRoot.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(labelRoot, labelId);
            View indexRoot = this.rootView;
            Resources indexResources = getResources();
            String indexName = StringDecoder.decodeBytesKeyG(-1521804857, 2003827963, 1894737964,
                    new byte[]{});
            String indexType = StringDecoder.decodeBytesKeyG(-1140777862, -490029524, 1451963114, new byte[]{});
            FragmentActivity indexActivity = getActivity();
            String indexPackage = (String) indexActivity.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-913982908,
                    new byte[]{}, 1306125685,
                    484458848, -2006445196)).invoke(indexActivity);
            int indexId = (Integer) indexResources.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1114440052, -29039858, -155280410, 2066304350,
                    new byte[]{}), String.class,
                    String.class, String.class).invoke(indexResources, indexName, indexType, indexPackage);
            this.emptyImage = (ImageView) indexRoot.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1811082118, 8613305, -631433972), int.class).invoke(indexRoot, indexId);

            // Listeners are attached only after all views are resolved, because each listener uses
            // several of them.
            ListView list = this.contactList;
            AdapterView.OnItemClickListener clickListener = this.itemClickListener;
            list.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyO(548109571,
                    new byte[]{}, 1278735261), AdapterView.OnItemClickListener.class).invoke(list, clickListener);
            RadioGroup tabs = this.tabGroup;
            RadioGroup.OnCheckedChangeListener checkListener = this.tabCheckListener;
            tabs.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-702332335, 485613486,
                    new byte[]{}, -584066808), RadioGroup.OnCheckedChangeListener.class)
                    .invoke(tabs, checkListener);
            // The side index touch listener is attached to emptyImage.
            ImageView indexImage = this.emptyImage;
            View.OnTouchListener touchListener = this.sideIndexTouchListener;
            indexImage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(444132952, 361052229, -989550063,
                    new byte[]{},
                    2036155216), View.OnTouchListener.class).invoke(indexImage, touchListener);
            EditText search = this.searchEdit;
            TextWatcher searchWatcher = this.filterTextWatcher;
            search.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyO(759879495,
                    new byte[]{}, -1028401771), TextWatcher.class).invoke(search, searchWatcher);
            EditText nameEdit = this.addItemNameEdit;
            TextWatcher nameWatcher = this.addNameTextWatcher;
            nameEdit.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyO(759879495,
                    new byte[]{}, -1028401771), TextWatcher.class).invoke(nameEdit, nameWatcher);
            TextView button = this.sendButton;
            // The send button sends the whole current selection.
            View.OnClickListener sendListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactsFragment.this.sendSelectedContacts();
                }
            };
            button.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(1821182841,
                    new byte[]{},
                    1458142728, 135163068), View.OnClickListener.class).invoke(button, sendListener);
            // The add button puts a named item straight into selectedItems, not into allItems or
            // the contact list.
            TextView addButton = this.addItemButton;
            View.OnClickListener addListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        EditText text = addItemNameEdit;
                        Editable editable = (Editable) text.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1763851576, 517439694),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1460447006, -616088198,
                                -235994991, new byte[]{}, -963419347)) > 1 ? 1 : 0])
                                .invoke(text,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1460447006, -616088198,
                                -235994991, new byte[]{}, -963419347)) > 1 ? 1 : 0]);
                        String name = (String) editable.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 641366275,
                                -1095500898, 155779168, 274945392),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1460447006, -616088198,
                                -235994991, new byte[]{}, -963419347)) > 1 ? 1 : 0])
                                .invoke(editable,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1460447006, -616088198,
                                -235994991, new byte[]{}, -963419347)) > 1 ? 1 : 0]);
                        // canSelectMore runs before the length test, so with a full selection the
                        // limit dialog appears even for an empty name.
                        if (ContactsFragment.this.canSelectMore() && ((Integer) name.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 565245776, -1632621117),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1460447006, -616088198,
                                -235994991, new byte[]{}, -963419347)) > 1 ? 1 : 0])
                                .invoke(name,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1460447006, -616088198,
                                -235994991, new byte[]{}, -963419347)) > 1 ? 1 : 0])).intValue() > 0) {
                            // The summary and the third constructor argument both come from
                            // StringDecoder.
                            SettingItem newItem = new SettingItem(name,
                                    StringDecoder.decodeBytesKeyE(-370499603, new byte[]{}, -1915756977,
                                    -227541696),
                                    Integer.parseInt(StringDecoder.decodeBytesKeyL(-362498009, 1016480257, -1441508434,
                                    1409218813, new byte[]{})) > 0);
                            ArrayList<SettingItem> selected = selectedItems;
                            Class<?> selectedClass = selected.getClass();
                            String addName = StringDecoder.decodeBytesKeyE(-1436565697, new byte[]{}, -296451722,
                                    -2133599047);
                            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-362498009,
                                    1016480257, -1441508434, 1409218813, new byte[]{})) > 0 ? 1 : 0];
                            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1460447006, -616088198,
                                    -235994991, new byte[]{}, -963419347)) > 1 ? 1 : 0] = Object.class;
                            Method method = selectedClass.getMethod(addName, paramTypes);
                            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-362498009,
                                    1016480257, -1441508434, 1409218813, new byte[]{})) > 0 ? 1 : 0];
                            args[0] = newItem;
                            ((Boolean) method.invoke(selected, args)).booleanValue();
                            // Only selectedAdapter is notified, because the new item is not part
                            // of the contact list.
                            selectedAdapter.notifyDataSetChanged();
                            refreshSelectedBar();
                        }
                        // The name field is reset whether or not an item was added.
                        EditText clearedText = addItemNameEdit;
                        String emptyText = StringDecoder.decodeBytesKeyD(new byte[0], 2089646667, -208125575,
                                1059969789);
                        clearedText.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyO(597485058, new byte[]{}, 814957105),
                                CharSequence.class).invoke(clearedText, emptyText);
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                // Same unchecked rethrow, scoped to the add button listener.
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            };
            addButton.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(1821182841,
                    new byte[]{},
                    1458142728, 135163068), View.OnClickListener.class).invoke(addButton, addListener);
            // Resets searchEdit with a StringDecoder string through a CharSequence-parameter
            // method.
            ImageView clearImage = this.searchClearImage;
            View.OnClickListener clearSearchListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        EditText search = searchEdit;
                        String emptyText = StringDecoder.decodeBytesKeyD(new byte[0], -1960189252, -1666457510,
                                -1393748460);
                        Class<?> searchClass = search.getClass();
                        String setTextName = StringDecoder.decodeBytesKeyH(new byte[]{}, -867246140, -626127990,
                                2137950658, 1534674102);
                        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-2126322124,
                                24538910, new byte[]{}, 858647918)) > 0 ? 1 : 0];
                        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1406437903,
                                -628291516)) > 1 ? 1 : 0] = CharSequence.class;
                        Method method = searchClass.getMethod(setTextName, paramTypes);
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-2126322124,
                                24538910, new byte[]{}, 858647918)) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1406437903, -628291516)) > 1
                                ? 1 : 0] = emptyText;
                        method.invoke(search, args);
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            };
            clearImage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(1821182841,
                    new byte[]{},
                    1458142728, 135163068), View.OnClickListener.class).invoke(clearImage, clearSearchListener);
            // Resets addItemNameEdit in the same way the search reset works.
            ImageView deleteImage = this.addDeleteImage;
            View.OnClickListener clearNameListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        EditText text = addItemNameEdit;
                        String emptyText = StringDecoder.decodeBytesKeyJ(1621037924, -726122592, new byte[0],
                                -82671072, 365384462);
                        Class<?> textClass = text.getClass();
                        String setTextName = StringDecoder.decodeBytesKeyH(new byte[]{}, 958687418, -269145057,
                                -1400168522, 1554222045);
                        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1776745653,
                                36920701, new byte[]{})) > 0 ? 1 : 0];
                        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -134892763, 1562567252,
                                -62874188, 552670282)) > 1 ? 1 : 0] = CharSequence.class;
                        Method method = textClass.getMethod(setTextName, paramTypes);
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1776745653, 36920701,
                                new byte[]{})) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -134892763, 1562567252,
                                -62874188, 552670282)) > 1 ? 1 : 0] = emptyText;
                        method.invoke(text, args);
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            };
            deleteImage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(1821182841,
                    new byte[]{},
                    1458142728, 135163068), View.OnClickListener.class).invoke(deleteImage, clearNameListener);
            // Each animation also receives a long of 300 and a boolean true through two reflective
            // calls, the same pair for both.
            this.fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
            AlphaAnimation fadeIn = this.fadeInAnimation;
            fadeIn.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1124516361, 1596362437,
                    118002561), long.class).invoke(fadeIn, 300L);
            AlphaAnimation fadeInFill = this.fadeInAnimation;
            fadeInFill.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1239116348,
                    -1050826249, 1097921905), boolean.class).invoke(fadeInFill, true);
            this.fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
            AlphaAnimation fadeOut = this.fadeOutAnimation;
            fadeOut.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1124516361, 1596362437,
                    118002561), long.class).invoke(fadeOut, 300L);
            AlphaAnimation fadeOutFill = this.fadeOutAnimation;
            fadeOutFill.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1239116348,
                    -1050826249, 1097921905), boolean.class).invoke(fadeOutFill, true);
            // Runs last, after selectedList has been resolved above.
            initSelectedList();
            return this.rootView;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes 16 to the window's int-parameter method. It then gets an InputMethodManager through a
     * String-parameter method on the activity and calls its (IBinder, int) method with
     * searchEdit's window token and 0. All of this runs before super.onDestroyView, while
     * searchEdit is still attached.
     */
    @Override
    public void onDestroyView() {
        try {
            FragmentActivity activity = getActivity();
            Window window = (Window) activity.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1939720142, -435342188, -1035593215, 1595985960,
                    new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0])
                    .invoke(activity,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0]);
            Class<?> windowClass = window.getClass();
            String modeName = StringDecoder.decodeBytesKeyD(new byte[]{}, -102858623, 1570396634, 1876058808);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = int.class;
            Method method = windowClass.getMethod(modeName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{}, -1983023393,
                    -1899287534)) > 1 ? 1 : 0] = 16;
            method.invoke(window, args);
            FragmentActivity hostActivity = getActivity();
            getActivity();
            String serviceName = StringDecoder.decodeBytesKeyG(382683142, -1302352326, 919251644,
                    new byte[]{});
            Class<?> hostClass = hostActivity.getClass();
            String serviceMethodName = StringDecoder.decodeBytesKeyI(-771632108,
                    new byte[]{},
                    -930018260, 241992964, 787375458);
            Class[] serviceTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            serviceTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0] = String.class;
            Method serviceMethod = hostClass.getMethod(serviceMethodName, serviceTypes);
            Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(680847890, new byte[]{},
                    1117811465)) > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(534058461, 1522670504, new byte[]{},
                    -1983023393, -1899287534)) > 1 ? 1 : 0] = serviceName;
            InputMethodManager imm = (InputMethodManager) serviceMethod.invoke(hostActivity, serviceArgs);
            EditText search = this.searchEdit;
            IBinder windowToken = (IBinder) search.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -802763701, -1129087083, 1839741356)).invoke(search);
            ((Boolean) imm.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-118519622,
                    new byte[]{}, 1726190216, -1318035169), IBinder.class, int.class).invoke(imm, windowToken, 0))
                    .booleanValue();
            super.onDestroyView();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only tabGroup is dropped here; the other view fields keep their references.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        tabGroup = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Opens on the list tab once the view exists, using the same StringDecoder string as
     * LIST_TAB_MODE. commonActivity has already been set in onCreate.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyTabMode(StringDecoder.decodeBytesKeyA(new byte[]{}, 729840046, 1027886316));
    }

    /**
     * Used by the fragment's own methods. T is inferred as RuntimeException at each throw
     * rethrow(...) site, so checked exceptions from reflection leave onCreateView,
     * onActivityCreated and the others unchanged and undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
