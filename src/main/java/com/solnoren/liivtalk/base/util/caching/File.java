/*
 * Wraps one file under the FileSystem base directory in a buffered input stream and, unless opened
 * read-only, a buffered output stream. The constructor resolves the path, creates the file if
 * needed and opens both streams. After that, reads, writes and the size query go through those
 * streams, and close releases them. Reads and writes call stream methods that are looked up by
 * names from StringDecoder. Every failure, checked or not, leaves through rethrow as an undeclared
 * exception.
 */
package com.solnoren.liivtalk.base.util.caching;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class File {

	/**
	 * The mode decides which streams open: READ_ONLY opens only input, WRITE_TRUNC opens output
	 * that truncates, and any other value, WRITE and READ_WRITE included, opens output that
	 * appends.
	 */
	public final static int READ_ONLY = 1;
	public final static int WRITE = 2;
	public final static int WRITE_TRUNC = 3;
	public final static int READ_WRITE = 4;

	java.io.File			m_file;
	BufferedInputStream		m_inStream	= null;
    BufferedOutputStream	m_outStream	= null;
	/**
	 * The constructor stores acc and flag here only after both streams open, and nothing in this
	 * class reads them back.
	 */
	int	m_mode;
	int m_flag;
    int m_off;

	/**
	 * pathname must be non-empty, because charAt(0) runs outside the try and throws
	 * StringIndexOutOfBoundsException directly on an empty string.
	 */
	public File(String pathname, int acc, int flag) {
		// For example "/data/x.bin" becomes "data/x.bin", which is then concatenated onto
		// FileSystem.m_strBase with no separator inserted.
		if (pathname.charAt(0) == '/')
			pathname = pathname.substring(1);

		try {
			m_file = new java.io.File(FileSystem.m_strBase + pathname);
			// The file is created first so that FileInputStream can open a path that did not
			// exist; otherwise it would throw FileNotFoundException.
			if (!m_file.exists())
				m_file.createNewFile();

			FileInputStream fis = new FileInputStream(m_file);
			m_inStream = new BufferedInputStream(fis);

			if (acc != READ_ONLY) {
				// The append flag is true for every mode except WRITE_TRUNC, so only WRITE_TRUNC
				// empties an existing file on open.
				FileOutputStream fos = new FileOutputStream(m_file, acc != WRITE_TRUNC);
				m_outStream = new BufferedOutputStream(fos);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace is printed, then the original exception is thrown unchanged, and the
			// mode fields stay unset.
			throw rethrow(e);
		}

		m_mode = acc;
		m_flag = flag;
	}

	// FINALIZE ------------------------------------------------------------------------------------- //
	public void close() {
		try {
			try {
				// Input closes first; if that throws, the output close is skipped and the
				// exception goes straight to the handler.
				m_inStream.close();
				if (m_outStream != null)
					m_outStream.close();
			} catch (IOException e) {
				// Handler method is looked up and invoked reflectively
				e.getClass()
						.getMethod(StringDecoder.decodeTwoKeys(new byte[]{}, -2093952394, 786691756),
						new Class<?>[Integer.parseInt(StringDecoder.decodeKeyedPair(-400836637, new byte[]{-35}, 979833043)) > 1 ? 1 : 0])
						.invoke(e,
						new Object[Integer.parseInt(StringDecoder.decodeKeyedPair(-400836637, new byte[]{-35}, 979833043)) <= 1 ? 0 : 1]);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// READ/WRITE ----------------------------------------------------------------------------------- //
	public void read(byte[] dst, int off, int len) throws IOException {
		try {
			BufferedInputStream m_inStream = this.m_inStream;
			// Stream method is looked up and invoked reflectively
			Class<?> streamClass = m_inStream.getClass();
			String methodName = StringDecoder.decodeThreeKeys(new byte[]{}, 663260762, 722388676, 177846686);
			// The array length and each slot index come from integers parsed from StringDecoder
			// results, so the types must land in slots matching a real signature, or getMethod
			// throws NoSuchMethodException.
			Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeKeyedTriple(637922905, new byte[]{-92}, 950115960, -1923610472)) <= 4
					? 3 : 4];
			paramTypes[Integer.parseInt(StringDecoder.decodeKeyedPair(-400836637, new byte[]{-35}, 979833043)) > 1 ? 1 : 0] = byte[].class;
			paramTypes[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{}, 2113145481, -1831066665, -1568493799, -1999884199)) > 0 ? 1 : 0] = int.class;
			paramTypes[Integer.parseInt(StringDecoder.decodeKeyedQuad(390286923, new byte[]{28}, -757011273, 988769312, 697632376)) > 1 ? 2 : 1] = int.class;
			Method method = streamClass.getMethod(methodName, paramTypes);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyedTriple(637922905, new byte[]{-92}, 950115960, -1923610472)) > 2
					? 3 : 2];
			// Arguments fill slots by the same scheme as paramTypes, and the Integer the call
			// returns is cast and then dropped, so read reports no byte count.
			args[Integer.parseInt(StringDecoder.decodeKeyedPair(-400836637, new byte[]{-35}, 979833043)) > 1 ? 1 : 0] = dst;
			args[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{}, 2113145481, -1831066665, -1568493799, -1999884199)) > 0 ? 1 : 0] = off;
			args[Integer.parseInt(StringDecoder.decodeKeyedQuad(390286923, new byte[]{28}, -757011273, 988769312, 697632376)) > 3 ? 3 : 2] = len;
			((Integer) method.invoke(m_inStream, args)).intValue();
		} catch (Throwable thrown) {
			// An InvocationTargetException from invoke is rethrown as it is, not unwrapped to its
			// cause.
			throw rethrow(thrown);
		}
	}

	public void seek(int off) {}

	public int sizeOf() {
		try {
			int argCount = 1;
			// This parsed value stays the result if available throws and the reflective handler
			// then returns normally.
			int size = Integer.parseInt(StringDecoder.decodeKeyedPair(-400836637, new byte[]{-35}, 979833043)) > 1 ? 1 : 0;
			try {
				// available counts the bytes readable without blocking from the current position,
				// so after reads it gives what remains, not the whole length.
				size = m_inStream.available();
			} catch (IOException e) {
				// Handler method is looked up and invoked reflectively
				e.getClass()
						.getMethod(StringDecoder.decodeTwoKeys(new byte[]{}, -2093952394, 786691756),
						new Class<?>[Integer.parseInt(StringDecoder.decodeKeyedPair(-400836637, new byte[]{-35}, 979833043)) > 1 ? 1 : 0])
						.invoke(e,
						new Object[Integer.parseInt(StringDecoder.decodeKeyedPair(-400836637, new byte[]{-35}, 979833043)) <= 1 ? 0 : argCount]);
			}
			return size;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void write(byte[] bytes, int off, int len) throws IOException {
		try {
			// In READ_ONLY mode m_outStream is null, so the getClass call below throws
			// NullPointerException, which is rethrown.
			BufferedOutputStream m_outStream = this.m_outStream;
			// Stream method is looked up and invoked reflectively
			Class<?> streamClass = m_outStream.getClass();
			String methodName = StringDecoder.decodeFourKeys(new byte[]{}, -645001060, 686371053, 232759985, 2114903875);
			Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeKeyedTriple(637922905, new byte[]{-92}, 950115960, -1923610472)) > 2 ? 3
					: 2];
			paramTypes[Integer.parseInt(StringDecoder.decodeKeyedPair(-400836637, new byte[]{-35}, 979833043)) > 1 ? 1 : 0] = byte[].class;
			paramTypes[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{}, 2113145481, -1831066665, -1568493799, -1999884199)) > 0 ? 1 : 0] = int.class;
			paramTypes[Integer.parseInt(StringDecoder.decodeKeyedQuad(390286923, new byte[]{28}, -757011273, 988769312, 697632376)) > 3 ? 3 : 2] = int.class;
			Method method = streamClass.getMethod(methodName, paramTypes);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyedTriple(637922905, new byte[]{-92}, 950115960, -1923610472)) > 4
					? 4 : 3];
			args[Integer.parseInt(StringDecoder.decodeKeyedPair(-400836637, new byte[]{-35}, 979833043)) > 1 ? 1 : 0] = bytes;
			args[Integer.parseInt(StringDecoder.decodeFourKeys(new byte[]{}, 2113145481, -1831066665, -1568493799, -1999884199)) > 0 ? 1 : 0] = off;
			args[Integer.parseInt(StringDecoder.decodeKeyedQuad(390286923, new byte[]{28}, -757011273, 988769312, 697632376)) > 1 ? 2 : 1] = len;
			// Written bytes may sit in the BufferedOutputStream buffer until close flushes them to
			// the file.
			method.invoke(m_outStream, args);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception passes through undeclared; the
		// RuntimeException return type lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
