package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;

	// 맵에 등록된 위치를 탭하면 무시하고, 그 앞의 등록 위치 수만큼 보정한 항목을 연다
    public class TotalMenuFragment$11 implements ItemTapInterceptor.OnChildTapListener
    {

        @Override
        public void onChildTap(View view, int i)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            int j = Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1;
            RecyclerView.Adapter adapter = (RecyclerView.Adapter)owner.recyclerView.getClass().getMethod(StringDecoder.decodeBytesKeyE(1838133160, new byte[0], -952832003, 1824221028), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1]).invoke(owner.recyclerView, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1]);
            if(((Integer)adapter.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], -2036275165, 1306853640), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1]).invoke(adapter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1])).intValue() - (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[] {
    57
}, -347444884, -1691945413, -1667458204, -1320747474)) <= 1 ? 1 : 2) <= i)
                return;
            int k = Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1;
            do
            {
                if(k >= ((Integer)owner.sectionMap.getClass().getMethod(StringDecoder.decodeBytesKeyF(-662321608, -1109532558, new byte[0], 605217308), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1]).invoke(owner.sectionMap, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(96187694, -537694237, new byte[] {
    70
})) <= 1 ? 0 : 1])).intValue())
                    break;
                Class<?> keyClass = Class.forName(StringDecoder.decodeBytesKeyI(7796944, new byte[0], -1852150852, -559340824, 1020299617));
                String keyMethodName = StringDecoder.decodeBytesKeyB(-1851406332, new byte[0], 1795728173);
                Class[] keyParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], -1753020795, -1036934758)) <= 0 ? 0 : 1];
                keyParamTypes[0] = int.class;
                Integer key = (Integer)keyClass.getMethod(keyMethodName, keyParamTypes).invoke(null, new Object[] {
                    Integer.valueOf(k)
                });
                Integer integer = (Integer)owner.sectionMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                    Object.class
                }).invoke(owner.sectionMap, key);
                if(((Integer)integer.getClass().getMethod(StringDecoder.decodeBytesKeyB(-837375972, new byte[0], -710975387), new Class[0]).invoke(integer, new Object[0])).intValue() == i)
                    return;
                Integer integer1 = (Integer)owner.sectionMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                    Object.class
                }).invoke(owner.sectionMap, Class.forName(StringDecoder.decodeBytesKeyI(7796944, new byte[0], -1852150852, -559340824, 1020299617)).getMethod(StringDecoder.decodeBytesKeyB(-1851406332, new byte[0], 1795728173), new Class[] {
                    Integer.TYPE
                }).invoke(null, new Object[] {Integer.valueOf(k)}));
                if(((Integer)integer1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-837375972, new byte[0], -710975387), new Class[0]).invoke(integer1, new Object[0])).intValue() < i)
                    j++;
                k++;
            } while(true);
            int l = 0;
            do
            {
                if(l >= ((Integer)owner.indexMap.getClass().getMethod(StringDecoder.decodeBytesKeyF(-662321608, -1109532558, new byte[0], 605217308), new Class[0]).invoke(owner.indexMap, new Object[0])).intValue())
                    break;
                Integer integer2 = (Integer)owner.indexMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                    Object.class
                }).invoke(owner.indexMap, Class.forName(StringDecoder.decodeBytesKeyI(7796944, new byte[0], -1852150852, -559340824, 1020299617)).getMethod(StringDecoder.decodeBytesKeyB(-1851406332, new byte[0], 1795728173), new Class[] {
                    Integer.TYPE
                }).invoke(null, new Object[] {Integer.valueOf(l)}));
                if(((Integer)integer2.getClass().getMethod(StringDecoder.decodeBytesKeyB(-837375972, new byte[0], -710975387), new Class[0]).invoke(integer2, new Object[0])).intValue() == i)
                    return;
                Integer integer3 = (Integer)owner.indexMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                    Object.class
                }).invoke(owner.indexMap, Class.forName(StringDecoder.decodeBytesKeyI(7796944, new byte[0], -1852150852, -559340824, 1020299617)).getMethod(StringDecoder.decodeBytesKeyB(-1851406332, new byte[0], 1795728173), new Class[] {
                    Integer.TYPE
                }).invoke(null, new Object[] {Integer.valueOf(l)}));
                if(((Integer)integer3.getClass().getMethod(StringDecoder.decodeBytesKeyB(-837375972, new byte[0], -710975387), new Class[0]).invoke(integer3, new Object[0])).intValue() < i)
                    j++;
                l++;
            } while(true);
            owner.handleMenuClick((CatalogItem)owner.flatItems.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1074547649, -554879855, new byte[0], 1932151278, -2433592), new Class[] {
                Integer.TYPE
            }).invoke(owner.flatItems, new Object[] {
                Integer.valueOf(i - j)
            }));
        }

        final TotalMenuFragment owner;
        TotalMenuFragment$11(TotalMenuFragment fragment)
        {
            owner = fragment;
        }
    }
