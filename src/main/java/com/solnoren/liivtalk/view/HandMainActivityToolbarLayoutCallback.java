package com.solnoren.liivtalk.view;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LayoutFragment;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.StringDecoder;
import unnamed.ToolbarController;

/* compiled from: HandMainActivity */
public class HandMainActivityToolbarLayoutCallback implements LayoutFragment.Callback {
    final HandMainActivity activity;
    final String subTitle;
    final String tabName;
    final ToolbarController toolbar;
    final String toolbarTitle;

    HandMainActivityToolbarLayoutCallback(HandMainActivity activity, ToolbarController toolbar, String toolbarTitle, String tabName, String subTitle) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tabName = tabName;
        this.subTitle = subTitle;
    }

    @Override
    public LinearLayout.LayoutParams getChildLayoutParams(int groupPosition, int childPosition) {
        try {
            // The menu dump is built but not logged.
            String menuDump = StringDecoder.decodeBytesKeyI(1027885091, new byte[]{(byte) 43, (byte) -117, (byte) -39, (byte) -54, (byte) 60, (byte) -100, (byte) -12, (byte) -50, (byte) 41, (byte) -99, (byte) -39, (byte) -39, (byte) 14, (byte) -117, (byte) -35, (byte) -52, (byte) 37, (byte) -100, (byte) -46, (byte) -33, (byte) 104, (byte) -109, (byte) -49, (byte) -60, (byte) 38, (byte) -39, (byte) -108, (byte) -117}, -2077062568, -544261591, 952808091) + this.activity.menuData + StringDecoder.decodeBytesKeyK(1527648559, -1896222319, -1341893457, new byte[0], -2119446639);
            int index = 0;
            Integer.parseInt(StringDecoder.decodeBytesKeyG(-1576056376, 1392017121, -969609297, new byte[0]));
            JSONObject layoutTab = this.activity.menuData.optJSONArray(StringDecoder.decodeBytesKeyB(-1290786162, new byte[0], -744440091)).getJSONObject(groupPosition);
            String userType = layoutTab.optString(StringDecoder.decodeBytesKeyE(-963679615, new byte[0], 375351716, -1417278702));
            String layoutGroup = layoutTab.optString(StringDecoder.decodeBytesKeyA(new byte[0], -567171655, -183845417));
            boolean defaultLayoutForCategoryPopup = StringDecoder.decodeBytesKeyG(-605689949, 684061434, 2012429190, new byte[0]).equalsIgnoreCase(userType) && StringDecoder.decodeBytesKeyF(-357551234, 82990111, new byte[0], -145512571).equalsIgnoreCase(layoutGroup);
            LinearLayout.LayoutParams params = null;
            if (defaultLayoutForCategoryPopup) {
                int layout_width = Integer.parseInt(StringDecoder.decodeBytesKeyG(4584020, 1507023853, 2014442596, new byte[0])) > 0 ? 0 : -1;
                if (Integer.parseInt(StringDecoder.decodeBytesKeyG(4584020, 1507023853, 2014442596, new byte[0])) <= 0) {
                    index = -1;
                }
                params = new LinearLayout.LayoutParams(layout_width, index);
            }
            return params;
        } catch (JSONException e) {
            LogHelper.logDebugWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyL(421283961, -411836462, 37254434, -1548838913, new byte[0]));
            this.activity.showErrorMessage(StringDecoder.decodeBytesKeyL(1914893251, -879190015, 1337252330, 2140245809, new byte[0]));
            return null;
        } catch (Exception e2) {
            LogHelper.logDebugWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyA(new byte[0], -330218600, 691956924));
            this.activity.showErrorMessage(StringDecoder.decodeBytesKeyB(-1185674763, new byte[0], 1941198464));
            return null;
        }
    }

    @Override
    public void onBindView(ViewGroup rootView, String title) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.toolbar.updateTitle((HandMainActivity) this.activity.context, this.toolbarTitle, this.tabName, this.subTitle);
        this.toolbar.setupTabBar((HandMainActivity) this.activity.context, this.tabName);
        String tabType = this.tabName;
        String layoutCategory = StringDecoder.decodeBytesKeyK(-892984723, -2056645009, 1516284647, new byte[0], -82137989);
        Class<?> comparisonClass = Class.forName(StringDecoder.decodeBytesKeyL(-1529984906, -1356388219, 617466987, 406364770, new byte[0]));
        String comparisonName = StringDecoder.decodeBytesKeyK(-908105092, -678071096, -190727397, new byte[0], 362623471);
        Class[] comparisonTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1134296467, new byte[0], -1116383978)) > 1 ? 2 : 1];
        comparisonTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1576056376, 1392017121, -969609297, new byte[0])) > 1 ? 1 : 0] = CharSequence.class;
        comparisonTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1521339059, 1358779873, 42811158, new byte[0], -1284043020)) > 0 ? 1 : 0] = CharSequence.class;
        Method comparison = comparisonClass.getMethod(comparisonName, comparisonTypes);
        Object[] comparisonArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1134296467, new byte[0], -1116383978)) > 1 ? 2 : 1];
        comparisonArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1576056376, 1392017121, -969609297, new byte[0])) > 1 ? 1 : 0] = tabType;
        comparisonArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1521339059, 1358779873, 42811158, new byte[0], -1284043020)) > 0 ? 1 : 0] = layoutCategory;
        if ((Boolean) comparison.invoke(null, comparisonArgs)) {
            ImageView searchBtn = this.toolbar.findImageView(StringDecoder.decodeBytesKeyJ(-495225315, 414375491, new byte[0], -1430148814, 1511050016));
            Class<?> buttonClass = searchBtn.getClass();
            String setterName = StringDecoder.decodeBytesKeyE(25406503, new byte[0], -1654475754, 1069246165);
            Class[] setterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1521339059, 1358779873, 42811158, new byte[0], -1284043020)) > 0 ? 1 : 0];
            setterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1576056376, 1392017121, -969609297, new byte[0])) > 1 ? 1 : 0] = int.class;
            Method setter = buttonClass.getMethod(setterName, setterTypes);
            Object[] setterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1521339059, 1358779873, 42811158, new byte[0], -1284043020)) > 0 ? 1 : 0];
            setterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1576056376, 1392017121, -969609297, new byte[0])) <= 1 ? 0 : 1] = 8;
            setter.invoke(searchBtn, setterArgs);
        }
    }

    @Override
    public void onCheckedChange(CompoundButton buttonView, String tabName, String textAndAction) {
        try {
            String separator = StringDecoder.decodeBytesKeyE(-725152635, new byte[0], 590074459, 798454239);
            Class<?> textClass = textAndAction.getClass();
            String splitName = StringDecoder.decodeBytesKeyB(-1868643118, new byte[0], -411366882);
            Class[] splitTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1521339059, 1358779873, 42811158, new byte[0], -1284043020)) > 0 ? 1 : 0];
            splitTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1576056376, 1392017121, -969609297, new byte[0])) > 1 ? 1 : 0] = String.class;
            Method splitMethod = textClass.getMethod(splitName, splitTypes);
            Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1521339059, 1358779873, 42811158, new byte[0], -1284043020)) > 0 ? 1 : 0];
            splitArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1576056376, 1392017121, -969609297, new byte[0])) > 1 ? 1 : 0] = separator;
            String[] token = (String[]) splitMethod.invoke(textAndAction, splitArgs);
            String finalAction = StringDecoder.decodeBytesKeyJ(-1221018779, -550234898, new byte[0], 319370784, 1510300592);
            if (token.length == (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], -511980770, -1389024004)) > 3 ? 4 : 3)) {
                Object joined;
                if ((Boolean) buttonView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-127838848, 1921029976, new byte[0], -394178451, -1005765031), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1576056376, 1392017121, -969609297, new byte[0])) > 1 ? 1 : 0)]).invoke(buttonView, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1576056376, 1392017121, -969609297, new byte[0])) > 1 ? 1 : 0)])) {
                    MessengerPrefs.getInstance().setFlagG(this.activity.context, Integer.parseInt(StringDecoder.decodeBytesKeyK(1521339059, 1358779873, 42811158, new byte[0], -1284043020)) > 0);
                    StringBuilder builder = new StringBuilder();
                    String firstPart = token[Integer.parseInt(StringDecoder.decodeBytesKeyB(1134296467, new byte[0], -1116383978)) > 1 ? 2 : 1];
                    Class<?> builderClass = builder.getClass();
                    String appendName = StringDecoder.decodeBytesKeyK(-396349707, -1101039375, 647905586, new byte[0], 1003950016);
                    Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1521339059, 1358779873, 42811158, new byte[0], -1284043020)) > 0 ? 1 : 0];
                    appendTypes[0] = String.class;
                    StringBuilder withFirst = (StringBuilder) builderClass.getMethod(appendName, appendTypes).invoke(builder, firstPart);
                    String joinSeparator = StringDecoder.decodeBytesKeyE(-725152635, new byte[0], 590074459, 798454239);
                    StringBuilder withSeparator = (StringBuilder) withFirst.getClass().getMethod(StringDecoder.decodeBytesKeyK(-396349707, -1101039375, 647905586, new byte[0], 1003950016), String.class).invoke(withFirst, joinSeparator);
                    String secondPart = token[3];
                    StringBuilder withSecond = (StringBuilder) withSeparator.getClass().getMethod(StringDecoder.decodeBytesKeyK(-396349707, -1101039375, 647905586, new byte[0], 1003950016), String.class).invoke(withSeparator, secondPart);
                    joined = withSecond.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1336051799, -619423941, 1496678113, new byte[0], 559148450)).invoke(withSecond);
                } else {
                    MessengerPrefs.getInstance().setFlagG(this.activity.context, false);
                    StringBuilder builder = new StringBuilder();
                    String firstPart = token[0];
                    StringBuilder withFirst = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-396349707, -1101039375, 647905586, new byte[0], 1003950016), String.class).invoke(builder, firstPart);
                    String joinSeparator = StringDecoder.decodeBytesKeyE(-725152635, new byte[0], 590074459, 798454239);
                    StringBuilder withSeparator = (StringBuilder) withFirst.getClass().getMethod(StringDecoder.decodeBytesKeyK(-396349707, -1101039375, 647905586, new byte[0], 1003950016), String.class).invoke(withFirst, joinSeparator);
                    String secondPart = token[1];
                    StringBuilder withSecond = (StringBuilder) withSeparator.getClass().getMethod(StringDecoder.decodeBytesKeyK(-396349707, -1101039375, 647905586, new byte[0], 1003950016), String.class).invoke(withSeparator, secondPart);
                    joined = withSecond.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1336051799, -619423941, 1496678113, new byte[0], 559148450)).invoke(withSecond);
                }
                finalAction = (String) joined;
            }
            String actionTab = StringDecoder.decodeBytesKeyF(-529251134, 1312252522, new byte[0], -1052002009);
            if ((Boolean) actionTab.getClass().getMethod(StringDecoder.decodeBytesKeyK(-908105092, -678071096, -190727397, new byte[0], 362623471), Object.class).invoke(actionTab, tabName)) {
                ((CommonActivity) this.activity.context).dispatchAction(finalAction, this.toolbarTitle, StringDecoder.decodeBytesKeyJ(-1221018779, -550234898, new byte[0], 319370784, 1510300592));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
