/*
 * Mutable holder of keypad settings. Callers fill it through setters, and NFilterView reads it
 * during construction. Nearly every accessor stores or returns one field. NFilterView reads the
 * view, keypad type, density flag and custom width, margin and gravity values, and writes the run
 * mode back. Fields that are never set keep the defaults declared here, such as empty key and
 * click data, tooltip and background clicks on, and anyDensity true. Arrays and the view are kept
 * as the references passed in.
 */
package com.melvivio.nfilter.command.view;

import android.view.View;

public class NFilterViewTO{

    /**
     * Only stored and returned in the code shown.
     */
    private NFilterOnClickListener nFilterOnClickListener;

    /**
     * NFilterView compares this against three fixed long values. The default 0 matches none of
     * them, so it must be set before a view is built.
     */
    private long keypadType;
    private int maxLength;
    /**
     * Starts as the bytes of an empty string, so the getter returns null only if null was passed
     * to the setter.
     */
    private byte[] serverPublickKey = "".getBytes();
    private String serverXMLPublickKey = "";
    /**
     * Same empty-bytes default as the server key; the string form below starts empty.
     */
    private byte[] clickData = "".getBytes();
    private String clickStrData = "";
    private boolean plainData;
    private boolean plainNormalData;
    /**
     * No default: null until setFieldName is called.
     */
    private byte[] fieldName;
    /**
     * padOption starts at 1 and buttonHeight at 10. The two height fields below start at 0.
     */
    private int padOption = 1;
    private int buttonHeight = 10;
    private int maxKeyPadHeight = 0;
    private int marginHeight = 0;
    private boolean shiftDoubleTap = false;
    private boolean tooltip = true;
    private boolean IDCardNum = false;
    private boolean shiftNumber = false;
    private boolean extraFlag = false;
    private int keyMode = 0;
    
    /**
     * Unlike keypadType, this long has a non-zero default that holds until setFunctionBar is
     * called.
     */
    private long functionBar = 2986451623921606016L;
       
    /**
     * Empty until NFilterView's setup overwrites it through setRunMode.
     */
    private String runMode = "";

    /**
     * Of the flags in this group, only backgroundClickable and viewTopLayoutable start as true.
     */
    private boolean honeycombFullscreen = false;
    private boolean backgroundClickable = true;
    private boolean viewTopLayoutable = true;
    private boolean bottomDoneButtonable = false;
    private boolean okCancelChange = false;
    private boolean backgroundClickClose = false;
    /**
     * A null locale is the default and is returned as is.
     */
    private String locale = null;
    private boolean customDisplaySize = false;
    private int customHeight = 0;
    private int customWidth = 0;
    
    private String rootLayoutName = "";

    private int addToolTipYPos = 0;

    private boolean originalKeyPad = false;
    private String okButtonParam = null;
    private String cancelButtonParam = null;
    private String okCancelLayoutParam = null;
    private String numPadBackground = null;
    
    private int numKeyPadButtonHeight = 0;
    private String numPadSrc = null;
    private int masking;
    private boolean noPadding = false;
    private boolean usingRootLinearLayout = false;
    
    private boolean customTopToolbar = false;
    private int topToolbarHeight = 0;
    private String preButtonLayout = null;
	private String nextButtonLayout = null;
	private String doneButtonLayout = null;
	private int charKeyPadButtonHeight = 0;
	/**
	 * True by default. When false, NFilterView's large-screen test (width + height above 2080) can
	 * switch to a doubled button grid.
	 */
	private boolean anyDensity = true;
	
	private boolean showPopup = true;
	private boolean supportCertKeypad = false;
	
	/**
	 * While this is 0, NFilterView ignores the margins and gravity array below even if they are
	 * set.
	 */
	private int customKeypadWidthPercent = 0;
	private int customKeypadLeftMargin = 0;
	private int customKeypadRightMargin = 0;
	private int customKeypadBottomMargin = 0;
	/**
	 * Entries are RelativeLayout rule verbs. Null means no rules are added.
	 */
	private int[] customKeypadGravityArr = null;
	
	private String emptyMessage = null;
	private boolean fakeBtnPress = false;
	private boolean onlyUseUpperKeyPad = false;
	
	
    public int getAddToolTipYPos() {
        return addToolTipYPos;
    }

	public int getButtonHeight() {
		return buttonHeight;
	}

    public String getCancelButtonParam() {
        return cancelButtonParam;
    }

	public int getCharKeyPadButtonHeight() {
		return charKeyPadButtonHeight;
	}

	public byte[] getClickData() {
		return clickData;
	}

	public String getClickStrData() {
		return clickStrData;
	}

	public int getCustomHeight() {
		return customHeight;
	}

	public int getCustomKeypadBottomMargin() {
		return customKeypadBottomMargin;
	}

    /**
     * Returns the stored array itself, so changes the caller makes after setting it are seen when
     * NFilterView reads it.
     */
    public int[] getCustomKeypadGravityArr() {
        return customKeypadGravityArr;
    }

    public int getCustomKeypadLeftMargin() {
		return customKeypadLeftMargin;
	}

	public int getCustomKeypadRightMargin() {
		return customKeypadRightMargin;
	}

	public int getCustomKeypadWidthPercent() {
		return customKeypadWidthPercent;
	}

	public int getCustomWidth() {
		return customWidth;
	}

	public String getDoneButtonLayout() {
		return doneButtonLayout;
	}

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public byte[] getFieldName() {
        return fieldName;
    }

    public long getFunctionBar() {
        return functionBar;
    }

    public int getKeyMode() {
        return keyMode;
    }

    /**
     * NFilterView reads this up to three times in its if-else chain to pick a helper.
     */
    public long getKeypadType() {
        return keypadType;
    }
	
    public String getLocale() {
        return locale;
    }

	public int getMarginHeight() {
		return marginHeight;
	}

    public int getMasking() {
        return masking;
    }

    public int getMaxKeyPadHeight() {
        return maxKeyPadHeight;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public String getNextButtonLayout() {
        return nextButtonLayout;
    }

    public int getNumKeyPadButtonHeight() {
        return numKeyPadButtonHeight;
    }

    public String getNumPadBackground() {
        return numPadBackground;
    }

    public String getNumPadSrc() {
        return numPadSrc;
    }

    public String getOkButtonParam() {
        return okButtonParam;
    }

    public String getOkCancelLayoutParam() {
        return okCancelLayoutParam;
    }

    
    public int getPadOption() {
        return this.padOption;
    }
	
	public String getPreButtonLayout() {
		return preButtonLayout;
	}
	
    public String getRootLayoutName() {
        return rootLayoutName;
    }

    public String getRunMode() {
        return runMode;
    }

	public byte[] getServerPublickKey() {
		return serverPublickKey;
	}

	public String getServerXMLPublickKey() {
		return serverXMLPublickKey;
	}

	public int getTopToolbarHeight() {
		return topToolbarHeight;
	}

	/**
	 * NFilterView casts this view's params when a width percent is set and always calls
	 * setVisibility on it, so it must be non-null before construction.
	 */
	public View getView() {
        return this.view;
    }

	public NFilterOnClickListener getnFilterOnClickListener() {
		return nFilterOnClickListener;
	}

	public boolean isASCII() {
        return false;
    }
	
	/**
	 * Read only inside NFilterView's large-screen branches, and only during construction.
	 */
	public boolean isAnyDensity() {
		return anyDensity;
	}

	public boolean isBackgroundClickClose() {
		return backgroundClickClose;
	}

	public boolean isBackgroundClickable() {
		return backgroundClickable;
	}

	public boolean isBottomDoneButtonable() {
		return bottomDoneButtonable;
	}

	public boolean isCustomDisplaySize() {
		return customDisplaySize;
	}

	public boolean isCustomTopToolbar() {
		return customTopToolbar;
	}

	public boolean isFakeBtnPress() {
		return fakeBtnPress;
	}

	public boolean isHoneycombFullscreen() {
		return honeycombFullscreen;
	}

	public boolean isIDCardNum() {
        return IDCardNum;
    }
	
    public boolean isNoPadding() {
        return noPadding;
    }

	public boolean isOkCancelChange() {
		return okCancelChange;
	}

	public boolean isOnlyUseUpperKeyPad() {
		return onlyUseUpperKeyPad;
	}

	public boolean isOriginalKeyPad() {
        return originalKeyPad;
    }

    public boolean isPlainData() {
        return plainData;
    }

	public boolean isPlainNormalData() {
        return plainNormalData;
    }
	
	public boolean isShiftDoubleTap() {
        return shiftDoubleTap;
    }

	public boolean isShiftNumber() {
        return shiftNumber;
    }

	public boolean isShowPopup() {
		return showPopup;
	}

	public boolean isSupportCertKeypad() {
		return supportCertKeypad;
	}

	public boolean isTooltip() {
        return tooltip;
    }

    public boolean isUsingRootLinearLayout() {
        return usingRootLinearLayout;
    }

    public boolean isViewTopLayoutable() {
        return viewTopLayoutable;
    }

	/**
	 * Declared after the getters. Java lets methods use a field declared later in the class body.
	 */
	private View view;

    public void setASCII(boolean isASCII) {
    }

    public void setAddToolTipYPos(int addToolTipYPos) {
        this.addToolTipYPos = addToolTipYPos;
    }

	/**
	 * Takes effect only if set before NFilterView is constructed; configurationChanged does not
	 * read it.
	 */
	public void setAnyDensity(boolean anyDensity) {
		this.anyDensity = anyDensity;
	}

	public void setBackgroundClickClose(boolean backgroundClickClose) {
		this.backgroundClickClose = backgroundClickClose;
	}

	public void setBackgroundClickable(boolean backgroundClickable) {
		this.backgroundClickable = backgroundClickable;
	}

    public void setBottomDoneButtonable(boolean bottomDoneButtonable) {
        this.bottomDoneButtonable = bottomDoneButtonable;
    }

	public void setButtonHeight(int buttonHeight) {
		this.buttonHeight = buttonHeight;
	}

	public void setCancelButtonParam(String cancelButtonParam) {
		this.cancelButtonParam = cancelButtonParam;
	}

    public void setCharKeyPadButtonHeight(int charKeyPadButtonHeight) {
		this.charKeyPadButtonHeight = charKeyPadButtonHeight;
	}

	/**
	 * Keeps the given array reference, so later edits to the array show through getClickData.
	 */
	public void setClickData(byte[] clickData) {
		this.clickData = clickData;
	}
	
    public void setClickStrData(String clickStrData) {
		this.clickStrData = clickStrData;
	}

	public void setCustomDisplaySize(boolean customDisplaySize) {
		this.customDisplaySize = customDisplaySize;
	}	
	
	public void setCustomHeight(int customHeight) {
		this.customHeight = customHeight;
	}

    /**
     * As with the left and right margins, NFilterView treats 0 as not set and keeps the current
     * bottom margin.
     */
    public void setCustomKeypadBottomMargin(int customKeypadBottomMargin) {
		this.customKeypadBottomMargin = customKeypadBottomMargin;
	}

    /**
     * Entries are added as rules in array order.
     */
    public void setCustomKeypadGravityArr(int[] customKeypadGravityArr) {
    	this.customKeypadGravityArr = customKeypadGravityArr;
    }

    /**
     * NFilterView treats 0 as not set, so the view keeps whatever left margin it had.
     */
    public void setCustomKeypadLeftMargin(int customKeypadLeftMargin) {
		this.customKeypadLeftMargin = customKeypadLeftMargin;
	}
	
	public void setCustomKeypadRightMargin(int customKeypadRightMargin) {
		this.customKeypadRightMargin = customKeypadRightMargin;
	}

	/**
	 * Percent of the real display width. Example: 50 on a 1440-pixel display gives 720 pixels in
	 * NFilterView. Values are not limited here.
	 */
	public void setCustomKeypadWidthPercent(int customKeypadWidthPercent) {
		this.customKeypadWidthPercent = customKeypadWidthPercent;
	}
	
	public void setCustomTopToolbar(boolean customTopToolbar) {
		this.customTopToolbar = customTopToolbar;
	}
	
	public void setCustomWidth(int customWidth) {
		this.customWidth = customWidth;
	}

	public void setDoneButtonLayout(String doneButtonLayout) {
		this.doneButtonLayout = doneButtonLayout;
	}

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }
    
	public void setFakeBtnPress(boolean fakeBtnPress) {
		this.fakeBtnPress = fakeBtnPress;
	}

	public void setFieldName(byte[] fieldName) {
        this.fieldName = fieldName;
    }

    public void setFunctionBar(long functionBar) {
        this.functionBar = functionBar;
    }

    public void setHoneycombFullscreen(boolean honeycombFullscreen) {
        this.honeycombFullscreen = honeycombFullscreen;
    }

    public void setIDCardNum(boolean IDCardNum) {
        this.IDCardNum = IDCardNum;
    }
	
	public void setKeyMode(int keyMode) {
        this.keyMode = keyMode;
	}
    
	/**
	 * Must equal one of the three constants NFilterView tests, or no keypad helper is created.
	 */
	public void setKeypadType(long keypadType) {
    	this.keypadType = keypadType;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

	public void setMarginHeight(int marginHeight) {
		this.marginHeight = marginHeight;
	}

    public void setMasking(int masking) {
        this.masking = masking;
    }

	public void setMaxKeyPadHeight(int maxKeyPadHeight) {
		this.maxKeyPadHeight = maxKeyPadHeight;
	}
	
	public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

	public void setNextButtonLayout(String nextButtonLayout) {
		this.nextButtonLayout = nextButtonLayout;
	}
	
    public void setNoPadding(boolean noPadding) {
    	this.noPadding = noPadding;
	}

    public void setNumKeyPadButtonHeight(int numKeyPadButtonHeight) {
		this.numKeyPadButtonHeight = numKeyPadButtonHeight;
	}

    public void setNumPadBackground(String numPadBackground) {
        this.numPadBackground = numPadBackground;
    }

    public void setNumPadSrc(String numPadSrc) {
        this.numPadSrc = numPadSrc;
    }

    public void setOkButtonParam(String okButtonParam) {
        this.okButtonParam = okButtonParam;
    }

    public void setOkCancelChange(boolean okcancelChange) {
		this.okCancelChange = okcancelChange;
	}

    public void setOkCancelLayoutParam(String okCancelLayoutParam) {
		this.okCancelLayoutParam = okCancelLayoutParam;
	}

    public void setOnlyUseUpperKeyPad(boolean onlyUseUpperKeyPad) {
		this.onlyUseUpperKeyPad = onlyUseUpperKeyPad;
	}

	public void setOriginalKeyPad(boolean originalKeyPad) {
        this.originalKeyPad = originalKeyPad;
    }

    public void setPadOption(int padOption) {
        this.padOption = padOption;
    }

    public void setPlainData(boolean plainData) {
        this.plainData = plainData;
    }

	public void setPlainNormalData(boolean plainNormalData) {
        this.plainNormalData = plainNormalData;
    }

	public void setPreButtonLayout(String preButtonLayout) {
		this.preButtonLayout = preButtonLayout;
	}

    public void setRootLayoutName(String rootLayoutName) {
        this.rootLayoutName = rootLayoutName;
    }

    /**
     * NFilterView calls this during setup, so any value set earlier is replaced.
     */
    public void setRunMode(String runMode) {
		this.runMode = runMode;
	}
	
	/**
	 * Null is accepted and replaces the empty default.
	 */
	public void setServerPublickKey(byte[] serverPublickKey) {
		this.serverPublickKey = serverPublickKey;
	}

	public void setServerXMLPublickKey(String serverXMLPublickKey) {
		this.serverXMLPublickKey = serverXMLPublickKey;
	}
    
	public void setShiftDoubleTap(boolean shiftDoubleTap) {
        this.shiftDoubleTap = shiftDoubleTap;
    }

	public void setShiftNumber(boolean shiftNumber) {
        this.shiftNumber = shiftNumber;
    }

    public void setShowPopup(boolean showPopup) {
		this.showPopup = showPopup;
	}

    public void setSupportCertKeypad(boolean supportCertKeypad) {
		this.supportCertKeypad = supportCertKeypad;
	}

	public void setTooltip(boolean tooltip) {
        this.tooltip = tooltip;
    }
	
	public void setTopToolbarHeight(int topToolbarHeight) {
		this.topToolbarHeight = topToolbarHeight;
	}

    public void setUsingRootLinearLayout(boolean usingRootLinearLayout) {
        this.usingRootLinearLayout = usingRootLinearLayout;
    }

    
    /**
     * Must be called before NFilterView is constructed, because its setup reads this view right
     * away.
     */
    public void setView(View view) {
        this.view = view;
    }

    public void setViewTopLayoutable(boolean viewTopLayoutable) {
        this.viewTopLayoutable = viewTopLayoutable;
    }

    /**
     * No null check; the listener is kept as given.
     */
    public void setnFilterOnClickListener(NFilterOnClickListener nFilterOnClickListener) {
        this.nFilterOnClickListener = nFilterOnClickListener;
    }
}
