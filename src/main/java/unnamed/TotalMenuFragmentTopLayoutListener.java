/*
 * On each global layout pass, computes two ints, pushes them into the fragment's top menu layout,
 * and reads an int back into selectedIndex. It then forwards that value, together with the usable
 * screen height, to the section adapter. Both ints come from the same static two-int method on a
 * class resolved by decoded name, called with arguments that are each 0 or 1. Failures are
 * rethrown unchanged through the generic cast helper.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.lang.reflect.Method;

	// 상단 메뉴 레이아웃에 두 값을 적용한 뒤 읽은 값을 어댑터에 전달
    public class TotalMenuFragmentTopLayoutListener
            implements ViewTreeObserver.OnGlobalLayoutListener
    {

        @Override
        public void onGlobalLayout()
        {
            try
            {
            // Each argument is 1 only if the decoded number exceeds 1, else 0; w and h are built
            // from identical inputs.
            int wArg1 = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {88}, -1419098369, 781374648)) > 1 ? 1 : 0;
            int wArg2 = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {88}, -1419098369, 781374648)) > 1 ? 1 : 0;
            Class<?> valueClass = Class.forName(StringDecoder.decodeBytesKeyE(1184573176, new byte[0], -261358187, -326008622));
            String valueMethodName = StringDecoder.decodeBytesKeyH(new byte[0], 1434829235, -1471950877, -767475153, 835288279);
            // The array length is 2 or 1 depending on another decoded number, and its slots are
            // filled at indices picked by separate decoded tests.
            Class[] valueParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 1123204220, -535020804, -471601100, 2124432501)) > 1 ? 2 : 1];
            valueParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {88}, -1419098369, 781374648)) > 1 ? 1 : 0] = int.class;
            valueParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1959907537, new byte[0], 758247274, 1353446494, -1336364833)) > 0 ? 1 : 0] = int.class;
            Method valueMethod = valueClass.getMethod(valueMethodName, valueParamTypes);
            Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 1123204220, -535020804, -471601100, 2124432501)) > 1 ? 2 : 1];
            valueArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {88}, -1419098369, 781374648)) > 1 ? 1 : 0] = wArg1;
            valueArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1959907537, new byte[0], 758247274, 1353446494, -1336364833)) > 0 ? 1 : 0] = wArg2;
            int w = (Integer) valueMethod.invoke(null, valueArgs);
            int hArg1 = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {88}, -1419098369, 781374648)) > 1 ? 1 : 0;
            int hArg2 = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {88}, -1419098369, 781374648)) > 1 ? 1 : 0;
            // h repeats the lookup for w inline, passing the two int arguments directly.
            int h = (Integer) Class.forName(StringDecoder.decodeBytesKeyE(1184573176, new byte[0], -261358187, -326008622))
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 1434829235, -1471950877, -767475153, 835288279), int.class, int.class)
                    .invoke(null, hArg1, hArg2);

            // This two-int call on topMenuLayout must come before the read below, whose result is
            // stored as selectedIndex.
            owner.topMenuLayout.getClass().getMethod(
                    StringDecoder.decodeBytesKeyI(1847237333, new byte[0], -1409060520, -791873613, -2065001070),
                    int.class, int.class
            ).invoke(owner.topMenuLayout, w, h);

            owner.selectedIndex = (Integer) owner.topMenuLayout.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1141433322, 1467562253, 448312079, -1247759975, new byte[0]))
                    .invoke(owner.topMenuLayout);

            // When sectionAdapter is null, selectedIndex is still updated but nothing is
            // forwarded.
            if(owner.sectionAdapter != null)
            {
                owner.sectionAdapter.setTopOffset(owner.selectedIndex);
                // The container height is the full screen height minus the status bar height; for
                // example, 1920 and 72 give 1848.
                owner.sectionAdapter.setContainerHeight(
                        DeviceInfo.getScreenHeight(owner.getActivity())
                                - DeviceInfo.statusBarHeight
                );
            }
            }
            catch (Throwable throwable)
            {
                // Rethrows any reflective or runtime failure unchanged through the generic cast
                // helper.
                throw rethrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        /**
         * The fragment whose top menu layout, selectedIndex and section adapter this listener
         * updates.
         */
        final TotalMenuFragment owner;

        TotalMenuFragmentTopLayoutListener(TotalMenuFragment fragment)
        {
            owner = fragment;
        }
    }
