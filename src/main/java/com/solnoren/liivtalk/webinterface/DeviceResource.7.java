package com.solnoren.liivtalk.webinterface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;

import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.LogHelper;
import unnamed.StringDecoder;

// Shares text, a link and an optional downloaded image through reflectively looked-up calls.
public class DeviceResource extends WebinterfaceBase {

    public static final String TAG;

    private String mCallbackId = StringDecoder.decodeBytesKeyH(new byte[0], 490782532, -211050018, 1747415872, 1830530471);

    private void shareTextMsg(Bundle params, String callbackId) {
        try {
            mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1);
            if (params != null) {
                String msgKey = StringDecoder.decodeBytesKeyF(-1521966459, -510861585, new byte[]{}, 192969449);
                String msgGetterName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
                Class[] msgParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                msgParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
                Method msgGetter = params.getClass().getMethod(msgGetterName, msgParameterTypes);
                Object[] msgArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                msgArguments[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = msgKey;
                String shareMsg = (String) msgGetter.invoke(params, msgArguments);

                String urlKey = StringDecoder.decodeBytesKeyH(new byte[]{}, -1084743609, -69447325, 969326121, -1634885620);
                String urlGetterName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
                Class[] urlParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                urlParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
                Method urlGetter = params.getClass().getMethod(urlGetterName, urlParameterTypes);
                Object[] urlArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                urlArguments[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = urlKey;
                String shareURL = (String) urlGetter.invoke(params, urlArguments);

                String imageUrlKey = StringDecoder.decodeBytesKeyE(-1888255861, new byte[]{}, 1152565493, -1601789892);
                String imageUrlGetterName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
                Class[] imageUrlParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                imageUrlParameterTypes[0] = String.class;
                String shareImageURL = (String) params.getClass().getMethod(imageUrlGetterName, imageUrlParameterTypes).invoke(params, imageUrlKey);

                if (shareImageURL != null && !(Boolean) Class.forName(StringDecoder.decodeBytesKeyC(-1516935860, -2050586199, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyE(1030842601, new byte[]{}, 1142273901, -48813484), CharSequence.class).invoke(null, shareImageURL)) {
                    class DownloadImage extends AsyncTask<String, Void, Bitmap> {
                        InputStream is;
                        Bitmap bitmap;
                        HttpURLConnection connection;
                        URL imgUrl;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected Bitmap doInBackground(String... URL) {
                            try {
                                try {
                                    imgUrl = new URL(shareImageURL);
                                    connection = (HttpURLConnection) imgUrl.openConnection();
                                    connection.setDoInput(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0);
                                    connection.connect();
                                    is = connection.getInputStream();
                                    bitmap = BitmapFactory.decodeStream(is);
                                } catch (IOException e) {
                                    e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 2077807885, 298289500, -376476829), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0]).invoke(e,
                                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0]);
                                }
                                return bitmap;
                            } catch (Throwable error) {
                                throw rethrow$(error);
                            }
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            try {
                                if (bitmap != null) {
                                    File cacheDir = mHostActivity.getExternalCacheDir();
                                    String location = (String) cacheDir.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1206248512, -256500757, new byte[]{}, 1357671965, -282870048), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0]).invoke(cacheDir, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0]);

                                    String path = StringDecoder.decodeBytesKeyI(-352790942, new byte[]{}, 1663857846, -104490713, -1304451723);
                                    String fileName = StringDecoder.decodeBytesKeyF(-2021365463, 930423286, new byte[]{}, 1899987337);
                                    StringBuilder sb = new StringBuilder();
                                    Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0 ? 1 : 0];
                                    appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0] = String.class;
                                    Method append = sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), appendTypes);
                                    Object[] appendArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0 ? 1 : 0];
                                    appendArguments[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0] = location;
                                    sb = (StringBuilder) append.invoke(sb, appendArguments);

                                    appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0 ? 1 : 0];
                                    appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0] = String.class;
                                    append = sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), appendTypes);
                                    appendArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0 ? 1 : 0];
                                    appendArguments[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0] = path;
                                    sb = (StringBuilder) append.invoke(sb, appendArguments);
                                    location = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb);

                                    try {
                                        File dir = new File(location);
                                        if (!dir.isDirectory()) {
                                            dir.mkdirs(); // 폴더가 없으면 생성함.
                                        }
                                        // 파일 output stream 생성
                                        FileOutputStream fos;
                                        fos = new FileOutputStream(location + fileName);
                                        // 파일쓰기
                                        this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        fos.close();
                                    } catch (FileNotFoundException exception) {
                                        StringDecoder.decodeBytesKeyI(-255143918, new byte[]{}, -807843073, -133271966, -1101143150);
                                        exception.getMessage();
                                    } catch (IOException ioException) {
                                        StringDecoder.decodeBytesKeyC(1062691921, 163657666, new byte[]{});
                                        ioException.getMessage();
                                    } finally {
                                        if (connection != null) {
                                            connection.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1838424226, -905711504, new byte[]{}, -1153856750, -702389447)).invoke(connection);
                                        }
                                    }

                                    if (mHostActivity != null) {
                                        Intent doShare = new Intent(StringDecoder.decodeBytesKeyA(new byte[]{}, -1206476164, 415933079));
                                        String string = StringDecoder.decodeBytesKeyF(-289280565, -1544518106, new byte[]{}, -2033467159);
                                        doShare.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1228165289, -603799725, new byte[]{}), String.class).invoke(doShare, string);

                                        string = StringDecoder.decodeBytesKeyH(new byte[]{}, -538625680, -294104572, -1296086836, 1933402210);
                                        doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, String.class).invoke(doShare, string, shareMsg);

                                        string = StringDecoder.decodeBytesKeyD(new byte[]{}, 1787510527, 620256620, -852676667);
                                        doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, String.class).invoke(doShare, string, shareURL);

                                        sb = new StringBuilder();

                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyL(-334066335, -1507049547, -769529168, -1744540836, new byte[]{}));

                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, location);

                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, fileName);

                                        String filelocation = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb);

                                        string = StringDecoder.decodeBytesKeyL(191426137, 1541338975, 1141120524, -321506106, new byte[]{});
                                        Uri fileUri = (Uri) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 1621564314, 801788794)).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1795312226, -718632920, 1843097489), String.class).invoke(null, filelocation);

                                        doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, Parcelable.class).invoke(doShare, string, fileUri);

                                        string = StringDecoder.decodeBytesKeyB(491126084, new byte[]{}, 173572960);
                                        mHostActivity.startActivity((Intent) Class.forName(StringDecoder.decodeBytesKeyB(1874140212, new byte[]{}, -1915510186)).getMethod(StringDecoder.decodeBytesKeyE(-1711605665, new byte[]{}, 1583580383, 523803557),
                                                Intent.class, CharSequence.class).invoke(null, doShare, string));

                                        sb = new StringBuilder();

                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyK(1899346418, -436900118, 114122943, new byte[]{}, 2025980186));

                                        String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);

                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, result);

                                        String url = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb);

                                        sb = new StringBuilder();
                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyD(new byte[]{}, -74705926, 1621168972, 1086574076));
                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, url);
                                        LogHelper.logDebugWithTag(TAG, (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb));

                                        mWebView.loadUrl(url);
                                    }
                                } else {
                                    Intent doShare = new Intent(StringDecoder.decodeBytesKeyA(new byte[]{}, -1206476164, 415933079));
                                    String string = StringDecoder.decodeBytesKeyB(-2011390441, new byte[]{}, 1895324346);
                                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1228165289, -603799725, new byte[]{}), String.class).invoke(doShare, string);

                                    string = StringDecoder.decodeBytesKeyH(new byte[]{}, -538625680, -294104572, -1296086836, 1933402210);
                                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, String.class).invoke(doShare, string, shareMsg);

                                    string = StringDecoder.decodeBytesKeyD(new byte[]{}, 1787510527, 620256620, -852676667);
                                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, String.class).invoke(doShare, string, shareURL);

                                    string = StringDecoder.decodeBytesKeyB(491126084, new byte[]{}, 173572960);
                                    mHostActivity.startActivity((Intent) Class.forName(StringDecoder.decodeBytesKeyB(1874140212, new byte[]{}, -1915510186)).getMethod(StringDecoder.decodeBytesKeyE(-1711605665, new byte[]{}, 1583580383, 523803557),
                                            Intent.class, CharSequence.class).invoke(null, doShare, string));

                                    StringBuilder sb = new StringBuilder();

                                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyK(1899346418, -436900118, 114122943, new byte[]{}, 2025980186));

                                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);

                                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, result);

                                    String url = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb);

                                    sb = new StringBuilder();
                                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyD(new byte[]{}, -74705926, 1621168972, 1086574076));
                                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, url);
                                    LogHelper.logDebugWithTag(TAG, (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb));
                                    mWebView.loadUrl(url);
                                    mHostActivity.hideProgressBar();
                                }
                                mHostActivity.hideProgressBar();
                            } catch (Throwable error) {
                                throw rethrow$(error);
                            }
                        }

                        @SuppressWarnings("unchecked")
                        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    }
                    new DownloadImage().execute();
                } else {
                    Intent doShare = new Intent(StringDecoder.decodeBytesKeyG(-1393938393, 1203801955, -1860408512, new byte[]{}));
                    String string = StringDecoder.decodeBytesKeyK(67835290, 1409283617, -661626946, new byte[]{}, -534975298);
                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2111980466, -1727769435, 1354269447, -1183180895),
                            String.class).invoke(doShare, string);

                    string = StringDecoder.decodeBytesKeyF(877520357, -1205560148, new byte[]{}, 1217915058);
                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1398942966, new byte[]{}, 1380824358), String.class, String.class).invoke(doShare, string, shareMsg);

                    string = StringDecoder.decodeBytesKeyF(1562875788, -1797520030, new byte[]{}, 1042858607);
                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1398942966, new byte[]{}, 1380824358), String.class, String.class).invoke(doShare, string, shareURL);

                    string = StringDecoder.decodeBytesKeyJ(2100579479, 1054416744, new byte[]{}, -343415480, -1416119140);
                    mHostActivity.startActivity((Intent) Class.forName(StringDecoder.decodeBytesKeyI(-1732637454, new byte[]{}, 2126738330, -1488909351, -2073154088)).getMethod(StringDecoder.decodeBytesKeyI(-896380036, new byte[]{}, 84280656, -1046566203, 2135774342),
                            Intent.class, CharSequence.class).invoke(null, doShare, string));

                    StringBuilder sb = new StringBuilder();
                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300));
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK)
                            .toSuccessCallbackString(callbackId);
                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, result);
                    String url = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{})).invoke(sb);

                    sb = new StringBuilder();
                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, StringDecoder.decodeBytesKeyE(408867488, new byte[]{}, 796559312, -1492679222));
                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, url);
                    LogHelper.logDebugWithTag(TAG, (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{})).invoke(sb));
                    mWebView.loadUrl(url);

                    mHostActivity.hideProgressBar();
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300));
                String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, 0)
                        .toErrorCallbackString(mCallbackId);
                sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, result);
                mWebView.loadUrl((String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{})).invoke(sb));
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }
}
