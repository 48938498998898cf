/*
 * Builds the rows of a sectioned contact list from a list of SettingItem entries. Each row is
 * shown in a ContactItemView with an image, title, summary and section header. The constructor
 * keeps the list and runs buildSections once. buildSections derives a label for each row from a
 * character of its title via HangulMatcher.toInitialConsonant, stores the label in sections and
 * passes row numbers by key to sectionIndex. getView then reuses or creates a row view, compares
 * each row's label with the one before it to choose header visibility, and fills the row from its
 * item. Nearly every call, including list, map and string calls, goes through reflection with
 * method names and small integers taken from StringDecoder, and getView, getItem and getCount
 * rethrow reflective failures unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class ContactSectionListAdapter extends BaseAdapter implements SectionIndexer{

    /**
     * Row view for one contact. It inflates its child layout once in the constructor and keeps
     * references to four child views. Every setter reaches those children through reflection, so
     * the setters only work after initViews has found them.
     */
    public class ContactItemView extends LinearLayout{
    	
    	private ImageView	imageView = null;
    	private TextView	nameView = null;
    	private TextView	numberView = null;
    	private TextView    sectionView = null;
    	
    	private LayoutInflater inflater = null;

    	/**
    	 * Construction fails with one of the declared reflection exceptions if any lookup in
    	 * initViews fails; getView catches these and rethrows them unchecked.
    	 */
    	public ContactItemView(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		super(context);
    		
    		initViews(context);
    	}
    	
		/**
		 * Gets an inflater by invoking a one-String-argument method on the context, inflates one
		 * of two layouts with this view as the ViewGroup argument, then looks up the four
		 * children.
		 */
		private void initViews(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			// The argument for the context call; its value comes only from StringDecoder.
			String serviceArg = StringDecoder.decodeBytesKeyA(new byte[] {}, -476967790, -523304627);
			// Array lengths and indexes here and in every setter come from StringDecoder integers
			// compared with small thresholds, so each is 0 or 1. The length must be 1 and the
			// index 0 for the store on the next line to avoid an ArrayIndexOutOfBoundsException.
			Class[] argsType = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			argsType[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = String.class;
			Method method = context.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[] {}, 1448237816, 1377309085, 1598634585), argsType);
			Object[] initargs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			initargs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = serviceArg;
			// The result is cast straight to LayoutInflater, so the invoked method must return
			// one; otherwise a ClassCastException escapes the constructor.
			inflater = (LayoutInflater)method.invoke(context, initargs);
			
			// The layout is picked by comparing a StringDecoder integer with a fixed threshold:
			// above it R.layout.contacts_item is used, otherwise R.layout.contacts_fragment.
			int layout = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[] {}, 1365363747, -565658667, -1368262031, 759463365)) > 2131492927 ? R.layout.contacts_item : R.layout.contacts_fragment;
			// Passed as the boolean third argument of the inflate call below.
			boolean ret = Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0;

			// The parameter list is sized 3 or 4, while the call below passes exactly three
			// arguments. The int, ViewGroup and boolean slots are placed at indexes derived the
			// same way.
			Class[] argsType2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyP(-1431638037, 2054095520, new byte[] {})) <= 4 ? 3 : 4];
			argsType2[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = int.class;
			argsType2[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0] = ViewGroup.class;
			argsType2[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1736684572, 1834882742, new byte[] {(byte)0xac}, -1851609406, -1694849095)) > 1 ? 2 : 1] = boolean.class;

			Method method2 = inflater.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, 707251369, -1372072956), argsType2);
			// Passing this as the ViewGroup argument ties the inflated layout to this row view;
			// the returned view is not used afterwards.
			View view = (View)method2.invoke(inflater, layout, this, ret);

			// findViewById searches only this view's own hierarchy. These lookups succeed only if
			// the inflation above placed the layout beneath this view; a null here shows up later
			// as a NullPointerException in the matching setter.
			imageView		= (ImageView) findViewById(R.id.contacts_list_item_image);
			nameView		= (TextView) findViewById(R.id.contacts_list_item_name);
			numberView		= (TextView) findViewById(R.id.contacts_list_item_number);
			sectionView     = (TextView) findViewById(R.id.contacts_list_sections);
		}

    	/**
    	 * Invokes a one-CharSequence-argument method on nameView, named by StringDecoder.
    	 * setSection and setNumber use the same name and signature on their own views.
    	 */
    	public void setName(String name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		Class[] argsType = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			argsType[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = CharSequence.class;
			Method method = nameView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-724638447, 205827209, new byte[] {}, -754128784), argsType);
			Object[] initargs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			initargs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = name;
			method.invoke(nameView, initargs);
    	}
    	
    	/**
    	 * Passes bFlag to a one-boolean-argument method of imageView; getView feeds it the row
    	 * item's isEnabled() value.
    	 */
    	public void setImageFlag(boolean bFlag) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		Class[] argsType = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			argsType[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = boolean.class;
			Method method = imageView.getClass().getMethod(StringDecoder.decodeBytesKeyP(1197601678, -1396101910, new byte[] {}), argsType);
			Object[] initargs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			initargs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = bFlag;
			method.invoke(imageView, initargs);
    	}
    	
    	/**
    	 * Writes section into sectionView the same way setName writes the name, then sets the
    	 * header's visibility through a one-int-argument method.
    	 */
    	public void setSection(String section, boolean visible) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Class[] argsType = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			argsType[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = CharSequence.class;
			Method method = sectionView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-724638447, 205827209, new byte[] {}, -754128784), argsType);
			Object[] initargs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			initargs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = section;
			method.invoke(sectionView, initargs);

    		// flag is true when visible equals a boolean from StringDecoder, so the caller's value
    		// alone does not pick the branch.
    		boolean flag = visible == Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0;
    		if(flag) {
				// v is 0 or 1 from a StringDecoder comparison. It goes to the same int method that
				// receives GONE in the other branch.
				int v = Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0;
				Class[] argsType2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
				argsType2[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = int.class;
				Method method2 = sectionView.getClass().getMethod(StringDecoder.decodeBytesKeyY(1191460110, -1489708604, -18961002, -563263231, new byte[] {}), argsType2);
				Object[] initargs2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
				initargs2[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = v;
				method2.invoke(sectionView, initargs2);
    		} else {
				// Here the int parameter type is given directly. GONE is the View constant
				// inherited by this LinearLayout.
				Method method3 = sectionView.getClass().getMethod(StringDecoder.decodeBytesKeyY(1191460110, -1489708604, -18961002, -563263231, new byte[] {}), int.class);
				method3.invoke(sectionView, GONE);
    		}
    	}    	
    	
    	/**
    	 * Same pattern as setName, writing number into numberView.
    	 */
    	public void setNumber(String number) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		Class[] argsType = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			argsType[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = CharSequence.class;
			Method method = numberView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-724638447, 205827209, new byte[] {}, -754128784), argsType);
			Object[] initargs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
			initargs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = number;
			method.invoke(numberView, initargs);
    	}
    	
    	/**
    	 * Uses the same two-branch visibility scheme as setSection, applied to imageView. A match
    	 * between shown and the StringDecoder boolean passes v; any other case passes GONE.
    	 */
    	public void setImageShown(boolean shown) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    		boolean bret = shown == Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0;
    		if(bret) {
				int v = Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0;
				Class[] argsType2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
				argsType2[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = int.class;
				Method method = imageView.getClass().getMethod(StringDecoder.decodeBytesKeyY(1191460110, -1489708604, -18961002, -563263231, new byte[] {}), argsType2);
				Object[] initargs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
				initargs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = v;
				method.invoke(imageView, initargs);
    		} else {
				Class[] argsType2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
				argsType2[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = int.class;
				Method method = imageView.getClass().getMethod(StringDecoder.decodeBytesKeyY(1191460110, -1489708604, -18961002, -563263231, new byte[] {}), argsType2);
				Object[] initargs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(-884922974, -324755619, -1327952540, new byte[] {}, -1509917851)) > 0 ? 1 : 0];
				initargs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-50239767, new byte[] {}, 1059792588, -43974775)) > 1 ? 1 : 0] = GONE;
				method.invoke(imageView, initargs);
    		}
	    }
    }
        
    private Context context = null;
    /**
     * Holds the caller's list object itself, so changes the caller makes later show up in
     * getCount, getItem and getView, while sections keeps its original length.
     */
    private ArrayList<SettingItem> contacts = null;

    /**
     * Row-parallel labels: sections[i] is the label of row i, written by buildSections and by
     * setSection.
     */
    private String[]                sections = null;
    /**
     * Keys come from StringDecoder strings or from a row label; the values are row numbers boxed
     * as Integer.
     */
    private HashMap<String, Integer> sectionIndex = null;

    private boolean showImage;
    private boolean showExtra;
    /**
     * When true, getView always takes the second visibility branch, however adjacent labels
     * compare.
     */
    private boolean useAlternateSection;
    
    /**
     * Stores the flags, adopts the list and sizes sections to the list's current length before
     * buildSections fills it. For example, three contacts give sections a length of 3, and
     * buildSections visits only rows below 3.
     */
    ContactSectionListAdapter(Context context, ArrayList<SettingItem> contacts, boolean showImage, boolean showExtra, boolean useAlternateSection) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    	super();
    	
    	this.context			= context;
    	this.showImage			= showImage;
    	this.showExtra			= showExtra;
    	this.useAlternateSection= useAlternateSection;
    	
    	int length = contacts.size();
        // this.contacts is still null here because nothing has assigned it yet, so this block
        // always runs.
        if(this.contacts == null) {
	    	this.contacts = contacts;
	        sections = new String[length];
	        sectionIndex = new HashMap<String, Integer>();
        }

    	// Must run after the arrays exist. On an empty list, sections has length 0 and the loop
    	// ends at once.
    	buildSections();
    }
    
	@Override
	public int getCount() {
		try {
			// The row count comes from a no-argument call on the list, named by StringDecoder, and
			// is unboxed from Integer. The same call bounds the loop in buildSections.
			return (Integer) contacts.getClass().getMethod(StringDecoder.decodeBytesKeyY(-935872387, 1636699487, -1493941869, -562887751, new byte[] {}),
					new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0])
					.invoke(contacts, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) <= 1 ? 0 : 1]);
		} catch (Throwable e) {
			// sneakyThrow never returns; the throw keyword only lets the compiler see that the
			// method ends. The original exception, including any InvocationTargetException
			// wrapper, reaches the caller unchanged.
			throw sneakyThrow(e);
		}
	}

	@Override
	public Object getItem(int position) {
    	try {
			// Fetches the item by invoking a one-int-argument method on the list. getView and
			// buildSections use the same method name for their row lookups.
			Class[] argsType = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0];
			argsType[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0] = int.class;
			Method method = contacts.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, -1584404920, 1149789457), argsType);
			Object[] argsData = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0];
			// This slot index uses an inverted but equivalent form of the test that places the
			// type slot, so both pick the same slot.
			argsData[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) <= 1 ? 0 : 1] = position;
    		return method.invoke(contacts, argsData);
    	} catch (Throwable e) {
    		throw sneakyThrow(e);
    	}
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if it moves to another row.
		return position;
	}

    @Override
    public int getPositionForSection(int section) {
        // Section numbers are returned unchanged as positions, so section n maps to row n, not to
        // any row stored in sectionIndex.
        return section;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 or 1 from a StringDecoder comparison, the same value for every position.
        return Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) <= 1 ? 0 : 1;
    }
    
    @Override
    public Object[] getSections() {
        return sections;
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ContactItemView view;
			// Rows are recycled. A non-null convertView is cast to ContactItemView, so only this
			// adapter's own row views may come back here.
			if(convertView == null) {
				view = new ContactItemView(context);
			} else {
				view = (ContactItemView)convertView;
			}
			
			view.setImageShown(showImage);
			String section;
	        boolean visible;
	        boolean flag = false;
	        // Row 0 has no previous label, so flag stays false there.
	        if(position != 0) {
	            // The previous row's index subtracts 0 or 1, from a StringDecoder comparison, from
	            // position.
	            String previousLetter = sections[position - (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0)];
	            String secton = sections[position];
				Class[] argsType2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0];
				argsType2[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0] = Object.class;
				// Compares the two labels with a one-Object-argument String method that returns
				// Boolean and is named by StringDecoder. A null previous label throws here.
				Method method2 = previousLetter.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1306241473, 463647783, new byte[] {}, 1082036856), argsType2);
	        	Object[] argsData2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0];
	        	argsData2[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0] = secton;
				flag = (Boolean)method2.invoke(previousLetter, argsData2);
	        }
	        // A new section header is shown only when the letter changes and the alternate mode is off
	        if(!flag && !useAlternateSection) {
	        	section = sections[position];
	        	// In this branch visible takes one StringDecoder boolean, and in the else branch
	        	// another; both branches use the same label.
	        	visible = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0;
	        } else {
	        	section = sections[position];
	        	visible = Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1;
	        }
			// setSection also compares visible with its own StringDecoder boolean before choosing
			// between v and GONE.
			view.setSection(section, visible);
			
			Class[] argsType3 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0];
			argsType3[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0] = int.class;
			Method method3 = contacts.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, -1584404920, 1149789457), argsType3);
	    	Object[] argsData3 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0];
	    	// This slot index is fixed at 0, while the other argument slots use computed indexes.
	    	argsData3[0] = position;
			view.setImageFlag(((SettingItem)method3.invoke(contacts, argsData3)).isEnabled());
			
			// Fetches the same row item again through the list's indexed method and uses its
			// title; the summary below comes from a third fetch.
			String contactName = ((SettingItem)contacts.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, -1584404920, 1149789457), int.class).invoke(contacts, position)).getTitle();
			view.setName(contactName);
			
			String contactPhoneNumber = ((SettingItem)contacts.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, -1584404920, 1149789457), int.class).invoke(contacts, position)).getSummary();
			view.setNumber(contactPhoneNumber);
			
			return view;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * Overwrites one row's label without touching sectionIndex. rowNumber must be below the length
	 * sections was given in the constructor.
	 */
	public void setSection(int rowNumber, String section) {
        sections[rowNumber] = section;
    }

    /**
     * For each row it takes a character of the title, turns it into a label, may pass the row
     * number to sectionIndex under a key, stores the label in sections and logs it.
     */
    public void buildSections() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The start index is 0 or 1, from a StringDecoder comparison.
        for(int i = Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0; ; i++) {
        	// The bound is read from the list again on each pass, so the loop follows the list's
        	// current size. sections keeps the constructor's length, so a list that has grown
        	// since then overflows it.
        	if(i >= (Integer) contacts.getClass().getMethod(StringDecoder.decodeBytesKeyY(-935872387, 1636699487, -1493941869, -562887751, new byte[] {}),
        			new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0])
        			.invoke(contacts, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0])) {
        		break;
        	}

			Class[] argsType2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0];
			argsType2[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0] = int.class;
			Method method22 = contacts.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, -1584404920, 1149789457), argsType2);
        	Object[] argsData22 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0];
        	argsData22[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0] = i;
			String realName = ((SettingItem)method22.invoke(contacts, argsData22)).getTitle();

			// firstIndex is 0 or 1 and picks which character of the title is read; a title shorter
			// than that index makes the call throw.
			int firstIndex = Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0;
			Class[] argsType3 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1432494777, -4686779)) > 0 ? 1 : 0];
			argsType3[Integer.parseInt(StringDecoder.decodeBytesKeyI(1455866587, new byte[] {}, -1716149487, 1733834863, 1421182372)) > 1 ? 1 : 0] = int.class;
			Method method23 = realName.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1613991769, new byte[] {}, 570550542, -796510340), argsType3);
			// The character goes through HangulMatcher.toInitialConsonant, then becomes a String
			// via a static char-argument method of a class loaded by name.
			char firstChar = HangulMatcher.toInitialConsonant((Character)method23.invoke(realName, firstIndex));

			String name = (String)Class.forName(StringDecoder.decodeBytesKeyY(1910183192, -1249183769, -472708425, 1741926485, new byte[] {}))
					.getMethod(StringDecoder.decodeBytesKeyD(new byte[] {}, 1410420836, -1149897676, -1247491452), char.class).invoke(null, firstChar);

			String searchString = StringDecoder.decodeBytesKeyH(new byte[] {}, -651406708, -885311560, -1034845839, -1741987384);
        	// Splits labels three ways: a first one-String test, a second one in the else branch,
        	// and a shared fixed key for labels that pass neither. In each branch, the
        	// two-Object-argument call with the key and row i runs only when a one-Object-argument
        	// call on sectionIndex returns null.
        	if((Boolean)name.getClass().getMethod(StringDecoder.decodeBytesKeyI(492676585, new byte[] {}, 1018019468, 461377546, 2071219600), String.class).invoke(name, searchString)) {
        		String sectionKey = StringDecoder.decodeBytesKeyG(1673407483, -142603132, -1379615364, new byte[] {});
        		// This lookup uses the same method name as the list's indexed fetch, here with an
        		// Object parameter.
        		if(sectionIndex.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, -1584404920, 1149789457), Object.class).invoke(sectionIndex, sectionKey) == null) {
        			String newKey = StringDecoder.decodeBytesKeyG(1673407483, -142603132, -1379615364, new byte[] {});
        			// Row i is boxed through a static int-argument method of a class loaded by
        			// name; the other branches do the same.
        			Integer rowIndex = (Integer)Class.forName(StringDecoder.decodeBytesKeyY(-1498177564, -1799239232, 1870081214, 1712239823, new byte[] {}))
        					.getMethod(StringDecoder.decodeBytesKeyD(new byte[] {}, 1410420836, -1149897676, -1247491452), int.class).invoke(null, i);
        			sectionIndex.getClass().getMethod(StringDecoder.decodeBytesKeyX(247047523, -1179586313, 841100260, new byte[] {}, -1967412998), Object.class, Object.class).invoke(sectionIndex, newKey, rowIndex);
        		}
        		// Still inside the first branch, a second key is tried. That happens only when
        		// otherKey matches a no-argument String transform of the label, and again only on
        		// a null lookup.
        		String otherKey = StringDecoder.decodeBytesKeyA(new byte[] {}, 357438791, 2016238029);
        		String converted = (String)name.getClass().getMethod(StringDecoder.decodeBytesKeyY(194613230, 85560306, -1847036861, -1709798790, new byte[] {})).invoke(name);
        		if((Boolean)otherKey.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1306241473, 463647783, new byte[] {}, 1082036856), Object.class).invoke(otherKey, converted)) {
        			String lookupKey = StringDecoder.decodeBytesKeyA(new byte[] {}, 357438791, 2016238029);
        			if(sectionIndex.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, -1584404920, 1149789457), Object.class).invoke(sectionIndex, lookupKey) == null) {
        				String newKey = StringDecoder.decodeBytesKeyA(new byte[] {}, 357438791, 2016238029);
        				Integer rowIndex = (Integer)Class.forName(StringDecoder.decodeBytesKeyY(-1498177564, -1799239232, 1870081214, 1712239823, new byte[] {}))
        						.getMethod(StringDecoder.decodeBytesKeyD(new byte[] {}, 1410420836, -1149897676, -1247491452), int.class).invoke(null, i);
        				sectionIndex.getClass().getMethod(StringDecoder.decodeBytesKeyX(247047523, -1179586313, 841100260, new byte[] {}, -1967412998), Object.class, Object.class).invoke(sectionIndex, newKey, rowIndex);
        			}
        		}
        	} else {
        		String searchString2 = StringDecoder.decodeBytesKeyG(-1936931165, -1615472936, 471298010, new byte[] {});
        		if((Boolean)name.getClass().getMethod(StringDecoder.decodeBytesKeyI(492676585, new byte[] {}, 1018019468, 461377546, 2071219600), String.class).invoke(name, searchString2)) {
        			// In this branch the label itself is the key.
        			if(sectionIndex.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, -1584404920, 1149789457), Object.class).invoke(sectionIndex, name) == null) {
        				Integer rowIndex = (Integer)Class.forName(StringDecoder.decodeBytesKeyY(-1498177564, -1799239232, 1870081214, 1712239823, new byte[] {}))
        						.getMethod(StringDecoder.decodeBytesKeyD(new byte[] {}, 1410420836, -1149897676, -1247491452), int.class).invoke(null, i);
        				sectionIndex.getClass().getMethod(StringDecoder.decodeBytesKeyX(247047523, -1179586313, 841100260, new byte[] {}, -1967412998), Object.class, Object.class).invoke(sectionIndex, name, rowIndex);
        			}
        		} else {
        			// Labels that pass neither test share this key.
        			String sectionKey = StringDecoder.decodeBytesKeyE(74793247, new byte[] {}, 480239812, 2109322522);
        			if(sectionIndex.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {}, -1584404920, 1149789457), Object.class).invoke(sectionIndex, sectionKey) == null) {
        				String newKey = StringDecoder.decodeBytesKeyE(74793247, new byte[] {}, 480239812, 2109322522);
        				Integer rowIndex = (Integer)Class.forName(StringDecoder.decodeBytesKeyY(-1498177564, -1799239232, 1870081214, 1712239823, new byte[] {}))
        						.getMethod(StringDecoder.decodeBytesKeyD(new byte[] {}, 1410420836, -1149897676, -1247491452), int.class).invoke(null, i);
        				sectionIndex.getClass().getMethod(StringDecoder.decodeBytesKeyX(247047523, -1179586313, 841100260, new byte[] {}, -1967412998), Object.class, Object.class).invoke(sectionIndex, newKey, rowIndex);
        			}
        		}
        	}
            
        	// The stored label is always the converted character, whichever key went into
        	// sectionIndex.
        	sections[i] = name;

        	// Builds a debug line from a StringDecoder prefix followed by the label. It does this
        	// through two one-String calls on the builder and a final no-argument String call,
        	// then hands the result to LogHelper.logDebug.
        	StringBuilder builder = new StringBuilder();
        	String prefix = StringDecoder.decodeBytesKeyI(-251912730, new byte[] {}, -1185024703, -1292430385, 547089184);
        	StringBuilder builder1 = (StringBuilder)builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(435967901, new byte[] {}, -1093481936), String.class).invoke(builder, prefix);
        	String current = sections[i];
        	StringBuilder builder2 = (StringBuilder)builder1.getClass().getMethod(StringDecoder.decodeBytesKeyB(435967901, new byte[] {}, -1093481936), String.class).invoke(builder1, current);
            LogHelper.logDebug((String)builder2.getClass().getMethod(StringDecoder.decodeBytesKeyB(1937425335, new byte[] {}, -386078349)).invoke(builder2));
        }
    }

    /*
     * 인덱스 정보를 HashMap에서 받아오기
     */
    public HashMap<String, Integer> getSectionIndex() {
        // Returns the field itself, so callers see and can change the adapter's own map.
        return sectionIndex;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. At
        // the call sites T is inferred as an unchecked type, which spares them a throws clause.
        throw (T) thrown;
    }
	
}
