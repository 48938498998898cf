/*
 * Reacts to ViewPager page selection on the UsimLogin screen. It may lower the adapter's page
 * count, shows or hides the right-side label for one category, runs the step method for the
 * selected page, and lights one of three progress indicators. All the state it reads and writes
 * lives in UsimLogin fields. The setter names and several numbers come from StringDecoder at run
 * time, and any failure, including reflection errors, is rethrown unchanged.
 */
package com.solnoren.liivtalk.view.usim;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    // ViewPager 처리 리스너
    final UsimLogin usimLogin;
    // 생성자로 UsimLogin 액티비티 객체 입력받음
    PageChangeListener(UsimLogin usimLogin) {
        this.usimLogin = usimLogin;
    }

    // 페이지 넘기기
    @Override
    public void onPageSelected(int position) {
        try {
            // ViewPager 데이터 변경
            usimLogin.viewPager.setScrollDurationFactor(5.0);
            // The offset is 1 if the decoded number is positive, else 0. With offset 1 and 3
            // pages: position 0 gives 1 < 3, so the count drops to 1. Position 2 gives 3 < 3,
            // which is false, so the adapter is left alone.
            if ((Integer.parseInt(StringDecoder.decodeBytesKeyG(36383121, -1223094931, 1224300814, new byte[]{92})) > 0 ? 1 : 0) + position < usimLogin.pagerAdapter.getCount()) {
                usimLogin.pagerAdapter.setPageCount((Integer.parseInt(StringDecoder.decodeBytesKeyG(36383121, -1223094931, 1224300814, new byte[]{92})) > 0 ? 1 : 0) + position);
                usimLogin.pagerAdapter.notifyDataSetChanged();
                // The adapter is attached again after its count changed, and the next line
                // reselects the page the user just landed on.
                usimLogin.viewPager.setAdapter(usimLogin.pagerAdapter);
                usimLogin.viewPager.setCurrentItem(position);
            }
            // 페이지 수가 조건 값과 같을 때 라벨 상태 변경
            if (usimLogin.category == (Integer.parseInt(StringDecoder.decodeBytesKeyK(760843177, -231266345, 1345253447, new byte[]{-25}, -478412227)) > 4 ? 4 : 3)) {
                if (position == 0) {
                    TextView label = usimLogin.rightButton;
                    // labelValue is 1 or 0 per a decoded number. It goes to the same decoded int
                    // method that the else branch calls with 8.
                    int labelValue = Integer.parseInt(StringDecoder.decodeBytesKeyE(-466895207, new byte[]{4}, -412775117, -513995735)) > 1 ? 1 : 0;
                    Class labelClass = label.getClass();
                    String methodName = StringDecoder.decodeBytesKeyL(1550230455, 1472255773, 491792165, -579240956, new byte[]{});
                    Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(36383121, -1223094931, 1224300814, new byte[]{92})) > 0 ? 1 : 0];
                    parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-466895207, new byte[]{4}, -412775117, -513995735)) > 1 ? 1 : 0] = int.class;
                    Method labelMethod = labelClass.getMethod(methodName, parameterTypes);
                    Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(36383121, -1223094931, 1224300814, new byte[]{92})) > 0 ? 1 : 0];
                    arguments[Integer.parseInt(StringDecoder.decodeBytesKeyE(-466895207, new byte[]{4}, -412775117, -513995735)) > 1 ? 1 : 0] = labelValue;
                    labelMethod.invoke(label, arguments);
                } else {
                    TextView label = usimLogin.rightButton;
                    Class labelClass = label.getClass();
                    String methodName = StringDecoder.decodeBytesKeyL(1550230455, 1472255773, 491792165, -579240956, new byte[]{});
                    Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(36383121, -1223094931, 1224300814, new byte[]{92})) > 0 ? 1 : 0];
                    parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-466895207, new byte[]{4}, -412775117, -513995735)) > 1 ? 1 : 0] = int.class;
                    // Here the literal 8 is passed directly as the single varargs argument,
                    // instead of filling an arguments array as the first branch does.
                    labelClass.getMethod(methodName, parameterTypes).invoke(label, 8);
                }
            }
            // 페이지에 따른 첫째, 둘째, 셋째 페이지 넘겨주기
            switch (position) {
                case 0:
                    usimLogin.initSecureKeypad();
                    break;
                case 1:
                    usimLogin.switchToSecondStep();
                    break;
                case 2:
                    usimLogin.switchToThirdStep();
                    break;
            }
            switch (position) {
                // Although default is listed first, it only catches positions other than 1 and 2,
                // that is 0 and any later page, and lights the first indicator.
                default:
                    // Each case gives ico_page_on to exactly one of progressOne, progressTwo and
                    // progressThree, and ico_page_off to the other two. It does this through a
                    // decoded single-int method looked up on each view's runtime class.
                    usimLogin.progressOne.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2010863661, -427011399, 933671590, -563402861), int.class).invoke(usimLogin.progressOne, R.drawable.ico_page_on);
                    usimLogin.progressTwo.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2010863661, -427011399, 933671590, -563402861), int.class).invoke(usimLogin.progressTwo, R.drawable.ico_page_off);
                    usimLogin.progressThree.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2010863661, -427011399, 933671590, -563402861), int.class).invoke(usimLogin.progressThree, R.drawable.ico_page_off);
                    break;
                case 1:
                    usimLogin.progressOne.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2010863661, -427011399, 933671590, -563402861), int.class).invoke(usimLogin.progressOne, R.drawable.ico_page_off);
                    usimLogin.progressTwo.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2010863661, -427011399, 933671590, -563402861), int.class).invoke(usimLogin.progressTwo, R.drawable.ico_page_on);
                    usimLogin.progressThree.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2010863661, -427011399, 933671590, -563402861), int.class).invoke(usimLogin.progressThree, R.drawable.ico_page_off);
                    break;
                case 2:
                    usimLogin.progressOne.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2010863661, -427011399, 933671590, -563402861), int.class).invoke(usimLogin.progressOne, R.drawable.ico_page_off);
                    usimLogin.progressTwo.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2010863661, -427011399, 933671590, -563402861), int.class).invoke(usimLogin.progressTwo, R.drawable.ico_page_off);
                    usimLogin.progressThree.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2010863661, -427011399, 933671590, -563402861), int.class).invoke(usimLogin.progressThree, R.drawable.ico_page_on);
                    break;
            }
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    /**
     * Left empty because only selection is handled. This method and the next are required by
     * ViewPager.OnPageChangeListener.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Rethrows the caught Throwable as is, checked or not, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
