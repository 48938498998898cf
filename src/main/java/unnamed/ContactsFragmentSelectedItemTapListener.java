/*
 * Handles a tap on a selected contact. It fetches the tapped SettingItem from the fragment's
 * selectedItems list, changes its enabled flag, and passes the same item to a second list method.
 * It then refreshes both adapters and the selected bar. Both list methods are looked up by
 * reflection from decoded names, the first taking an int and the second an Object.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ContactsFragmentSelectedItemTapListener implements ItemTapInterceptor.OnChildTapListener {
    final ContactsFragment fragment;

    ContactsFragmentSelectedItemTapListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildTap(View view, int position) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // position indexes selectedItems. An exception thrown by either invoked list method
        // reaches the caller wrapped in InvocationTargetException.
        ArrayList<SettingItem> items = this.fragment.selectedItems;
        Class<?> listClass = items.getClass();
        String indexMethodName = StringDecoder.decodeBytesKeyL(1544063764, 970716062, -438101264,  -1157495854, new byte[]{});
        Class<?>[] indexTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(653470024, new byte[]{117},  -1471704116)) >0?1:0];
        indexTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(597192860, -1251855005, new byte[]{121}, 360230445, -2001672887)) >1?1:0] = int.class;
        Method indexMethod = listClass.getMethod(indexMethodName, indexTypes);
        Object[] indexArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(653470024, new byte[]{117},  -1471704116)) >0?1:0];
        indexArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(597192860, -1251855005, new byte[]{121}, 360230445, -2001672887)) >1?1:0] = position;
        SettingItem item = (SettingItem) indexMethod.invoke(items, indexArgs);
        // The enabled flag comes from a parsed constant. The item is changed before the second
        // call, so that call receives the updated object.
        item.setEnabled(Integer.parseInt(StringDecoder.decodeBytesKeyJ(597192860, -1251855005, new byte[]{121}, 360230445, -2001672887)) >1);

        ArrayList<SettingItem> itemList = this.fragment.selectedItems;
        Class<?> itemListClass = itemList.getClass();
        String objectMethodName = StringDecoder.decodeBytesKeyK(-461687277, 1576521275, -166548512, new byte[]{}, -531570400);
        Class<?>[] objectTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(653470024, new byte[]{117},  -1471704116)) >0?1:0];
        objectTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(597192860, -1251855005, new byte[]{121}, 360230445, -2001672887)) >1?1:0] = Object.class;
        Method objectMethod = itemListClass.getMethod(objectMethodName, objectTypes);
        Object[] objectArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(653470024, new byte[]{117},  -1471704116)) >0?1:0];
        // The Boolean result of the Object-taking call is unboxed and then discarded.
        objectArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(597192860, -1251855005, new byte[]{121}, 360230445, -2001672887)) <=1?0:1] = item;
        ((Boolean) objectMethod.invoke(itemList, objectArgs)).booleanValue();

        // Both adapters are notified after the list change, and then the selected bar is refreshed
        // to match the list.
        this.fragment.selectedAdapter.notifyDataSetChanged();
        this.fragment.contactAdapter.notifyDataSetChanged();
        this.fragment.refreshSelectedBar();
    }
}
