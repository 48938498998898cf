/*
 * Keeps a static table that maps string view keys to Route objects and answers lookups against it.
 * Each Route names an optional fragment class and an activity class. registerRoutes fills the
 * table through putRoutes, which builds every key with StringDecoder.decode and hands each key and
 * a new Route to a method of the map found by reflection. getRoute, getActivityClass and
 * getFragmentClass later query the same map through a one-argument reflective call, so lookups
 * made before registerRoutes runs see an empty table. The nested key classes hold further decoded
 * string constants, computed when each nested class is first initialized, and FldKeys can test a
 * string against its own set.
 */
package unnamed;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.fragment.BanUserFragment;
import com.solnoren.liivtalk.messenger.fragment.BlockFriendFragment;
import com.solnoren.liivtalk.messenger.fragment.ChangeOperatorFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatAlbumChooseFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatAlbumDetailFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatAlbumFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatGroupSettingFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatListFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatManageFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatOpenCreateFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatOpenInfoFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatOpenSettingFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserMessageiDetailFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserNotiDetailFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserNotiListFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserNotiRegFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatVoteListFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatVoteMemberFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatVoteRegisterFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatVoteVoteFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseChatListFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseCompanyFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseFriendFragment;
import com.solnoren.liivtalk.messenger.fragment.CompanyListFragment;
import com.solnoren.liivtalk.messenger.fragment.EditProfileFragment;
import com.solnoren.liivtalk.messenger.fragment.EditTextFragment;
import com.solnoren.liivtalk.messenger.fragment.FilePickerFragment;
import com.solnoren.liivtalk.messenger.fragment.FriendListFragment;
import com.solnoren.liivtalk.messenger.fragment.FriendSettingFragment;
import com.solnoren.liivtalk.messenger.fragment.HideFriendFragment;
import com.solnoren.liivtalk.messenger.fragment.ImagePickerDetailFragment;
import com.solnoren.liivtalk.messenger.fragment.ImagePickerFragment;
import com.solnoren.liivtalk.messenger.fragment.LinkFragment;
import com.solnoren.liivtalk.messenger.fragment.NoteListFragment;
import com.solnoren.liivtalk.messenger.fragment.NoteRegFragment;
import com.solnoren.liivtalk.messenger.fragment.PdfViewerFragment;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.fragment.ProfileManagementFragment;
import com.solnoren.liivtalk.messenger.fragment.ProfileOpenChatFragment;
import com.solnoren.liivtalk.messenger.fragment.SearchChatListFragment;
import com.solnoren.liivtalk.messenger.fragment.SearchCompanyListFragment;
import com.solnoren.liivtalk.messenger.fragment.SearchFriendListFragment;
import com.solnoren.liivtalk.messenger.fragment.SettingChatBgFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerBusyShopFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerDecreeNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerItsmNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerMainFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerNoticeFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerWiseNetNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerWorkNotiFragment;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.login.CertLogin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ScreenRouter {

    /**
     * Log tag handed to LogHelper when a class lookup finds nothing usable. Class.getSimpleName
     * gives the bare class name without its package.
     */
    public static final String TAG = ScreenRouter.class.getSimpleName();

    /**
     * One table shared by every static method here. It starts empty, and the field is final, so
     * the map object itself is never replaced. Entries reach it only through the reflective calls
     * in putRoutes. No locking is done, so registration and lookups touch the HashMap directly.
     */
    private static final Map<String, Route> routes = new HashMap<>();

    /**
     * Entry point for filling the table. It hands HandMainActivity.class to putRoutes as the host
     * for the routes that take the parameter. Any Throwable from the reflective steps, including
     * the checked reflection exceptions that putRoutes declares, is rethrown unchecked through
     * sneakyThrow, so callers have no checked exception to handle.
     */
    public static void registerRoutes() {
        try {
            // Guard step. A map method named by a decoded string is looked up with a parameter
            // array whose length comes from comparing a parsed decoded number with 1. It is then
            // invoked with an argument array sized by the negated form of the same comparison, and
            // the result is cast to Integer. Both ternaries agree for any parsed value: at 1 or
            // below both lengths are 0, and above 1 both are 1.
            if (((Integer) routes.getClass()
                    .getMethod(StringDecoder.decode(1516835124, new byte[]{}, 717635315, -1821459950),
                            new Class[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1
                                    ? 1 : 0])
                    .invoke(routes,
                            new Object[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479))
                                    <= 1 ? 0 : 1])).intValue() > 0) {
                // An Integer above 0 returns before putRoutes and leaves the map as it is. Only a
                // result of 0 or below lets registration run.
                return;
            }
            // HandMainActivity becomes the activityClass of every Route that putRoutes builds from
            // its parameter. The three login entries name CertLogin directly instead.
            putRoutes(HandMainActivity.class);
        } catch (Throwable thrown) {
            // The type parameter of sneakyThrow is inferred as an unchecked type here, so the
            // original Throwable leaves unchanged. The throw keyword in front only lets the
            // compiler see that the catch block ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Registers the route list in a fixed order, one key-and-Route pair per step. Each step calls
     * StringDecoder.decode once for the key and once for the map method name; the name comes from
     * the same four arguments at every step. That two-Object-parameter method is then invoked on
     * routes with the key and a newly built Route. A failure part-way leaves the earlier steps'
     * calls already made, because nothing here rolls them back. The declared reflection exceptions
     * propagate to registerRoutes.
     */
    private static void putRoutes(Class<? extends CommonActivity> activityClass)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The first entry is spelled out step by step: key, Route, map class, method name and
        // parameter types each go into a local before the call. The later steps fold the same
        // pattern into one chained expression.
        String key = StringDecoder.decode(1437871939, 1368496971, -735156368, new byte[]{});
        // A null fragment makes this an activity-only route: getActivityClass returns the host,
        // while getFragmentClass logs and returns null.
        Route route = new Route(null, activityClass);
        // The class is taken from the live map object, so the lookup runs against the runtime
        // class of the HashMap.
        Class mapClass = routes.getClass();
        String methodName = StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190);
        // The parameter array has length 2 when the parsed number exceeds 1, and length 1
        // otherwise. With length 2, the two assignments below must cover slots 0 and 1 to describe
        // a method taking (Object, Object), the signature the later steps name directly.
        Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decode(950318700, -350904879, new byte[]{})) > 1 ? 2 : 1];
        // The slot comes from a separately parsed value: index 1 above 1, index 0 otherwise.
        parameterTypes[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = Object.class;
        // A third parsed value picks this slot: index 1 above 0, index 0 otherwise.
        parameterTypes[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386, 1287128613)) > 0 ? 1 : 0] = Object.class;
        Method method = mapClass.getMethod(methodName, parameterTypes);
        // The argument array is sized against a threshold of 3: length 3 above 3, otherwise 2.
        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decode(950318700, -350904879, new byte[]{})) > 3 ? 3 : 2];
        // The key goes into the slot chosen by the same decode and comparison that placed the
        // first Object.class, so each argument lines up with its parameter.
        arguments[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = key;
        // The Route follows the second parameter's slot rule in the same way.
        arguments[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386, 1287128613)) > 0 ? 1 : 0] = route;
        // Any exception thrown by the map method arrives wrapped in InvocationTargetException, one
        // of the exceptions putRoutes declares.
        method.invoke(routes, arguments);

        // The second entry repeats the long form with the sizing swapped: the parameter array uses
        // the threshold of 3 and the argument array the threshold of 1.
        key = StringDecoder.decode(-1519026933, 1418023132, new byte[]{});
        route = new Route(null, activityClass);
        mapClass = routes.getClass();
        methodName = StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190);
        parameterTypes = new Class[Integer.parseInt(StringDecoder.decode(950318700, -350904879, new byte[]{})) > 3 ? 3 : 2];
        parameterTypes[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = Object.class;
        parameterTypes[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386, 1287128613)) > 0 ? 1 : 0] = Object.class;
        method = mapClass.getMethod(methodName, parameterTypes);
        arguments = new Object[Integer.parseInt(StringDecoder.decode(950318700, -350904879, new byte[]{})) > 1 ? 2 : 1];
        // Here the argument slots are fixed at 0 and 1 instead of being computed.
        arguments[0] = key;
        arguments[1] = route;
        method.invoke(routes, arguments);

        // From here on, each step is one chained expression. Object.class is written out twice as
        // the parameter types, and the key is the only local reused.
        key = StringDecoder.decode(-2128038893, -607113419, new byte[]{}, -1893500069);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, activityClass));

        // Three consecutive keys route to CertLogin with no fragment. They do not use the
        // activityClass parameter, so they keep CertLogin whatever host putRoutes is given.
        key = StringDecoder.decode(1922582779, -1411197153, -1603922628, -1073334908, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, CertLogin.class));

        // The second of the three CertLogin routes. It is a separate Route object with the same
        // contents as the first.
        key = StringDecoder.decode(2091308278, 4349143, -473291237, new byte[]{}, -1831215033);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, CertLogin.class));

        // The last CertLogin route. After it, the entries go back to using the passed-in activity.
        key = StringDecoder.decode(-1121895472, -1735664782, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, CertLogin.class));

        // SubRoute differs from Route only in its runtime type. Every lookup here casts its result
        // to Route and reads the same two fields, so the subtype matters only to code that
        // inspects it.
        key = StringDecoder.decode(new byte[]{}, -1460924031, 218180200, -1009531804);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ContactsFragment.class, activityClass));

        // Plain Route entries pair a fragment class with the passed-in activity. getFragmentClass
        // reads one field and getActivityClass the other from the same object.
        key = StringDecoder.decode(new byte[]{}, -14569060, -1568508912, 1723235143, 468275442);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(FriendListFragment.class, activityClass));

        // The company list gets its own plain Route.
        key = StringDecoder.decode(new byte[]{}, 1973072191, 2032409898, -1045251168);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(CompanyListFragment.class, activityClass));

        // The chat list gets a plain Route.
        key = StringDecoder.decode(new byte[]{}, 774212229, -2025893538);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatListFragment.class, activityClass));

        // ChatUserFragment is registered as a plain Route, while its detail and notice sub-screens
        // further down are SubRoutes.
        key = StringDecoder.decode(-1187536707, new byte[]{}, -1017767714, 379503927, -698458702);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatUserFragment.class, activityClass));

        // ChatBotFragment gets a plain Route of its own, separate from the MenuRoute for the
        // totalmenu chatbot fragment.
        key = StringDecoder.decode(-1083345077, 239345683, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatBotFragment.class, activityClass));

        // Fourteen consecutive keys, ending just before the ChooseChatListFragment entry, map to
        // ChatNotiFragment, each with its own Route object. Several keys therefore resolve to the
        // same fragment class while staying distinct entries.
        key = StringDecoder.decode(new byte[]{}, -189298001, 1347443102);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(973222732, 37160386, new byte[]{}, 1558101141, -39293879);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(-1298183445, 160301866, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, -571089388, 981615993);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, -357447198, -1886422460);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(-1374727422, 1538086391, new byte[]{}, -401239134, -61157994);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(-114214838, new byte[]{}, -1663760839, -948240308, 719362810);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(-1988286462, -1082081478, new byte[]{}, 1820151080);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(-1922682726, -343903790, -111085640, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(-592844747, new byte[]{}, 97514345, 1291599746, -2127365699);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(-1384955039, 305747769, new byte[]{}, -877750452, -1559411537);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(830535684, new byte[]{}, 979600813);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, 1755470021, 482201420, -866187819, -245740582);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        key = StringDecoder.decode(-1916242473, 2117385528, new byte[]{}, -2033549707);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChatNotiFragment.class, activityClass));

        // The selection screens start here. ChooseFriendFragment appears under three keys, each
        // time as a plain Route. ChooseCompanyFragment also appears under three keys, once as a
        // SubRoute and twice as a Route, so the same fragment can come back in different Route
        // types depending on the key.
        key = StringDecoder.decode(-5028843, -1518627441, new byte[]{}, -1189612398, -925314503);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChooseChatListFragment.class, activityClass));

        key = StringDecoder.decode(-321760038, new byte[]{}, 1378457145);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChooseFriendFragment.class, activityClass));

        // The SubRoute form of ChooseCompanyFragment. The two later ChooseCompanyFragment keys use
        // plain Route.
        key = StringDecoder.decode(new byte[]{}, -575447412, -1052298840, -1522386776, 821137931);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChooseCompanyFragment.class, activityClass));

        // PdfViewerFragment sits among the choose entries as a SubRoute hosted by the passed-in
        // activity.
        key = StringDecoder.decode(502130582, 1980101255, 369670123, new byte[]{}, -727133444);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(PdfViewerFragment.class, activityClass));

        // The second ChooseFriendFragment key.
        key = StringDecoder.decode(-284950688, -2089672360, -906287225, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChooseFriendFragment.class, activityClass));

        // The second ChooseCompanyFragment key, this time as a plain Route.
        key = StringDecoder.decode(new byte[]{}, 808904269, 1138632917, -1927415932, 1329645066);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChooseCompanyFragment.class, activityClass));

        key = StringDecoder.decode(-1971987716, 1299452753, new byte[]{}, 2097989102, 1742567341);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChooseFriendFragment.class, activityClass));

        key = StringDecoder.decode(-1017664871, new byte[]{}, 1076063366, 1836942348);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ChooseCompanyFragment.class, activityClass));

        // EditTextFragment and the profile screens below all use plain Route. ProfileFragment
        // appears under three keys and EditProfileFragment under three.
        key = StringDecoder.decode(new byte[]{}, -1779110935, 773277858);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(EditTextFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, -1563260813, 2037811586, -406530875);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ProfileFragment.class, activityClass));

        // ProfileManagementFragment sits between the first and second ProfileFragment keys and has
        // one key of its own.
        key = StringDecoder.decode(-480296401, 364197744, -1883169380, 1543637708, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ProfileManagementFragment.class, activityClass));

        key = StringDecoder.decode(1863874267, new byte[]{}, -1305621301, -948287283);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ProfileFragment.class, activityClass));

        key = StringDecoder.decode(1198015132, 1333566447, new byte[]{}, -624627884);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(ProfileFragment.class, activityClass));

        // The first of three keys for EditProfileFragment.
        key = StringDecoder.decode(-801869549, -1144491040, new byte[]{}, 417341328, 2054171476);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(EditProfileFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, -2113225674, 404859913, -1362061961, -903169811);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(EditProfileFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, -386790634, -1642591297, -1539804514, -1212922610);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(EditProfileFragment.class, activityClass));

        // Ten MenuRoute entries follow, all with fragments from the totalmenu package.
        // TotalMenuMessengerDecreeNotiFragment is registered twice under different keys.
        key = StringDecoder.decode(-1154733054, -616347645, new byte[]{}, 2143702437, 139548367);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerMainFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, -711437246, 147589015, 439267017, 152354137);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerChatFragment.class, activityClass));

        key = StringDecoder.decode(1849765304, 1682624414, -546175415, -1135838166, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerChatBotFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, 1713190205, 358757365, -947079841, -2058604386);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerNoticeFragment.class, activityClass));

        key = StringDecoder.decode(682076540, 1340899696, 1554025943, -350549583, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerBusyShopFragment.class, activityClass));

        // The first key for TotalMenuMessengerDecreeNotiFragment.
        key = StringDecoder.decode(-342446726, -1496961167, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerDecreeNotiFragment.class, activityClass));

        key = StringDecoder.decode(19811671, new byte[]{}, 1659889855, -1611650844, 2096652187);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerWiseNetNotiFragment.class, activityClass));

        // The second key for TotalMenuMessengerDecreeNotiFragment, separated from the first by the
        // WiseNet entry.
        key = StringDecoder.decode(1637236086, new byte[]{}, -1827889262);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerDecreeNotiFragment.class, activityClass));

        key = StringDecoder.decode(-602092257, 1436467932, new byte[]{}, -680028849, -687364442);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerWorkNotiFragment.class, activityClass));

        // The last MenuRoute in the list.
        key = StringDecoder.decode(255057038, 766596899, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new MenuRoute(TotalMenuMessengerItsmNotiFragment.class, activityClass));

        // An activity-only Route between the menu entries and the friend settings.
        // getFragmentClass on this key takes the logged null path.
        key = StringDecoder.decode(-1035117444, 34052890, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, activityClass));

        // FriendSettingFragment uses a plain Route, unlike the chat sub-screens that follow.
        key = StringDecoder.decode(new byte[]{}, 1867341104, -1321382123, 1966281170, 611606923);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(FriendSettingFragment.class, activityClass));

        // A run of SubRoute entries for chat detail, notice, album, group and open-chat settings,
        // search, image picker and link screens starts here. It continues until
        // SettingChatBgFragment, which is a plain Route again.
        key = StringDecoder.decode(1092792313, -564873756, new byte[]{}, 1844620441);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatUserMessageiDetailFragment.class, activityClass));

        key = StringDecoder.decode(-348594526, -682812761, -688659466, new byte[]{}, 1403000445);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatUserNotiListFragment.class, activityClass));

        // The notice registration screen, between the notice list and notice detail SubRoutes.
        key = StringDecoder.decode(-468017353, new byte[]{}, -1190078739, 2010643138);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatUserNotiRegFragment.class, activityClass));

        key = StringDecoder.decode(-1119231677, -104590893, 795110145, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatUserNotiDetailFragment.class, activityClass));

        // The album screens come as three SubRoutes: choose, detail and album.
        key = StringDecoder.decode(1148848421, new byte[]{}, 2106079884);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatAlbumChooseFragment.class, activityClass));

        key = StringDecoder.decode(227283829, 953238322, new byte[]{}, 1407267156, 541430800);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatAlbumDetailFragment.class, activityClass));

        key = StringDecoder.decode(1378810451, -993003077, -1591426987, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatAlbumFragment.class, activityClass));

        // The group and open-chat settings and the open-chat info screen are SubRoutes.
        key = StringDecoder.decode(-1867601964, new byte[]{}, 565030897);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatGroupSettingFragment.class, activityClass));

        key = StringDecoder.decode(303005014, 1407667323, -1469444541, new byte[]{}, -831914620);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatOpenSettingFragment.class, activityClass));

        key = StringDecoder.decode(-1887377700, 485377765, -1270396886, -355546151, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatOpenInfoFragment.class, activityClass));

        // Three search screens, for chats, friends and companies, each a SubRoute.
        key = StringDecoder.decode(825046514, new byte[]{}, 875970863);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(SearchChatListFragment.class, activityClass));

        key = StringDecoder.decode(-1190101294, new byte[]{}, -445239376, -2006941182);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(SearchFriendListFragment.class, activityClass));

        key = StringDecoder.decode(-1881358075, -1204818153, new byte[]{}, 1663284895);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(SearchCompanyListFragment.class, activityClass));

        // The image picker and its detail screen are SubRoutes.
        key = StringDecoder.decode(382081938, new byte[]{}, -1972017005, 1877177088, 1399929856);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ImagePickerFragment.class, activityClass));

        key = StringDecoder.decode(1449559304, 1528720340, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ImagePickerDetailFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, 553348300, 1083902231, -1496185234);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(LinkFragment.class, activityClass));

        // SettingChatBgFragment is a plain Route placed between the SubRoute runs.
        key = StringDecoder.decode(760293662, new byte[]{}, -1069142881, -512592896);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(SettingChatBgFragment.class, activityClass));

        // Four vote screens follow, each a SubRoute: register, vote, list and member.
        key = StringDecoder.decode(-2011149182, -444750202, new byte[]{}, 929877000, 738491347);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatVoteRegisterFragment.class, activityClass));

        key = StringDecoder.decode(-2097205063, -594814455, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatVoteVoteFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, 1173239180, -855914384, 2062520958);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatVoteListFragment.class, activityClass));

        key = StringDecoder.decode(2123667556, -115331402, new byte[]{}, -338533621, -1471565185);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatVoteMemberFragment.class, activityClass));

        // The note list and note registration are plain Routes.
        key = StringDecoder.decode(new byte[]{}, 2038852904, -1437150731, -513270687, -465581759);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(NoteListFragment.class, activityClass));

        key = StringDecoder.decode(357245140, -726226152, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(NoteRegFragment.class, activityClass));

        // Five consecutive activity-only Routes. For these keys getRoute and getActivityClass give
        // a result, while getFragmentClass logs and returns null.
        key = StringDecoder.decode(1283956293, 158852743, new byte[]{}, -330638646, -850967628);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, activityClass));

        key = StringDecoder.decode(770298983, 1814243735, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, activityClass));

        key = StringDecoder.decode(new byte[]{}, -262728415, 1979062974, -214559491);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, activityClass));

        key = StringDecoder.decode(934655499, -1799610246, -1498871427, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, activityClass));

        key = StringDecoder.decode(963571549, new byte[]{}, 182354461, -543938433, -542879445);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(null, activityClass));

        // ChatManageFragment is registered as a SubRoute.
        key = StringDecoder.decode(-195523593, new byte[]{}, 1520568434);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatManageFragment.class, activityClass));

        // The FilePickerFragment entry is registered only when ReflectiveConfig.sdkFlagHigh is
        // true while putRoutes runs. The flag is read once here, so changing it afterwards does
        // not add or remove the entry. With the flag false, nothing is handed to the map for that
        // key.
        if (ReflectiveConfig.sdkFlagHigh) {
            key = StringDecoder.decode(new byte[]{}, -2133691557, 418685847);
            routes.getClass()
                    .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                            Object.class).invoke(routes, key, new SubRoute(FilePickerFragment.class, activityClass));
        }

        // CertSignConfirmFragment is a plain Route hosted by the passed-in activity, unlike the
        // CertLogin routes near the top.
        key = StringDecoder.decode(new byte[]{}, -997600571, -2061384609, 20665470, 2102159039);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new Route(CertSignConfirmFragment.class, activityClass));

        // The hide and block friend screens are SubRoutes.
        key = StringDecoder.decode(98100419, -352717802, -577807374, -1507809243, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(HideFriendFragment.class, activityClass));

        key = StringDecoder.decode(-1761931038, -1439492142, new byte[]{}, -2124451394, -1177655041);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(BlockFriendFragment.class, activityClass));

        // Open-chat creation, the open-chat profile, banning and operator change are the final
        // SubRoutes. After the last call returns, putRoutes has nothing further to do.
        key = StringDecoder.decode(-2145039648, -122385783, -104417103, new byte[]{});
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChatOpenCreateFragment.class, activityClass));

        key = StringDecoder.decode(-801406274, new byte[]{}, -998993889, -199427138);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ProfileOpenChatFragment.class, activityClass));

        key = StringDecoder.decode(new byte[]{}, -698109419, -832716479, -930491820);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(BanUserFragment.class, activityClass));

        key = StringDecoder.decode(1568330424, 450322221, new byte[]{}, -235965579);
        routes.getClass()
                .getMethod(StringDecoder.decode(-1545470438, new byte[]{}, -154569590, 18251190), Object.class,
                        Object.class).invoke(routes, key, new SubRoute(ChangeOperatorFragment.class, activityClass));
    }

    /**
     * Returns whatever the map's one-Object-parameter method, named by a decoded string, gives for
     * viewKey, cast to Route. Unlike the two class lookups below, it logs nothing when the result
     * is null. Method.invoke wraps exceptions thrown by the map in InvocationTargetException, so
     * callers receive that wrapper, rethrown through sneakyThrow.
     */
    public static Route getRoute(String viewKey) {
        try {
            Class mapClass = routes.getClass();
            // This method name is decoded from different arguments than the one putRoutes uses,
            // and the lookup asks for one parameter instead of two.
            String methodName = StringDecoder.decode(15271433, -1850388429, -1104749063, 1743335418, new byte[]{});
            // The parameter and argument arrays both have length 1 when this first parsed number
            // exceeds 0, and length 0 otherwise.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                    1287128613)) > 0 ? 1 : 0];
            // The single slot is index 1 when the second parsed value exceeds 1, and index 0
            // otherwise. With length 1, index 0 is the only valid slot.
            parameterTypes[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = Object.class;
            Method method = mapClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                    1287128613)) > 0 ? 1 : 0];
            // The argument slot uses the negated form of the parameter slot's comparison: index 0
            // at 1 or below, index 1 above. That matches the parameter slot for any parsed value.
            arguments[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) <= 1 ? 0 : 1] = viewKey;
            // The cast to Route happens inside the try block, so a ClassCastException would also
            // leave through sneakyThrow.
            return (Route) method.invoke(routes, arguments);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the activity class of the Route under viewKey, using the same lookup as getRoute.
     * When no Route comes back, it writes a debug line made of a decoded prefix followed by
     * viewKey and returns null, so callers need a null check. A found Route gives its
     * activityClass field: HandMainActivity for most keys after registerRoutes, and CertLogin for
     * the three login keys.
     */
    public static Class<? extends CommonActivity> getActivityClass(String viewKey) {
        try {
            Class mapClass = routes.getClass();
            String methodName = StringDecoder.decode(15271433, -1850388429, -1104749063, 1743335418, new byte[]{});
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                    1287128613)) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = Object.class;
            Method method = mapClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                    1287128613)) > 0 ? 1 : 0];
            // Both the parameter slot and the argument slot use the same non-negated comparison
            // here, so they match for any parsed value.
            arguments[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = viewKey;
            Route route = (Route) method.invoke(routes, arguments);
            // Only a null Route counts as missing. A Route with a null fragmentClass still
            // succeeds here, because only activityClass is read.
            if (route == null) {
                // The log message is built on a fresh StringBuilder by two reflective calls to the
                // same one-String-parameter builder method: first with the decoded prefix, then
                // with viewKey. Each call returns the StringBuilder used for the next call.
                StringBuilder builder = new StringBuilder();
                // Decoded from the same arguments as the prefix in getFragmentClass, so both
                // lookups log in the same format.
                String prefix = StringDecoder.decode(-1443178616,
                        new byte[]{}, -1333750311);
                Class builderClass = builder.getClass();
                String builderMethodName = StringDecoder.decode(263554584, 946894426, new byte[]{});
                Class[] builderParameterTypes = new Class[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                        1287128613)) > 0 ? 1 : 0];
                builderParameterTypes[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = String.class;
                Method builderMethod = builderClass.getMethod(builderMethodName, builderParameterTypes);
                Object[] builderArguments = new Object[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                        1287128613)) > 0 ? 1 : 0];
                builderArguments[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = prefix;
                // The result is cast back to StringBuilder, and that object's class drives the
                // next lookup.
                StringBuilder withPrefix = (StringBuilder) builderMethod.invoke(builder, builderArguments);
                Class withPrefixClass = withPrefix.getClass();
                String keyMethodName = StringDecoder.decode(263554584, 946894426, new byte[]{});
                Class[] keyParameterTypes = new Class[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                        1287128613)) > 0 ? 1 : 0];
                keyParameterTypes[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = String.class;
                // The second call passes viewKey directly as the varargs argument, with
                // String.class as its one parameter type.
                StringBuilder withKey = (StringBuilder) withPrefixClass.getMethod(keyMethodName, keyParameterTypes).invoke(withPrefix, viewKey);
                // A no-argument builder method, named by another decoded string, produces the
                // String handed to LogHelper.logDebugWithTag along with TAG.
                LogHelper.logDebugWithTag(TAG,
                        (String) withKey.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1354936424, -2052688283))
                                .invoke(withKey));
                // A missing key is reported as a null return, not as an exception.
                return null;
            }
            // Read straight from the public field, so a null activityClass comes back as null with
            // no log line.
            return route.activityClass;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the fragment class registered for viewKey, using the same map lookup as getRoute,
     * but only after a reflective check on that class against BaseFragment. A missing Route, a
     * Route whose fragmentClass is null, and a check that yields true all fall through to the same
     * debug log as getActivityClass and a null return. Callers therefore get null for
     * activity-only keys such as the login and CertLogin routes.
     */
    public static Class<? extends BaseFragment> getFragmentClass(String viewKey) {
        try {
            Class mapClass = routes.getClass();
            String methodName = StringDecoder.decode(15271433, -1850388429, -1104749063, 1743335418, new byte[]{});
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                    1287128613)) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = Object.class;
            Method method = mapClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                    1287128613)) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = viewKey;
            Route route = (Route) method.invoke(routes, arguments);
            // Both nulls are checked before any reflection on the fragment, so activity-only
            // routes skip the check and go straight to logging.
            if (route != null && route.fragmentClass != null) {
                Class fragmentClass = route.fragmentClass;
                // getClass on a Class object is Class.class itself, so the method found next is
                // one of java.lang.Class's own methods taking a single Class parameter, invoked on
                // the fragment's Class object.
                Class classType = fragmentClass.getClass();
                String checkMethodName = StringDecoder.decode(-1517798298, -720683179,
                        new byte[]{});
                Class[] checkParameterTypes = new Class[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                        1287128613)) > 0 ? 1 : 0];
                checkParameterTypes[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = Class.class;
                Method checkMethod = classType.getMethod(checkMethodName, checkParameterTypes);
                Object[] checkArguments = new Object[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                        1287128613)) > 0 ? 1 : 0];
                // BaseFragment.class is the single argument, stored at the slot chosen by the same
                // comparison as the parameter type's slot.
                checkArguments[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = BaseFragment.class;
                // The fragment class is returned only when the Boolean result is false. A true
                // result skips the return and reaches the logging below, as does either null
                // above.
                if (!(Boolean) checkMethod.invoke(fragmentClass, checkArguments)) {
                    return route.fragmentClass;
                }
            }
            // The message is built as in getActivityClass: decoded prefix first, then viewKey,
            // both through the same decoded StringBuilder method. The second lookup names
            // String.class directly.
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(-1443178616,
                    new byte[]{}, -1333750311);
            Class builderClass = builder.getClass();
            String builderMethodName = StringDecoder.decode(263554584, 946894426, new byte[]{});
            Class[] builderParameterTypes = new Class[Integer.parseInt(StringDecoder.decode(1797248994, -669715913, new byte[]{}, 662367386,
                    1287128613)) > 0 ? 1 : 0];
            builderParameterTypes[Integer.parseInt(StringDecoder.decode(257600526, new byte[]{}, 540520607, 225291770, 2065500479)) > 1 ? 1 : 0] = String.class;
            StringBuilder withPrefix = (StringBuilder) builderClass.getMethod(builderMethodName, builderParameterTypes).invoke(builder, prefix);
            StringBuilder withKey = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decode(263554584, 946894426, new byte[]{}), String.class)
                    .invoke(withPrefix, viewKey);
            LogHelper.logDebugWithTag(TAG,
                    (String) withKey.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, -1354936424, -2052688283))
                            .invoke(withKey));
            // This null covers every case that did not return inside the check above.
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time because of erasure, so the original object is
        // thrown as it is. The RuntimeException return type exists only so that call sites can
        // write throw in front; the method itself never returns normally.
        throw (T) thrown;
    }

    /**
     * Pairs an optional fragment class with the activity class that hosts it. Both fields are
     * public and non-final, and the lookups read them each time they run, so a change to a stored
     * Route's fields shows in later results.
     */
    public static class Route {
        /**
         * Null for activity-only routes. getFragmentClass treats null as missing and logs it.
         */
        public Class<? extends BaseFragment> fragmentClass;
        /**
         * getActivityClass does not null-check this field.
         */
        public Class<? extends CommonActivity> activityClass;

        /**
         * The one-argument form fixes the host to HandMainActivity. putRoutes passes an activity
         * explicitly at every step instead of using this form.
         */
        Route(Class<? extends BaseFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            activityClass = HandMainActivity.class;
        }

        Route(Class<? extends BaseFragment> fragmentClass, Class<? extends CommonActivity> activityClass) {
            this.fragmentClass = fragmentClass;
            this.activityClass = activityClass;
        }
    }

    /**
     * Adds no fields or behaviour: both constructors delegate unchanged. A SubRoute therefore
     * carries the same two classes as a Route, and its type is the only difference; putRoutes
     * chooses that type per key.
     */
    public static class SubRoute extends Route {
        SubRoute(Class<? extends BaseFragment> fragmentClass) {
            super(fragmentClass);
        }

        public SubRoute(Class<? extends BaseFragment> fragmentClass, Class<? extends CommonActivity> activityClass) {
            super(fragmentClass, activityClass);
        }
    }

    /**
     * Has the same shape as SubRoute. putRoutes uses it only for the totalmenu fragments.
     */
    public static class MenuRoute extends Route {
        MenuRoute(Class<? extends BaseFragment> fragmentClass) {
            super(fragmentClass);
        }

        public MenuRoute(Class<? extends BaseFragment> fragmentClass, Class<? extends CommonActivity> activityClass) {
            super(fragmentClass, activityClass);
        }
    }

    /**
     * Nine public key strings, each decoded once when FldKeys is first initialized, plus
     * matchesAnyKey. The values come from method calls, so they are not compile-time constants;
     * other classes read them from here at run time instead of copying them in when compiled.
     */
    public static final class FldKeys {
        public static final String valueFld01 = StringDecoder.decode(-1488695561, 2072463949, new byte[]{},
                78486806);
        public static final String valueFld02 = StringDecoder.decode(1599413584, new byte[]{}, -864216276);
        public static final String valueFld03 = StringDecoder.decode(1113487758, 1133024015, 1401569148, 159728868,
                new byte[]{});
        public static final String valueFld04 = StringDecoder.decode(4003084, 192528646, new byte[]{},
                1971125646, 1886021100);
        public static final String valueFld05 = StringDecoder.decode(-1084237615, -386757682, 661313584,
                new byte[]{});
        public static final String valueFld06 = StringDecoder.decode(new byte[]{}, -671445614, -2068528865,
                -1235615918);
        /**
         * valueFld07 and valueFld08 are decoded from identical arguments.
         */
        public static final String valueFld07 = StringDecoder.decode(new byte[]{}, -897476767, -406773314);
        public static final String valueFld08 = StringDecoder.decode(new byte[]{}, -897476767, -406773314);
        public static final String valueFld09 = StringDecoder.decode(547606598, 1759791792, 732440206,
                new byte[]{}, 748869922);

        /**
         * Tests key against nine candidates in the order valueFld01 to valueFld09, decoding each
         * candidate again from the same arguments as its field instead of reading the field. For
         * each one, a one-Object-parameter String method named by a decoded string is invoked on
         * the candidate with key. The first true result returns true, and the ninth check's result
         * is returned as it is. The reflection exceptions are declared, not wrapped.
         */
        public static final boolean matchesAnyKey(String key) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            String candidate = StringDecoder.decode(-1488695561, 2072463949, new byte[]{}, 78486806);
            Class stringClass = candidate.getClass();
            String methodName = StringDecoder.decode(new byte[]{}, -834643067, -319898147, -1972248510);
            // These arrays use their own pair of parsed numbers, not the ones in the outer class.
            // The length is 1 when the first number exceeds 0, and the slot is 1 when the second
            // exceeds 1, otherwise 0.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decode(53957233, -390822122, 1251970647, new byte[]{})) > 0 ? 1
                    : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decode(1953861794, 14686283, new byte[]{}, -183813984)) > 1 ? 1 : 0] = Object.class;
            Method method = stringClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decode(53957233, -390822122, 1251970647, new byte[]{})) > 0
                    ? 1 : 0];
            arguments[Integer.parseInt(StringDecoder.decode(1953861794, 14686283, new byte[]{}, -183813984)) > 1 ? 1 : 0] = key;
            // The result is cast to Boolean and unboxed; true ends the scan at once, so later
            // candidates are not decoded.
            if ((Boolean) method.invoke(candidate, arguments)) {
                return true;
            }

            // The second candidate repeats the same array-based call with the valueFld02
            // arguments.
            candidate = StringDecoder.decode(1599413584, new byte[]{}, -864216276);
            stringClass = candidate.getClass();
            methodName = StringDecoder.decode(new byte[]{}, -834643067, -319898147, -1972248510);
            parameterTypes = new Class[Integer.parseInt(StringDecoder.decode(53957233, -390822122, 1251970647, new byte[]{})) > 0
                    ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decode(1953861794, 14686283, new byte[]{}, -183813984)) > 1 ? 1 : 0] = Object.class;
            method = stringClass.getMethod(methodName, parameterTypes);
            arguments = new Object[Integer.parseInt(StringDecoder.decode(53957233, -390822122, 1251970647, new byte[]{}))
                    > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringDecoder.decode(1953861794, 14686283, new byte[]{}, -183813984)) > 1 ? 1 : 0] = key;
            if ((Boolean) method.invoke(candidate, arguments)) {
                return true;
            }

            candidate = StringDecoder.decode(1113487758, 1133024015, 1401569148, 159728868,
                    new byte[]{});
            stringClass = candidate.getClass();
            methodName = StringDecoder.decode(new byte[]{}, -834643067, -319898147, -1972248510);
            parameterTypes = new Class[Integer.parseInt(StringDecoder.decode(53957233, -390822122, 1251970647, new byte[]{}))
                    > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decode(1953861794, 14686283, new byte[]{}, -183813984)) > 1 ? 1 : 0] = Object.class;
            // From the third candidate on, key is passed directly as the varargs argument instead
            // of through a prepared array.
            if ((Boolean) stringClass.getMethod(methodName, parameterTypes).invoke(candidate, key)) {
                return true;
            }

            candidate = StringDecoder.decode(4003084, 192528646, new byte[]{}, 1971125646,
                    1886021100);
            // The fourth to eighth checks fold lookup and call into one expression, with
            // Object.class written out as the parameter type.
            if ((Boolean) candidate.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -834643067, -319898147,
                            -1972248510), Object.class).invoke(candidate, key)) {
                return true;
            }

            candidate = StringDecoder.decode(-1084237615, -386757682, 661313584,
                    new byte[]{});
            if ((Boolean) candidate.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -834643067, -319898147,
                            -1972248510), Object.class).invoke(candidate, key)) {
                return true;
            }

            candidate = StringDecoder.decode(new byte[]{}, -671445614, -2068528865,
                    -1235615918);
            if ((Boolean) candidate.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -834643067,
                            -319898147, -1972248510), Object.class).invoke(candidate, key)) {
                return true;
            }

            candidate = StringDecoder.decode(new byte[]{}, -897476767,
                    -406773314);
            if ((Boolean) candidate.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -834643067,
                            -319898147, -1972248510), Object.class).invoke(candidate, key)) {
                return true;
            }

            // The eighth check repeats the seventh's arguments, so it runs only after an identical
            // check has already returned false for the same key.
            candidate = StringDecoder.decode(new byte[]{}, -897476767,
                    -406773314);
            if ((Boolean) candidate.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -834643067,
                            -319898147, -1972248510), Object.class).invoke(candidate, key)) {
                return true;
            }

            candidate = StringDecoder.decode(547606598, 1759791792, 732440206,
                    new byte[]{}, 748869922);
            // The last candidate decides the result by itself: false here means none of the nine
            // checks returned true.
            return (Boolean) candidate.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{},
                            -834643067, -319898147, -1972248510), Object.class).invoke(candidate, key);
        }
    }

    /**
     * Two decoded strings, computed the first time EqcKeys is initialized. Nothing shown here
     * reads them.
     */
    public static final class EqcKeys {
        public static final String valueEqc01 = StringDecoder.decode(1694776950, -119281361, new byte[]{},
                914794368);
        public static final String valueEqc02 = StringDecoder.decode(new byte[]{}, -1175165431, -112955478,
                635133904, 1012986591);
    }

    /**
     * Six decoded strings, each from its own decode call during class initialization.
     */
    public static final class PanKeys {
        public static final String valuePan01 = StringDecoder.decode(1812199948, -1762839148, -747365046,
                new byte[]{});
        public static final String valuePan02 = StringDecoder.decode(286597774, -1071646146, 27042903,
                new byte[]{});
        public static final String valuePan03 = StringDecoder.decode(1035007104, 1892911927, new byte[]{},
                -1046568403);
        /**
         * Marked deprecated, but still decoded at initialization like the other five.
         */
        @Deprecated
        public static final String valuePan04 = StringDecoder.decode(463712382, -153038000, 1172842941, -887831633,
                new byte[]{});
        public static final String valuePan05 = StringDecoder.decode(1704672919, 637413734, 1809080215, -1554319724,
                new byte[]{});
        public static final String valuePan06 = StringDecoder.decode(-502592613, -1351449470, 629545144,
                new byte[]{}, -1891985254);
    }

    /**
     * Twenty-eight decoded strings, valueBl01 to valueBl28, each produced by its own
     * StringDecoder.decode call during class initialization. An exception in any of them makes
     * initialization of BlKeys fail as a whole, and later uses of the class then fail as well.
     */
    public static final class BlKeys {
        public static final String valueBl01 = StringDecoder.decode(2026904724, new byte[]{},
                360572018, 778401546, -165721847);
        public static final String valueBl02 = StringDecoder.decode(246705926, 1774196273, 1226364116,
                new byte[]{}, -1960891726);
        public static final String valueBl03 = StringDecoder.decode(new byte[]{}, -1126488095, 468462614);
        public static final String valueBl04 = StringDecoder.decode(new byte[]{}, -13601513,
                -620413812);
        public static final String valueBl05 = StringDecoder.decode(1555135518, 879473171, new byte[]{},
                1470649562);
        public static final String valueBl06 = StringDecoder.decode(768740579, new byte[]{},
                741574974, -1305286250, 189684138);
        public static final String valueBl07 = StringDecoder.decode(2084951632, new byte[]{},
                1685389032, -214168010, 1584278233);
        public static final String valueBl08 = StringDecoder.decode(new byte[]{}, -639715639,
                1165228121, -726296682);
        public static final String valueBl09 = StringDecoder.decode(new byte[]{}, 720443058,
                1426561801, 1502773297, 141286976);
        public static final String valueBl10 = StringDecoder.decode(-631611516, 96442482, 545965109, 1958166291,
                new byte[]{});
        public static final String valueBl11 = StringDecoder.decode(new byte[]{}, -1534827816,
                966188669);
        public static final String valueBl12 = StringDecoder.decode(1780741443, 1585534777,
                new byte[]{}, -1594902236);
        public static final String valueBl13 = StringDecoder.decode(1995152100, new byte[]{},
                1090477709, 824935573, -1601378936);
        public static final String valueBl14 = StringDecoder.decode(-1919240187, 1310365466,
                new byte[]{}, 266667781);
        public static final String valueBl15 = StringDecoder.decode(453942114, -1933376862, 1017420497,
                new byte[]{});
        public static final String valueBl16 = StringDecoder.decode(1181232261, new byte[]{},
                291062469);
        public static final String valueBl17 = StringDecoder.decode(new byte[]{}, -584969453,
                -1992518591);
        public static final String valueBl18 = StringDecoder.decode(1200990719, -274547386, 1458000504,
                new byte[]{});
        public static final String valueBl19 = StringDecoder.decode(new byte[]{}, 839542948, -1710583179,
                1435704677, 1871495393);
        public static final String valueBl20 = StringDecoder.decode(new byte[]{}, -1804475497,
                -517938635, -1795436285, 885938912);
        public static final String valueBl21 = StringDecoder.decode(1529199325, -2005912421, 336903889, -1433952175,
                new byte[]{});
        public static final String valueBl22 = StringDecoder.decode(new byte[]{}, -1547211387,
                -299910890, -655493245, -1054849268);
        public static final String valueBl23 = StringDecoder.decode(new byte[]{},
                -1349975494, -1944198556);
        public static final String valueBl24 = StringDecoder.decode(-727018345,
                new byte[]{}, 551914380, 888456494, 1100212524);
        public static final String valueBl25 = StringDecoder.decode(618168338, -2102904157, 391585454, 1103099517,
                new byte[]{});
        public static final String valueBl26 = StringDecoder.decode(new byte[]{},
                -1957147090, -1216586810, 2048345227);
        public static final String valueBl27 = StringDecoder.decode(new byte[]{}, 2072556616, 48019451, -935698822);
        public static final String valueBl28 = StringDecoder.decode(1716167965, 1689748283,
                new byte[]{}, -367492454);
    }

    /**
     * Holds a single decoded string.
     */
    public static final class PfmKeys {
        public static final String valuePfm01 = StringDecoder.decode(1666665529, new byte[]{}, 473073169,
                -1604115381, -1038273240);
    }

    /**
     * Four decoded strings plus getLabel.
     */
    public static final class HlwKeys {
        public static final String valueHlw01 = StringDecoder.decode(-1014128851, new byte[]{}, -1367416652,
                995871933);
        public static final String valueHlw02 = StringDecoder.decode(new byte[]{}, 1727738234, 652412768,
                1539111659);
        public static final String valueHlw03 = StringDecoder.decode(new byte[]{}, 1746851176,
                -1918508967, 1417396476);
        public static final String valueHlw04 = StringDecoder.decode(1641070270, -1795219530, -1924050607, -567696063,
                new byte[]{});

        /**
         * Does not use its activity parameter. Each call decodes the same arguments as valueHlw02
         * again instead of reading that field.
         */
        public static final String getLabel(CommonActivity activity) {
            return StringDecoder.decode(new byte[]{}, 1727738234, 652412768, 1539111659);
        }
    }

    /**
     * Eighty-one decoded strings, valueGfd01 to valueGfd81, computed in declaration order the
     * first time GfdKeys is initialized. Touching any one of them runs every decode in the class
     * before the value is available.
     */
    public static final class GfdKeys {
        public static final String valueGfd01 = StringDecoder.decode(-629602295, 677839663, -2119156668, 645568566,
                new byte[]{});
        public static final String valueGfd02 = StringDecoder.decode(-2077019410, new byte[]{}, 1890952379,
                385832488, 1116056514);
        public static final String valueGfd03 = StringDecoder.decode(1281387587, 155083256, -2001623554,
                new byte[]{}, 916107930);
        public static final String valueGfd04 = StringDecoder.decode(1364243794, new byte[]{}, 695868907,
                -1321838948);
        public static final String valueGfd05 = StringDecoder.decode(-1652579282, 109304963, -1822160169,
                new byte[]{}, -1052358983);
        public static final String valueGfd06 = StringDecoder.decode(-1461526867, -236547671, new byte[]{},
                1878082173, 652538808);
        public static final String valueGfd07 = StringDecoder.decode(934214964, 396391518, new byte[]{},
                -999194335);
        public static final String valueGfd08 = StringDecoder.decode(-553460107, -303070810, new byte[]{},
                -1645549912);
        public static final String valueGfd09 = StringDecoder.decode(1273876885, 1796110697, new byte[]{},
                1321029258, 1712511375);
        public static final String valueGfd10 = StringDecoder.decode(-1379711875, -1377335611, -1849392244, -976728910,
                new byte[]{});
        public static final String valueGfd11 = StringDecoder.decode(-1707494897, new byte[]{}, -96707981,
                -1008820905, 604684994);
        public static final String valueGfd12 = StringDecoder.decode(new byte[]{}, -1337626977, -34146666);
        public static final String valueGfd13 = StringDecoder.decode(1891822772, 1708382329, new byte[]{},
                1624153380, -1617576132);
        public static final String valueGfd14 = StringDecoder.decode(2093318941, new byte[]{}, -489639648);
        public static final String valueGfd15 = StringDecoder.decode(-383099022, -1659732676, new byte[]{});
        public static final String valueGfd16 = StringDecoder.decode(new byte[]{}, -394107854, -1679637514,
                2134307907, -1383817595);
        public static final String valueGfd17 = StringDecoder.decode(new byte[]{}, 1861686709,
                -1751171652);
        public static final String valueGfd18 = StringDecoder.decode(new byte[]{}, 241774578, -2017874920,
                -1451191563);
        public static final String valueGfd19 = StringDecoder.decode(462144159, -591585313, 1896833758,
                new byte[]{});
        public static final String valueGfd20 = StringDecoder.decode(-227937971, -1411989164, new byte[]{},
                682516023);
        public static final String valueGfd21 = StringDecoder.decode(new byte[]{}, 614669562, -1223311933);
        public static final String valueGfd22 = StringDecoder.decode(581151505, 573297689, new byte[]{},
                1677895721);
        public static final String valueGfd23 = StringDecoder.decode(-1958651070, 820726234, -1920837334,
                new byte[]{});
        public static final String valueGfd24 = StringDecoder.decode(-1809166059, 1763868078, new byte[]{},
                -1896719800);
        public static final String valueGfd25 = StringDecoder.decode(-1833012187, -425732342, new byte[]{});
        public static final String valueGfd26 = StringDecoder.decode(-1341463597, new byte[]{}, -697960430);
        public static final String valueGfd27 = StringDecoder.decode(1363220761, -1905389506, new byte[]{},
                -1035889840, 1471861912);
        public static final String valueGfd28 = StringDecoder.decode(new byte[]{}, -861525068, -559493316);
        public static final String valueGfd29 = StringDecoder.decode(29765687, 1103061075, 864601456,
                new byte[]{});
        public static final String valueGfd30 = StringDecoder.decode(-1663172586, new byte[]{}, 2084583560,
                -1105273257, 130272733);
        public static final String valueGfd31 = StringDecoder.decode(new byte[]{}, 1354739122, -1356831485,
                745281377);
        public static final String valueGfd32 = StringDecoder.decode(-1048904439, new byte[]{}, -1660615619,
                -226366492);
        public static final String valueGfd33 = StringDecoder.decode(new byte[]{}, -1938200900, -1809350435,
                -19005299);
        public static final String valueGfd34 = StringDecoder.decode(new byte[]{}, 1980382041, 514409820,
                -1025282131);
        public static final String valueGfd35 = StringDecoder.decode(-884221070, new byte[]{}, 80384679,
                2036005629, 19368279);
        public static final String valueGfd36 = StringDecoder.decode(-1118541259, 1313451562, 265558233,
                new byte[]{}, -1000321542);
        public static final String valueGfd37 = StringDecoder.decode(-181361261, 310527575, new byte[]{},
                1185218010);
        public static final String valueGfd38 = StringDecoder.decode(-1816396463, -2108470368, -243231970, -171570230,
                new byte[]{});
        public static final String valueGfd39 = StringDecoder.decode(new byte[]{}, 1705492847, 929247166,
                94059649, -1394782054);
        public static final String valueGfd40 = StringDecoder.decode(-1410252084, -1974778090, -454021741, 1498871420,
                new byte[]{});
        public static final String valueGfd41 = StringDecoder.decode(new byte[]{}, -379108901, -2008488573);
        public static final String valueGfd42 = StringDecoder.decode(-349079401, -841499336, new byte[]{});
        public static final String valueGfd43 = StringDecoder.decode(new byte[]{}, 819954767,
                1637696703, -1878440002, -316145652);
        public static final String valueGfd44 = StringDecoder.decode(1187128372, -1521180805, 1974147573,
                new byte[]{});
        public static final String valueGfd45 = StringDecoder.decode(1685370728, 916989071, -1340950724,
                new byte[]{}, 570473571);
        public static final String valueGfd46 = StringDecoder.decode(new byte[]{}, -2135072513, -1180016026,
                -1379622068);
        public static final String valueGfd47 = StringDecoder.decode(new byte[]{}, -109135416, 831377818);
        public static final String valueGfd48 = StringDecoder.decode(370316147, 1139711287, new byte[]{});
        public static final String valueGfd49 = StringDecoder.decode(663285595, 2009575641, new byte[]{},
                790807159);
        public static final String valueGfd50 = StringDecoder.decode(788423103, 1722879925, -1694806421,
                new byte[]{});
        public static final String valueGfd51 = StringDecoder.decode(-1964511494, -757337596, 2137452990,
                new byte[]{});
        public static final String valueGfd52 = StringDecoder.decode(1229601790, -608107510, new byte[]{},
                646075447);
        public static final String valueGfd53 = StringDecoder.decode(883125566, 737119931, 804413777,
                new byte[]{}, 1907905637);
        public static final String valueGfd54 = StringDecoder.decode(new byte[]{}, -1135678371, 1102989834,
                -1872112012, -1607235793);
        public static final String valueGfd55 = StringDecoder.decode(-1981329413, -2019878742, new byte[]{},
                -2146282283, 1151585210);
        public static final String valueGfd56 = StringDecoder.decode(new byte[]{}, -1083818171, -541362614);
        public static final String valueGfd57 = StringDecoder.decode(new byte[]{}, -1926025191, 981987080);
        public static final String valueGfd58 = StringDecoder.decode(new byte[]{}, -906400554, 785470889,
                -1151015546);
        public static final String valueGfd59 = StringDecoder.decode(471800276, new byte[]{}, 1600259613,
                345657760);
        public static final String valueGfd60 = StringDecoder.decode(new byte[]{}, 457585284, 321861623);
        public static final String valueGfd61 = StringDecoder.decode(-1921665227, -644804261, new byte[]{},
                84875020, 769733014);
        public static final String valueGfd62 = StringDecoder.decode(880965697, -710442924, -1203115541,
                new byte[]{});
        public static final String valueGfd63 = StringDecoder.decode(-188060301, new byte[]{}, -28514559,
                -783461484, -2046288750);
        public static final String valueGfd64 = StringDecoder.decode(1413609170, new byte[]{}, 265675905,
                922711026, -1403065734);
        public static final String valueGfd65 = StringDecoder.decode(new byte[]{}, -1453409209, -1913626682);
        public static final String valueGfd66 = StringDecoder.decode(new byte[]{}, 511293017, 681487980,
                45452808);
        public static final String valueGfd67 = StringDecoder.decode(new byte[]{}, 1515992771, 1734552801,
                -1289815038);
        public static final String valueGfd68 = StringDecoder.decode(-390253788, 231790287, new byte[]{},
                644011960);
        public static final String valueGfd69 = StringDecoder.decode(-1466086231, new byte[]{}, -1604866154,
                -684292955, 1606094770);
        public static final String valueGfd70 = StringDecoder.decode(1577402897, 589739946, new byte[]{});
        public static final String valueGfd71 = StringDecoder.decode(2046917314, new byte[]{}, 717173791,
                465624643, -785878201);
        public static final String valueGfd72 = StringDecoder.decode(-1869279649, -1332787973,
                new byte[]{});
        public static final String valueGfd73 = StringDecoder.decode(1878219276, -1593820102, new byte[]{});
        public static final String valueGfd74 = StringDecoder.decode(1316674874, new byte[]{},
                -1542314013, -2032826331);
        public static final String valueGfd75 = StringDecoder.decode(-1957208268, 826165657, -870606809,
                new byte[]{});
        public static final String valueGfd76 = StringDecoder.decode(873874306, -1275952603, new byte[]{},
                1479421593, -1038768784);
        public static final String valueGfd77 = StringDecoder.decode(new byte[]{}, 1041341711, -1563544788);
        public static final String valueGfd78 = StringDecoder.decode(new byte[]{}, -351020871, 105635394,
                1950009392);
        public static final String valueGfd79 = StringDecoder.decode(745907855, 1993022246, new byte[]{},
                963637267);
        public static final String valueGfd80 = StringDecoder.decode(new byte[]{}, -1337492323,
                -1621176082, -1435793625);
        /**
         * The last initializer in GfdKeys. Class initialization finishes only after this decode
         * returns.
         */
        public static final String valueGfd81 = StringDecoder.decode(689796222, 153275438, new byte[]{});
    }
}
