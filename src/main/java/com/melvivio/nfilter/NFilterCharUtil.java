package com.melvivio.nfilter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFAESEncryptor;
import com.melvivio.nfilter.util.NFilterUtils;

import java.nio.charset.StandardCharsets;

/**
 * The character (QWERTY) keypad. Its keys are built in code: a digit row, three letter rows with
 * shift, and a row with close, space, delete and done; every row gets one blank key at a random
 * place, moved on each shift. Each key press is kept only encrypted: the session cipher text of
 * the click data, and per entry the NSafer cipher text of the character. Listeners get the
 * encrypted, AES and client forms, the length and a dummy string; the plain text is not handed out.
 */
public class NFilterCharUtil extends NFilterCommonUtil {

	/** Focus codes of NFilterTO. */
	static final long FOCUS_KEY = 0L;
	static final long FOCUS_DONE = -5743565934200411539L;
	static final long FOCUS_CLOSE = 203009789166367937L;

	static final long KEYPAD_TYPE = 6868156910171058480L;

	private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};

	View keypadView;

	private DisplaySizeManager sizeManager;

	private final int maxLength;
	private final String[] entries;
	private int count;
	private boolean shift;
	private boolean deleting;

	public NFilterCharUtil(Context context, String defPackage, NFilterViewTO viewTO) {
		super(context, defPackage, viewTO);
		maxLength = viewTO.getMaxLength() > 0 ? viewTO.getMaxLength() : 16;
		entries = new String[maxLength];
	}

	public NFilterCharUtil(Context context, NFilterViewTO viewTO) {
		this(context, context.getPackageName(), viewTO);
	}

	@Override
	public boolean getResource(DisplaySizeManager displaySizeManager) {
		if (!init_nsafer()) {
			return false;
		}
		ViewGroup host = hostView();
		if (host == null) {
			return false;
		}
		if (keypadView != null) {
			host.removeView(keypadView);
		}
		sizeManager = displaySizeManager;
		keypadView = buildKeypad(displaySizeManager);
		host.addView(keypadView);
		return true;
	}

	@Override
	public void configurationChanged(DisplaySizeManager displaySizeManager) {
		getResource(displaySizeManager);
	}

	/** Tells every listener about the event (a key, done or close). */
	void dispatch(long focus) {
		for (int i = 0; i < listeners.size(); i++) {
			NFilterOnClickListener listener = listeners.elementAt(i);
			listener.onNFilterClick(result(focus));
		}
	}

	@Override
	protected void remove() {
		if (count == 0) {
			return;
		}
		entries[--count] = null;
		deleting = nFilterViewTO.getMasking() != 0;
		nFilterIP.remove();
		updateClickData();
		dispatch(FOCUS_KEY);
	}

	/** Takes the keys off the screen. */
	@Override
	protected void reset() {
		ViewGroup host = hostView();
		if (host != null && keypadView != null) {
			host.removeView(keypadView);
		}
		keypadView = null;
	}

	@Override
	public void resetData() {
		for (int i = 0; i < count; i++) {
			entries[i] = null;
		}
		count = 0;
		nFilterViewTO.setClickData(new byte[0]);
	}

	private void press(char c) {
		if (count == maxLength) {
			return;
		}
		deleting = false;
		entries[count++] = NFilterUtils.getInstance().nSaferEncrypt(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
		updateClickData();
		dispatch(FOCUS_KEY);
	}

	private void updateClickData() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(entries[i]).append('\n');
		}
		nFilterViewTO.setClickData(sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	private NFilterTO result(long focus) {
		NFilterTO to = new NFilterTO();
		to.setFieldName(nFilterViewTO.getFieldName());
		to.setKeyPadType(KEYPAD_TYPE);
		to.setFocus(focus);
		if (count == 0) {
			to.setEncData("");
			to.setDummyData("");
			return to;
		}
		if (focus == FOCUS_KEY) {
			byte[] plain = plainBytes();
			try {
				to.setClientEncData(NFilterUtils.getInstance().nSaferEncrypt(plain));
				to.setAESEncData(NFAESEncryptor.getInstance().encrypt(AESKeyGenerator(nFilterIP.getServerPublicKey()), plain));
			} catch (Exception e) {
				e.printStackTrace();
			}
			java.util.Arrays.fill(plain, (byte) 0);
			to.setEncData(nFilterIP.GetPublicKey() + nFilterIP.encrypt(nFilterViewTO.getClickData()));
			to.setPlainLength(count);
			to.setDeleting(deleting);
			StringBuilder dummy = new StringBuilder();
			for (int i = 0; i < count; i++) {
				dummy.append('*');
			}
			to.setDummyData(dummy.toString());
		}
		return to;
	}

	private byte[] plainBytes() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(new String(NFilterUtils.getInstance().nSaferDecrypt(entries[i]), StandardCharsets.UTF_8));
		}
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The embedded view of the options, else the screen's content. */
	private ViewGroup hostView() {
		View view = nFilterViewTO.getView();
		if (view instanceof ViewGroup) {
			return (ViewGroup) view;
		}
		return activity == null ? null : (FrameLayout) activity.findViewById(android.R.id.content);
	}

	private View buildKeypad(DisplaySizeManager displaySizeManager) {
		LinearLayout pad = new LinearLayout(context);
		pad.setOrientation(LinearLayout.VERTICAL);
		int height = displaySizeManager.getBtnHeight() > 0 ? displaySizeManager.getBtnHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
		for (String row : ROWS) {
			pad.addView(keyRow(row, height));
		}
		LinearLayout last = new LinearLayout(context);
		ImageButton close = new ImageButton(context);
		close.setContentDescription("close");
		close.setOnClickListener(new NFilterCharUtilCloseClickListener(this));
		last.addView(close, weight(1, height));
		last.addView(functionKey("⇧", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shift = !shift;
				getResourceAgain();
			}
		}), weight(1, height));
		last.addView(functionKey(" ", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				press(' ');
			}
		}), weight(3, height));
		last.addView(functionKey("⌫", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove();
			}
		}), weight(1, height));
		last.addView(functionKey("OK", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dispatch(FOCUS_DONE);
			}
		}), weight(2, height));
		pad.addView(last);
		return pad;
	}

	private void getResourceAgain() {
		ViewGroup host = hostView();
		if (host != null && keypadView != null) {
			int index = host.indexOfChild(keypadView);
			host.removeView(keypadView);
			keypadView = buildKeypad(sizeManager);
			host.addView(keypadView, index);
		}
	}

	/** The keys of a row plus one blank key at a random place. */
	private LinearLayout keyRow(String keys, int height) {
		LinearLayout row = new LinearLayout(context);
		int blank = nFilterIP.GenKeyGapString(1, keys.length())[0];
		for (int i = 0; i <= keys.length(); i++) {
			if (i == blank) {
				Button gap = new Button(context);
				gap.setEnabled(false);
				row.addView(gap, weight(1, height));
			}
			if (i == keys.length()) {
				break;
			}
			final char c = shift ? Character.toUpperCase(keys.charAt(i)) : keys.charAt(i);
			row.addView(functionKey(String.valueOf(c), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					press(c);
				}
			}), weight(1, height));
		}
		return row;
	}

	private Button functionKey(String label, View.OnClickListener listener) {
		Button key = new Button(context);
		key.setText(label);
		key.setAllCaps(false);
		key.setOnClickListener(listener);
		return key;
	}

	private static LinearLayout.LayoutParams weight(int weight, int height) {
		return new LinearLayout.LayoutParams(0, height, weight);
	}
}
