package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

// 사용자가 스크롤 시 섹션 탭 동기화
public class TotalMenuFragmentScrollListener extends RecyclerView.OnScrollListener {

    final TotalMenuFragment owner;

    TotalMenuFragmentScrollListener(TotalMenuFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1752850227, 1438340779, 2082539843), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(591637779, 884786369, 241960473, -331725278, new byte[] {
    -111
})) <= 1 ? 0 : 1]).invoke(recyclerView, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(591637779, 884786369, 241960473, -331725278, new byte[] {
    -111
})) <= 1 ? 0 : 1]);
        int firstVisible = ((Integer)layoutManager.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1431548187, -1728576738, new byte[0], 1572117855), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(591637779, 884786369, 241960473, -331725278, new byte[] {
    -111
})) <= 1 ? 0 : 1]).invoke(layoutManager, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(591637779, 884786369, 241960473, -331725278, new byte[] {
    -111
})) <= 1 ? 0 : 1])).intValue();
        for(int section = Integer.parseInt(StringDecoder.decodeBytesKeyL(591637779, 884786369, 241960473, -331725278, new byte[] {
    -111
})) <= 1 ? 0 : 1; section < ((Integer)owner.sectionMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1601369945, 927378535, new byte[0], 12079636, 1182875352), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(591637779, 884786369, 241960473, -331725278, new byte[] {
    -111
})) <= 1 ? 0 : 1]).invoke(owner.sectionMap, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(591637779, 884786369, 241960473, -331725278, new byte[] {
    -111
})) <= 1 ? 0 : 1])).intValue(); section++) {
            Class<?> keyClass = Class.forName(StringDecoder.decodeBytesKeyB(-27628935, new byte[0], 112220185));
            String keyMethodName = StringDecoder.decodeBytesKeyH(new byte[0], -881582340, 585576479, 1731246659, 915110934);
            Class[] keyParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1956523651, 1999283686, 1467601187, 981250458, new byte[] {
    -99
})) <= 0 ? 0 : 1];
            keyParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(591637779, 884786369, 241960473, -331725278, new byte[] {
    -111
})) <= 1 ? 0 : 1] = int.class;
            Method keyMethod = keyClass.getMethod(keyMethodName, keyParamTypes);
            Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1956523651, 1999283686, 1467601187, 981250458, new byte[] {
    -99
})) <= 0 ? 0 : 1];
            keyArgs[0] = Integer.valueOf(section);
            Integer key = (Integer) keyMethod.invoke(null, keyArgs);
            Integer sectionPosition = (Integer)owner.sectionMap.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1705563494, -768048519, new byte[0]), new Class[] {
                Object.class
            }).invoke(owner.sectionMap, key);
            if(((Integer)sectionPosition.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], -561640984, -1171803582), new Class[0]).invoke(sectionPosition, new Object[0])).intValue() == firstVisible) {
                owner.totalMenuTab.setSelected(section);
                return;
            }
        }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
