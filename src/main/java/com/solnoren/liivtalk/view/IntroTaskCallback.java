/*
 * Handles the BridgeParam result that DataRepository delivers and starts the rest of the Intro
 * startup. It logs a debug message with Intro's tag, built by appending a decoded prefix and the
 * param's value to a StringBuilder through methods looked up by decoded names. When the param is
 * enabled and the SIM is ready, ReflectiveConfig.enabledSeptenary chooses between SboxManager
 * setup with IntroSboxSuccessListener and running IntroInitTask at once. When the param is
 * disabled, its key and built string go to the repository's confirm dialog. The listeners and
 * tasks created here keep this object as their parent to reach Intro.
 */
package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;

import unnamed.BridgeParam;
import unnamed.DataRepository;
import unnamed.DeviceInfo;
import unnamed.LogHelper;
import unnamed.ReflectiveConfig;
import unnamed.SboxManager;
import unnamed.StringDecoder;

public class IntroTaskCallback implements DataRepository.TaskCallback {
    final Intro intro;
    final DataRepository repository;

    IntroTaskCallback(Intro intro, DataRepository repository) {
        this.intro = intro;
        this.repository = repository;
    }

    @Override
    public void onResult(BridgeParam param) {
        try {
            String tag = this.intro.tag;
            StringBuilder builder = new StringBuilder();

            // Each append step is resolved by name on the runtime class of the current builder,
            // and its result is cast to StringBuilder to serve as the receiver of the next step.
            String firstPart = StringDecoder.decodeBytesKeyH(new byte[]{}, -1435654168, -1913287586, 1475092546, -1971391855);
            Class<?> builderClass = builder.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(-1953980091, new byte[]{}, 1641251153, -812033291);
            int i = 1;
            // Length is 1 when one decoded number exceeds 0, and the slot is 1 when another
            // exceeds 1, otherwise 0; the same pair sizes every array in this method.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1580520809, new byte[]{127}, 318464832)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1974718306, 1451919315, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method method = builderClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1580520809, new byte[]{127}, 318464832)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1974718306, 1451919315, new byte[]{})) > 1 ? 1 : 0] = firstPart;
            StringBuilder firstAppended = (StringBuilder) method.invoke(builder, args);

            // The param's value is read only after the prefix append and is passed unchanged as
            // the second argument.
            String value = param.getValue();
            Class<?> appendedClass = firstAppended.getClass();
            String secondMethodName = StringDecoder.decodeBytesKeyE(-1953980091, new byte[]{}, 1641251153, -812033291);
            Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1580520809, new byte[]{127}, 318464832)) > 0 ? 1 : 0];
            secondParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1974718306, 1451919315, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method secondMethod = appendedClass.getMethod(secondMethodName, secondParamTypes);
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1580520809, new byte[]{127}, 318464832)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1974718306, 1451919315, new byte[]{})) > 1 ? 1 : 0] = value;
            StringBuilder secondAppended = (StringBuilder) secondMethod.invoke(firstAppended, secondArgs);

            // The final lookup's parameter count depends on a decoded number, and its result is
            // cast to String before logging.
            LogHelper.logDebugWithTag(tag,
                    (String) secondAppended.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1640838724, 1288539566, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1974718306, 1451919315, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(secondAppended,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1974718306, 1451919315, new byte[]{})) <= 1 ? 0 : i]));

            if (param.getEnabled()) {
                LogHelper.logTiming(this.intro, StringDecoder.decodeBytesKeyK(421187772, 374117946, 1176926102, new byte[]{}, 1959331953));
                // A SIM that isn't ready stops startup at a dialog handled by
                // IntroUsimFailListener.
                if (!DeviceInfo.isSimReady(this.intro)) {
                    this.intro.showConfirmDialog(null, this.intro.getString(R.string.fail_usim), this.intro.getString(R.string.confirm), new IntroUsimFailListener(this));
                } else {
                    // The Sbox path defers IntroInitTask-style setup to IntroSboxSuccessListener,
                    // which runs IntroSboxInitTask only after a successful setup.
                    if (ReflectiveConfig.enabledSeptenary) {
                        SboxManager.getInstance().initialize(this.intro, new IntroSboxSuccessListener(this));
                    } else {
                        new IntroInitTask(this).execute();
                    }
                }
            } else {
                // A disabled param skips the SIM check and every setup step.
                this.repository.showConfirmDialog(param.getKey(), param.buildString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
