/*
 * Keeps a document's annotations in step with a web viewer server whose URL contains
 * reqType=docData; each request URL is made by replacing that text with another request type, such
 * as memberLookup, annotRead or annotCreate. lookupUser must run first, because it sets the user,
 * and without a user nothing is queued or loaded. Annotation events are exported to XFDF and
 * appended to a FIFO queue guarded by queueLock. A background thread then posts the items in order
 * and removes each one only after its reply has been parsed. refresh drains the queue the same way
 * and then replaces the local annotations with the server's copy, reporting progress through the
 * callback.
 */
package udk.android.reader.view.pdf;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.annotation.Annotation;
import udk.android.reader.pdf.annotation.AnnotationEvent;
import udk.android.util.AssignChecker;
import udk.android.util.IOUtil;
import udk.android.util.LogUtil;
import udk.android.util.http.HttpConnection;
import udk.android.util.xml.XMLManager;

/**
 * WebViewer 서버와의 연결설정을 위한 기능 제공합니다.
 *
 * 어노테이션 작업 후 WebViewer 서버에 작업 Push
 * 어노테이션 작업 내역 갱신
 */
public class WebViewerClientService {
    //------------------------------------------------------------------------------------------------------------------------------- Field
    public static final String KEY_UPDATE_SERVER  = "update_server";

    /**
     * 웹 뷰어 콜백
     */
    public interface WebViewerClientServiceCallback {
        /**
        * 업데이트 완료
        *
        * @param count 남아있는 작업건수
        */
        void onUpdateDone(int count);

        /**
         * 서버 에러발생 메세지 전달
         *
         * @param errorMessage 에러 메세지
         */
        void onServerError(String errorMessage);

        /**
         * 업데이트 에러
         *
         * @param count 남아있는 작업건수
         */
        void onUpdateError(int count);

        /**
         * 사용자 조회 결과 전달 (조회되지 않으면 null)
         *
         * @param user 사용자 정보
         */
        void onLookupUser(User user);

        /**
         * 새로고침 시작
         */
        void onRefrashStart();

        /**
         * 새로고침 완료
         */
        void onRefrashDone();
    }

    /**
     * One queued request: type is the suffix appended to reqType=annot ("Create", "Update" or
     * "Delete" from the queue methods), and data is the XFDF text posted as the xfdf form field.
     */
    final class SyncItem {
        private String   type;
        private String   data;

        public SyncItem(String type, String data) {
            this.type = type;
            this.data = data;
        }
        public final String getType() {return this.type;}
        public final String getData() {return this.data;}
    }

    // in pdfView
    private PDFView  pdfView;
    private PDF      pdf;

    // Annotation Sync Queue
    Object queueLock = new Object();
    /**
     * Guarded by queueLock. The head (index 0) stays in the list while it is being sent and is
     * removed only after the server's reply is parsed, so an exception leaves it queued for the
     * next drain.
     */
    List<SyncItem> pendingItems;
    /**
     * Shared by refresh and queueAnnotationEvent: whichever starts a drain thread stores it here,
     * and both check isAlive on it before starting another.
     */
    private Thread syncThread = null;
    /**
     * Set before the refresh thread starts and cleared as its last step, so a second refresh
     * returns at once, even in the gap before the new thread is alive.
     */
    private boolean syncRunning = false;

    // WebViewer 서버 URL
    String          serverUrl;

    // 사용자 정보
    private User     user;

    // 콜백 정의
    WebViewerClientServiceCallback callback;

    //------------------------------------------------------------------------------------------------------------------------------- Interface

    /**
     * 사용자 정보
     *
     */
    public static class User {
        /**
         * Filled from the data object of the memberLookup reply; rightRW holds its annotPermission
         * string.
         */
        public String displayedName;
        public String id;
        public String rightRW;
    }

    //------------------------------------------------------------------------------------------------------------------------------- Constructor

    /** @param pv PDFView
     *  @param pdf PDF
    */
    WebViewerClientService(PDFView pv, PDF pdf) {
        this.pdfView = pv;
        this.pdf = pdf;
        this.pendingItems = new ArrayList<SyncItem>();
    }

    //------------------------------------------------------------------------------------------------------------------------------- Public

    /**
     * @param url ServerURL
     * @return Web Viewer 판단
     */
    public static boolean isWebViewerClientUrl(String url) {
        // Matches only when both substrings appear anywhere in the URL:
        // ".../viewer.jsp?reqType=docData&id=1" gives true and ".../viewer.jsp?reqType=annotRead"
        // gives false. A null url throws NullPointerException.
        return (url.indexOf("viewer.jsp") >= 0 && url.indexOf("reqType=docData") >= 0);
    }

    //------------------------------------------------------------------------------------------------------------------------------- Method

    /**
     * 서버 URL 설정
     *
     */
    final void setServerUrl(String s) {
        // Every request URL is derived by replacing reqType=docData in this string; if that text
        // is absent, replaceAll leaves the URL unchanged and every request type goes to this same
        // URL.
        this.serverUrl = s;
    }

    /**
     * 서버 URL 정의 유무
     *
     * @return 정의 유무
     */
    final boolean hasServerUrl() {
        return this.serverUrl != null;
    }

    /**
     * reset
     *
     */
    final void reset() {
        // Clears only the URL and callback; the user, the pending queue and any running sync
        // thread are kept.
        this.serverUrl = null;
        this.callback = null;
    }

    /**
     * 콜백 정의
     *
     * @param callback 사용자 정의 콜백
     */
    final void setCallback(WebViewerClientServiceCallback callback) {
        this.callback = callback;
    }

    /**
     * 사용자 인증
     *
     */
    final void lookupUser() {
        // 인증 체크
        try {
            // For example, viewer.jsp?reqType=docData&doc=7 becomes
            // viewer.jsp?reqType=memberLookup&doc=7.
            String lookupUrl = this.serverUrl.replaceAll("reqType=docData", "reqType=memberLookup");
            LogUtil.d(lookupUrl);

            HttpURLConnection httpConn = HttpConnection.getConnectionForUrl(lookupUrl, false);
            httpConn.connect();

            // The whole body is read as UTF-8 before the connection is disconnected.
            String data= IOUtil.readStringFromInputStream(httpConn.getInputStream(), "UTF-8");
            httpConn.disconnect();

            LogUtil.d(data);

            // A reply with a data object yields a user; a reply without one sets the user to null,
            // which turns off queuing and loading. If displayedName, id or annotPermission is
            // missing, getString throws before the assignment, so the callback is skipped and the
            // previous user is kept.
            JSONObject json = new JSONObject(data);

            if (json.has("data")) {
                JSONObject dataJson = json.getJSONObject("data");
                User user = new User();
                user.displayedName = dataJson.getString("displayedName");
                user.id            = dataJson.getString("id");
                user.rightRW       = dataJson.getString("annotPermission");

                this.user = user;
            } else {
                this.user = null;
            }

            if (AssignChecker.isAssigned(this.callback)) {
                this.callback.onLookupUser(this.user);
            }
        } catch(Exception e) {
            LogUtil.e(e);
        }

        // Runs whenever a user is set, even one left over from an earlier lookup after this one
        // threw. The annotation read happens on the calling thread, like the lookup itself.
        if (this.user != null) {
            loadAnnotations();
        }
    }

    /**
     * 동기화 대기 목록에 CREATE 이벤트 추가
     *
     * @param event 어노테이션 발생 이벤트
     */
    final void queueCreate(AnnotationEvent event) {
        // The type string is appended to reqType=annot, so this item is sent as
        // reqType=annotCreate.
        queueAnnotationEvent(event, "Create");
    }

    /**
     * 동기화 대기 목록에 UPDATE 이벤트 추가
     *
     * @param event 어노테이션 발생 이벤트
     */
    final void queueUpdate(AnnotationEvent event) {
        queueAnnotationEvent(event, "Update");
    }

    /**
     * 동기화 대기 목록에 DELETE 이벤트 추가
     *
     * @param event 어노테이션 발생 이벤트
     */
    final void queueDelete(AnnotationEvent event) {
        queueAnnotationEvent(event, "Delete");
    }

    /**
     * 서버와 동기화 실행
     *
     */
    final void refresh() {
        // Together with the isAlive check below, this means a refresh requested while any drain
        // thread is sending is dropped, not deferred.
        if (this.syncRunning) {
            return;
        }

        if (this.syncThread != null && this.syncThread.isAlive()) {
            return;
        }

        this.syncRunning = true;

        this.syncThread = new Thread() {
            @Override
            public final void run() {
                if(callback != null) {
                    callback.onRefrashStart();
                }

                // Becomes true only when the loop ends because the queue is empty; any exception
                // (network failure, a non-JSON reply, a missing detailMessage) leaves it false and
                // skips the server reload.
                boolean drained = false;
                try {
                    while(true) {
                        // Peek rather than remove, so the item stays at the head until its reply
                        // is handled; items queued during the drain are picked up by this same
                        // loop.
                        SyncItem item = peekPendingItem();
                        if(item == null) {
                            break;
                        }

                        String type = item.getType();
                        String data = item.getData();

                        // For example, type Update turns reqType=docData into reqType=annotUpdate.
                        String commAnnotUrl = serverUrl.replaceAll("reqType=docData", "reqType=annot" + type);

                        LogUtil.d(commAnnotUrl);
                        LogUtil.d("commAnnotationNotify type : " + type + ", data : " + data);

                        // Server로 내용전달
                        HttpURLConnection connection = HttpConnection.getConnectionForUrl(commAnnotUrl, true);
                        // The XFDF text is URL-encoded and sent as a form body with the single
                        // field xfdf.
                        String postData = "xfdf=" + URLEncoder.encode(data, "UTF-8");
                        OutputStream outStream = connection.getOutputStream();

                        IOUtil.writeStringToOutputStream(postData, "UTF-8", outStream);
                        outStream.flush();
                        outStream.close();

                        String responseStr = IOUtil.readStringFromInputStream(connection.getInputStream(), "UTF-8");
                        LogUtil.d(responseStr);

                        JSONObject jsonObject = new JSONObject(responseStr);
                        // A data object in the reply is reported as a server error through
                        // detailMessage, but the item is still removed below and is not sent
                        // again.
                        if (jsonObject.has("data")) {
                            if (callback != null) {
                                JSONObject dataJson = jsonObject.getJSONObject("data");
                                callback.onServerError(dataJson.getString("detailMessage"));
                            }
                        }

                        // New items are only appended at the end, so index 0 is still the item
                        // that was just sent.
                        synchronized(queueLock) {
                            if(pendingItems != null) {
                                if(pendingItems.size() > 0) {
                                    pendingItems.remove(0);
                                }
                            }
                        }
                    }
                    drained = true;
                } catch (Exception e) {
                    if (callback != null) {
                        // The count includes the item that failed. onUpdateDone below is still
                        // called, with the queue size at that moment.
                        callback.onUpdateError(pendingItems.size());
                    }

                    LogUtil.e(e);
                }

                if (callback != null) {
                    callback.onUpdateDone(pendingItems.size());
                }

                // 어노테이션 지우기 및 갱신
                // Local annotations are wiped and replaced by the server copy only after a full
                // drain and a read whose reply has an annots element. Otherwise the current
                // annotations are kept, as loadAnnotations keeps them.
                if (drained) {
                    XMLManager xml = fetchServerAnnotations();
                    if (xml != null && xml.getFirstElementByTagNameFromRootElement("annots") != null) {
                        // Removal must come before importXFDF, so the imported set replaces the
                        // local annotations instead of being added to them.
                        pdf.getAnnotationService().removeAllAnnotations(true, false);
                        pdfView.importXFDF(xml);
                    }
                }

                if (callback != null) {
                    callback.onRefrashDone();
                }

                // Cleared only after the reload and the callbacks, so a refresh requested during
                // the reload is dropped.
                syncRunning = false;
            }
        };

        this.syncThread.start();
    }

    //------------------------------------------------------------------------------------------------------------------------------- Private

    /**
     * 어노테이션 동기화 작업 요청
     *
     * @param event 어노테이션 이벤트
     * @param type 액션 타입(Create, Update, Delete)
     */
    private void queueAnnotationEvent(AnnotationEvent event, String type) {
        // Without a looked-up user, events are discarded, not kept for later.
        if(this.user == null) {
            return;
        }

        // annots 생성
        List<Annotation> annots = new ArrayList<Annotation>();

        // current is a single annotation and currents is a list, and both may be set. If any of
        // them has update_server stored as false, the whole event is dropped, including
        // annotations already collected.
        if (AssignChecker.isAssigned(event.current)) {
            if(!isSyncAllowed(event.current)) {
                LogUtil.d("Do not update to server");
                return;
            }

            annots.add(event.current);
        }

        if (AssignChecker.isAssigned(event.currents)) {
            if(!isSyncAllowedForAll(event.currents)) {
                LogUtil.d("Do not update to server");
                return;
            }

            annots.addAll(event.currents);
        }

        // 전달할 내용 존재여부 판단
        if (AssignChecker.isAssigned(annots)) {
            // All collected annotations go into one XFDF text, so one event becomes one queued
            // item and one POST.
            String xfdfAnnotation = this.pdf.getAnnotationService().exportToXFDF(annots);

            synchronized(this.queueLock) {
                if(this.pendingItems != null) {
                    this.pendingItems.add(new SyncItem(type, xfdfAnnotation));
                }
            }

            // A drain thread that is still alive keeps peeking until the queue is empty, so no
            // second thread is started to send the same head item.
            if (this.syncThread != null) {
                if (this.syncThread.isAlive()) {
                    return;
                }
            }

            // Same send loop as in refresh, but it ends with onUpdateDone only: no onRefrashStart
            // or onRefrashDone, no reload of server annotations, and syncRunning is left
            // untouched.
            this.syncThread = new Thread() {
                @Override
                public final void run() {
                    try {
                        while(true) {
                            SyncItem item = peekPendingItem();
                            if(item == null) {
                                break;
                            }

                            String type = item.getType();
                            String data = item.getData();

                            String commAnnotUrl = serverUrl.replaceAll("reqType=docData", "reqType=annot" + type);

                            LogUtil.d(commAnnotUrl);
                            LogUtil.d("commAnnotationNotify type : " + type + ", data : " + data);

                            // Server로 내용전달
                            HttpURLConnection connection = HttpConnection.getConnectionForUrl(commAnnotUrl, true);
                            String postData = "xfdf=" + URLEncoder.encode(data, "UTF-8");
                            OutputStream outStream = connection.getOutputStream();

                            IOUtil.writeStringToOutputStream(postData, "UTF-8", outStream);
                            outStream.flush();
                            outStream.close();

                            String responseStr = IOUtil.readStringFromInputStream(connection.getInputStream(), "UTF-8");
                            LogUtil.d(responseStr);

                            JSONObject jsonObject = new JSONObject(responseStr);
                            if (jsonObject.has("data")) {
                                if (callback != null) {
                                    JSONObject dataJson = jsonObject.getJSONObject("data");
                                    callback.onServerError(dataJson.getString("detailMessage"));
                                }
                            }

                            synchronized(queueLock) {
                                if(pendingItems != null) {
                                    if(pendingItems.size() > 0) {
                                        pendingItems.remove(0);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onUpdateError(pendingItems.size());
                        }

                        LogUtil.e(e);
                    }

                    if (callback != null) {
                        callback.onUpdateDone(pendingItems.size());
                    }
                };
            };

            this.syncThread.start();
        }
    }

    /**
     * Target 목록중 Server 갱신 가능여부 판단
     *
     * @param targetAnnotations 어노테이션 목록
     * @return true:가능, false:불가능
     */
    private static boolean isSyncAllowedForAll(List<Annotation> targetAnnotations) {
        // Null entries are skipped, and an unassigned or empty list counts as allowed; the result
        // is false only if some annotation has update_server set to false.
        if(AssignChecker.isAssigned(targetAnnotations)) {
            for (Annotation a : targetAnnotations) {
                if(!AssignChecker.isAssigned(a)) {
                    continue;
                }

                if(!isSyncAllowed(a)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Target 단일 항목 동기화 가능여부 판단
     *
     * @param a 어노테이션
     * @return true:가능, false:불가능
     */
    private static boolean isSyncAllowed(Annotation a) {
        // An annotation opts out by storing Boolean false under update_server, and with no value
        // stored, syncing is allowed. A stored value that is not a Boolean throws
        // ClassCastException.
        if(AssignChecker.isAssigned(a)) {
            Object value = a.getUserData(KEY_UPDATE_SERVER);
            if(AssignChecker.isAssigned(value)) {
                return (Boolean)value;
            }
        }

        return true;
    }

    /**
     * 큐 데이터 가져오기
     *
     */
    final SyncItem peekPendingItem() {
        // Returns the head without removing it, or null when the queue is empty; both drain loops
        // treat null as the end of the drain.
        synchronized(this.queueLock) {
            if(this.pendingItems != null) {
                if(this.pendingItems.size() > 0) {
                    return this.pendingItems.get(0);
                }
            }

            return null;
        }
    }

    /**
     * Reads the server annotations without touching the current ones.
     *
     * @return parsed reply, or null when there is no user or the read fails
     */
    private XMLManager fetchServerAnnotations() {
        if (this.user == null) {
            return null;
        }

        try {
            // Writes the global ANNOTATION_AUTHOR before the request, so it changes even if the
            // read then fails.
            LibConfiguration.ANNOTATION_AUTHOR = this.user.displayedName;

            String refreshUrl = this.serverUrl.replaceAll("reqType=docData", "reqType=annotRead");
            LogUtil.d(refreshUrl);

            HttpURLConnection httpConn = HttpConnection.getConnectionForUrl(refreshUrl, false);
            httpConn.connect();

            String data = IOUtil.readStringFromInputStream(httpConn.getInputStream(), "UTF-8");
            httpConn.disconnect();

            LogUtil.d(data);

            // Any exception, whether from the network or from the XML parse, is logged and gives
            // null.
            return new XMLManager(data.getBytes("UTF-8"));
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }

    /**
     * Server Annotations 가져오기
     *
     */
    final void loadAnnotations() {
        // 사용자 정보가 없을 경우 실행하지 않음
        if(this.user == null) {
            return;
        }

        // annotation 작업
        try {
            // The global author value is set before the request and stays set even if the read
            // fails.
            LibConfiguration.ANNOTATION_AUTHOR = this.user.displayedName;

            String refreshUrl = this.serverUrl.replaceAll("reqType=docData", "reqType=annotRead");

            LogUtil.d(refreshUrl);

            HttpURLConnection httpConn = HttpConnection.getConnectionForUrl(refreshUrl, false);
            httpConn.connect();

            String data= IOUtil.readStringFromInputStream(httpConn.getInputStream(), "UTF-8");
            httpConn.disconnect();

            LogUtil.d(data);

            XMLManager xml = new XMLManager(data.getBytes("UTF-8"));

            // Imports without removing existing annotations first, unlike refresh; a reply without
            // an annots element is ignored.
            if (xml.getFirstElementByTagNameFromRootElement("annots") != null) {
                this.pdfView.importXFDF(xml);
            }

        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
