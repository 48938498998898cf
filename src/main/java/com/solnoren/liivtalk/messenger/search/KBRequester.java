/*
 * Fetches the company user directory from the server and stores it in the local Room database
 * through one lazily created instance. getCompanyUsers builds form parameters with addBaseMapData
 * and getHeaderData, then starts requestCompanyUser, an RxJava chain on the io scheduler. The
 * package-private helpers cover the chain's post, backoff, parse and save steps. requestPost and
 * readResponse do the HTTP exchange over the https-only client from makeHttpClient, and
 * readResponse unpacks zipped bodies with decompress. toModel turns the JSON into a version string
 * and a CompanyUser list carrying split search strings.
 */
package com.solnoren.liivtalk.messenger.search;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CUtil;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.search.room.CompanyUser;
import com.solnoren.liivtalk.messenger.search.room.UserRoomDatabase;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

import timber.log.Timber;

import unnamed.DeviceInfo;
import unnamed.DeviceUuid;
import unnamed.LoggingSslSocketFactory;
import unnamed.MessengerPrefs;
import unnamed.PreferenceStore;
import unnamed.UrlParamUtil;

@SuppressWarnings({"FieldCanBeLocal"})
public class KBRequester
{
    // Eleven %s slots, filled in order by getHeaderData; the os slot takes two values.
    public final static String FORMAT_HEADER = "{v:\"3\",crc:\"%s\",lang:\"%s\",mac:\"%s\",udid:\"%s\",udid2:\"%s\",info:\"%s\",os:\"%s,%s\",model:\"%s\",display:\"%s\",version:\"%s\"}";
    // Failures retried after the first; with 5, the sixth failure passes its error on.
    public static int MAX_RETRY = 5;

    private static final String RET_CODE_SUCCESS_S001 = "S001";
    private static final String RET_CODE_SUCCESS_S002 = "S002";
    private static final String RET_CODE_SUCCESS_T001 = "T001";

    private static final int TIMEOUT_UNIT = 1000;
    private static final int TIMEOUT_SECONDS_CO = 10;
    private static final int TIMEOUT_SECONDS_SO = 60;

    Context mContext;

    // Failure count of the current retry sequence, shared by all requests through the singleton.
    private int count = 0;
    private String kbUserAgent;

    /**
     * HTTP 인스턴스
     */
    private DefaultHttpClient mHttpClient;

    // INSTANCE is created during this holder's class initialization, which the JVM runs once, on
    // the first getInstance call.
    public static class LazyHolder
    {
        private static final KBRequester INSTANCE = new KBRequester();

        private LazyHolder()
        {
        }
    }

    /**
     * 인스턴스
     *
     * @return 인스턴스
     */
    public static KBRequester getInstance()
    {
        return LazyHolder.INSTANCE;
    }

    private KBRequester()
    {
        mContext = CommonApplication.getAppContext();
        // User-Agent for every POST: app version, platform with OS release, device model and MAC
        // address.
        kbUserAgent = String.format("Delfino-LiivTalk/%s|%s %s|%s|%s",
                DeviceInfo.getAppVersionName(mContext), "Android", Build.VERSION.RELEASE, Build.MODEL, DeviceInfo.getMacAddress(mContext));
        mHttpClient = makeHttpClient();
    }

    private DefaultHttpClient makeHttpClient()
    {
        try {
            // An empty key store goes to LoggingSslSocketFactory, and host names are checked with
            // the strict verifier.
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            SSLSocketFactory sf = new LoggingSslSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            // Connect timeout is 10 s, read timeout 60 s. Redirects are not followed, so a 3xx
            // reaches readResponse as a non-200 error.
            HttpConnectionParams.setStaleCheckingEnabled(params, false);
            HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_UNIT * TIMEOUT_SECONDS_CO);
            HttpConnectionParams.setSoTimeout(params, TIMEOUT_UNIT * TIMEOUT_SECONDS_SO);
            HttpConnectionParams.setSocketBufferSize(params, 8192);

            HttpClientParams.setRedirecting(params, false);

            // HTTP/1.1 with UTF-8 content, https only.
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            // Only https on 443 is registered, so plain http URLs cannot be opened; the
            // thread-safe manager lets the shared client serve concurrent requests.
            schemeRegistry.register(new Scheme("https", sf, 443));
            ClientConnectionManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);

            return new DefaultHttpClient(manager, params);
        } catch (Exception e) {
        }

        // Any setup failure falls back to a client with library defaults, without these timeouts
        // or the https-only registry.
        return new DefaultHttpClient();
    }

    private Disposable requestCompanyUser(Context context, String url, HashMap<String, String> map) {
        // url and parameters travel as one Pair. retryWhen resubscribes upstream, so each retry
        // repeats the POST, and the returned Disposable cancels the whole chain.
        Disposable disposable = Observable.just(new Pair(url, UrlParamUtil.mapToPairs(map)))
                .subscribeOn(Schedulers.io())
                .flatMap(new RequestCompanyUserPairMapper(this))
                .retryWhen(new RequestCompanyUserObservableMapper(this))
                .filter(KBRequesterCompanyUserFilter.INSTANCE)
                .switchMap(new RequestCompanyUserMapper(this, context))
                .observeOn(Schedulers.io())
                .subscribe(
                        new RequestCompanyUserPairConsumer(context),
                        RequestCompanyUserErrorConsumer.INSTANCE,
                        KBRequesterCompleteAction.INSTANCE);

        return disposable;
    }

    Observable<String> postUrlPair(Pair pair) throws IOException {
        // Unchecked casts: pair must hold the URL first and the parameter list second, as
        // requestCompanyUser builds it.
        return requestPost(((Pair<String, List<BasicNameValuePair>>) pair).first, ((Pair<String, List<BasicNameValuePair>>) pair).second);
    }

    Observable<Long> retryWithBackoff(Observable errors) {
        // Resets the counter each time a new error stream is handed in, so a new sequence starts
        // at a 2-second delay.
        count = 0;
        return errors.flatMap(new RequestErrorMapper(this));
    }

    // The delay is 2^count seconds capped at 60: failures 1 to 5 wait 2, 4, 8, 16 and 32 s.
    Observable<Long> retryDelayOrError(Throwable e) {
        Timber.d("requestCompanyUser.retryWhen " + e.getMessage());
        count += 1;
        if (count <= MAX_RETRY) {
            Timber.d("requestCompanyUser.retry " + count);
            return Observable.timer((long) Math.min(Math.pow(2.0, count), 60.0), TimeUnit.SECONDS);
        } else {
            return Observable.error(e);
        }
    }

    static boolean isNotEmptyResponse(String response) {
        return !response.isEmpty();
    }

    // toModel never returns null; malformed JSON gives an empty version and list instead of an
    // error.
    Observable<Pair<String, List<CompanyUser>>> parseCompanyUsers(Context context, String json) {
        return Observable.just(toModel(context, json));
    }

    static void saveCompanyUsers(Context context, Pair<String, List<CompanyUser>> modelMap) {
        // An empty list, as after S002 or malformed JSON, leaves stored users, departments and
        // version untouched. Otherwise users are replaced wholesale, departments rebuilt, and the
        // version stored only after the writes return.
        if (modelMap.second.size() > 0) {
            UserRoomDatabase.getInstance(context).companyUserDao().deleteAll();
            UserRoomDatabase.getInstance(context).companyUserDao().insert(modelMap.second);

            UserRoomDatabase.getInstance(context).companyUserDao().deleteDeptAll();
            UserRoomDatabase.getInstance(context).companyUserDao().insertDept();

            MessengerPrefs.getInstance().setCompanyUserVersion(context, modelMap.first);
        }
        Timber.d("CompanyUser response success");
    }

    static void logCompanyUserError(Throwable error) {
        Timber.e("CompanyUser response throwable called ");
    }

    static void logCompanyUserComplete() {
        Timber.d("CompanyUser response success complete");
    }

    @NonNull
    private Pair<String, List<CompanyUser>> toModel(Context context, String json) {
        String vsnMgtSerno = "";
        List<CompanyUser> list = Collections.emptyList();

        try {
            Gson gson = new Gson();
            JsonObject ret = gson.fromJson(json, JsonObject.class);
            if(ret != null && ret.has("msg")) {
                JsonObject jsonobject = ret.getAsJsonObject("msg");
                if( jsonobject.has("servicedata") ) {
                    JsonObject servicedata = jsonobject.getAsJsonObject("servicedata");
                    // All three members must exist: Gson's get returns null for a missing member,
                    // and the resulting NullPointerException is not caught here.
                    vsnMgtSerno = servicedata.get("vsnMgtSerno").getAsString();
                    String resultCd = servicedata.get("resultCd").getAsString();
                    String resultMsg = servicedata.get("resultMsg").getAsString();
                    Timber.d("Company list return code %s", resultCd);
                    // S001 and T001 carry the list in ARRAY1; S001 and S002 record the fetch time.
                    // So T001 gives a list without a time update, S002 a time update with an empty
                    // list, and other codes only log resultMsg.
                    if (RET_CODE_SUCCESS_S001.equalsIgnoreCase(resultCd)
                            || RET_CODE_SUCCESS_T001.equalsIgnoreCase(resultCd)) {
                        if( servicedata.has("ARRAY1") ) {
                            JsonArray obj = servicedata.getAsJsonArray("ARRAY1");
                            Type dataSetListType = new TypeToken<List<CompanyUser>>(){}.getType();
                            list = gson.fromJson(obj, dataSetListType);
                            for ( CompanyUser user : list) {
                                // trim drops spaces splitHangul leaves at either end, so an empty
                                // name gives "" rather than " ".
                                user.nameSplit = CodePointUtil.splitHangul(user.name).trim();
                                user.deptSplit = CodePointUtil.splitHangul(user.deptName).trim();
                            }
                            Timber.d("CompanyUser object size %d", list.size());
                        }
                    }
                    if (RET_CODE_SUCCESS_S001.equalsIgnoreCase(resultCd)
                            || RET_CODE_SUCCESS_S002.equalsIgnoreCase(resultCd)) {
                        MessengerPrefs.getInstance().setCompanyUserUpdatedTime( context, System.currentTimeMillis() );
                    } else {
                        Timber.e("CompanyUser fetch error %s", resultMsg);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return new Pair<>(vsnMgtSerno, list);
    }

    public HashMap<String, String> addBaseMapData(HashMap<String, String> map) {
        // Writes the fixed fields into map itself, overwriting same-named keys, and returns that
        // same map.
        map.put("JSONData", "{_tran_cd:\"RDN\",\"_site\":\"mliivk\"}");
        map.put("h", getHeaderData(mContext));
        map.put("p", "");
        map.put("xecureUserMac", DeviceUuid.getInstance().getUuid());
        map.put("nFilterType", "F");

        return map;
    }

    String decompress(byte[] gzipArr) throws Exception {
        //0~9 byte is data length
        byte[] decompHeaderData = new byte[10];
        // A 10-byte ASCII decimal length of the unzipped data precedes the gzip stream; non-digit
        // bytes there make the Integer parse throw NumberFormatException.
        System.arraycopy(gzipArr, 0, decompHeaderData, 0, 10);
        int decomp_data_size = (new Integer(new String(decompHeaderData)));
        if (decomp_data_size < 0) {
            Timber.e("gzip size != header data size");
            return "";
        }

        InputStream is = new ByteArrayInputStream(gzipArr, 10, gzipArr.length-10);

        GZIPInputStream gis = new GZIPInputStream(is,gzipArr.length-10);

        ByteArrayOutputStream decompStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int remaining = decomp_data_size;
        // Reads at most the declared size; bytes past it are ignored, and a stream ending early
        // returns "".
        while (remaining > 0) {
            int read_byte = gis.read(buffer, 0, Math.min(buffer.length, remaining));
            if (read_byte < 0) {
                break;
            }
            decompStream.write(buffer, 0, read_byte);
            remaining -= read_byte;
        }
        if (remaining > 0) {
            Timber.e("gzip size != header data size");
            return "";
        }
        byte[] decompArr = decompStream.toByteArray();
        int totalLength = decompArr.length;
        int currentPos = 0;

        // The unzipped message is: a 10-digit header length and header, a 3-byte return code, a
        // 3-digit info length and info, a 10-byte body length that is skipped, then the body. With
        // header 5 and info 2, the body starts at 10+5+3+3+2+10 = 33.
        int nHeaderLength = 0;
        int nHeaderLengthLength = 10;
        nHeaderLength = CUtil.ATOI(decompArr, currentPos, nHeaderLengthLength);
        currentPos += (nHeaderLengthLength+nHeaderLength);

        int nReturnCodeLength = 3;
        currentPos += nReturnCodeLength;

        int nInfoLength = 0;
        int nInfoLengthLength = 3;
        nInfoLength = CUtil.ATOI(decompArr, currentPos, nInfoLengthLength);
        currentPos += (nInfoLengthLength+nInfoLength);

        int nBodyLengthLength = 10;
        currentPos += nBodyLengthLength;

        // Length fields pointing past the data are reported as "" instead of failing in the copy.
        if (currentPos < 0 || currentPos > totalLength) {
            Timber.e("gzip size != header data size");
            return "";
        }

        byte[] bodyData = CUtil.CloneBytes(decompArr, currentPos, totalLength - currentPos);

        return  new String(bodyData, StandardCharsets.UTF_8);
    }

    public Disposable getCompanyUsers(Context context, boolean bRefresh) {
        PreferenceStore pref = PreferenceStore.getInstance(context);
        String user_id = pref.getString("USER_ID");
        String vsnMgtSerno = "";
        // Without refresh the stored version is sent as vsnMgtSerno; a refresh, or an empty stored
        // version, leaves it out.
        if(!bRefresh) {
            vsnMgtSerno = MessengerPrefs.getInstance().getCompanyUserVersion(context);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("lginID", user_id);
        if( !vsnMgtSerno.isEmpty() ) {
            map.put("vsnMgtSerno", vsnMgtSerno);
        }
        map.put("ignoreCRC", "Y");

        Disposable disposer;
        CommonApplication ma = (CommonApplication)context.getApplicationContext();

        String url = String.format("https://%s/mquics?asfilecode=%s&page=%s&RType=json&QSL=F",
                ma.getServerHost(), "715028", "C103309");
        disposer = requestCompanyUser(context, url, addBaseMapData(map));

        return disposer;
    }

    public String getHeaderData( Context context ) {
        String header;

        // The MAC address fills both mac and info, the two settings values fill udid and udid2,
        // and os becomes "ANDROID," plus the OS version.
        header = String.format(FORMAT_HEADER, CachingUtil.m_manifestCRC,
            "ko",
            DeviceInfo.getMacAddress(context),
            DeviceInfo.getDecodedSettingsValue(context),
            DeviceInfo.getSettingsRaw(context),
            DeviceInfo.getMacAddress(context),
            "ANDROID",
            DeviceInfo.getOsVersion(),
            getModelInfo(),
            DeviceInfo.getDensityName(context),
            DeviceInfo.getVersionName(context)
        );

        return header;
    }

    public String getModelInfo()
    {
        String deviceModel     = Build.MODEL;
        // Spaces are removed, then the result is cut to 10 chars: "AB CD EF GH IJ" becomes
        // "ABCDEFGHIJ".
        deviceModel = deviceModel.replace(" ", "");
        if(deviceModel.length() > 10) {
            deviceModel = deviceModel.substring(0, 10);
        }

        return deviceModel;
    }

    public Observable<String> requestPost(final String uriAPI, List<BasicNameValuePair> pairs) throws IOException {
        final HttpPost post = new HttpPost(uriAPI);
        // Parameters are form-encoded in UTF-8, and each name and value is written to the debug
        // log. The callable runs only on subscription, on the io scheduler.
        post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
        post.addHeader("Connection", "keep-alive");
        post.setHeader("User-Agent", kbUserAgent);
        Timber.d("requestPost, User-Agent : " + kbUserAgent);

        for ( BasicNameValuePair pair : pairs ) {
            Timber.d("request post param - %s:%s", pair.getName(), pair.getValue());
        }

        return Observable.fromCallable(new RequestPostCallable(this, post))
                .subscribeOn(Schedulers.io())
                .flatMap(new RequestPostResponseMapper(this))
                ;
    }

    HttpResponse executePost(HttpPost post) throws IOException {
        // Blocks the calling thread until a response arrives or a timeout expires.
        return mHttpClient.execute(post);
    }

    Observable<String> readResponse(HttpResponse response) throws Exception {
        final HttpEntity entity = response.getEntity();
        final int statusCode = response.getStatusLine().getStatusCode();
        Timber.d("HttpResponse content-type - %s", entity.getContentType());

        String res;
        // Only 200 yields a body. The content type must equal one of the four zip types exactly,
        // so a value with parameters is read as UTF-8 text.
        if (HttpStatus.SC_OK == statusCode) {
            String contentType = entity.getContentType().getValue();
            if("application/octet-stream".equalsIgnoreCase(contentType)
                    || "application/zip".equalsIgnoreCase(contentType)
                    || "application/x-zip".equalsIgnoreCase(contentType)
                    || "application/x-zip-compressed".equalsIgnoreCase(contentType)) {
                res = decompress(EntityUtils.toByteArray(entity));
            } else {
                res = EntityUtils.toString(entity, "utf-8");
            }
            Timber.d("HttpResponse length - %d", res.length());
            return Observable.just(res);
        } else {
            Timber.d("HttpResponse error - code(%d)", statusCode);
            // Consuming the entity releases the pooled connection for reuse; the IOException then
            // fails the observable.
            entity.consumeContent();
            return Observable.error(new IOException("Something went wrong!"));
        }
    }
}
