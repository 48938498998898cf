/*
 * Computes keypad button width, height and key gap from the activity's screen size, orientation
 * and density. A constructor stores the activity and any overrides, such as a custom width or
 * caller-given height and width with useRealSize. It then runs loadDisplayState, which reads the
 * orientation, fills width and height from the real display unless useRealSize is set, and records
 * the screen layout size class and density. Button sizes stay zero until buttonSizeConfig or an
 * init overload reaches recalculateButtons with nonzero columns and rows. The init overloads
 * reload display state before recalculating, so they are the calls to make after a rotation, and
 * sizeMode picks which height formula applies.
 */
package com.melvivio.nfilter.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * 디바이스 사이즈에 따른 키패드 버튼 높이 및 크기 조정 
 */
public class DisplaySizeManager {

	/**
	 * Every constructor casts its Context to Activity, so passing a non-Activity context throws
	 * ClassCastException at construction. The activity supplies resources, the window manager and
	 * the argument to the NFilterUtils helpers.
	 */
	private Activity activity = null;
	
	/**
	 * Pixel size that every button formula divides. loadRealDisplaySize fills it unless
	 * useRealSize is true, and applyLayoutMode may swap it with width afterwards.
	 */
	private int width = 0;
	private int height = 0;
	/**
	 * getBasicHeight scales this by density, e.g. 50 * 2.0 = 100 pixels.
	 */
	private int basicSize = 50;
	/**
	 * Stays 1 until detectScreenLayout copies the display metrics density.
	 */
	private float density = 1;
	private int densityDpi = 0;
	private int btnWidth = 0;
	private int btnHeight = 0;
	private int keyGap = 0;
	
	/**
	 * When true, loadDisplayState skips loadRealDisplaySize, so the height and width given to the
	 * third constructor are kept across every later init.
	 */
	private boolean useRealSize = false;
	
	/**
	 * Refreshed from the Configuration constants on each loadDisplayState call. Button height code
	 * compares orientation only against ORIENTATION_LANDSCAPE, so any other value is treated as
	 * portrait.
	 */
	public int ORIENTATION_PORTRAIT;
	public int ORIENTATION_LANDSCAPE;
	public int orientation;
	
	/**
	 * Set only for the xlarge, large, normal and small size classes. For any other class it keeps
	 * its earlier value, which starts empty.
	 */
	private String screenlayoutSize = "";
	/**
	 * Zero means the real display width is used. Any other value replaces only the width, never
	 * the height.
	 */
	private int customWidth = 0;

	
	public DisplaySizeManager(Context ctx) {
		NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[61], 833, -denc[235]));
		this.activity = (Activity)ctx;
		
		loadDisplayState();
	}
	
	/**
	 * The custom width takes effect inside loadRealDisplaySize, which this constructor always
	 * reaches because useRealSize stays false here.
	 */
	public DisplaySizeManager(Context ctx, int customWidth) {
		NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[61], 704, -denc[72]));
		this.activity = (Activity)ctx;
		this.customWidth = customWidth;
		
		loadDisplayState();
	}
	
	/**
	 * Note the parameter order, height before width. Both are stored before loadDisplayState runs,
	 * so with useRealSize true they are never overwritten by the display size.
	 */
	public DisplaySizeManager(Context ctx, boolean useRealSize, int height, int width) {
		NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[61], 1146, denc[10]));
		this.activity = (Activity)ctx;
		this.useRealSize = useRealSize;
		this.height = height;
		this.width = width;
		
		loadDisplayState();
	}
	
	/**
	 * Java runs instance field initializers before any constructor body, so this default is in
	 * place before loadDisplayState runs, even though it is declared below the constructors. The
	 * init overloads that take a sizeMode replace it.
	 */
	private String sizeMode = decodeString(denc[75], denc[75] | 0x26e, (denc[75] | 0x26e) & 0x1f1);

	/**
	 * Added to the portrait height only in the sizeMode branch tested at the start of the height
	 * calculation. It has no effect on the helper-based heights.
	 */
	private int btnHeightGap = 0;
	private int columns = 0;
	private int rows = 0;
	
	/**
	 * 화면 크기에 따른 row, column 값 지정. row, column 수에 따라 버튼의 width, height 재계산.
	 * @param column 화면에 표시되는 버튼의 개수(column)
	 * @param row 화면에 표시되는 버튼의 개수(row)
	 */
	public void buttonSizeConfig(int column, int row) {
		// Storing the counts triggers an immediate recalculation against the width, height and
		// orientation already loaded. It does not reload the display.
		this.columns = column;
		this.rows = row;
		
		recalculateButtons();
	}
	
	/**
	 * 버튼 높이 Gap 지정
	 * @param value 세로 모드 버튼 높이에 더해지는 값
	 */
	public void setButtonSizeHeightGap(int value) {
		// Does not recalculate by itself, so it takes effect only on the next buttonSizeConfig or
		// init call.
		this.btnHeightGap = value;
	}
	
	/**
	 * 버튼 너비 & 높이 재계산
	 */
	private void recalculateButtons() {
		// 버튼 사이즈 확인
		if(columns == 0) return;
		// A zero column or row count returns early and leaves the previous sizes in place. This
		// also keeps every later division by columns or rows from dividing by zero.
		if(rows == 0) return;
		
		// 버튼 가로사이즈 계산
		btnWidth = computeRowCount();
		
		// 버튼 세로사이즈 계산
		if(sizeMode.equals(decodeString(denc[566], 332, 93))) {
			// Landscape divides the height across rows plus one and a half; for example, 1080 /
			// 5.5 with 4 rows gives 196. Portrait uses integer division before adding the gap; for
			// example, height 2400, 4 rows and gap 10 gives 2400 / 2 = 1200, then 1200 / 4 = 300,
			// then 310.
			btnHeight = (orientation == ORIENTATION_LANDSCAPE) 
					? (int)(height / (rows + 1.5)) 
					: (int)(height / 2 / rows + btnHeightGap);
		} else {
			// Both branches choose calcButtonHeight for landscape and calcPortraitButtonHeight
			// otherwise. The release-3 branch only adds a log of the row count.
			if(NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == 3) {
				Log.i(decodeString(denc[17], 997, 94), decodeString(denc[75], 682, denc[469]) + rows);
				btnHeight = orientation == ORIENTATION_LANDSCAPE ? calcButtonHeight() : calcPortraitButtonHeight();
			} else {
				btnHeight = orientation == ORIENTATION_LANDSCAPE ? calcButtonHeight() : calcPortraitButtonHeight();
			}
		}
		NFilterLOG.i(decodeString(denc[575], 556, -denc[22]), decodeString(denc[575], 884, denc[19]) + btnHeight);
		
		// Always half the button width, e.g. 98 gives 49. It is recomputed only here.
		keyGap = btnWidth / 2;
	}
	
	/**
	 * 버튼 높이 계산
	 * @return btnHeight
	 */
	private int calcButtonHeight() {
		NFilterLOG.i(decodeString(denc[61], 432, denc[147]), decodeString(-denc[1130], 916, 93) + width + decodeString(75, 431, 99) + decodeString(denc[147], denc[0], denc[0]) + height);
		NFilterLOG.i(decodeString(denc[61], 432, denc[147]), decodeString(denc[490], 272, denc[19] - 1) + rows + decodeString(75, 431, 99) + decodeString(denc[147], denc[0], denc[0]) + height);
		NFilterLOG.i(decodeString(denc[61], 432, denc[147]), decodeString(denc[228], 987, 90) + NFilterUtils.isTablet(this.activity));
		
		int btnHeight = 0;
		
		// Release 3 and tablets split half the height across the rows; for example, 1080 / 2 =
		// 540, then 540 / 4 = 135. Other devices subtract the status bar first and divide by rows
		// plus one; for example, (1080 - 63) / 5 = 203.
		if(NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == 3) { 
			btnHeight = (int) ((height / 2) / rows);
		} else {
			if(NFilterUtils.isTablet(this.activity)) {
				btnHeight = (int) ((height / 2) / rows);
			} else {
				btnHeight = (int) ((height - getStatusBarHeight()) / (rows + 1));
			}	
		}
		
		NFilterLOG.i(decodeString(denc[61], 432, denc[147]), decodeString(denc[83], keyOffset | 0x400, denc[28]) + btnHeight);
		
		return btnHeight;
	}
	
	/**
	 * Both branches give the same result: half the height, integer-divided, split across rows. For
	 * example, 2400 / 2 = 1200, then 1200 / 4 = 300.
	 */
	private int calcPortraitButtonHeight() {
		int btnHeight = 0;
		
		if(NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == 3) {
			btnHeight = (int) ((height / 2) / rows); 
		} else {
			btnHeight = (int) ((height / 2) / rows); 
		}
		
		NFilterLOG.i(decodeString(denc[61], 432, denc[147]), decodeString(denc[83], 1124, denc[469]) + btnHeight);
		
		return btnHeight;
	}
	
	/**
	 * 버튼 너비 계산
	 * @return btnWidth
	 */
	private int computeRowCount() {
		// Returns the per-column button width. For example, width 1080 and 11 columns gives
		// remainder 2, used width 1078 and button width 98. That is the same as 1080 / 11 under
		// integer division; the remainder is kept only for the log lines.
		int btnWidth = 0;
		int usedWidth = 0;
		int remainWidth = 0;
		
		remainWidth = width % columns;	// 버튼 가로 폭은 column으로 나누어 떨어져야 함.
		usedWidth = width - remainWidth;
		btnWidth = usedWidth / columns;
		
		NFilterLOG.i(decodeString(denc[6], denc[6] | 0x26d, denc[43]), decodeString(denc[10], denc[10] | 0x268, 93) + width);
		NFilterLOG.i(decodeString(denc[6], denc[6] | 0x26d, denc[43]), decodeString(denc[44], 339, denc[19]) + usedWidth);
		NFilterLOG.i(decodeString(denc[6], denc[6] | 0x26d, denc[43]), decodeString(denc[46], denc[46] | 0x3b0, -denc[81]) + remainWidth);
		NFilterLOG.i(decodeString(denc[6], denc[6] | 0x26d, denc[43]), decodeString(-denc[51], 506, denc[50]) + btnWidth);
		
		return btnWidth;
	}
	
	/**
	 * Unlike the button sizes, this depends only on density, so it is valid right after
	 * construction.
	 */
	public int getBasicHeight(){
		return (int) (basicSize * density);
	}
	
	/**
	 * Returns the last value computed by recalculateButtons, or 0 if no recalculation has run yet.
	 */
	public int getBtnHeight() {
		return btnHeight;
	}
	
	public int getBtnWidth() { return btnWidth; }
	
	public int getDensityDpi() {
		return densityDpi;
	}
	
	public int getHeight() {
		return height;
	}
	
	public int getKeyGap() { return keyGap; }

	public String getScreenlayoutSize() {
		return this.screenlayoutSize;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * 애플리케이션의 현재 방향을 알아낸다
	 */
	private void loadDisplayState() {
		// Orientation is read first, then the pixel size, then the size class and density. Each
		// call re-reads all of them, which lets init pick up a rotation.
		NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[97], 777, -denc[468]));
		
		this.ORIENTATION_LANDSCAPE = Configuration.ORIENTATION_LANDSCAPE;
		this.ORIENTATION_PORTRAIT = Configuration.ORIENTATION_PORTRAIT;		

		// Read fresh from the current resources configuration, so it reflects the activity at call
		// time, not at construction time.
		this.orientation = this.activity.getResources().getConfiguration().orientation;
		
		NFilterLOG.i(decodeString(denc[97], 416, -denc[22]), 
				decodeString(denc[254], denc[254] | 0x114, denc[147]) + (this.orientation == this.ORIENTATION_LANDSCAPE ? decodeString(-denc[121], -denc[121] | 0x210, denc[0] + 1) : decodeString(denc[95] - 1, 1066, 93)));

		// 실제 디스플레이 사이즈를 알아냄.
		if(!useRealSize)	loadRealDisplaySize();
		
		// 실제 스크린 사이즈를 알아냄.
		detectScreenLayout();
	}
	
	/**
	 * Mode 1 forces height to the larger dimension and mode 2 forces it to the smaller one; mode 0
	 * and any other value leave both unchanged. For example, height 1080 and width 2400 in mode 1
	 * become height 2400 and width 1080. Equal sides stay unchanged.
	 */
	private void applyLayoutMode(int layoutMode) {
		NFilterLOG.i(decodeString(denc[97], denc[97] | 0x302, 97), decodeString(denc[107], 762, 88) + height + decodeString(denc[10], denc[10], denc[19]) + width);

		// Both new values are computed from these copies. Assigning height first and then reading
		// it for width would lose the original.
		int oldHeight = height;
		int oldWidth = width;

		switch(layoutMode) {
		case 0:
			break;
		case 1:
			this.height = (oldHeight > oldWidth ? oldHeight : oldWidth);
			this.width = (oldHeight > oldWidth ? oldWidth : oldHeight);
			
			NFilterLOG.i(decodeString(denc[97], denc[97] | 0xd2, denc[1] - 1), decodeString(denc[107], 762, 88) + height + decodeString(denc[10], denc[10], denc[19]) + width);
			break;
		case 2:
			this.height = (oldHeight > oldWidth ? oldWidth : oldHeight);
			this.width = (oldHeight > oldWidth ? oldHeight : oldWidth);
			
			NFilterLOG.i(decodeString(denc[97], 794, keyOffset | 0xc), decodeString(denc[107], 762, 88) + height + decodeString(denc[10], denc[10], denc[19]) + width);
			break;
		}
		
		NFilterLOG.i(decodeString(denc[97], denc[97] | 0x302, 97), decodeString(denc[107], 762, 88) + height + decodeString(denc[10], denc[10], denc[19]) + width);
	}
	
	/**
	 * Index 0 of the returned array is used as width and index 1 as height.
	 */
	private void loadRealDisplaySize() {
		int[] realSize = NFilterUtils.getRealDisplaySize(this.activity);
		
		this.width = (customWidth == 0) ? realSize[0] : customWidth;
		this.height = realSize[1];
	}

	/**
	 * screenLayout 사이즈에 따른 화면 정보 
	 */
	private void detectScreenLayout() {
		// Masking with SCREENLAYOUT_SIZE_MASK isolates the size class bits. This switch only logs,
		// and the if chain below does the actual assignment.
		switch ((this.activity.getResources().getConfiguration().screenLayout) & Configuration.SCREENLAYOUT_SIZE_MASK) {
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[499], denc[499] | 0x93, -denc[374]) + width + decodeString(denc[147], 103, denc[19]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[499], 524, denc[260]) + width + decodeString(denc[3], 900, denc[0] - 1) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[499], 923, -denc[374]) + width + decodeString(denc[147], 103, denc[19]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[499], 151, denc[260]) + width + decodeString(denc[147], 103, denc[19]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
				NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[499], 297, denc[1186] - 1) + width + decodeString(denc[147], 103, denc[19]) + height);
				break;
			default:
				NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[89], 869, -denc[22]) + width + decodeString(denc[147], 103, denc[19]) + height);
				break;
		}

		// Each branch re-reads the configuration rather than reusing the switch result. Only the
		// first four classes assign screenlayoutSize.
		if((this.activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(-denc[72], 579, denc[1]) + width + decodeString(denc[147], 103, denc[19]) + height);
			this.screenlayoutSize = decodeString(denc[1070], denc[1070] | 0x360, (denc[1070] | 0x360) & 0xdf);
		} else if((this.activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(-denc[72], 1272, -denc[235]) + width + decodeString(denc[147], 103, denc[19]) + height);
			this.screenlayoutSize = decodeString(-denc[121], 376, 96);
		} else if((this.activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(-denc[72], 114, denc[1]) + width + decodeString(denc[3], 900, denc[0] - 1) + height);
			this.screenlayoutSize = decodeString(-denc[496], 450, 95);
		} else if((this.activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(-denc[72], 380, -denc[235]) + width + decodeString(denc[147], 103, denc[19]) + height);
			this.screenlayoutSize = decodeString(denc[499], denc[499] | 0x150, (denc[499] | 0x150) & 0xe8);
		} else {
			NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(-denc[72], 252, denc[43]) + width + decodeString(denc[147], 103, denc[19]) + height);
		}
		
		// Metrics come from the window manager's default display and supply both densityDpi and
		// density, which getDensityDpi and getBasicHeight return.
		DisplayMetrics metrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		densityDpi = metrics.densityDpi;
		density = metrics.density;
		
		// The density checks only choose which log message to write; no state depends on the
		// bucket.
		if(densityDpi== DisplayMetrics.DENSITY_HIGH) {
			NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[61], 1246, -denc[725]) + String.valueOf(densityDpi) + decodeString(denc[3], denc[3] | 0x382, 99) + String.valueOf(density));
			
		}else if(densityDpi== DisplayMetrics.DENSITY_MEDIUM) {
			NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[61], 1096, denc[3]) + String.valueOf(densityDpi) + decodeString(denc[3], denc[3] | 0x382, 99) + String.valueOf(density));
			
		}else if(densityDpi== DisplayMetrics.DENSITY_LOW){
			NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[61], 657, 75) + String.valueOf(densityDpi) + decodeString(denc[3], denc[3] | 0x382, 99) + String.valueOf(density));

		}else{
			NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[61], 455, keyOffset) + String.valueOf(densityDpi) + decodeString(denc[3], denc[3] | 0x382, 99) + String.valueOf(density));
		}
	}
	
	/**
	 * 상태바 높이 알아내기
	 * @return 상태바 높이, 리소스가 없으면 0
	 */
	private int getStatusBarHeight() {
	    int result = 0;
	    // The resource name, type and package all come from decodeString. getIdentifier returns 0
	    // when no match exists, which the check below turns into a height of 0. calcButtonHeight
	    // then divides the full height.
	    int resourceId = activity.getResources().getIdentifier(decodeString(denc[97], 971, -denc[81]), decodeString(denc[89], 520, 96), decodeString(denc[566], 910, 94));
	    if (resourceId > 0) {
	        result = activity.getResources().getDimensionPixelSize(resourceId);
	    }
	    
	    return result;
	}
	
	/**
	 * 방향이 바뀌거나 말거나, 변경시에도 활성화... 
	 */
	public void init() {
		// Keeps the current sizeMode, columns and rows. If buttonSizeConfig was never called, the
		// display is reloaded but the button sizes stay zero.
		NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[228], keyOffset | 0x18c, 95));
		
		loadDisplayState();
		recalculateButtons();
	}
	
	/**
	 * 단말에 적합한 키패드 배열 조정
	 * 하나의 화면에 모두 표시, 단말에 적합한 높이 최소화
	 * @param sizeMode 키패드 사이즈-높이
	 */
	public void init(String sizeMode) {
		NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[228], denc[228] | 0x150, denc[469]));
		NFilterLOG.i(decodeString(denc[228], 100, 97), decodeString(denc[10], denc[10] | 0x3eb, denc[432]));
		
		// The mode must be stored before recalculateButtons, because that method compares sizeMode
		// to pick the height formula.
		this.sizeMode = sizeMode;
		
		loadDisplayState();
		recalculateButtons();
	}
	
	/**
	 * 단말 회전시 width를 키패드에 적용.
	 * @param sizeMode 키패드 사이즈-높이
	 * @param layoutMode 가로세로모드 전환(Landscape or Portrait 선택)
	 */
	public void init(String sizeMode, int layoutMode) {
		NFilterLOG.i(decodeString(denc[97], 626, denc[19]), decodeString(denc[228], denc[228] | 0x150, denc[469]));
		NFilterLOG.i(decodeString(denc[228], 100, 97), decodeString(denc[10], denc[25], denc[264]));

		this.sizeMode = sizeMode;
		
		loadDisplayState();
		// Any layoutMode other than 1 or 2 skips the swap, so the sizes come straight from
		// loadDisplayState.
		switch(layoutMode) {
		case 0:
			break;
		case 1:
			// applyLayoutMode runs after loadDisplayState, which reloads width and height from
			// the display unless useRealSize is true, so the swap reaches the button sizes either
			// way. Orientation is still read from the configuration, not from layoutMode.
			applyLayoutMode(layoutMode);
			break;
		case 2:
			applyLayoutMode(layoutMode);
			break;
		}
		
		// Runs last so the button sizes use the swapped width and height.
		recalculateButtons();
	}
	/**
	 * Mixed into some decodeString arguments with bitwise OR. Changing it changes those arguments.
	 */
	private static int keyOffset = 49;
	/**
	 * Read only by decodeString. Each call uses one entry, in the caller's arguments, as a start
	 * offset and then a run of consecutive entries as signed steps. Editing any byte alters every
	 * string whose run covers it.
	 */
	private static final byte[] denc = { 91, 63, -24, 72, -14, -5, 16, -12, -72, 30, 0, 0, 0, 0, -30, -15, -3, 9, -78, 89, -10, 6, -85, 67, -2, 11, 0, -76, 77, -8, -68, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, 80, 5, -19, 10, -3, -6, -67, 86, -7, -6, -5, -68, 73, 5, -5, 11, -76, -8, 51, 33, -2, -9, 5, -7, -71, 86, -13, -4, 18, -42, 34, -11, 1, -57, -12, 73, 5, 6, -84, 79, 3, -9, -4, 9, 6, -19, 19, -11, 6, -1, -78, 9, 40, 29, 4, -2, 1, 12, -84, 26, -26, 5, -5, 11, 15, -15, 72, -3, 4, -2, 1, 12, -84, 26, 0, -12, 18, -8, -43, 51, -16, 15, -13, 0, 9, -2, -11, 24, -10, 6, -1, 11, -12, -10, 17, -21, 26, -17, 1, 3, -5, -12, 11, -44, 87, -14, -5, 16, -12, -72, 26, 0, -16, 15, -13, 0, 9, -2, -11, 24, -10, 6, -1, 11, -12, -10, 17, -21, 26, -7, -12, -11, 17, -11, -2, -37, 87, -14, -5, 16, -12, -72, 26, 0, -16, 15, -13, 0, 9, -2, -11, 24, -10, 6, -1, 11, -12, -10, 17, -21, 26, -19, -11, 17, -11, -2, -37, 87, -14, -5, 16, -12, -72, 26, 0, 4, -22, 15, -80, 35, 44, -1, -8, 3, -2, 14, -3, -17, 19, -11, 6, -1, -64, 33, 3, -9, -4, 9, 6, -19, 19, -11, 6, -1, 17, -15, -1, 3, 2, -2, -17, 8, 11, -12, 18, -8, -43, 68, 1, 1, -5, 20, -9, 8, -84, 87, -14, -5, 16, -12, -72, 26, 0, 29, 4, -2, 1, 12, -21, 5, 5, 13, -86, 26, -26, 3, -9, -4, 9, 6, -19, 19, -11, 6, -1, -78, 26, -26, -16, 15, -13, 0, 9, -2, -11, 24, -10, 6, -1, 11, -12, -10, 17, -21, 26, -10, -7, -10, 1, 1, 3, 5, -9, -1, -36, 87, -14, -5, 16, -12, -72, 26, 0, 2, 17, -11, 13, -13, 11, 5, -13, -4, 11, -21, 18, -5, 16, -12, -72, 26, -26, 5, -5, 11, -76, -8, 51, 33, -2, -9, 5, -7, -71, 86, -13, -4, 18, -42, 34, -11, 1, -69, 9, -6, -12, 11, 0, -11, 17, -11, -2, -12, 18, -8, -43, 51, -16, 15, -13, 0, 9, -2, -11, 24, -10, 6, -1, 11, -12, -10, 17, -21, 26, -12, -6, -12, 11, 0, -44, 87, -14, -5, 16, -12, -72, 26, 0, -16, 15, -13, 0, 9, -43, 44, -1, -8, 3, -2, -30, 37, -5, 11, -12, 37, 10, -3, -4, -11, 24, -44, 20, 13, -13, 6, -2, 13, 5, -5, 11, -76, 1, 1, 3, -5, -12, 11, 33, 9, 5, -10, 11, 5, -89, 73, 10, -83, 78, -9, 4, 11, -12, -3, 13, -82, 40, 1, -2, 1, -28, -12, 45, -8, -1, 5, 12, -8, -45, 47, 3, -50, 44, 3, 8, -41, -14, 0, 36, 33, 9, 5, -10, 11, 5, -89, 73, 10, -83, -11, 13, -12, -1, -2, 17, -29, 18, -5, 16, -12, -72, 26, -26, 5, 4, -8, 9, -16, 15, -13, 0, 9, -2, -11, 24, -10, 6, -1, 11, -12, -10, 17, -21, 26, -17, 1, 3, -5, -12, 11, -44, 87, -14, -5, 16, -12, -72, 26, 0, 19, -1, 0, -5, -1, -27, 22, 17, -21, -34, 44, -1, -8, 3, -2, 21, 13, -10, -17, 16, -2, 15, -11, -12, 18, -8, -43, 51, -16, 15, -13, 0, 9, -2, -11, 24, -10, 6, -1, 11, -12, -10, 17, -21, 26, -7, -12, -11, 17, -11, -2, -37, 87, -14, -5, 16, -12, -72, 26, 0, -14, -5, 16, -12, -72, 26, -26, -13, -4, 18, -16, 15, -13, 0, 9, -43, 44, -1, -8, 3, -2, -2, 15, -36, 21, 13, -12, -1, -2, 17, -43, 37, 6, -50, 50, -6, -23, 18, -5, 16, -12, 1, 9, 5, -10, 11, 5, 6, -19, 3, 8, -41, 0, 0, -14, 36, 33, 9, 5, -10, 11, 5, -89, 73, 10, -83, -17, 13, 1, -10, 6, -1, -78, 19, -19, 72, -3, 4, -2, 1, 12, -21, 5, 5, 13, -86, 30, 0, 37, 10, -3, -4, -11, 24, -38, 22, 17, -21, -24, 20, 13, -13, 6, -2, 13, -74, -8, 35, 44, -1, 6, -15, 19, -4, -84, 67, 12, -1, 6, -15, 19, -4, -72, -12, 73, 5, 6, -84, 67, 18, -2, 1, -5, -2, -34, 26, 20, -9, -15, 3, -13, 18, -5, 16, -84, 9, -3, 4, -2, 1, 12, -84, 30, 0, 0, 0, 0, -30, 4, -22, 15, -16, 15, -13, 0, 9, -43, 44, -1, -8, 3, -2, -30, 37, -5, 11, -76, 1, 4, -22, 15, -80, 35, 44, -1, -8, 3, -2, 14, -3, -17, 19, -11, 6, -1, -64, 33, 3, -9, -4, 9, 6, -19, 19, -11, 6, -1, 17, -19, -11, 13, -10, 15, -16, -2, 15, -11, 37, 10, -3, -4, -11, 24, -38, 22, 17, -21, -24, 20, 13, -13, 6, -2, 13, -74, -8, 35, 44, -1, 6, -15, 19, -4, -84, 67, 12, -1, 6, -15, 19, -4, -84, 9, 1, 1, -5, 20, -9, 8, -84, 87, -14, -5, 16, -12, -72, 26, 0, 18, -6, -38, 29, 4, -2, 1, 12, -84, 26, 0, -12, -11, 17, -11, -2, -15, 72, -3, 4, -2, 1, 12, -84, 26, 0, 13, -10, 14, -3, -6, -5, 18, -5, 16, -12, -72, 26, -26, -16, 15, -13, 0, 9, -2, -11, 24, -10, 6, -1, 11, -12, -10, 17, -21, 26, -12, -6, -12, 11, 0, -44, 87, -14, -5, 16, -12, -72, 26, 0, -12, 17, -11, 2, 5, -9, -1, -5, 24, -14, -5, 16, -12, -72, 26, -26, -15, 1, -19, 19, 1, -2, -20, 3, -1, 17, -19, 9, -3, 4, -2, 1, 12, 10, -31, 13, 1, 10, -7, 15, -84, 26, -26, -40, 35, 3, 8, -15, 13, -15, -3, 9, -78, 89, -10, 6, -85, 67, -2, 11, 0, -76, 77, -8, -68, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, 80, 5, -19, 10, -3, -6, -67, 86, -7, -6, -5, -68, 73, 5, -5, 11, -76, -8, 51, 33, -2, -9, 5, -7, -71, 86, -13, -4, 18, -42, 34, -11, 1, -69, 9, 31, 3, 2, -2, -17, 8, 11, -7, 3, -36, 21, 13, -10, -17, 16, -2, 15, -11, -35, 50, -6, -38, 29, 4, -2, 1, 12, -84, 26, -26, 1, 9, 5, -10, 11, 5, 6, -18, -8, -1, 5, 12, -8, -31, 0, 0, -14, 36, 33, 9, 5, -10, 11, 5, -89, 73, 10, -83, -7, 3, -32, 31, 3, 2, -2, -17, 8, 11, -50, 50, -6, -38, 29, 4, -2, 1, 12, -84, 26, -26, 37, 10, -3, -4, -11, 24, -38, 22, 17, -21, -24, 20, 13, -13, 6, -2, 13, -74, -8, 35, 44, -1, 6, -15, 19, -4, -84, 67, 12, -1, 6, -15, 19, -4, -72, -12, 66, 13, 0, -3, -7, -4, 13, -78, 73, 10, -48, 50, -2, 1, -5, -2, -41, 37, 10, -3, -4, -11, 24, -38, 22, 17, -21, -57, -12, 73, 5, 6, -84, 67, 18, -2, 1, -5, -2, -37, 29, 4, -2, 1, 12, -72, -12, 73, 5, 6, -84, 67, 18, -2, 1, -5, -2, -22, 18, -5, 16, -12, -72, 9, 1, 9, 5, -10, 11, 5, 6, -23, 1, -2, 1, -26, 0, 0, -14, 36, 33, 9, 5, -10, 11, 5, -89, 73, 10, -83, -12, 18, -8, -43, 51, -16, 15, -13, 0, 9, -2, -11, 24, -10, 6, -1, 11, -12, -10, 17, -21, 26, -19, -11, 17, -11, -2, -37, 87, -14, -5, 16, -12, -72, 26, 0 };
	// 누적 차분 방식으로 denc에서 문자열 복원
	private static String decodeString(int base, int offset, int length) {
		// The result holds 101 minus length bytes; for example, length 93 gives 8 bytes. The loop
		// needs at least one byte, so length must be at most 100.
		byte decoded[] = new byte[101 - length];
		byte[] buffer = denc;
		// Step values are read from four entries past the offset. The first byte is not read from
		// the table; it comes from the base argument.
		int index = offset + 4;
		int value = 119 - base;
		int j = 0;
		while (true) {
			decoded[j] = (byte) value;
			if (++j == decoded.length) {
				// The deprecated String constructor with high byte 0 maps each byte to a char in
				// the 0 to 255 range. intern returns the shared instance, so equal results compare
				// identical.
				return new String(decoded, 0).intern();
			}
			// Each later byte is the previous value plus the next table entry, truncated to a byte
			// when stored. Every character therefore depends on all the earlier steps.
			value += buffer[index++];
		}
	}
}
