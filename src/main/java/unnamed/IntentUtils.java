/*
 * Static helpers that build and launch Android intents for picking files or content, sharing files
 * and text, opening URLs, search, maps, notification settings, images, videos, SMS composers and
 * document viewers. Most methods build one intent and call startActivity directly; some wrap it in
 * a chooser, and some guard the launch with try/catch. The SMS senders try a generic compose
 * intent first and fall back, on API 19 and up, to the default SMS app. The document openers pick
 * a FileProvider or file URI by API level and, on launch failure, show a dialog whose listener
 * leads to a store page.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Telephony;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.view.Intro;
import com.stealien.const_;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentUtils
{
	/**
	 * Twenty-three MIME type strings: sixteen from const_, plus literal presentation, database,
	 * PDF and plain-text types.
	 */
	public static final String[] MIME_TYPES = new String[]
	{
		const_.S1(1840)
	,	const_.S1(1841)
	,	const_.S1(1842)
	,	const_.S1(1843)
	,	const_.S1(1844)
	,	const_.S1(1845)
	,	const_.S1(1846)
	,	const_.S1(1847)
	,	const_.S1(1848)
	,	const_.S1(1849)
	,	const_.S1(1850)
	,	const_.S1(1851)
	,	const_.S1(1852)
	,	const_.S1(1853)
	,	const_.S1(1854)
	,	const_.S1(1855)

	,   "application/vnd.ms-powerpoint.addin.macroEnabled.12"
	,   "application/vnd.ms-powerpoint.presentation.macroEnabled.12"
	,   "application/vnd.ms-powerpoint.template.macroEnabled.12"
	,   "application/vnd.ms-powerpoint.slideshow.macroEnabled.12"

	,   "application/vnd.ms-access"
	,   "application/pdf"
	,   "text/plain"
	};

	public static void pickFile( Activity activity, int requestCode )
	{
		startPickFileIntent( activity, requestCode );
	}

	private static void startPickFileIntent( Activity activity, int requestCode )
	{
		Intent intent = null;
		// The action string differs below API 19, and from 19 up a category is added; the type and
		// chooser title are the same either way.
		if( Build.VERSION.SDK_INT < 19 )
		{
			intent = new Intent( const_.S1(1856) );
		}
		else
		{
			intent = new Intent( const_.S1(1857) );
			intent.addCategory( const_.S1(1858) );
		}

		intent.setType( const_.S1(1859) );

		activity.startActivityForResult( Intent.createChooser( intent, const_.S1(1860) ), requestCode );
	}

	public static void pickContent( Activity activity, int requestCode )
	{
		startContentPick( activity, requestCode );
	}

	private static void startContentPick( Activity activity, int requestCode )
	{
		Intent intent = null;
		// Same shape as startPickFileIntent, but with its own action, category, type and chooser
		// strings.
		if( Build.VERSION.SDK_INT < 19 )
		{
			intent = new Intent( const_.S1(1861) );
		}
		else
		{
			intent = new Intent( const_.S1(1862) );
			intent.addCategory( const_.S1(1863) );
		}

		intent.setType( const_.S1(1864) );

		activity.startActivityForResult( Intent.createChooser( intent, const_.S1(1865) ), requestCode );
	}

	public static void requestPermissionThenPick( Activity activity, ChatEventListener eventListener, DialogController dialogController, String fileName, int requestCode )
	{
		// This intent is only probed for a handler and never started here; the actual launch
		// happens later in ChooserPermissionCallback once eventListener handles the batch event.
		Intent intent = new Intent( const_.S1(1866) );
		boolean resolvable = isIntentResolvable( activity, intent );

		if( resolvable )
		{
			String[] perms = new String[] { const_.S1(1867), const_.S1(1868) };
			eventListener.onBatchEvent( 258,
					new ChooserPermissionCallback( activity, fileName, requestCode, dialogController ), perms );
		}
		else
		{
			// With no handler the user sees only a short toast, and no callback is created.
			Toast.makeText( activity, activity.getString( R.string.msg_device_not_support ), Toast.LENGTH_SHORT ).show();
		}
	}

	public static boolean isIntentResolvable( Context context, Intent intent )
	{
		// resolveActivity returns null when no activity matches, so false means startActivity
		// would fail.
		return intent.resolveActivity( context.getPackageManager() ) != null;
	}

	public static void shareMultipleFiles( Context context, ArrayList<Uri> uris )
	{
		Intent shareIntent = new Intent();
		shareIntent.setAction( const_.S1(1869) );
		String subject = const_.S1(1870);
		shareIntent.putExtra( const_.S1(1871), subject );
		String text = const_.S1(1872);
		shareIntent.putExtra( const_.S1(1873), text );
		shareIntent.setType( const_.S1(1874) );
		shareIntent.putParcelableArrayListExtra( const_.S1(1875), uris );

		// Started without a chooser or catch, so with no handler startActivity throws
		// ActivityNotFoundException to the caller.
		context.startActivity( shareIntent );
	}

	public static void shareFile( Context context, String path )
	{
		File file = new File( path );
		String type = null;

		Uri uri = Uri.fromFile( file );
		String extension = MimeTypeMap.getFileExtensionFromUrl( uri.toString() );
		if( extension != null )
		{
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension( extension );
		}
		else
		{
			type = const_.S1(1876);
		}

		// FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
		// provider's configured paths; the read grant lets the receiving app open the content URI.
		uri = FileProvider.getUriForFile( context, AppPaths.APP_DATA_PREFIX, file );
		Intent i = new Intent( const_.S1(1877) );
		i.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
		i.setType( type );
		i.putExtra( const_.S1(1878), uri );
		context.startActivity( Intent.createChooser( i, context.getString( R.string.msg_do_share ) ) );
	}

	public static void shareText( Context context, String subject, String text )
	{
		// A null or empty subject falls back to the app name.
		subject = TextUtils.isEmpty( subject ) ? context.getString( R.string.app_name ) : subject;
		Intent sharingIntent = new Intent( const_.S1(1879) );
		sharingIntent.putExtra( const_.S1(1880), subject );
		sharingIntent.putExtra( const_.S1(1881), text );
		sharingIntent.setType( const_.S1(1882) );
		context.startActivity( Intent.createChooser( sharingIntent, context.getString( R.string.msg_do_share ) ) );
	}

	public static void shareToOtherApps( Context context, String subject, String text )
	{
		Intent sharingIntent = new Intent( const_.S1(1883) );
		sharingIntent.setType( const_.S1(1884) );
		sharingIntent.putExtra( const_.S1(1885), text );
		Intent chooser = null;
		// From Android N the chooser gets a one-element array naming this app's Intro component;
		// earlier versions build the target list by hand instead.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
		{
			List<ComponentName> targetedShareIntents = new ArrayList<ComponentName>();
			targetedShareIntents.add( new ComponentName( context, Intro.class ) );
			chooser = Intent.createChooser( sharingIntent, context.getString( R.string.msg_do_share ) );
			Parcelable[] parcelables = targetedShareIntents.toArray( new Parcelable[ 0 ] );
			chooser.putExtra( const_.S1(1886), parcelables );
		}
		else
		{
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities( sharingIntent, PackageManager.MATCH_DEFAULT_ONLY );
			String pkgName = context.getPackageName();
			for( ResolveInfo info : resolveInfo )
			{
				// Entries without activity info are dropped, as are those whose package name is a
				// substring of this app's package name; e.g. own package "a.b.c" also drops a
				// target package "a.b".
				if( info.activityInfo == null )
				{
					continue;
				}
				if( pkgName.contains( info.activityInfo.packageName ) )
				{
					continue;
				}

				Intent targetedShare = (Intent)sharingIntent.clone();
				targetedShare.setClassName( info.activityInfo.packageName, info.activityInfo.name );
				targetedShare.setPackage( info.activityInfo.packageName );
				targetedShareIntents.add( targetedShare );
			}

			// With no remaining targets, nothing is launched.
			if( targetedShareIntents.isEmpty() )
				return;

			// The first target becomes the chooser's main intent and the rest go into the extra
			// array; removing it first keeps it from appearing twice.
			chooser = Intent.createChooser( targetedShareIntents.remove( 0 ), context.getString( R.string.msg_do_share ) );
			Parcelable[] parcelables = targetedShareIntents.toArray( new Parcelable[ 0 ] );
			chooser.putExtra( const_.S1(1887), parcelables );
		}
		context.startActivity( chooser );
	}

	public static void openUrl( Context context, String url )
	{
		// Any exception from building or starting the intent is printed and swallowed, so callers
		// get no signal of failure.
		try
		{
			Intent intent = new Intent( Intent.ACTION_VIEW );
			intent.setData( StringFormatUtils.toHttpUri( url ) );
			context.startActivity( intent );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public static void openSearchPage( Context context, String text )
	{
	    if( TextUtils.isEmpty( text ) )
        {
            return;
        }

		// The text is reformatted as a call number before being URL-encoded onto the URI prefix;
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
		String phone_number = PhoneNumberHelper.getInstance().formatCallNumber( text );

		Intent intent = new Intent( const_.S1(1888) );
		intent.setData(Uri.parse( const_.S1(1889) + Uri.encode( phone_number ) ));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

	}

	public static void openMapSearch( Context context, String address )
	{
		if( TextUtils.isEmpty( address ) ){
			return;
		}

		Intent intent = new Intent( const_.S1(1890) );
		intent.setData( Uri.parse( const_.S1(1891) + Uri.encode( address ) ) );
		intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		context.startActivity( intent );
	}

	public static void openAppNotificationSettings( Context context )
	{
		Intent intent = null;

		// Lollipop and later pass the package name and app uid as extras, KitKat alone uses
		// another action with a package URI, and any other level returns without launching; e.g.
		// SDK_INT 20 fails both tests.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
		{
			intent = new Intent();
			intent.setAction( const_.S1(1892) );
			String packageName = context.getPackageName();
			intent.putExtra( const_.S1(1893), packageName );
			int uid = context.getApplicationInfo().uid;
			intent.putExtra( const_.S1(1894), uid );
		}
		else if( Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT )
		{
			intent = new Intent();
			intent.setAction( const_.S1(1895) );

			intent.addCategory( const_.S1(1896) );
			intent.setData( Uri.parse( const_.S1(1897) + context.getPackageName() ) );
		}
		else
		{
			return;
		}

		context.startActivity( intent );
	}

	public static void openImageUri( Context context, String uri )
	{
		// No chooser or catch here or in openVideoUri; a URI that nothing can view throws to the
		// caller.
		Intent intent = new Intent( const_.S1(1898) );
		intent.setDataAndType( Uri.parse( uri ), const_.S1(1899) );
		context.startActivity( intent );
	}

	public static void openVideoUri( Context context, String uri )
	{
		Intent intent = new Intent( const_.S1(1900) );
		intent.setDataAndType( Uri.parse( uri ), const_.S1(1901) );
		context.startActivity( intent );
	}

	public static void sendProfileSms(Context context, String profileType, String toPhoneNumber, String emptyText, String fillText )
	{
		// The key is the SHA-256 hex of the device number from DeviceInfo.getLine1Number followed
		// by the target number, joined as strings.
		String myPhoneNumber = DeviceInfo.getLine1Number( context );
		String value = Sha256.sha256Hex( myPhoneNumber + toPhoneNumber );

		String str = context.getResources().getString( R.string.profile_contact_sms_text2 );
		String sms = String.format( str, emptyText, fillText, ReflectiveConfig.resolvedValueE + const_.S1(1902) );

		// With a hash, it is stored with the profile type and appended after the link suffix;
		// without one, the stored info is cleared and the plain suffix is used.
		if( null != value )
		{
			CommonApplication.setProfileSmsInfo( value, profileType );
			sms = String.format( str, emptyText, fillText, ReflectiveConfig.resolvedValueE + const_.S1(1903) + value );
		}
		else
		{
			CommonApplication.setProfileSmsInfo( null, null );
			sms = String.format( str, emptyText, fillText, ReflectiveConfig.resolvedValueE + const_.S1(1902) );
		}

		// result records whether the generic compose intent started; only a failure there triggers
		// the fallback.
		boolean result = true;
		try
		{
			Intent intent = new Intent( Intent.ACTION_VIEW );
			intent.putExtra( "sms_body", sms );
			intent.putExtra( "address", toPhoneNumber );
			intent.setType( "vnd.android-dir/mms-sms" );
			context.startActivity( intent );
		}
		catch( Exception e )
		{
			e.printStackTrace();
			result = false;
		}

		try
		{
			// The fallback targets the default SMS app by package and launches nothing when none
			// is set; its own failures are only printed.
			if( !result && Build.VERSION.SDK_INT >= 19 )
			{
				String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage( context );
				Intent intent = new Intent( Intent.ACTION_SENDTO );
				intent.setType( "text/plain" );
				intent.putExtra( Intent.EXTRA_TEXT, sms );
				intent.setData( Uri.parse("smsto:" + toPhoneNumber ) );

				if( defaultSmsPackageName != null )
				{
					intent.setPackage( defaultSmsPackageName );
					context.startActivity( intent );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public static void sendSms( Context context, String sms, String toPhoneNumber )
	{
		// Same two-step launch as sendProfileSms, with the given text sent as is.
		boolean result = true;

		try
		{
			Intent intent = new Intent( Intent.ACTION_VIEW );
			intent.putExtra( "sms_body", sms );
			intent.putExtra( "address", toPhoneNumber );
			intent.setType( "vnd.android-dir/mms-sms" );
			context.startActivity( intent );
		}
		catch( Exception e )
		{
			e.printStackTrace();
			result = false;
		}

		try
		{
			if( !result && Build.VERSION.SDK_INT >= 19 )
			{
				String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage( context );
				Intent intent = new Intent( Intent.ACTION_SENDTO );
				intent.setType( "text/plain" );
				intent.putExtra( Intent.EXTRA_TEXT, sms );
				intent.setData( Uri.parse( "smsto:" + toPhoneNumber ) );

				if( defaultSmsPackageName != null )
				{
					intent.setPackage( defaultSmsPackageName );
					context.startActivity( intent );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public static void sendGuestInviteSms( Context context, String msg, String friendlyName, String friendlyCatePhone, String svcStartDate )
	{
		// The body is the invite resource formatted with name, phone and start date; msg is used
		// only as the recipient address.
		String resStr = context.getResources().getString( R.string.msg_guestchat_invite_sms );
		resStr = String.format( resStr , friendlyName, friendlyCatePhone, svcStartDate );

		boolean result = true;
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.putExtra("sms_body", resStr);
			intent.putExtra("address", msg);
			intent.setType("vnd.android-dir/mms-sms");
			context.startActivity(intent);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			result = false;
		}

		try
		{
			if( !result && Build.VERSION.SDK_INT >= 19 )
			{
				String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage( context );
				Intent intent = new Intent( Intent.ACTION_SENDTO );
				intent.setType( "text/plain" );
				intent.setData( Uri.parse("smsto:" + msg ) );
				intent.putExtra(Intent.EXTRA_TEXT, resStr );

				if( defaultSmsPackageName != null )
				{
					intent.setPackage( defaultSmsPackageName );
					context.startActivity( intent );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public static void openHwpFile( CommonActivity activity, String filePath )
	{
		DebugLog.logDebugTagged(const_.S1(1905), const_.S1(1904) + filePath);
		File file = new File( filePath );

		Intent intent = new Intent( const_.S1(1906) );
		intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );

		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
		{
			Uri fileUri = FileProvider.getUriForFile( activity.getApplicationContext(), activity.getPackageName() + const_.S1(1908), file );
			intent.setDataAndType( fileUri, const_.S1(1907) );
			intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
		}
		else
		{
			intent.setDataAndType( Uri.fromFile( file ), const_.S1(1907) );
		}

		try
		{
			activity.startActivity( intent );
		}
		catch( Exception e )
		{
			// Any launch failure, not only a missing viewer, shows a confirm dialog wired to
			// HwpViewerInstallListener.
			activity.showDialog( activity.getString( R.string.hwp_viewer_confirm ), activity.getString( R.string.no ), activity.getString( R.string.OK ), null
					,   new HwpViewerInstallListener(activity) );
		}
	}

	public static void openPdfFile( CommonActivity activity, String filePath )
	{
		// Mirrors openHwpFile with its own strings, and on launch failure shows a dialog wired to
		// PdfViewerInstallListener.
		DebugLog.logDebugTagged(const_.S1(1910), const_.S1(1909) + filePath);
		File file = new File( filePath );

		Intent intent = new Intent( const_.S1(1911) );
		intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );

		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
		{
			Uri fileUri = FileProvider.getUriForFile( activity.getApplicationContext(), activity.getPackageName() + const_.S1(1913), file );
			intent.setDataAndType( fileUri, const_.S1(1912) );
			intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
		}
		else
		{
			intent.setDataAndType( Uri.fromFile( file ), const_.S1(1912) );
		}

		try
		{
			activity.startActivity( intent );
		}
		catch( Exception e )
		{
			activity.showDialog( activity.getString( R.string.pdf_viewer_confirm ), activity.getString( R.string.no ), activity.getString( R.string.OK ), null
					,   new PdfViewerInstallListener(activity) );
		}
	}
}
