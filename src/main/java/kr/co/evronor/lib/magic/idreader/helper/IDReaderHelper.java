/*
 * Runs the card reader engine on a captured card image and packages its output into an
 * IDReaderResult. readIDCard converts the bitmap to raw bytes and lets DYNLIBfuns fill a
 * normalized 940x590 image, text buffers and an int array of results. From these it builds the
 * full image, a masked copy and a cropped face photo, whose crop region depends on the type code
 * in arg[8]. The result is kept in the lazily created singleton and read back through
 * getIdReaderResult.
 */
package kr.co.evronor.lib.magic.idreader.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import etri.kyekyung.cardreader.DYNLIBfuns;

import kr.co.evronor.lib.magic.idreader.IDReaderConfig;
import kr.co.evronor.lib.magic.idreader.data.IDReaderResult;
import kr.co.evronor.lib.magic.idreader.graphics.ABBitmapFactory;
import kr.co.evronor.lib.magic.idreader.utils.ABFileUtils;
import kr.co.evronor.lib.magic.idreader.utils.ABUtils;
import kr.co.evronor.lib.magic.idreader.utils.EngineUtils;
import kr.co.evronor.lib.magic.idreader.utils.log.DLog;

public class IDReaderHelper
{
	private static IDReaderHelper instance;

	private IDReaderResult idReaderResult;

	private IDReaderHelper()
	{
	}

	private Bitmap blackMasking(Bitmap bitmap, RectF rect)
	{
		// Draws straight into the given bitmap, which must be mutable; the returned reference is
		// that same object.
		Canvas canvas = new Canvas(bitmap);

		// draw black rectangles
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(rect, paint);

		return bitmap;
	}

	/**
	 * Debug aid: outlines, on a mutable copy, the same two rectangles readIDCard crops faces from,
	 * saves it under ROOT_PATH and requests a media scan of the file.
	 */
	private void drawFaceArea(final Context context, final Bitmap bitmap)
	{
		Bitmap copy = bitmap.copy(bitmap.getConfig(), true);

		Canvas canvas = new Canvas();
		canvas.setBitmap(copy);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(10);
		canvas.drawRect(30, 140, 360, 550, paint);

		canvas.drawRect(570, 30, 920, 420, paint);

		ABFileUtils.saveImageFile(copy, IDReaderConfig.ROOT_PATH + "checkFaceArea" + ".jpg");
		ABFileUtils.mediaScan(context, IDReaderConfig.ROOT_PATH + "checkFaceArea" + ".jpg");

		copy.recycle();
	}

	public static IDReaderHelper getInstance()
	{
		if (instance == null)
		{
			instance = new IDReaderHelper();
		}

		return instance;
	}

	private Bitmap maskDriveNum(Bitmap bitmap, int[] arg)
	{
		// Fixed fallback rectangle in output-image coordinates, replaced by arg[36..39] only when
		// all four values lie within the bitmap.
		RectF rect = new RectF(367, 92, 887, 147);
		int left = arg[36];
		int top = arg[37];
		int right = arg[38];
		int bottom = arg[39];

		if ((left >= 0 && left <= bitmap.getWidth()) && (top >= 0 && top <= bitmap.getHeight()) && (right >= 0 && right <= bitmap.getWidth()) && (bottom >= 0 && bottom <= bitmap.getHeight()))
		{
			rect.set(left, top, right, bottom);
		}

		return blackMasking(bitmap, rect);
	}

	private Bitmap maskResigNum(Bitmap bitmap, int[] arg)
	{
		// When arg[8] matches neither type and the engine bounds are out of range, the rectangle
		// stays empty and nothing is painted.
		RectF rect = new RectF(0, 0, 0, 0);
		if (arg[8] == IDReaderConfig.IdType.IDENTITY_CARD.getValue())
		{
			rect.set(315, 230, 475, 275);
		}
		else if (arg[8] == IDReaderConfig.IdType.DRIVERS_LICENSE.getValue())
		{
			rect.set(535, 185, 680, 250);
		}

		int left = arg[26];
		int top = arg[27];
		int right = arg[28];
		int bottom = arg[29];

		if ((left >= 0 && left <= bitmap.getWidth()) && (top >= 0 && top <= bitmap.getHeight()) && (right >= 0 && right <= bitmap.getWidth()) && (bottom >= 0 && bottom <= bitmap.getHeight()))
		{
			rect.set(left, top, right, bottom);
			// Only the right 86% of the reported region is blacked out; example: left 300 and
			// right 500 give width 200, so masking starts at x 328.
			rect.left = rect.left + rect.width() * 0.14f;
		}

		return blackMasking(bitmap, rect);
	}

	/**
	 * Holds the result of the last successful readIDCard; failed calls leave the previous result
	 * in place.
	 */
	public IDReaderResult getIdReaderResult()
	{
		return idReaderResult;
	}

	/**
	 * Returns 0 on success, -1 when engine init fails, -2 when reading fails or the output bitmap
	 * cannot be built, and -3 for an unrecognized type code.
	 */
	public int readIDCard(Context context, Bitmap srcBitmap, boolean isIdFrontSide, boolean isIdBackSide)
	{
		DLog.d("bitmap size width : " + srcBitmap.getWidth() + ", height : " + srcBitmap.getHeight());

		long start = System.currentTimeMillis();

		DYNLIBfuns dynlib = DYNLIBfuns.getInstance();
		if (!dynlib.DYNLIBInit())
		{
			return -1;
		}

		// source size, then the normalized output size
		int[] arg = new int[50];
		arg[0] = srcBitmap.getWidth();
		arg[1] = srcBitmap.getHeight();
		arg[2] = 940;
		arg[3] = 590;

		byte[] iData = EngineUtils.bitmapToByteRawData(srcBitmap);
		// Three bytes per pixel for the 940x590 output.
		byte[] oData = new byte[arg[2] * 3 * arg[3]];

		byte[] arg1Byte = new byte[600];
		byte[] arg2Byte = new byte[600];
		byte[] arg3Byte = new byte[600];
		byte[] arg4Byte = new byte[600];
		byte[] arg5Byte = new byte[600];

		boolean isSuccess = dynlib.DYNLIBCardReader(oData, iData, arg, arg1Byte, arg2Byte, arg3Byte, arg4Byte, arg5Byte);
		if (!isSuccess)
		{
			return -2;
		}

		// The engine writes each string's byte length into arg[45..49], which bounds the decoded
		// text.
		String name = new String(arg1Byte, 0, arg[45]);
		String idNumber = new String(arg2Byte, 0, arg[46]);
		String address = new String(arg3Byte, 0, arg[47]);

		String pubOffice = new String(arg4Byte, 0, arg[48]);
		String subOffice = new String(arg5Byte, 0, arg[49]);

		Bitmap retBmp = EngineUtils.byteRawDataToBitmap(oData, arg[2], arg[3]);
		if (retBmp == null)
		{
			DLog.d("retBmp is null");
			return -2;
		}

		DLog.d("retBmp width : " + retBmp.getWidth() + ", height : " + retBmp.getHeight());

		int[] pixels = new int[retBmp.getWidth() * retBmp.getHeight()];
		retBmp.getPixels(pixels, 0, retBmp.getWidth(), 0, 0, retBmp.getWidth(), retBmp.getHeight());

		if (IDReaderConfig.DEBUG_MODE) drawFaceArea(context, retBmp);

		// Masks are drawn on this mutable copy, so retBmp stays unmasked as the result's full
		// image.
		Bitmap idFrontSideBmp = retBmp.copy(retBmp.getConfig(), true);

		if (isIdFrontSide) idFrontSideBmp = maskResigNum(idFrontSideBmp, arg);

		if (arg[8] == IDReaderConfig.IdType.IDENTITY_CARD.getValue())
		{
			Bitmap faceBitmap = ABBitmapFactory.crop(retBmp, 570, 30, 350, 390);
			// Scales the crop to 400 pixels wide with integer division keeping the aspect ratio,
			// so 350x390 becomes 400x445; replace then recycles the unscaled crop.
			faceBitmap = ABBitmapFactory.replace(faceBitmap, Bitmap.createScaledBitmap(faceBitmap, 400, (400 * faceBitmap.getHeight()) / faceBitmap.getWidth(), true));
			idReaderResult = new IDReaderResult(context, retBmp, idFrontSideBmp, faceBitmap, arg[8], name, idNumber, address);
			idReaderResult.setPubOffice(context, pubOffice);
			idReaderResult.setSubOffice(context, subOffice);
		}
		else if (arg[8] == IDReaderConfig.IdType.DRIVERS_LICENSE.getValue())
		{
			if (isIdBackSide)
			{
				// The mask is painted in place on idFrontSideBmp, so it stays masked even though
				// the return value is dropped.
				maskDriveNum(idFrontSideBmp, arg);
			}

			Bitmap faceBitmap = ABBitmapFactory.crop(retBmp, 30, 140, 330, 410);

			// Here the 330x410 crop scales to 400x496.
			faceBitmap = ABBitmapFactory.replace(faceBitmap, Bitmap.createScaledBitmap(faceBitmap, 400, (400 * faceBitmap.getHeight()) / faceBitmap.getWidth(), true));

			idReaderResult = new IDReaderResult(context, retBmp, idFrontSideBmp, faceBitmap, arg[8], name, idNumber, address);
			// For this type the fourth and fifth buffers are stored as licence number and secure
			// code rather than offices.
			idReaderResult.setLicenseNum(context, pubOffice);
			idReaderResult.setSecureCode(context, subOffice);
		}
		else
		{
			return -3;
		}

		double dt = ABUtils.getDeltaTimeSeconds(start);
		String t_strTimeStamp = "" + dt;
		DLog.i("dt = " + t_strTimeStamp);

		return 0;
	}
}
