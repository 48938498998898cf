/*
 * Turns image files or byte arrays into bitmaps and normalizes them: file input gets its EXIF
 * rotation undone, and any image with a side of 4096 pixels or more is scaled down. Crop, resize,
 * pixel and recycle helpers sit alongside. Each normalizing step may return a new bitmap, so the
 * steps are chained through replace, which recycles the previous bitmap whenever a new one was
 * made. File loaders return null when the file is missing, cannot be decoded, or memory runs out
 * while decoding.
 */
package kr.co.evronor.lib.magic.idreader.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

import kr.co.evronor.lib.magic.idreader.utils.ABFileUtils;

public class ABBitmapFactory
{
	private static final int MAX_WIDTH = 4096, MAX_HEIGHT = 4096;

	public static Bitmap create(final String path)
	{
		if (!new File(path).exists()) return null;

		Bitmap bitmap;
		try
		{
			bitmap = BitmapFactory.decodeFile(path);
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			return null;
		}

		if (bitmap == null) return null;

		// Orientation is fixed before the size clamp, so the clamp sees the rotated width and
		// height.
		bitmap = replace(bitmap, fixedOrientation(bitmap, path));

		return replace(bitmap, fixedMaxSize(bitmap));
	}

	public static Bitmap create(final String path, final int samepleSize)
	{
		if (!new File(path).exists()) return null;

		Bitmap bitmap;
		try
		{
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// The decoder shrinks each dimension by this factor, so 4 turns a 4000x3000 file into
			// about 1000x750.
			options.inSampleSize = samepleSize;

			bitmap = BitmapFactory.decodeFile(path, options);
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			return null;
		}

		if (bitmap == null) return null;

		bitmap = replace(bitmap, fixedOrientation(bitmap, path));

		return replace(bitmap, fixedMaxSize(bitmap));
	}

	public static Bitmap create(final String path, final Bitmap.Config config)
	{
		if (!new File(path).exists()) return null;

		Bitmap bitmap;
		try
		{
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = config;

			bitmap = BitmapFactory.decodeFile(path, options);
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			return null;
		}

		if (bitmap == null) return null;

		final String ext = ABFileUtils.getExtension(path);
		// PNG and BMP files skip both the orientation fix and the size clamp, so they come back
		// exactly as decoded.
		if (ext.equals("png") || ext.equals("bmp")) return bitmap;

		bitmap = replace(bitmap, fixedOrientation(bitmap, path));
		return replace(bitmap, fixedMaxSize(bitmap));
	}

	public static Bitmap create(final byte[] data)
	{
		// Byte input has no path for ExifInterface, so no EXIF rotation is applied; callers pass
		// any rotation through the two-argument overload.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, getOptions());

		return replace(bitmap, fixedMaxSize(bitmap));
	}

	public static Bitmap create(final byte[] data, final int rotation)
	{
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, getOptions());
		bitmap = replace(bitmap, rotate(bitmap, rotation));

		return replace(bitmap, fixedMaxSize(bitmap));
	}

	public static Bitmap crop(Bitmap bitmap, int x, int y, int cropW, int cropH)
	{
		if (bitmap == null)
			return null;

		int w = bitmap.getWidth(), h = bitmap.getHeight();
		// When the bitmap is smaller than the request on both axes, the same instance is returned,
		// so recycling the source also recycles this result.
		if (w < cropW && h < cropH) return bitmap;

		// fall back to the full width / height when the crop overflows
		if (x + cropW > w)
		{
			x = 0;
			cropW = w;
		}

		if (y + cropH > h)
		{
			y = 0;
			cropH = h;
		}

		return Bitmap.createBitmap(bitmap, x, y, cropW, cropH);
	}

	private static int exifOrientationToDegrees(final int exifOrientation)
	{
		switch (exifOrientation)
		{
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;

			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;

			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;

			// Mirrored and transposed orientations also yield 0, so only pure rotations are
			// undone.
			default:
				break;
		}

		return 0;
	}

	private static Bitmap fixedMaxSize(final Bitmap bitmap)
	{
		// Example: 6000x3000 is wider than tall, so width becomes 4096 and height round(4096 /
		// 6000 * 3000) = 2048; a 3000x6000 image ends up 2048x4096.
		if ((bitmap.getWidth() < MAX_WIDTH) && (bitmap.getHeight() < MAX_HEIGHT)) return bitmap;

		int w = MAX_WIDTH, h = MAX_HEIGHT;
		if (bitmap.getWidth() > bitmap.getHeight())
			h = Math.round(((float)MAX_WIDTH / (float)bitmap.getWidth()) * bitmap.getHeight());
		else
			w = Math.round(((float)MAX_HEIGHT / (float)bitmap.getHeight()) * bitmap.getWidth());

		return resize(bitmap, w, h);
	}

	public static Bitmap fixedOrientation(final Bitmap bitmap, final String path)
	{
		ExifInterface exif = null;
		try
		{
			// A failed EXIF read leaves exif null, and the bitmap is returned unrotated instead of
			// failing the load.
			exif = new ExifInterface(path);
		}
		catch (final IOException e)
		{
			e.printStackTrace();
		}

		if (exif != null)
		{
			final int rotate = exifOrientationToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));

			return rotate(bitmap, rotate);
		}

		Log.w("MagicIDReader", "Exif is null");

		return bitmap;
	}

	public static Bitmap getBitmap(final Drawable drawable)
	{
		return (((BitmapDrawable)drawable).getBitmap());
	}

	private static BitmapFactory.Options getOptions()
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = false;
		options.inPurgeable = true;
		options.inDither = false;
		options.inScaled = false;

		return options;
	}

	public static int[] getPixels(final Bitmap bitmap)
	{
		final int w = bitmap.getWidth(), h = bitmap.getHeight();
		final int[] data = new int[w * h];
		bitmap.getPixels(data, 0, w, 0, 0, w, h);

		return data;
	}

	public static void recycle(final ImageView target)
	{
		Drawable drawable = target.getDrawable();
		if (drawable instanceof BitmapDrawable)
		{
			final Bitmap bitmap = ABBitmapFactory.getBitmap(drawable);
			if (bitmap != null)
			{
				// Only the bitmap is recycled; the view keeps its drawable, and detaching the
				// callback stops that drawable from invalidating the view.
				bitmap.recycle();
			}
		}

		if (drawable != null) drawable.setCallback(null);
	}

	public static Bitmap replace(final Bitmap bitmap0, final Bitmap bitmap1)
	{
		// The same-instance check lets no-op steps, such as rotate with 0, pass through without
		// recycling the only copy; otherwise bitmap0 is recycled and must not be used afterwards.
		if (bitmap0 == bitmap1) return bitmap0;

		bitmap0.recycle();
		return bitmap1;
	}

	public static Bitmap resize(final Bitmap bitmap, final int size)
	{
		return resize(bitmap, size, size);
	}

	public static Bitmap resize(final Bitmap bitmap, final int width, final int height)
	{
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static Bitmap resize(final Drawable drawable, final int size)
	{
		return resize(drawable, size, size);
	}

	public static Bitmap resize(final Drawable drawable, final int width, final int height)
	{
		return resize(getBitmap(drawable), width, height);
	}

	public static Bitmap rotate(Bitmap bitmap, final int rotation)
	{
		// Returning the input unchanged for 0, or after OutOfMemoryError, means replace sees the
		// same instance and keeps it.
		if (rotation == 0) return bitmap;
		if (bitmap == null) return null;

		final Matrix matrix = new Matrix();
		// The rotation is about the centre, and createBitmap sizes its result to the rotated
		// bounds, so 90 and 270 swap width and height.
		matrix.setRotate(rotation, (float)bitmap.getWidth() / 2, (float)bitmap.getHeight() / 2);

		try
		{
			final Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (bitmap != rotated) bitmap = rotated;
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
		}

		return bitmap;
	}
}
