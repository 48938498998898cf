/*
 * Keeps the login pager and its three page indicators in step with the selected page. On each
 * selection it slows the scroll, asks the adapter to add the next page when one exists, and runs
 * the login screen's setup for positions 0 to 2. It then sets each indicator's image through a
 * method that takes one int and is found by decoded name. Page setup and indicator updates both
 * work on the shared viewPager, pagerAdapter and indicator fields of the login screen.
 */
package com.solnoren.liivtalk.view.login;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class CertLoginPageChangeListener implements ViewPager.OnPageChangeListener {
    final CertLogin login;

    CertLoginPageChangeListener(CertLogin login) {
        this.login = login;
    }

    /**
     * Scroll progress is ignored; only the final selection in onPageSelected changes state.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // The factor 5.0 is applied on every selection, before any adapter change.
            login.viewPager.setScrollDurationFactor(5.0d);
            // The step is 1 when a parsed decoded value is positive, else 0; with 0, nextPosition
            // equals position and addPage receives the current page.
            int nextPosition = position + (Integer.parseInt(StringDecoder.decodeBytesKeyK(-1660867348, -602522725, 1226228899, new byte[0], -1440111317)) > 0 ? 1 : 0);
            // Pages are added only while nextPosition is below getCount. For example, with a count
            // of 3, selecting position 2 gives nextPosition 3 and skips this block.
            if (nextPosition < login.pagerAdapter.getCount()) {
                login.pagerAdapter.addPage(nextPosition);
                login.pagerAdapter.notifyDataSetChanged();
                // After the adapter is reattached, setCurrentItem(position) puts the pager back on
                // the page that was just selected.
                login.viewPager.setAdapter(login.pagerAdapter);
                login.viewPager.setCurrentItem(position);
            }
            // Positions above 2 get no page setup call, but they still reach the indicator update
            // below.
            if (position == 0) {
                login.showFirstPage();
            } else if (position == 1) {
                login.showSecondPage();
            } else if (position == 2) {
                login.showThirdPage();
            }
            // Position 1 lights only the second indicator; the final else covers position 0 and
            // any position other than 1 or 2.
            if (position == 1) {
                ImageView firstIndicator3 = login.indicatorOne;
                // Each call passes a drawable id boxed as Integer to the int parameter found by
                // decoded name.
                firstIndicator3.getClass().getMethod(StringDecoder.decodeBytesKeyC(1976191429, 1311244825, new byte[0]), new Class[]{Integer.TYPE}).invoke(firstIndicator3, new Object[]{Integer.valueOf(R.drawable.ico_page_off)});
                ImageView secondIndicator3 = login.indicatorTwo;
                secondIndicator3.getClass().getMethod(StringDecoder.decodeBytesKeyC(1976191429, 1311244825, new byte[0]), new Class[]{Integer.TYPE}).invoke(secondIndicator3, new Object[]{Integer.valueOf(R.drawable.ico_page_on)});
                ImageView thirdIndicator3 = login.indicatorThree;
                thirdIndicator3.getClass().getMethod(StringDecoder.decodeBytesKeyC(1976191429, 1311244825, new byte[0]), new Class[]{Integer.TYPE}).invoke(thirdIndicator3, new Object[]{Integer.valueOf(R.drawable.ico_page_off)});
            } else if (position == 2) {
                ImageView firstIndicator = login.indicatorOne;
                // The first indicator's drawable depends on comparing a parsed decoded value with
                // a fixed threshold; the else side picks ico_notification, which no other position
                // uses.
                int firstIndicatorRes = Integer.parseInt(StringDecoder.decodeBytesKeyK(-329319511, 1423579651, 50460635, new byte[0], -1651316326)) > 2131231650 ? R.drawable.ico_page_off : R.drawable.ico_notification;
                Class<?> firstIndicatorClass = firstIndicator.getClass();
                String methodName = StringDecoder.decodeBytesKeyC(1976191429, 1311244825, new byte[0]);
                Class<?>[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1660867348, -602522725, 1226228899, new byte[0], -1440111317)) > 0 ? 1 : 0];
                clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-104}, -1700348546, 1442418772, -1204912988)) > 1 ? 1 : 0] = Integer.TYPE;
                Method firstIndicatorMethod = firstIndicatorClass.getMethod(methodName, clsArr);
                Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1660867348, -602522725, 1226228899, new byte[0], -1440111317)) > 0 ? 1 : 0];
                objArr[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-104}, -1700348546, 1442418772, -1204912988)) > 1 ? 1 : 0] = firstIndicatorRes;
                firstIndicatorMethod.invoke(firstIndicator, objArr);
                ImageView secondIndicator = login.indicatorTwo;
                // Uses the same parsed value as the first indicator, compared with a threshold two
                // higher; below that threshold the second indicator is switched off.
                int secondIndicatorRes = Integer.parseInt(StringDecoder.decodeBytesKeyK(-329319511, 1423579651, 50460635, new byte[0], -1651316326)) > 2131231652 ? R.drawable.ico_page_on : R.drawable.ico_page_off;
                Class<?> secondIndicatorClass = secondIndicator.getClass();
                String methodName2 = StringDecoder.decodeBytesKeyC(1976191429, 1311244825, new byte[0]);
                Class<?>[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1660867348, -602522725, 1226228899, new byte[0], -1440111317)) > 0 ? 1 : 0];
                clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-104}, -1700348546, 1442418772, -1204912988)) > 1 ? 1 : 0] = Integer.TYPE;
                secondIndicatorClass.getMethod(methodName2, clsArr2).invoke(secondIndicator, new Object[]{Integer.valueOf(secondIndicatorRes)});
                ImageView thirdIndicator = login.indicatorThree;
                // For position 2, the third indicator is set to ico_page_on without any condition.
                thirdIndicator.getClass().getMethod(StringDecoder.decodeBytesKeyC(1976191429, 1311244825, new byte[0]), new Class[]{Integer.TYPE}).invoke(thirdIndicator, new Object[]{Integer.valueOf(R.drawable.ico_page_on)});
            } else {
                // Position 0 and any position other than 1 or 2 turn the first indicator on and
                // the other two off.
                ImageView firstIndicator2 = login.indicatorOne;
                firstIndicator2.getClass().getMethod(StringDecoder.decodeBytesKeyC(1976191429, 1311244825, new byte[0]), new Class[]{Integer.TYPE}).invoke(firstIndicator2, new Object[]{Integer.valueOf(R.drawable.ico_page_on)});
                ImageView secondIndicator2 = login.indicatorTwo;
                secondIndicator2.getClass().getMethod(StringDecoder.decodeBytesKeyC(1976191429, 1311244825, new byte[0]), new Class[]{Integer.TYPE}).invoke(secondIndicator2, new Object[]{Integer.valueOf(R.drawable.ico_page_off)});
                ImageView thirdIndicator2 = login.indicatorThree;
                thirdIndicator2.getClass().getMethod(StringDecoder.decodeBytesKeyC(1976191429, 1311244825, new byte[0]), new Class[]{Integer.TYPE}).invoke(thirdIndicator2, new Object[]{Integer.valueOf(R.drawable.ico_page_off)});
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Scroll state changes are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
