/*
 * Builds one keypad on screen from the settings held in an NFilterViewTO. It can first resize and
 * position the keypad view, then creates a DisplaySizeManager. It picks one of three keypad
 * helpers by comparing the keypad type against three long constants, and sets that helper's button
 * grid from the screen layout size and the release version. The helper then loads its resources
 * against the shared manager and attaches its listeners, and only after that is the view made
 * visible. configurationChanged reuses the same helper and manager. Log tags, log messages and the
 * layout-size strings used in comparisons are all rebuilt at run time by decodeString from the
 * encodedStrings table.
 */
package com.melvivio.nfilter.command.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.NFilterCharUtil;
import com.melvivio.nfilter.NFilterCommonUtil;
import com.melvivio.nfilter.NFilterNumUtil;
import com.melvivio.nfilter.NFilterSerialNumUtil;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

public class NFilterView {
    /**
     * Assigned in initView by keypad type. It stays null when the type matches none of the three
     * constants, and configurationChanged then skips its work.
     */
    private NFilterCommonUtil keypadUtil = null;
    /**
     * The same instance goes to getResource here and later to configurationChanged, so the grid
     * set by buttonSizeConfig is the one the helper receives.
     */
    private DisplaySizeManager displaySizeManager = null;
    private NFilterViewTO viewTO = null;
    private Context context = null;

    /**
     * All setup runs at once, so viewTO must already hold its view and keypad type.
     */
    public NFilterView(Context context, NFilterViewTO viewTO) {
        initView(context, viewTO);
    }

    private void initView(Context applicationContext, NFilterViewTO viewTO) {
        this.viewTO = viewTO;
        this.context = applicationContext;

        // APP에서 커스텀하게 Keypad의 위치와 넓이를 재조정한다.
        int customKeypadWidthPercent = viewTO.getCustomKeypadWidthPercent();
        int customKeypadLeftMargin = viewTO.getCustomKeypadLeftMargin();
        int customKeypadRightMargin = viewTO.getCustomKeypadRightMargin();
        int customKeypadBottomMargin = viewTO.getCustomKeypadBottomMargin();
        int[] customKeypadGravityArr = viewTO.getCustomKeypadGravityArr();

        // A percent of 0 means no custom sizing. The margins and gravity rules are read only
        // inside this branch, so they are ignored too.
        if (customKeypadWidthPercent != 0) {
            int[] displaySize = NFilterUtils.getRealDisplaySize(context);
            // Example: a real display width of 1080 at 80 percent gives 1080*80/100 = 864 pixels.
            // The int cast drops any fraction.
            int keypadWidth = (int) (((float)displaySize[0] * customKeypadWidthPercent)/100f);
            // The computed keypad width goes to the manager in place of the one-argument
            // constructor used below.
            this.displaySizeManager = new DisplaySizeManager(context, keypadWidth);

            // The cast requires the view's current params to be RelativeLayout.LayoutParams; any
            // other type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)viewTO.getView().getLayoutParams();
            layoutParams.width = keypadWidth;

            // A margin of 0 leaves the existing margin as it is, so an explicit zero margin cannot
            // be applied this way.
            if (customKeypadLeftMargin != 0) {
                layoutParams.leftMargin = customKeypadLeftMargin;
            }
            if (customKeypadRightMargin != 0) {
                layoutParams.rightMargin = customKeypadRightMargin;
            }
            if (customKeypadBottomMargin != 0) {
                layoutParams.bottomMargin = customKeypadBottomMargin;
            }
            if (customKeypadGravityArr != null) {
                // Each entry is used as a RelativeLayout rule verb with TRUE as its subject. A
                // repeated entry just re-adds the same rule.
                for (int i=0; i<customKeypadGravityArr.length; i++) {
                    layoutParams.addRule(customKeypadGravityArr[i], RelativeLayout.TRUE);
                }
            }
            // Setting the params again makes the view take up the new width, margins and rules.
            viewTO.getView().setLayoutParams(layoutParams);
        }
        else {
            this.displaySizeManager = new DisplaySizeManager(context);
        }
        
        // These three values are read once and drive every branch below; width + height is also
        // logged.
        String screenLayoutSize = this.displaySizeManager.getScreenlayoutSize();
        int width = this.displaySizeManager.getWidth();
        int height = this.displaySizeManager.getHeight();
        
        NFilterLOG.i(decodeString(encodedStrings[78], encodedStrings[14], encodedStrings[100] + 1),
                decodeString(117, encodedStrings[122], -encodedStrings[4]) + (width + height));
        // The run mode is written to viewTO before any helper is built from it, and this happens
        // even when no keypad type matches.
        viewTO.setRunMode(decodeString(encodedStrings[43] + 1, encodedStrings[78], encodedStrings[57])) ;
        
        // Only three keypad type constants are handled. Each one picks a helper class and a grid
        // for buttonSizeConfig.
        if (viewTO.getKeypadType() == 6868156910171058480L) {
            NFilterLOG.i(decodeString(encodedStrings[78], encodedStrings[14], encodedStrings[100] + 1),
                    decodeString(encodedStrings[52] + 1, encodedStrings[14], encodedStrings[14]));

            keypadUtil = new NFilterCharUtil(context, viewTO);

            // This one layout size skips the release check and always gets (11, 4).
            if (screenLayoutSize.equals(decodeString(125, 25, -encodedStrings[58]))) {
                this.displaySizeManager.buttonSizeConfig(11, 4);
            } else {
                int releaseVer = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                NFilterLOG.i(decodeString(97, encodedStrings[57], encodedStrings[57] | 0x28),
                        decodeString(encodedStrings[57], encodedStrings[14], encodedStrings[57]) + releaseVer);

                // Only release values 3, 4 and 5 get grids that depend on layout size; any other
                // value falls to (11, 5).
                if ((releaseVer == 3) || (releaseVer == 4) || (releaseVer == 5)) {
                    if (screenLayoutSize.equals(decodeString(encodedStrings[91], encodedStrings[64], -encodedStrings[1]))) {
                        NFilterLOG.i(decodeString(encodedStrings[78], encodedStrings[14], encodedStrings[100] + 1),
                                decodeString(141, encodedStrings[12], 66));
                        this.displaySizeManager.buttonSizeConfig(11, 6);

                        // Example: with anyDensity false, a 1280 x 800 screen sums to 2080, which
                        // is not above the limit, so (11, 6) stays. A 1280 x 1024 screen sums to
                        // 2304, so the grid becomes (22, 12).
                        if ((viewTO.isAnyDensity() == false) && (width + height > 2080)) {
                            // anyDensity를 쓰지 않고 화면 가로+세로 합이 2080을 넘으면 버튼 크기를 다시 지정한다.
                            this.displaySizeManager.buttonSizeConfig(22, 12);

                        }
                    }
                    else if (screenLayoutSize.equals(decodeString(121, 25, -encodedStrings[13]))) {
                        NFilterLOG.i(decodeString(encodedStrings[78], encodedStrings[14], encodedStrings[100] + 1),
                                decodeString(encodedStrings[7] + 1, encodedStrings[25] - 1, -encodedStrings[90]));
                        this.displaySizeManager.buttonSizeConfig(11, 6);
                    }
                    else {
                        NFilterLOG.i(decodeString(encodedStrings[78], encodedStrings[14], encodedStrings[100] + 1),
                                decodeString(186, encodedStrings[12], 66));
                        this.displaySizeManager.buttonSizeConfig(11, 5);
                    }
                }
                else {
                    NFilterLOG.i(decodeString(encodedStrings[78], encodedStrings[14], encodedStrings[100] + 1),
                            decodeString(186, encodedStrings[12], 66));
                    this.displaySizeManager.buttonSizeConfig(11, 5);
                }
            }
        } else if (viewTO.getKeypadType() == -2516352365369848050L) {
            NFilterLOG.i(decodeString(encodedStrings[78], encodedStrings[14], encodedStrings[100] + 1),
                    decodeString(68, encodedStrings[29], encodedStrings[5]));
            // Unlike the first branch, this one has no layout check that ignores the release. Its
            // grids are (3, 5), or (6, 10) under the same large-screen test, and (3, 4) otherwise.
            keypadUtil = new NFilterNumUtil(context, viewTO);

            int releaseVer = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
            NFilterLOG.i(decodeString(170, encodedStrings[57], encodedStrings[57] | 0x28),
                    decodeString(encodedStrings[57], encodedStrings[14], encodedStrings[57]) + releaseVer);

            if ((releaseVer == 3) || (releaseVer == 4) || (releaseVer == 5)) {
                if (screenLayoutSize.equals(decodeString(encodedStrings[91], encodedStrings[64], -encodedStrings[1]))) {
                    this.displaySizeManager.buttonSizeConfig(3, 5);
                    if ((viewTO.isAnyDensity() == false) && (width + height > 2080)) {
                        // anyDensity를 쓰지 않고 화면 가로+세로 합이 2080을 넘으면 버튼 크기를 다시 지정한다.
                        this.displaySizeManager.buttonSizeConfig(6, 10);
                    }
                }
                else if (screenLayoutSize.equals(decodeString(121, 25, -encodedStrings[13]))) {
                    this.displaySizeManager.buttonSizeConfig(3, 5);
                }
                else {
                    this.displaySizeManager.buttonSizeConfig(3, 4);
                }
            }
            else {
                this.displaySizeManager.buttonSizeConfig(3, 4);
            }
        } else if (viewTO.getKeypadType() == -2515736638855147762L) {
            NFilterLOG.i(decodeString(encodedStrings[78], encodedStrings[14], encodedStrings[100] + 1),
                    decodeString(encodedStrings[17] - 1, encodedStrings[12], encodedStrings[8]));
            // Same structure with NFilterSerialNumUtil and grids (4, 5), (8, 10) or (4, 4). This
            // branch does not log the release.
            keypadUtil = new NFilterSerialNumUtil(context, viewTO);

            int releaseVer = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
            
            if ((releaseVer == 3) || (releaseVer == 4) || (releaseVer == 5)) {
                if (screenLayoutSize.equals(decodeString(encodedStrings[91], encodedStrings[64], -encodedStrings[1]))) {
                    this.displaySizeManager.buttonSizeConfig(4, 5);
                    if ((viewTO.isAnyDensity() == false) && (width + height > 2080)) {
                        // anyDensity를 쓰지 않고 화면 가로+세로 합이 2080을 넘으면 버튼 크기를 다시 지정한다.
                        this.displaySizeManager.buttonSizeConfig(8, 10);
                    }
                }
                else if (screenLayoutSize.equals(decodeString(121, 25, -encodedStrings[13]))) {
                    this.displaySizeManager.buttonSizeConfig(4, 5);
                }
                else {
                    this.displaySizeManager.buttonSizeConfig(4, 4);
                }
            }
            else {
                this.displaySizeManager.buttonSizeConfig(4, 4);
            }
        }

        // Runs after buttonSizeConfig, so the helper receives the manager with its grid already
        // set. The view is shown only once resources and listeners are in place.
        keypadUtil.getResource(this.displaySizeManager);
        keypadUtil.nFilterAddListener();
        viewTO.getView().setVisibility(View.VISIBLE);
    }


    /**
     * Re-initialises the shared manager, then hands it to the same helper. buttonSizeConfig is not
     * called again here, and nothing happens if no helper was created.
     */
    public void configurationChanged() {
        if (keypadUtil != null) {
            this.displaySizeManager.init();
            keypadUtil.configurationChanged(this.displaySizeManager);
    	}
    }

	/**
	 * Table of differences read by decodeString. Each string takes up a run of consecutive
	 * entries.
	 */
	private static final byte[] encodedStrings = { 107, -30, -105, 115, -18, 8, -4, 48, 3, 5, -3, -10, 13, -42, 19, 2, -15, 17, -13, 23, -6, 37, 5, 10, -13, 15, -26, 21, -2, 20, -85, 81, 5, -7, -2, 11, 8, -17, 21, -9, 8, 1, -28, 33, 5, 4, -17, 10, 13, -18, 8, -4, 58, -10, -9, 19, -9, 0, -35, 19, 2, -15, 17, -13, 24, -4, -10, 13, 2, -9, 19, -9, 0, 7, 12, -1, -2, -9, 26, -87, 86, -3, 7, -17, 13, -74, 85, -8, 19, -19, -67, 31, -27, -6, 37, 5, 10, -13, 15, -45, 39, -5, 19, -80, 81, 5, -7, -2, 11, 8, -17, 21, -9, 8, 1, -28, 33, 5, 4, -17, 10, 13, 9, -6, -75, 77, -4, 22, -7, -13, 5, 7, -5, 19, -80, 77, -4, 22, -7, -13, 5, -17, 8, -4, 46, -9, 19, -9, 0, -35, 19, 2, -15, 17, -13, 24, -11, -2, 20, -10, -9, 19, -9, 0, -6, 37, 5, 10, -13, 15, -26, 21, -2, 20, -12, 15, -7, -6, 13, -74, 80, 9, -6, -75, 77, -4, 22, -7, -13, 5, -15, 15, 3, -8, 8, 1, -76, 32, 2, 2 };


	// encodedStrings의 차분 값을 누적해 문자열을 복원한다.
	private static String decodeString(int index, int size_delta, int key_delta) {
		// n is the output length. Example: size_delta 25 gives 30 - 25 = 5 bytes.
		int n = 30 - size_delta;
		// k is the first byte's value. Each later byte adds one table entry minus 2 to this
		// running total.
		int k = 118 - key_delta;
		byte[] str = encodedStrings;
		byte[] buf = new byte[n];
		// The start counts back from a fixed position. i is advanced before each read, so the
		// first entry read is at 190 - index.
		int i = 189 - index;
		int j = 0;
		for (;;) {
			buf[j] = (byte) k;
			j++;
			i++;
			if (j == n) {
				// The String(byte[], int hibyte) constructor with hibyte 0 turns the low 8 bits of
				// each byte into one char. intern returns the pooled instance, so equal results
				// are the same object.
				return new String(buf, 0).intern();
			}
			// k is not bounded here. Only its low 8 bits survive the byte cast at the top of the
			// loop.
			k += str[i] - 2;
		}
	}

	
}
