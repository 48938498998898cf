package com.solnoren.liivtalk.base.webinterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class WebinterfaceMapBase {

    HashMap<String,WebinterfaceBase> mInstanceMap = new HashMap<>();
    protected HashMap<String,String> mClassMap = new HashMap<>();

    public WebinterfaceMapBase() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addClassMap(Navigator.class);
        addClassMap(HTTP.class);
    }



    protected void addClassMap(Class clazz) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String mapKey = (String)(clazz.getClass().getMethod(StringDecoder.decodeBytesKeyK(-141092995, 309849548, -1305305208, new byte[]{}, 2072572851), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0]).invoke(clazz, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0]));
        String className = (String)(clazz.getClass().getMethod(StringDecoder.decodeBytesKeyB(717027230, new byte[]{}, 606878588), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0]).invoke(clazz, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0]));
        String entryMethodName = StringDecoder.decodeBytesKeyE(-749225380, new byte[]{}, 676886297, 1741814452);
        Class[] entryTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(2088918817, new byte[]{}, 905336862, 636662916)) > 1 ? 2 : 1];
        entryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0] = Object.class;
        entryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{75}, 1067740597, 496976791, 138894777, -1397783873)) > 0 ? 1 : 0] = Object.class;
        Method entryMethod = mClassMap.getClass().getMethod(entryMethodName, entryTypes);
        Object[] entryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2088918817, new byte[]{}, 905336862, 636662916)) <= 3 ? 2 : 3];
        entryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0] = mapKey;
        entryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{75}, 1067740597, 496976791, 138894777, -1397783873)) <= 0 ? 0 : 1] = className;
        entryMethod.invoke(mClassMap, entryArgs);
    }


    // Creates the mapped class on first use and caches the instance if it asks to be kept
    public WebinterfaceBase getInstance(String key) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        String lookupName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055366280, 1545854171);
        Class[] lookupTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{75}, 1067740597, 496976791, 138894777, -1397783873)) > 0 ? 1 : 0];
        lookupTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0] = Object.class;
        Method lookupMethod = mInstanceMap.getClass().getMethod(lookupName, lookupTypes);
        Object[] lookupArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{75}, 1067740597, 496976791, 138894777, -1397783873)) > 0 ? 1 : 0];
        lookupArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0] = key;
        Object object = lookupMethod.invoke(mInstanceMap, lookupArgs);

        if(object == null) {

            String classLookupName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055366280, 1545854171);
            Class[] classLookupTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{75}, 1067740597, 496976791, 138894777, -1397783873)) > 0 ? 1 : 0];
            classLookupTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0] = Object.class;
            Method classLookupMethod = mClassMap.getClass().getMethod(classLookupName, classLookupTypes);
            Object[] classLookupArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{75}, 1067740597, 496976791, 138894777, -1397783873)) > 0 ? 1 : 0];
            classLookupArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0] = key;
            String className = (String)(Object) classLookupMethod.invoke(mClassMap, classLookupArgs);

            try {

                object = (Object) Class.forName(className).newInstance();

            } catch (ClassNotFoundException e) {
                e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1551563727, 482438471, new byte[]{},1175987802), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1398567148, 1142287244, 133493455, new byte[]{}, 59395169)) > 1 ? 1 : 0]);
            } catch (InstantiationException e) {
                e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1551563727, 482438471, new byte[]{},1175987802)).invoke(e);
            } catch (IllegalAccessException e) {
                e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1551563727, 482438471, new byte[]{},1175987802)).invoke(e);
            }

            if(((WebinterfaceBase) object).isRemainHashMap()) {
                WebinterfaceBase instance = (WebinterfaceBase)(Object) object;
                mInstanceMap.getClass().getMethod(StringDecoder.decodeBytesKeyE(-749225380, new byte[]{}, 676886297, 1741814452), Object.class, Object.class).invoke(mInstanceMap, key, instance);
            }

        }

        return (WebinterfaceBase) object;
    }
}
