package com.melvivio.nfilter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageButton;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Vector;

/**
 * Shared state and helpers of the keypads (numeric, serial-number, character): the host screen and
 * its resources, the keypad options, the key buttons, the crypto session (NFilterIP), the
 * listeners that receive each NFilterTO, and the repeat-delete handler.
 */
public abstract class NFilterCommonUtil {

	/** Delay between two deletes while the delete key is held. */
	private static final int REPEAT_DELETE_MS = 100;

	private static final SecureRandom RANDOM = new SecureRandom();

	protected Context context;
	protected Activity activity;
	protected Resources resources;
	protected String defPackage;
	protected NFilterViewTO nFilterViewTO;
	protected NFilterIP nFilterIP;
	protected ImageButton[] keyButton;
	protected Vector<NFilterOnClickListener> listeners = new Vector<>();

	protected boolean isOriginalKeyPad;
	protected boolean backgroundClickable;
	protected boolean BackgroundClickClose;
	protected boolean viewTopLayoutable;
	protected int marginHeight;

	/** Message 0 deletes the last entry and repeats until the delete key is released. */
	protected Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				remove();
				sendEmptyMessageDelayed(0, REPEAT_DELETE_MS);
			}
		}
	};

	/** defPackage: the package whose resources hold the keypad layouts (the host's). */
	public NFilterCommonUtil(Context context, String defPackage, NFilterViewTO viewTO) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.resources = context.getResources();
		this.defPackage = defPackage;
		this.nFilterViewTO = viewTO;
		this.isOriginalKeyPad = viewTO.isOriginalKeyPad();
		this.backgroundClickable = viewTO.isBackgroundClickable();
		this.BackgroundClickClose = viewTO.isBackgroundClickClose();
		this.viewTopLayoutable = viewTO.isViewTopLayoutable();
		this.marginHeight = viewTO.getMarginHeight();
	}

	public NFilterCommonUtil(Context context, NFilterViewTO viewTO) {
		this(context, context.getPackageName(), viewTO);
	}

	/** Finds and sizes the keypad's views; false when the keypad cannot be shown. */
	public abstract boolean getResource(DisplaySizeManager displaySizeManager);

	public abstract void configurationChanged(DisplaySizeManager displaySizeManager);

	/** Deletes the last entry. */
	protected abstract void remove();

	/** Releases the key images. */
	protected abstract void reset();

	/** Forgets the input without telling the listeners. */
	public abstract void resetData();

	/**
	 * Registers who receives the keypad's events: the listener set on the options, else the host
	 * screen when it is a listener itself.
	 */
	public void nFilterAddListener() {
		NFilterOnClickListener listener = nFilterViewTO.getnFilterOnClickListener();
		if (listener == null && context instanceof NFilterOnClickListener) {
			listener = (NFilterOnClickListener) context;
		}
		if (listener != null && !listeners.contains(listener)) {
			listeners.addElement(listener);
		}
	}

	/**
	 * Opens the crypto session for the server key in the options (the XML key when given, else the
	 * binary one); false without a server key.
	 */
	protected boolean init_nsafer() {
		String serverKey = nFilterViewTO.getServerXMLPublickKey();
		if (serverKey == null || serverKey.equals("")) {
			byte[] key = nFilterViewTO.getServerPublickKey();
			serverKey = key == null ? "" : new String(key, StandardCharsets.UTF_8);
		}
		if (serverKey.equals("")) {
			return false;
		}
		NFilterIP.setServerPublicKey(serverKey);
		nFilterIP = new NFilterIP(context);
		return true;
	}

	/** The AES key for the server's copy of the input: SHA-256 of the server public key. */
	protected byte[] AESKeyGenerator(String serverPublicKey) throws NoSuchAlgorithmException {
		return MessageDigest.getInstance("SHA-256").digest(serverPublicKey.getBytes(StandardCharsets.UTF_8));
	}

	/** A row height margin from the host's dimension resource of that name, 0 when there is none. */
	protected int getRowMarginHeight(String dimenName) {
		int id = resources.getIdentifier(dimenName, "dimen", defPackage);
		return id == 0 ? 0 : resources.getDimensionPixelSize(id);
	}

	/** Height of one key when rows keys share the keypad area less the margin. */
	protected int keypadHeight(DisplaySizeManager displaySizeManager, int rows, int margin) {
		int height = displaySizeManager.getBtnHeight() * rows - margin;
		return Math.max(height / rows, 1);
	}

	/**
	 * A key position other than the one pressed, among count keys, so the pressed look does not
	 * show which key was used; the pressed one only when there is no other.
	 */
	protected int getFakeIndex(int count, int pressed) {
		if (count < 2) {
			return pressed;
		}
		int index = RANDOM.nextInt(count - 1);
		return index >= pressed ? index + 1 : index;
	}

	/** The text on the clipboard, or null when it holds none. */
	protected String readFromClipboard(Context ctx) {
		ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard == null || !clipboard.hasPrimaryClip()) {
			return null;
		}
		ClipData clip = clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0) {
			return null;
		}
		CharSequence text = clip.getItemAt(0).coerceToText(ctx);
		return text == null ? null : text.toString();
	}

	/** The ASCII digits of the text, in order, other characters dropped. */
	protected byte[] getOnlyDigit(String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= '0' && c <= '9') {
				out.write(c);
			}
		}
		return out.toByteArray();
	}
}
