/*
 * Starts background downloads into a directory on external storage and tracks batches of them.
 * downloadFile calls the listener's onStart on the caller's thread, derives the local file name
 * from the URL, then creates a Thread for a DownloadTask and calls a method on it by reflection.
 * downloadFiles sets pendingCount to the batch size and gives each URL a BatchDownloadListener
 * that shares that count. DownloadResponseHandler uses fileContainsMarker to accept or reject a
 * downloaded file by scanning its text.
 */
package unnamed;

import android.os.Environment;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Scanner;

public class FileDownloader
{
	/**
	 * Log tag, also used by the task, the handler and the batch listener.
	 */
	final String tag = getClass().getSimpleName();
	/**
	 * Joined with file names by plain concatenation in DownloadResponseHandler.
	 */
	final String storageDir = Environment.getExternalStorageDirectory() + StringDecoder.decodeBytesKeyB(1602510118, new byte[]{}, -21357644);

	/**
	 * Remaining downloads of the current batch; downloadFiles sets it and BatchDownloadListener
	 * lowers it. A second downloadFiles call overwrites it.
	 */
	int pendingCount;

	// Cuts the file name out of the URL and URL-decodes it
	private String decodeName(final String encodedName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		// The name starts 11 characters past the position where the start marker is found.
		final String startMarker = StringDecoder.decodeBytesKeyA(new byte[]{}, 1538038829, -1760010484);
		final Class[] startTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-5281307, -40270346, 943479025, -208902511, new byte[]{})) > 0 ? 1 : 0];
		startTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 1 : 0] = String.class;
		final Method startMethod = encodedName.getClass().getMethod(
				StringDecoder.decodeBytesKeyL(-1917623794, 1553348202, 1011851571, 1269088344, new byte[]{}), startTypes);
		final Object[] startArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-5281307, -40270346, 943479025, -208902511, new byte[]{})) > 0 ? 1 : 0];
		startArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 1 : 0] = startMarker;
		final int startNameIndex = ((Integer) startMethod.invoke(encodedName, startArgs)).intValue() + 11;

		// The end marker's position is the second bound. The text between the two positions is
		// taken by a reflective call with two int arguments, then URL-decoded with a charset named
		// by a decoded string.
		final String endMarker = StringDecoder.decodeBytesKeyK(908171986, -1968653178, -859972203, new byte[]{}, -1827236364);
		final Class[] endTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-5281307, -40270346, 943479025, -208902511, new byte[]{})) > 0 ? 1 : 0];
		endTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 1 : 0] = String.class;
		final Method endMethod = encodedName.getClass().getMethod(
				StringDecoder.decodeBytesKeyL(-1917623794, 1553348202, 1011851571, 1269088344, new byte[]{}), endTypes);
		final Object[] endArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-5281307, -40270346, 943479025, -208902511, new byte[]{})) > 0 ? 1 : 0];
		endArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 1 : 0] = endMarker;
		final int endNameIndex = (Integer) endMethod.invoke(encodedName, endArgs);

		// result keeps this decoded default if the charset is rejected, and in that case the
		// exception only has a no-argument method called on it.
		String result = StringDecoder.decodeBytesKeyA(new byte[0], 1159834844, -915506326);
		final Class[] rangeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-252300480, 1852554418, new byte[]{33}, 2120879171)) > 1 ? 2 : 1];
		rangeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 1 : 0] = int.class;
		rangeTypes[1] = int.class;
		String encodedContent = (String) encodedName.getClass().getMethod(
				StringDecoder.decodeBytesKeyJ(new byte[]{}, 1474858248, -1290944649, -949679291, 316182391), rangeTypes)
				.invoke(encodedName, startNameIndex, endNameIndex);
		try
		{
			result = URLDecoder.decode(encodedContent, StringDecoder.decodeBytesKeyC(1680866401, -1305932890, new byte[]{}));
		}
		catch(final UnsupportedEncodingException e)
		{
			e.getClass().getMethod(StringDecoder.decodeBytesKeyE(-523194873, new byte[]{}, 1873750643, 521573844)).invoke(e);
		}
		return result;
	}


	final boolean fileContainsMarker(final String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		FileReader fileReader = null;
		Scanner scanner = null;
		try
		{
			fileReader = new FileReader(path);
			scanner = new Scanner(fileReader);
			// Only the first lines of the file are searched
			int tries = 0b1100100;
			while(scanner.hasNextLine())
				if(scanner.nextLine().contains(StringDecoder.decodeBytesKeyA(new byte[]{}, 588837995, 858262747)))
					return Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1;
				else
					if(tries-- == 0)
						break;
			// Reached when the file ends, or the line limit is hit, with no matching line; a file
			// without the marker therefore counts as true.
			return true;
		}
		catch(final IOException e)
		{
			e.printStackTrace();
			return Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1;
		}
		finally
		{
			// The scanner is closed through a reflective no-argument call and the reader
			// separately; close errors on the reader are ignored.
			if(scanner != null)
				scanner.getClass().getMethod(StringDecoder.decodeBytesKeyG(new byte[]{}, -156829595, 225404973, 1173600625),
						new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 1 : 0]).invoke(scanner,
						new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 1 : 0]);
			if(fileReader != null)
				try
				{
					fileReader.close();
				}
				catch (final IOException e)
				{
				}
		}
	}

	public void downloadFile(final CommonActivity activity, final String url, final DownloadListener listener) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		// onStart runs on the caller's thread before the file name is decoded and before any
		// thread exists.
		listener.onStart();
		Thread t = new Thread(new DownloadTask(this, activity, url, decodeName(url), listener));
		t.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -5691548, -4138337),
				new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 1 : 0]).invoke(t,
				new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 1 : 0]);
	}

	public void downloadFiles(final CommonActivity activity, final String[] urls, final DownloadListener listener) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		// pendingCount must be set before the first downloadFile call, because each
		// BatchDownloadListener.onStart compares it with urls.length.
		pendingCount = urls.length;
		// The start index comes from an integer parsed from a decoded string.
		for(int i = Integer.parseInt(StringDecoder.decodeBytesKeyB(-458779348, new byte[]{}, 1057727902)) > 1 ? 0b1 : 0b0, end = urls.length; i < end; i++)
			downloadFile(activity, urls[i], new BatchDownloadListener(this, urls, listener));
	}

	/**
	 * onStart is called on the caller's thread, and onError may come from the caller's thread or a
	 * download thread. onSuccess receives either a saved file path or, for a completed batch, a
	 * string built from the URL count.
	 */
	public interface DownloadListener
	{
		void onStart();
		void onSuccess(final String path) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
		void onError(final Exception e, final String url);
	}
}
