/*
 * Loads emoticon menus from a bundled JSON resource into static lists and maps, and works out
 * which menu or item images are out of date. loadMenus parses the file once into menus, per-menu
 * item maps and a name-to-model map, then calls downloadImages, which checks every menu image with
 * CachingUtil.CheckVersion and passes the stale set to MessengerNavigator.uploadFiles.
 * fetchItemDownloads runs the same check for one item page and reports through
 * EmojiDownloadCallback. The image cache, drawable cache and current path are plain static slots
 * that callers fill. Every field but lock is static, so all callers of getInstance share this
 * state.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.model.emojidata.EmojiMenu;
import com.solnoren.liivtalk.messenger.model.emojidata.EmojiMenuData;
import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import org.json.JSONArray;

/**
 * 이모티콘 관리
 */
public class EmojiManager
{
	private static final String TAG = "hen";
	private static EmojiManager instance = null;

	public static final String MENU_KEY			= "EMOJI_MENU";
	public static final String ITEM_KEY			= "EMOJI_ITEM";
	public static final String EMOTICON_FILE	= "emoticon.json";

	/**
	 * Guards only downloadImages; the synchronized methods lock the singleton itself, which is a
	 * different monitor.
	 */
	private Object lock = new Object();

	private static ArrayList<EmojiMenuData> menus;								//메뉴 리스트
	/**
	 * Slot 0 is a null placeholder added in loadMenus, so item maps start at index 1 and page 0
	 * has no items of its own.
	 */
	private static ArrayList<LinkedHashMap<String, EmojiModel>> menuItems;		//메뉴에 속한 아이템 리스트
	private static HashMap<String, ArrayList<Drawable>> imageCache;				//키별 이미지 리스트
	private static HashMap<String, Drawable> drawableCache;						//키별 drawable
	private static LinkedHashMap<String, EmojiModel> itemMap;					//name, item	등록된 전체 아이템
	private static HashMap<String, Drawable> drawableMap;
	private static String currentPath;
	
	public interface EmojiDownloadCallback
	{
		void onItemsReady( ArrayList<String> list, boolean exist );
	}
	
	private EmojiManager()
	{
	}
	
	/**
	 * Created lazily on first call; the instance carries only the lock, since all other state is
	 * static.
	 */
	public static EmojiManager getInstance()
	{
		if( instance == null ) instance = new EmojiManager();
		return instance;
	}

	public ArrayList<EmojiMenuData> getMenus()
	{
		return menus;
	}

	public synchronized EmojiMenuData getMenu( int position )
	{
		return menus.get( position );
	}

	public ArrayList<LinkedHashMap<String, EmojiModel>> getMenuItems()
	{
		return menuItems;
	}

	public synchronized LinkedHashMap<String, EmojiModel> getMenuItemMap( int position )
	{
		return menuItems.get( position );
	}

	/**
	 * Returns a fresh copy of the map's values in insertion order; index 0 hits the null
	 * placeholder and yields an empty list, and an index past the end throws
	 * IndexOutOfBoundsException.
	 */
	public ArrayList<EmojiModel> getModels( int index )
	{
		LinkedHashMap<String, EmojiModel> map = menuItems.get( index );
		if( map != null )
		{
			return new ArrayList<EmojiModel>( map.values() );
		}
		return new ArrayList<EmojiModel>();
	}

	public ArrayList<Drawable> getCachedImages( String url )
	{
		if( imageCache != null && imageCache.containsKey( url ) )
		{
			ArrayList<Drawable> drawables = imageCache.get( url );
			return drawables;
		}
		return null;
	}

	public synchronized void putCachedImages( String url, ArrayList<Drawable> drawables )
	{
		if( imageCache == null )
		{
			imageCache = new HashMap<String, ArrayList<Drawable>>();
		}
		imageCache.put( url, drawables );
	}

	public Drawable getDrawable( Context context, String name )
	{
		if( drawableCache != null && drawableCache.containsKey( name ) )
		{
			Drawable d = drawableCache.get( name );
			return d;
		}
		return null;
	}

	public void putDrawable( String name, Drawable drawable )
	{
		if( drawableCache == null )
		{
			drawableCache = new HashMap<String, Drawable>();
		}
		drawableCache.put( name, drawable );
	}

	public EmojiModel getEmojiModel( String name )
	{
		if( itemMap != null && itemMap.containsKey( name ) )
		{
			EmojiModel model = itemMap.get( name );
			return model;
		}
		return null;
	}

	public void setCurrentPath( String path )
	{
		currentPath = path;
	}

	public String getCurrentPath()
	{
		return currentPath;
	}

	/** 첫번째엔 Emoji 기본 리소스를 로딩한다. */
	public void loadMenus( Context context )
	{
		// Parsing happens only while menus is still null; once it is set, later calls go straight
		// to the image check.
		if( menus == null )
		{
			try
			{
				byte[] byteArray = CachingUtil.LoadBinaryResource( context, EMOTICON_FILE );
				if( byteArray != null )
				{
					menus = new ArrayList<EmojiMenuData>();

					menuItems = new ArrayList<LinkedHashMap<String, EmojiModel>>();
					menuItems.add( 0, null );

					itemMap = new LinkedHashMap<String, EmojiModel>();

					JSONArray array = new JSONArray( new String( byteArray ) );
					DebugLog.logInfoTagged( TAG, "loadMainMenu jsonarray: " + array.toString() );

					// Each JSON element becomes one EmojiMenuData; its contents, when present,
					// become one item map appended after the placeholder, and a menu without
					// contents adds no map at all.
					for( int count = 0; count < array.length(); count++ )
					{
						EmojiMenu dto = EmojiMenu.fromJSON( EmojiMenu.class, array.get( count ).toString() );

						EmojiMenuData data = new EmojiMenuData( dto.name, dto.title, dto.duration, dto.column_count, dto.image );
						menus.add( data );
						
						LinkedHashMap<String, EmojiModel> map = new LinkedHashMap<String, EmojiModel>();
						if( dto.contents != null )
						{
							Iterator iterator = dto.contents.iterator();
							while( iterator.hasNext() )
							{
								EmojiMenu.ContentsItem item = (EmojiMenu.ContentsItem)iterator.next();
								// Items inherit the menu duration when their own is empty, take
								// their first value as the default when none is given (so value
								// must then be non-empty), and always take the menu's column
								// count.
								if( TextUtils.isEmpty( item.duration ) ){
									item.duration = dto.duration;
								}
								if( TextUtils.isEmpty( item.defaults ) ){
									item.defaults = item.value.get( 0 );
								}
								item.column_count = dto.column_count;

								EmojiModel model = new EmojiModel( item );
								map.put( item.name, model );
								// itemMap is keyed by name across all menus, so a name repeated in
								// a later menu replaces the earlier model here while each menu map
								// keeps its own.
								itemMap.put( item.name, model );
							}

							menuItems.add( map );
						}
					}
					downloadImages( context, null );
				}
				else
				{
					DebugLog.logInfoTagged( TAG, "No have Emoticon.json" );
				}
			}
			catch( Exception e )
			{
				// Any failure, including an empty value list, is only logged; menus may then be
				// left partly filled and non-null, so later calls skip parsing.
				LogHelper.logError(TAG, const_.S1(1833), e);
			}
		}
		else
		{
			downloadImages( context, null );
		}
	}
	
	/** @return 서버에서 다운받지 않을 object list 원본을 준다. */
	public ArrayList<String> downloadImages( Context context, String roomUid )
	{
		// Returns every menu image name when all are current; otherwise passes them to
		// MessengerNavigator.uploadFiles, which needs context to be a CommonActivity, and returns
		// an empty list, as it also does before menus are loaded.
		if(menus != null)
		{
			synchronized( lock )
			{
				Vector<String> images = new Vector<String>();
				ArrayList<String> temps = new ArrayList<String>();
				Iterator<EmojiMenuData> iterator = menus.iterator();
				while( iterator.hasNext() )
				{
					EmojiMenuData menu = iterator.next();
					for( String image : menu.image )
					{
						temps.add(image);
					}
				}
				
				if( !checkVersions( context, temps, images ) )
				{
					MessengerNavigator.uploadFiles( (CommonActivity)context, temps, roomUid );
				}
				else
				{
					DebugLog.logInfoTagged( TAG, "Exist bottom image rsc : " );
					return temps;
				}
			}
		}

		return new ArrayList<String>();
	}

	/**
	 * Runs CachingUtil.CheckVersion on each name against the shared images vector and returns true
	 * only when the vector is still empty afterwards; callers read its contents as the names to
	 * fetch.
	 */
	public synchronized boolean checkVersions( Context context, ArrayList<String> temps, Vector<String> images )
	{
		for( String image : temps )
		{
			CachingUtil.CheckVersion( context, image, images );
		}

		return images.isEmpty() ;
	}

	public synchronized void fetchItemDownloads( Context context, int currentPage, EmojiDownloadCallback callback )
	{
		if( getMenuItems() == null ) return;

		// Page 0 is reported ready with no list before any model lookup; with a null callback it
		// falls through and returns on the empty placeholder list below.
		if( currentPage == 0 && callback != null )
		{
			callback.onItemsReady( null, true );
			return;
		}

		ArrayList<EmojiModel> items = getModels( currentPage );
		if( items == null || items.isEmpty() || currentPage == 0 ) return;

		ArrayList<String> kurls = new ArrayList<String>();
		ArrayList<String> contents = new ArrayList<String>();

		Vector<String> images = new Vector<String>();
		// Animated items are checked by their default file when one is set, picture items by their
		// first value; other types, and animated items with no default, are skipped.
		for( EmojiModel item : items )
		{
			String file = item.defaults;
			String type = item.type;
			if( !TextUtils.isEmpty( file ) && "ani".equalsIgnoreCase( type ) )
			{
				kurls.add( file );
			}
			else if( "pic".equalsIgnoreCase( type ) )
			{
				kurls.add( item.value.get(0) );
			}
		}

		if( !checkVersions( context, kurls, images ) )
		{
			for( String key : images )
			{
				// Each stale name is cut to the part after its last slash before matching, e.g.
				// "emoji/set1/a.png" becomes "a.png"; a name with no slash stays whole because
				// lastIndexOf gives -1.
				key = key.substring( key.lastIndexOf( '/' ) + 1 );
				for( EmojiModel item : items )
				{
					// Models with an empty default match every stale name, so their values are
					// added once per stale name.
					if( TextUtils.isEmpty( item.defaults ) || TextUtils.equals( item.defaults, key ) )
					{
						Iterator iterator = item.value.iterator();
						while( iterator.hasNext() )
						{
							contents.add( (String)iterator.next() );
						}
					}
				}
			}

			// A page with stale images reports false with the collected values; a page whose
			// images are all current reports true with no list.
			if( callback != null ) callback.onItemsReady( contents, false );
		}
		else
		{
			DebugLog.logInfoTagged( TAG, "already rsc download..." );
			if( callback != null ) callback.onItemsReady( null, true );
		}
	}
}
