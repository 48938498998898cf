package unnamed;

/**
 * Exposes a settable width and height, plus subtitle and label text.
 */
public interface SizedLabel {
   int getWidth();

   int getHeight2();

   void setSize(int width, int height);

   String getSubtitle();

   String getLabel();
}
