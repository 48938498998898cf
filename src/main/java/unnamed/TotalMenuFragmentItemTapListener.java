/*
 * Maps a tap on a row of the fragment's list to an entry in its flat item list and passes that
 * entry to the fragment's menu-click handler. Every member access goes through reflection, with
 * method names held as decoded strings, so a renamed target method makes getMethod throw
 * NoSuchMethodException at run time. Before resolving, the listener drops taps near the end of the
 * list. It then walks sectionMap and indexMap, in that order, counting stored positions that lie
 * before the tap, and subtracts that count from the tap position to index flatItems.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;

	// 맵에 등록된 위치를 탭하면 무시하고, 그 앞의 등록 위치 수만큼 보정한 항목을 연다
    public class TotalMenuFragmentItemTapListener implements ItemTapInterceptor.OnChildTapListener
    {

        @Override
        public void onChildTap(View view, int position)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            // offset starts at 0 or 1 depending on whether the decoded number is at most 1; the
            // same expression sizes the parameter and argument arrays of the reflective calls
            // below.
            int offset = Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1;
            // The adapter is fetched from the fragment's RecyclerView by a reflective call whose
            // parameter and argument arrays are sized by that same 0-or-1 expression.
            RecyclerView.Adapter adapter = (RecyclerView.Adapter)owner.recyclerView.getClass().getMethod(StringDecoder.decodeBytesKeyE(1838133160, new byte[0], -952832003, 1824221028), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1]).invoke(owner.recyclerView, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1]);
            // Reads an integer from the adapter and ignores the tap when position is at or past
            // that value minus 1 or 2, the subtrahend chosen by a second decoded number; for a
            // value of 10 and a subtrahend of 1, taps at 9 and above return early.
            if(((Integer)adapter.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], -2036275165, 1306853640), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1]).invoke(adapter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1])).intValue() - (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[] {
    57
}, -347444884, -1691945413, -1667458204, -1320747474)) <= 1 ? 1 : 2) <= position)
                return;
            // sectionKey starts from the same 0-or-1 value and serves as the lookup key for each
            // stored position.
            int sectionKey = Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1;
            do
            {
                // The loop ends once the key reaches the integer the map reports, so a map
                // reporting 0 adds nothing to offset.
                if(sectionKey >= ((Integer)owner.sectionMap.getClass().getMethod(StringDecoder.decodeBytesKeyF(-662321608, -1109532558, new byte[0], 605217308), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1]).invoke(owner.sectionMap, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1])).intValue())
                    break;
                // The boxed key is built by calling a static int-taking method on a class loaded
                // by decoded name, with the loop counter as its argument.
                Class<?> keyClass = Class.forName(StringDecoder.decodeBytesKeyI(7796944, new byte[0], -1852150852, -559340824, 1020299617));
                String keyMethodName = StringDecoder.decodeBytesKeyB(-1851406332, new byte[0], 1795728173);
                Class[] keyParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], -1753020795, -1036934758)) <= 0 ? 0 : 1];
                keyParamTypes[0] = int.class;
                Integer key = (Integer)keyClass.getMethod(keyMethodName, keyParamTypes).invoke(null, new Object[] {
                    Integer.valueOf(sectionKey)
                });
                // Fetches the value stored under that key and unwraps it to an int with another
                // reflective call before comparing it.
                Integer sectionPosition = (Integer)owner.sectionMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                    Object.class
                }).invoke(owner.sectionMap, key);
                // A tap whose position equals a stored value is ignored: the method returns before
                // any item is opened.
                if(((Integer)sectionPosition.getClass().getMethod(StringDecoder.decodeBytesKeyB(-837375972, new byte[0], -710975387), new Class[0]).invoke(sectionPosition, new Object[0])).intValue() == position)
                    return;
                // The same entry is looked up again for the less-than test, and each stored
                // position below the tap shifts the flat index down by one.
                Integer sectionPosition2 = (Integer)owner.sectionMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                    Object.class
                }).invoke(owner.sectionMap, Class.forName(StringDecoder.decodeBytesKeyI(7796944, new byte[0], -1852150852, -559340824, 1020299617)).getMethod(StringDecoder.decodeBytesKeyB(-1851406332, new byte[0], 1795728173), new Class[] {
                    Integer.TYPE
                }).invoke(null, new Object[] {Integer.valueOf(sectionKey)}));
                if(((Integer)sectionPosition2.getClass().getMethod(StringDecoder.decodeBytesKeyB(-837375972, new byte[0], -710975387), new Class[0]).invoke(sectionPosition2, new Object[0])).intValue() < position)
                    offset++;
                sectionKey++;
            } while(true);
            // indexMap is scanned the same way from key 0 and adds its own earlier positions to
            // offset, so a tap matching a position stored in either map is dropped.
            int indexKey = 0;
            do
            {
                if(indexKey >= ((Integer)owner.indexMap.getClass().getMethod(StringDecoder.decodeBytesKeyF(-662321608, -1109532558, new byte[0], 605217308), new Class[0]).invoke(owner.indexMap, new Object[0])).intValue())
                    break;
                Integer indexPosition = (Integer)owner.indexMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                    Object.class
                }).invoke(owner.indexMap, Class.forName(StringDecoder.decodeBytesKeyI(7796944, new byte[0], -1852150852, -559340824, 1020299617)).getMethod(StringDecoder.decodeBytesKeyB(-1851406332, new byte[0], 1795728173), new Class[] {
                    Integer.TYPE
                }).invoke(null, new Object[] {Integer.valueOf(indexKey)}));
                if(((Integer)indexPosition.getClass().getMethod(StringDecoder.decodeBytesKeyB(-837375972, new byte[0], -710975387), new Class[0]).invoke(indexPosition, new Object[0])).intValue() == position)
                    return;
                Integer indexPosition2 = (Integer)owner.indexMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                    Object.class
                }).invoke(owner.indexMap, Class.forName(StringDecoder.decodeBytesKeyI(7796944, new byte[0], -1852150852, -559340824, 1020299617)).getMethod(StringDecoder.decodeBytesKeyB(-1851406332, new byte[0], 1795728173), new Class[] {
                    Integer.TYPE
                }).invoke(null, new Object[] {Integer.valueOf(indexKey)}));
                if(((Integer)indexPosition2.getClass().getMethod(StringDecoder.decodeBytesKeyB(-837375972, new byte[0], -710975387), new Class[0]).invoke(indexPosition2, new Object[0])).intValue() < position)
                    offset++;
                indexKey++;
            } while(true);
            // Worked case: with offset starting at 0, sectionMap holding 0 and 4, and indexMap
            // holding 2, a tap at 6 passes both scans with offset 3 and opens flatItems entry 3.
            owner.handleMenuClick((CatalogItem)owner.flatItems.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                Integer.TYPE
            }).invoke(owner.flatItems, new Object[] {
                Integer.valueOf(position - offset)
            }));
        }

        /**
         * The fragment whose list, maps, item list and click handler this listener reads; it is
         * set once by the constructor.
         */
        final TotalMenuFragment owner;
        TotalMenuFragmentItemTapListener(TotalMenuFragment fragment)
        {
            owner = fragment;
        }
    }
