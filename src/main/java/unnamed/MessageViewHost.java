/*
 * Lists the message row views a host must supply: text wrapper, name, date, message, modify label,
 * profile and timer images, progress bar, share icon and root layout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface MessageViewHost
{
	public RelativeLayout getTextWrapper();
	
	public TextView getNameView();

	public TextView getDateView();
	
	public TextView getMessageText();

	public TextView getModifyView();
	
	public ImageView getProfileImage();
	
	public ImageView getTimerIcon();
	
	public ProgressBar getProgressBar();
	
	public ImageView getShareIcon();
	
	public RelativeLayout getMessageRoot();
}
