/*
 * Maps a gravity value and an enter or exit flag to a bottom slide animation resource id, and
 * returns -1 for any gravity other than 80.
 */
package unnamed;

import com.solnoren.liivtalk.R;

public class PickerAnimations {
   private static final int NO_ANIMATION = -1;

   public static int pickerAnimation(int gravity, boolean isEnter) {
      if(gravity != 80) {
         return -1;
      } else {
         int animation;
         if(isEnter) {
            animation = R.anim.pickerview_slide_in_bottom;
         } else {
            animation = R.anim.pickerview_slide_out_bottom;
         }

         return animation;
      }
   }
}
