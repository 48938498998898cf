/*
 * Sends calendar requests for events, notices and an intro command through one shared Volley
 * queue. Each public request method builds a URL whose host comes from AppPaths.tempDirectory,
 * turns its request object into a JSON body when one is sent, and hands both to request. request
 * wraps the caller's RequestCallBack in Volley listeners and attaches an Authorization header
 * built at send time. initQueue must run before any request method, since request adds to the
 * static queue that initQueue creates. Results reach the caller as a raw JSONObject or
 * VolleyError, and showCommonVolleyError turns an error into a confirm dialog.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar;

import android.content.Context;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventGetByRangeRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventGetRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventPostRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventPutRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.IntroRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.NoticeGetByRangeRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.NoticeGetRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.NoticePostRequect;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.NoticePutRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventDeleteResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetByRangeResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetUnitResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventPostResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventPutResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.IntroResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticeDeleteResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticeGetByRangeResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticeGetResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticeGetUnitResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticePostResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticePutResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPaths;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;

public class NetworkManager
{
    /**
     * Shared by every request method and set only by initQueue; while it is still null, queue.add
     * in request throws a NullPointerException.
     */
    private static RequestQueue queue;

    private static String getUrlCommand()
    {
        // The commands endpoint is used only by requestIntro, which posts a body to it.
        String result = String.format("https://%s/kb-calendar/commands", AppPaths.tempDirectory);
        return result;
    }

    //region event
    private static String getUrlEvents()
    {
        String result = String.format("https://%s/kb-calendar/events", AppPaths.tempDirectory);
        return result;
    }

    private static String getUrlEventsItem(String id)
    {
        // The id is appended as given, so an id of abc yields the events URL followed by /abc, and
        // a null id yields the literal segment null.
        String result = getUrlEvents() + "/" + id;
        return result;
    }

    private static String getUrlEventsList(EventGetRequest req)
    {
        // The query carries only limit; list requests are sent as GET with no body.
        String result = String.format("https://%s/kb-calendar/events?limit=%d", AppPaths.tempDirectory, req.limit);
        return result;
    }

    private static String getUrlEventsList(EventGetByRangeRequest req)
    {
        // Event ranges use a by_range subpath, with limit and both datetime strings inserted
        // exactly as the caller set them.
        String result = String.format("https://%s/kb-calendar/events/by_range?limit=%d&start_datetime=%s&end_datetime=%s", AppPaths.tempDirectory, req.limit, req.start_datetime, req.end_datetime);
        return result;
    }
    //endregion

    //region notice

    private static String getUrlNotices()
    {
        String result = String.format("https://%s/kb-calendar/notices", AppPaths.tempDirectory);
        return result;
    }

    private static String getUrlNoticesItem(String id)
    {
        // Builds the single-notice URL the same way as the event one, by appending a slash and the
        // id to the notices collection URL.
        String result = getUrlNotices() + "/" + id;
        return result;
    }

    private static String getUrlNoticesList(NoticeGetRequest req)
    {
        // Only limit goes into the query for a plain notice list.
        String result = String.format("https://%s/kb-calendar/notices?limit=%d", AppPaths.tempDirectory, req.limit);
        return result;
    }

    private static String getUrlNoticesList(NoticeGetByRangeRequest req)
    {
        // Unlike the event range URL, notice ranges use the plain notices path and add the two
        // datetime parameters after limit, with no by_range subpath.
        String result = String.format("https://%s/kb-calendar/notices?limit=%d&start_datetime=%s&end_datetime=%s", AppPaths.tempDirectory, req.limit, req.start_datetime, req.end_datetime);
        return result;
    }

    //endregion

    public static void initQueue(Context context)
    {
        // Each call replaces the shared queue with a new one built from the given context; later
        // requests go to the newest queue.
        queue = Volley.newRequestQueue(context);
    }

    private static Map makeCommonHeader(Context context)
    {
        // Returns an empty map when a JSONException is thrown, because the Authorization entry is
        // put only after every JSON field is added, so the request then goes out with no
        // Authorization header.
        Map<String, String> headers = new HashMap<String, String>();
        JSONObject jobHeader = new JSONObject();
        try
        {
            // Read on every header build, so the talk id of the user current at send time is used.
            String myTalkId = FriendListManager.getInstance().getMyUser().getTalkId();

            // A connection token is made again for every request, never cached here.
            jobHeader.put("access_token", SendbirdManager.getInstance().makeConnectionToken(context));
            jobHeader.put("user_id", myTalkId);
            jobHeader.put("app_id", AppPaths.downloadDirectory);
            // NO_WRAP keeps the Base64 text on one line, since a header value must not contain
            // line breaks.
            String strRet = Base64.encodeToString(jobHeader.toString().getBytes(), Base64.NO_WRAP);
            // The final value is the word basic, a space, then the Base64 of the JSON text holding
            // access_token, user_id and app_id.
            strRet = "basic " + strRet;
            headers.put("Authorization", strRet);
        }
        catch (JSONException e)
        {
            DebugLog.dumpStackTrace();
        }
        return headers;
    }

    private static void request(String strTag, Context context, int method, String strUrl, JSONObject job, RequestCallBack callback)
    {
        // Both listeners forward straight to the one callback, so the response is delivered as a
        // raw JSONObject whatever type parameter the callback declares; a null job sends the
        // request with no body.
        final JsonObjectRequest objRequest = new JsonObjectRequest(
                method,
                strUrl,
                job,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        callback.onResponse(response);
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        callback.onErrorResponse(error);
                    }
                }){
            // Volley asks for headers when it performs the request, so makeCommonHeader reads the
            // token and user id then, not when request is called.
            @Override
            public Map getHeaders() throws AuthFailureError
            {
                return makeCommonHeader(context);
            }
        };
        // Adding to the queue only schedules the request; the callback runs later, on the main
        // thread under Volley's default delivery.
        queue.add(objRequest);
    }

    //region intro
    public static void requestIntro(Context context, RequestCallBack<IntroResponse> callback)
    {
        String strTag = "requestIntro";
        String strUrl = getUrlCommand();
        // The POST body comes from an IntroRequest whose command field is INTRO.
        JSONObject job = new IntroRequest().getJsonObject();
        request(strTag, context, Method.POST, strUrl, job, callback);
    }

    //endregion

    //region event

    //region event post
    public static void requestEventPost(Context context, EventPostRequest jobReq, RequestCallBack<EventPostResponse> callback)
    {
        String strTag = "requestEventPost";

        // Creating an event POSTs the request object's JSON to the events collection URL.
        String strUrl = getUrlEvents();
        JSONObject job = jobReq.getJsonObject();
        request(strTag, context, Method.POST, strUrl, job, callback);
    }
    //endregion

    //region event get
    public static void requestEventGet(Context context, EventGetRequest req, RequestCallBack<EventGetResponse> callback)
    {
        String strTag = "requestEventGet";
        // The EventGetRequest overload is chosen here, giving the limit-only list URL.
        String strUrl = getUrlEventsList(req);
        request(strTag, context, Method.GET, strUrl, null, callback);
    }

    public static void requestEventGetUnit(Context context, String strEventId, RequestCallBack<EventGetUnitResponse> callback)
    {
        String strTag = "requestEventGetUnit";
        // Fetches a single event by id, through the same forwarding request method used for lists.
        String strUrl = getUrlEventsItem(strEventId);
        request(strTag, context, Method.GET, strUrl, null, callback);
    }

    public static void requestEventGetByRange(Context context, EventGetByRangeRequest req, RequestCallBack<EventGetByRangeResponse> callback)
    {
        String strTag = "requestEventGetByRange";
        // The EventGetByRangeRequest overload is chosen here, giving the by_range URL with both
        // datetimes.
        String strUrl = getUrlEventsList(req);
        request(strTag, context, Method.GET, strUrl, null, callback);
    }
    //endregion

    //region event put
    public static void requestEventPut(Context context, String strEventId, EventPutRequest req, RequestCallBack<EventPutResponse> callback)
    {
        String strTag = "requestEventPut";
        // Updates address the single-event URL, and the PUT carries the full request object as its
        // body.
        String strUrl = getUrlEventsItem(strEventId);

        JSONObject job = req.getJsonObject();
        request(strTag, context, Method.PUT, strUrl, job, callback);
    }
    //endregion

    //region event delete
    public static void requestEventDelete(Context context, String strEventId, RequestCallBack<EventDeleteResponse> callback)
    {
        String strTag = "requestEventDelete";
        // Deletion sends DELETE to the single-event URL with no body.
        String strUrl = getUrlEventsItem(strEventId);

        request(strTag, context, Method.DELETE, strUrl, null, callback);
    }
    //endregion

    //endregion





    //region notice

    //region notice post
    public static void requestNoticePost(Context context, NoticePostRequect jobReq, RequestCallBack<NoticePostResponse> callback)
    {
        String strTag = "requestNoticePost";

        // Creating a notice POSTs the request object's JSON to the notices collection URL.
        String strUrl = getUrlNotices();
        JSONObject job = jobReq.getJsonObject();
        request(strTag, context, Method.POST, strUrl, job, callback);
    }
    //endregion

    //region notice get
    public static void requestNoticeGet(Context context, NoticeGetRequest req, RequestCallBack<NoticeGetResponse> callback)
    {
        String strTag = "requestNoticeGet";
        // The NoticeGetRequest overload is chosen here, giving the limit-only list URL.
        String strUrl = getUrlNoticesList(req);
        request(strTag, context, Method.GET, strUrl, null, callback);
    }

    public static void requestNoticeGetUnit(Context context, String strNoticeId, RequestCallBack<NoticeGetUnitResponse> callback)
    {
        String strTag = "requestNoticeGetUnit";
        // Fetches a single notice by id with a bodiless GET.
        String strUrl = getUrlNoticesItem(strNoticeId);
        request(strTag, context, Method.GET, strUrl, null, callback);
    }

    public static void requestNoticeGetByRange(Context context, NoticeGetByRangeRequest req, RequestCallBack<NoticeGetByRangeResponse> callback)
    {
        String strTag = "requestNoticeGetByRange";
        // The NoticeGetByRangeRequest overload is chosen here, adding both datetimes to the
        // notices URL.
        String strUrl = getUrlNoticesList(req);
        request(strTag, context, Method.GET, strUrl, null, callback);
    }
    //endregion

    //region notice put
    public static void requestNoticePut(Context context, String strNoticeId, NoticePutRequest req, RequestCallBack<NoticePutResponse> callback)
    {
        String strTag = "requestNoticePut";
        // Updates address the single-notice URL, and the PUT carries the request object as its
        // body.
        String strUrl = getUrlNoticesItem(strNoticeId);

        JSONObject job = req.getJsonObject();
        request(strTag, context, Method.PUT, strUrl, job, callback);
    }
    //endregion

    //region notice delete
    public static void requestNoticeDelete(Context context, String strNoticeId, RequestCallBack<NoticeDeleteResponse> callback)
    {
        String strTag = "requestNoticeDelete";
        // Deletion sends DELETE to the single-notice URL with no body.
        String strUrl = getUrlNoticesItem(strNoticeId);

        request(strTag, context, Method.DELETE, strUrl, null, callback);
    }
    //endregion
    //endregion

    public static void showCommonVolleyError(DialogController dialogController, VolleyError error)
    {
        // timeouts and lost connections carry no response
        String statusCode = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "";
        // The fixed text ends in a space, so a 404 response shows the text followed by 404, while
        // a missing response leaves the text with only a trailing space.
        dialogController.showConfirmMessage("네트워크 오류 " + statusCode);
    }
}
