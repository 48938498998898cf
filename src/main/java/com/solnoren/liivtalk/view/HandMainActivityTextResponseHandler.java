package com.solnoren.liivtalk.view;

import java.io.IOException;
import java.lang.reflect.Method;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;

import unnamed.StringDecoder;

public class HandMainActivityTextResponseHandler
  implements ResponseHandler<String>
{
  final HandMainActivity activity;
  
  HandMainActivityTextResponseHandler(HandMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public String handleResponse(HttpResponse response)
    throws ClientProtocolException, IOException
  {
    try
    {
      HttpEntity entity = (HttpEntity)response.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 760257719, 1860151695, -932077535, 1592096434), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] { 47 }, -321568456, -1233658848, -1661886030)) > 1 ? 1 : 0]).invoke(response, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] { 47 }, -321568456, -1233658848, -1661886030)) > 1 ? 1 : 0]);
      String str = StringDecoder.decodeBytesKeyI(-629416671, new byte[0], 235345872, -583554823, -1067804940);
      Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyL(-88868781, 309656070, 1683701542, -1663508683, new byte[0]));
      String methodName = StringDecoder.decodeBytesKeyF(-488634083, -90402445, new byte[0], -648314397);
      Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -619753617, -591548092, -1858869473, -1940134112)) > 1 ? 2 : 1];
      parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] { 47 }, -321568456, -1233658848, -1661886030)) > 1 ? 1 : 0] = HttpEntity.class;
      parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1413030442, new byte[0], -1762069953, 2092182568, -1493775448)) > 0 ? 1 : 0] = String.class;
      Method method = targetClass.getMethod(methodName, parameterTypes);
      Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -619753617, -591548092, -1858869473, -1940134112)) > 3 ? 3 : 2];
      arguments[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] { 47 }, -321568456, -1233658848, -1661886030)) > 1 ? 1 : 0] = entity;
      arguments[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1413030442, new byte[0], -1762069953, 2092182568, -1493775448)) <= 0 ? 0 : 1] = str;
      return (String)method.invoke(null, arguments);
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    throw (T) throwable;
  }
}
