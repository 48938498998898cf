/*
 * Decides when a camera frame has shown a recognizable card long enough to take the shot
 * automatically. setContentRect runs first and stores the guide rectangles in image coordinates.
 * Each isAutoShotNow call then scores those regions of the frame and classifies the card. It
 * returns true only after a match has lasted at least AUTO_SHOT_CONDITION_DT seconds without a
 * miss. Scores, card type and timing live in the one shared instance, so every caller sees the
 * latest frame's values.
 */
package kr.co.evronor.lib.magic.idreader.helper;

import android.graphics.Rect;

import kr.co.evronor.lib.magic.idreader.utils.ABUtils;
import kr.co.evronor.lib.magic.idreader.utils.log.DLog;

public class AutoShotHelper
{
	/**
	 * Seconds a card must stay continuously matched before isAutoShotNow returns true.
	 */
	public static final float			AUTO_SHOT_CONDITION_DT		= 1.2f;

	private static AutoShotHelper instance = new AutoShotHelper();

	/**
	 * A text region counts as matched at this score or above; blank regions must instead score
	 * exactly 0.
	 */
	private final int STANDARD_SCORE = 40;

	private boolean detectResult = false;
	private int regisTitleRectScore, regisNumRectScore, regisBlank1RectScore, regisBlank2RectScore, drivNumRectScore, drivOfficeRectScore, drivBlank1RectScore, drivBlank2RectScore;

	private Rect regisTitleRect, regisNumRect, regisBlank1Rect, regisBlank2Rect, drivNumRect, drivOfficeRect, drivBlank2Rect;

	private int cardType = -1;

	private long startTime = 0;

	private AutoShotHelper()
	{
	}

	private boolean findContentArea(byte[] a_byteImage, int imageWidth, int imageHeight)
	{
		if (a_byteImage == null)
		{
			DLog.i("No Image!");
			return false;
		}

		PatternObserver patternObserver = new PatternObserver();

		regisTitleRectScore = patternObserver.patternMatchingScore(a_byteImage, imageWidth, imageHeight, regisTitleRect);
		regisNumRectScore = patternObserver.patternMatchingScore(a_byteImage, imageWidth, imageHeight, regisNumRect);
		regisBlank1RectScore = patternObserver.patternMatchingScore(a_byteImage, imageWidth, imageHeight, regisBlank1Rect);
		regisBlank2RectScore = patternObserver.patternMatchingScore(a_byteImage, imageWidth, imageHeight, regisBlank2Rect);

		drivNumRectScore = patternObserver.patternMatchingScore(a_byteImage, imageWidth, imageHeight, drivNumRect);
		drivOfficeRectScore = patternObserver.patternMatchingScore(a_byteImage, imageWidth, imageHeight, drivOfficeRect);
		drivBlank2RectScore = patternObserver.patternMatchingScore(a_byteImage, imageWidth, imageHeight, drivBlank2Rect);

		// Cleared on every frame, so a failed match reports -1 until the next success.
		cardType = -1;

		// Type 0 needs both regis text regions at 40 or more and both regis blanks at 0; when the
		// driv conditions also pass, the else branch is skipped and the method falls through to
		// false.
		if ((regisTitleRectScore >= STANDARD_SCORE) && (regisNumRectScore >= STANDARD_SCORE) && (regisBlank1RectScore == 0) && (regisBlank2RectScore == 0))
		{
			// ambiguous when both card layouts match
			if (!((drivNumRectScore >= STANDARD_SCORE) && (drivOfficeRectScore >= STANDARD_SCORE) && (drivBlank1RectScore == 0) && (drivBlank2RectScore == 0)))
			{
				cardType = 0;
				return true;
			}
		}
		else if ((drivNumRectScore >= STANDARD_SCORE) && (drivOfficeRectScore >= STANDARD_SCORE) && (drivBlank1RectScore == 0) && (drivBlank2RectScore == 0))
		{
			cardType = 1;
			return true;
		}

		return false;
	}

	public static AutoShotHelper getInstance()
	{
		return instance;
	}

	public int getCardType()
	{
		return cardType;
	}

	public boolean getDetectResult()
	{
		return detectResult;
	}

	public int getDrivBlank2RectScore()
	{
		return drivBlank2RectScore;
	}

	public int getDrivNumRectScore()
	{
		return drivNumRectScore;
	}

	public int getDrivOfficeRectScore()
	{
		return drivOfficeRectScore;
	}

	public int getRegisBlank1RectScore()
	{
		return regisBlank1RectScore;
	}

	public int getRegisBlank2RectScore()
	{
		return regisBlank2RectScore;
	}

	public int getRegisNumRectScore()
	{
		return regisNumRectScore;
	}

	public int getRegisTitleRectScore()
	{
		return regisTitleRectScore;
	}

	public void init()
	{
		startTime = 0;
		detectResult = false;
	}

	public boolean isAutoShotNow(byte[] a_byteImage, int imageWidth, int imageHeight, long currentTime)
	{
		// Any frame without a match clears startTime, so the timing window restarts from the next
		// matched frame.
		if (!findContentArea(a_byteImage, imageWidth, imageHeight))
		{
			reset();

			return false;
		}

		detectResult = true;

		// currentTime only seeds startTime on the first matched frame; the elapsed time comes from
		// ABUtils.getDeltaTimeSeconds, so later currentTime values are not used.
		if (startTime == 0) startTime = currentTime;

		double dt = ABUtils.getDeltaTimeSeconds(startTime);

		// Example: continuously matching frames keep returning false until the reported delta
		// reaches 1.2 seconds, then true on each matched frame until a miss.
		if (dt >= AUTO_SHOT_CONDITION_DT)
			return true;
		else
			return false;
	}

	public void reset()
	{
		startTime = 0;
		detectResult = false;
	}

	/**
	 * The rectangles are stored as converted by ScaleHelper.screenToImage, the same coordinates
	 * findContentArea later hands to the pattern scorer.
	 */
	public void setContentRect(final Rect regisTitleRect, final Rect regisNumRect, final Rect regisBlank1Rect, final Rect regisBlank2Rect, final Rect drivNumRect, final Rect drivOfficeRect, final Rect drivBlank2Rect)
	{
		this.regisTitleRect = ScaleHelper.getInstance().screenToImage(regisTitleRect);
		this.regisNumRect = ScaleHelper.getInstance().screenToImage(regisNumRect);
		this.regisBlank1Rect = ScaleHelper.getInstance().screenToImage(regisBlank1Rect);
		this.regisBlank2Rect = ScaleHelper.getInstance().screenToImage(regisBlank2Rect);

		this.drivNumRect = ScaleHelper.getInstance().screenToImage(drivNumRect);
		this.drivOfficeRect = ScaleHelper.getInstance().screenToImage(drivOfficeRect);
		this.drivBlank2Rect = ScaleHelper.getInstance().screenToImage(drivBlank2Rect);
	}
}
