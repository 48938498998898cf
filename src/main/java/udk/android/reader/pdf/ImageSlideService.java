package udk.android.reader.pdf;

/**
 * Stands in for the ezPDF engine (image slides); the native engine is not rebuilt here.
 */
public class ImageSlideService {
}
