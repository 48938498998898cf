package unnamed;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.InterfaceAct;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;

public class FidoAuthActivity extends FidoAuthFlow implements InterfaceAct {

	private static FidoAuthActivity instance;
	public static final String TAG;

	private FidoUtil fidoUtil;
	private Fido fido;
	private Constants.OperationType operationType;
	private String authRequest;
	public boolean fingerprintEnabled = false;
	public final String defaultValue = StringDecoder.decodeBytesKeyD(new byte[]{}, 2104477551, -33931292, -521969451);
	public boolean hasResult = false;
	String callbackName = null;
	private OperationCallback callback2 = null;

	// Receives the FidoResult posted by the FIDO client and forwards it to the callback.
	private Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				DebugLog.logDebug(FidoAuthActivity.TAG,
						StringDecoder.decodeBytesKeyD(new byte[]{}, 1822959573, 2002867177,
						-1252895125));
				StringDecoder.decodeBytesMid(-1056396205, new byte[0], 141716442);
				FidoResult result = (FidoResult) msg.obj;
				int resultCode = (Integer) result.getClass()
						.getMethod(StringDecoder.decodeBytesAfterFirst(1488264716, new byte[]{},
						-251605014, -236563571, -1673980893),
						new Class[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117})) > 1 ? 1
						: 0])
						.invoke(result,
						new Object[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117})) > 1
						? 1 : 0]);
				FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
				if (resultCode == ((Integer) code.getClass()
						.getMethod(StringDecoder.decodeBytesAfterFirst(249000416, new byte[]{}, -1230276996, -1223297514,
						1305706914),
						new Class[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117})) > 1 ? 1
						: 0])
						.invoke(code,
						new Object[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117})) > 1
						? 1 : 0])).intValue()) {
					String message;
					if (FidoAuthActivity.this.operationType != Constants.OperationType.REQ_TRANSACTION_CONFIRMATION
							&& FidoAuthActivity.this.operationType != Constants.OperationType.REQ_AUTHENTICATION) {
						message = FidoAuthActivity.this.getMessage(1);
					} else {
						StringDecoder.decodeBytesMid(-1056396205, new byte[0], 141716442);
						StringDecoder.decodeBytesMid(-1056396205, new byte[0], 141716442);
						FidoUtil firstUtil = FidoAuthActivity.this.fidoUtil;
						String firstPart = (String) firstUtil.getClass()
								.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -616380413, 12205129, -1605722848),
								new Class[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117}))
								> 1 ? 1 : 0])
								.invoke(firstUtil,
								new Object[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117}))
								> 1 ? 1 : 0]);
						FidoUtil secondUtil = FidoAuthActivity.this.fidoUtil;
						String secondPart = (String) secondUtil.getClass()
								.getMethod(StringDecoder.decodeBytesPair(new byte[]{}, 1695103656, 868662961),
								new Class[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117}))
								> 1 ? 1 : 0])
								.invoke(secondUtil,
								new Object[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117}))
								> 1 ? 1 : 0]);
						message = FidoAuthActivity.this.getTransactionMessage(Integer.parseInt(StringDecoder.decodeBytesCentered(-66013491, 1037499627, new byte[]{105}, -1731279922,
								1579483065)) > 0 ? 1 : 0, firstPart, secondPart);
						String tag = FidoAuthActivity.TAG;
						StringBuilder builder = new StringBuilder();
						String prefix = StringDecoder.decodeBytesPair(new byte[]{},
								1952071429, 174774033);
						Class builderClass = builder.getClass();
						String appendName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1770363497, -1517965783,
								-1229824813);
						Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesCentered(-66013491, 1037499627, new byte[]{105},
								-1731279922, 1579483065)) > 0 ? 1 : 0];
						paramTypes[0] = String.class;
						StringBuilder withPrefix = (StringBuilder) builderClass.getMethod(appendName, paramTypes).invoke(builder, prefix);
						StringBuilder withMessage = (StringBuilder) withPrefix.getClass()
								.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1770363497, -1517965783,
								-1229824813), String.class).invoke(withPrefix, message);
						DebugLog.logDebug(tag,
								(String) withMessage.getClass()
								.getMethod(StringDecoder.decodeBytesThird(-662919813, -933961716,
								new byte[]{}, -265948791)).invoke(withMessage));
					}
					Intent intent = new Intent();
					String extraKey = StringDecoder.decodeBytesFourth(-1529364121, 1886220967, -1887172554,
							new byte[]{}, 1271462153);
					Intent resultIntent = (Intent) intent.getClass()
							.getMethod(StringDecoder.decodeBytesFourth(-1756634053, -2119926752, -1309153448,
							new byte[]{}, 287976756), String.class,
							String.class).invoke(intent, extraKey, message);
					FidoAuthActivity.this.callback2.onOperation(FidoAuthActivity.this.operationType, intent);
				} else {
					OperationCallback resultCallback = FidoAuthActivity.this.callback2;
					StringBuilder builder = new StringBuilder();
					String prefix = StringDecoder.decodeBytesMid(-1056396205, new byte[0], 141716442);
					StringBuilder withPrefix = (StringBuilder) builder.getClass()
							.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1770363497, -1517965783,
							-1229824813), String.class).invoke(builder, prefix);
					int errorCode = (Integer) result.getClass()
							.getMethod(StringDecoder.decodeBytesAfterFirst(1488264716, new byte[]{},
							-251605014, -236563571, -1673980893)).invoke(result);
					StringBuilder withCode = (StringBuilder) withPrefix.getClass()
							.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1770363497, -1517965783,
							-1229824813), int.class).invoke(withPrefix, errorCode);
					resultCallback.onFailure((String) withCode.getClass()
							.getMethod(StringDecoder.decodeBytesThird(-662919813, -933961716,
							new byte[]{}, -265948791)).invoke(withCode),
							(String) result.getClass()
							.getMethod(StringDecoder.decodeBytesTail(1695484358, 1681683715,
							new byte[]{})).invoke(result));
				}
			} catch (Throwable undeclared$) {
				throw rethrow$(undeclared$);
			}
		}

		private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}

	};
}
