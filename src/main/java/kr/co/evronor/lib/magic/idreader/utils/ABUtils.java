package kr.co.evronor.lib.magic.idreader.utils;

/**
 * Small helpers of the ID-card reader.
 */
public class ABUtils {

	/** Seconds elapsed since startTime (milliseconds of System.currentTimeMillis). */
	public static double getDeltaTimeSeconds(long startTime) {
		return (System.currentTimeMillis() - startTime) / 1000.0;
	}
}
