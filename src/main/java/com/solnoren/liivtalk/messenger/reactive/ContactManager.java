/*
 * Keeps the phone's mobile contacts, a local database and SendBird friend discovery in step, then
 * turns SendBird friend change logs into local friend records. A public asyncContactList call puts
 * a ContactSyncEvent on one of two subjects. Each stream throttles the events, reads the contacts
 * changed or deleted since the sync time kept in MessengerPrefs, and applies those changes
 * locally. It then deletes and uploads friend discoveries in batches and pages through friend
 * change logs from a stored token. Each page passes through the userData subject to be written
 * locally, and the last page posts a SYNC_RESULT event on RxBus. The single shared instance holds
 * that state together with the last sync time and the change-log token in preferences.
 */
package com.solnoren.liivtalk.messenger.reactive;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import unnamed.AppUtil;
import unnamed.ChannelDatabase;
import unnamed.EventCodes;
import unnamed.FriendListManager;
import unnamed.MessengerPrefs;
import unnamed.PhoneNumberHelper;
import unnamed.RxBus;

/**
 * One process-wide instance, reached through getInstance, owns the three subjects that the sync
 * pipelines are built on. Its methods are called from those pipelines on RxJava scheduler threads
 * and from SendBird callbacks.
 */
public class ContactManager {
    /**
     * Application context from CommonApplication, used for every content resolver, preference and
     * database call. The context carried in each event is kept apart and is used only to show or
     * hide progress UI.
     */
    Context mContext;

    /**
     * Result of one contact scan: the entries to remove on the server, the contacts to upload, the
     * sync time to store once the remote work finishes, and the callback id to report the result
     * under.
     */
    public class ContactLiveData {
        /**
         * Taken from System.currentTimeMillis at the start of combineContactLists, before any
         * remote call. A contact edited while the sync runs gets a later timestamp and is picked
         * up by the next scan.
         */
        final long nextContactSyncTime;

        final Context context;
        final String callbackId;

        /**
         * Mutable list: combineContactLists may remove entries from it in place before it is
         * stored here.
         */
        List<ContactModel> updatedData;
        /**
         * Values returned by getDeletePhoneList, which are compared there with AppUtil.toHexString
         * of a formatted number, so they are not raw contact ids.
         */
        List<String> deletedData;

        ContactLiveData(@NonNull Context context,@NonNull List<String> deletedData,List<ContactModel> updatedData, long nextContactSyncTime, String callbackId) {
            this.context = context;
            this.deletedData = deletedData;
            this.updatedData = updatedData;
            this.nextContactSyncTime = nextContactSyncTime;
            this.callbackId = callbackId;
        }

        /**
         * A null in either list counts as empty, the same as both lists being empty. Example:
         * deleted [] and updated [one contact] gives false, so the sync goes on.
         */
        boolean isEmpty() {
            if(deletedData == null || updatedData == null){
                return true;
            }else if (deletedData.isEmpty() && updatedData.isEmpty()) {
                return true;
            }
            return false;
        }
    }

    /**
     * One sync request. isObserver routes it to autoSyncData rather than syncData, turns on the
     * already-stored filter in combineContactLists, and keeps shouldAsyncContactList from hiding a
     * progress bar.
     */
    public class ContactSyncEvent{
        final boolean isObserver;
        public final Context context;
        /**
         * Milliseconds that the combined contact result is delayed before the local update and
         * remote steps run.
         */
        public final long delay;
        public final String callbackId;
        /**
         * When true, the sync runs even with the preference policy off, and logSyncEvent shows a
         * progress bar if the context is a CommonActivity.
         */
        public final boolean force;
        ContactSyncEvent(Context context, long delay, String callbackId, boolean force, boolean isObserver){
            this.context = context;
            this.delay = delay;
            this.callbackId = callbackId;
            this.force = force;
            this.isObserver = isObserver;
        }
    }

    /**
     * Payload of the SYNC_RESULT event on RxBus. success is false whenever a SendBird call
     * reported an error. update is true when friends changed or the fetch followed a discovery
     * upload or delete.
     */
    public class ContactSyncResult{
        public final boolean success;
        public final boolean update;
        public final String callbackId;
        ContactSyncResult(String callbackId, boolean success, boolean update){
            this.callbackId = callbackId;
            this.success = success;
            this.update = update;
        }
    }

    /**
     * One page of SendBird friend change logs. It is passed through the userData subject so that
     * the database work runs on the io scheduler and not on the SendBird callback thread.
     */
    public class UserInfo{
        /**
         * Saved to preferences once the page is processed, so the next fetch continues from this
         * page.
         */
        final String nextToken;
        final List<User> updateList;
        final List<String> deleteList;
        /**
         * Only a page with hasMore false clears the friend caches and posts the sync result.
         */
        final boolean hasMore;
        /**
         * True when the change-log fetch was started after a discovery delete or upload; it forces
         * update=true in the posted result.
         */
        final boolean update;
        final String callbackId;

        public UserInfo(final List<User> updateList, final List<String> deleteList, boolean hasMore, String nextToken, boolean update, String callbackId){
            this.updateList = updateList;
            this.deleteList = deleteList;
            this.hasMore = hasMore;
            this.nextToken = nextToken;
            this.update = update;
            this.callbackId = callbackId;
        }
    }

    /**
     * Pages of friend change logs. observeOn(io) hands them to one worker in order of emission, so
     * pages are written one at a time in the order they arrived.
     */
    final PublishSubject<UserInfo> userData = PublishSubject.create();
    /**
     * Manual sync requests, throttled to one per second.
     */
    final PublishSubject<ContactSyncEvent> syncData = PublishSubject.create();
    /**
     * Requests from contact observers (isObserver true), throttled to one per minute.
     */
    final PublishSubject<ContactSyncEvent> autoSyncData = PublishSubject.create();

    /**
     * Batch size for SendBird delete and upload calls. It is also the number of updated contacts
     * above which findContacts gets null in place of an id list.
     */
    final int FRIEND_MAX_SIZE = 1000;
    /**
     * Milliseconds to wait after the last discovery upload or delete before friend change logs are
     * fetched.
     */
    final long FETCH_CHANGELOGS_WAIT_TIME = 1500;

    /**
     * All subscriptions are made once here. The instance is built before getInstance returns, so
     * no event can be pushed before its subscriber exists.
     */
    private ContactManager() {
        mContext = CommonApplication.getAppContext();

        // An error that reaches this subscribe ends the userData subscription for the life of the
        // singleton, because RxJava ends a stream on its first error.
        userData.observeOn(Schedulers.io())
                .subscribe(new UpdateLocalFriendConsumer(this), Timber::d);

        // Manual stream. throttleFirst takes the first event and drops any others that come within
        // one second of it. flatMap turns each accepted event into its own sync observable, which
        // createContactSyncObservable ends with empty on error so this subscription stays alive.
        syncData.filter(new IsSyncEventValidPredicate(this))
                .throttleFirst(1, TimeUnit.SECONDS) // Observable 이 배출하는 데이터를 원하는 간격으로 필터링
                .doOnNext(LogSyncEventConsumer.INSTANCE)
                .flatMap(new CreateContactSyncObservableFunction(this))
                .doOnNext(LogLiveDataConsumer.INSTANCE)
                .observeOn(Schedulers.io())
                .subscribe(new ContactLiveDataConsumer(this), throwable -> Timber.d((Throwable) throwable));

        // Observer stream: the same shape without the progress logging stages, and a one-minute
        // window. Example: events at 0 s, 20 s and 70 s run at 0 s and 70 s, and the 20 s event is
        // dropped.
        autoSyncData.filter(new LiveSyncEventPredicate(this))
                .throttleFirst(1, TimeUnit.MINUTES) // Observable 이 배출하는 데이터를 원하는 간격으로 필터링
                .flatMap(new CreateContactSyncObservableFunction(this))
                .observeOn(Schedulers.io())
                .subscribe(new ContactLiveDataSyncedConsumer(this), throwable -> Timber.d((Throwable) throwable));
    }

    /**
     * Builds the sync observable for one event. getDeletedContactList and getUpdateContactList
     * fill their lists as soon as they are called, on the thread running flatMap, and return
     * Observable.just of the finished list, so subscribeOn moves only the emission. After the
     * delay the stages apply local changes, decide whether remote work follows, and clear the
     * contacts cache.
     */
    private Observable<ContactLiveData> asyncContactList(ContactSyncEvent contactSyncEvent) {
        // Last sync time in milliseconds. Zero or less means no sync has been recorded yet.
        long lastSyncTime = MessengerPrefs.getInstance().getLongD(mContext);
        Timber.d("CONTACT asyncContactList called: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(lastSyncTime));

        return Observable.zip(getDeletedContactList(lastSyncTime).subscribeOn(Schedulers.io()),
                getUpdateContactList(lastSyncTime).subscribeOn(Schedulers.io()),
                new CombineContactListsFunction(this, contactSyncEvent)).delay(contactSyncEvent.delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .doOnNext(new AsyncContactListConsumer(this))
                .filter(new ShouldAsyncContactListPredicate(this, contactSyncEvent))
                .doOnNext(CompleteAsyncContactListConsumer.INSTANCE);
    }

    /**
     * Queries the mobile phone rows of contacts updated after timestamp, sorted by display name. A
     * contact with several mobile numbers gives several rows, and timestamp 0 returns every mobile
     * row. The caller must close the cursor.
     */
    private Cursor contact(long timestamp) {
        Uri contactsUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        String[] projection =
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                        ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                };

        // The timestamp is bound as a parameter; the HAS_PHONE_NUMBER and TYPE_MOBILE tests are
        // written into the clause.
        String where = ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP + " > ? AND " +
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1 AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        String[] whereParameters = new String[]{timestamp + ""};
        String orderBy = ContactsContract.PhoneLookup.DISPLAY_NAME + " COLLATE LOCALIZED ASC";

        ContentResolver cr = mContext.getContentResolver();
        return cr.query(contactsUri, projection, where, whereParameters, orderBy);
    }

    /**
     * The delete stage for remote friend discoveries. It observes on io and passes the manager and
     * contactData to the next, error and completion handlers; the token goes only to the
     * completion handler, which is where a fetch or upload can follow.
     */
    private void deleteFriendDiscovers(String token, final ContactLiveData contactData) {
        Observable.create(new SubscribeDeleteFriendDiscoversSource(this, contactData)).observeOn(Schedulers.io())
                .subscribe(new DeleteFriendDiscoverListConsumer(this, contactData), new DeleteFriendDiscoversErrorConsumer(this, contactData),
                new DeleteFriendDiscoversRunAction(this, contactData, token));
    }

    /**
     * Queries contacts deleted after timestamp, newest first. The caller must close the cursor.
     */
    private Cursor deletedContact(long timestamp) {
        Uri contactsUri = ContactsContract.DeletedContacts.CONTENT_URI;

        String[] projection =
                new String[]{
                        ContactsContract.DeletedContacts.CONTACT_ID,
                        ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP

                };

        String where = ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP + " > ?";
        String[] whereParameters = new String[]{timestamp + ""};
        String orderBy = ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP + " desc";

        ContentResolver cr = mContext.getContentResolver();
        return cr.query(contactsUri, projection, where, whereParameters, orderBy);
    }

    /**
     * Starts paging friend change logs from token. The handler carries callbackId and the update
     * flag into every page, and onFetchFriendsList requests the following pages.
     */
    private void fetchFriendsList(String token, boolean update, String callbackId) {
        Timber.d("CONTACT fetchFriendsList called : token " + token);

        SendBird.getFriendChangeLogsByToken(token, new FetchFriendsListHandler(this, callbackId, update));
    }

    /**
     * Returns the ids of contacts deleted since lastSyncTime. The list is already complete when
     * the Observable is built.
     */
    private Observable<List<String>> getDeletedContactList(long lastSyncTime) {
        //초기 진입시
        List<String> lists = new ArrayList<>();

        // On the first sync nothing is looked up, because getUpdateContactList with the same
        // timestamp of 0 or less returns every mobile contact anyway.
        if(lastSyncTime <= 0){
            return Observable.just(lists);
        }

        Cursor cursor = deletedContact(lastSyncTime);
        int total = cursor.getCount();
        Timber.d("CONTACT : Deleted count " + total);
        // The moveToFirst guard covers an empty cursor; the cursor is closed in either case.
        if (total > 0 && cursor.moveToFirst()) {
            do {
                long timestamp = cursor.getLong(cursor.getColumnIndex(ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP));
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.DeletedContacts.CONTACT_ID));

                Timber.d("CONTACT : " + id + " " + timestamp);
                Timber.d("CONTACT : " + id + " cur " + lastSyncTime + " - " + (timestamp - lastSyncTime));

                lists.add(id);
            } while (cursor.moveToNext());

        }
        if (!cursor.isClosed()) {
            cursor.close();
        }

        return Observable.just(lists);
    }

    /**
     * Holder idiom: the JVM builds LazyHolder.INSTANCE on the first call, once, under class
     * initialisation locking.
     */
    public static ContactManager getInstance() {
        return ContactManager.LazyHolder.INSTANCE;
    }

    /**
     * Builds one ContactModel per contact id from the mobile rows changed since lastSyncTime.
     * NORMALIZED_NUMBER is used when present and NUMBER otherwise. Rows whose number
     * formatNationalNumber turns into null are skipped, and for each id the first row that formats
     * wins, in display-name order.
     */
    private Observable<List<ContactModel>> getUpdateContactList(long lastSyncTime) {
        List<ContactModel> updateContacts = new ArrayList<>();

        Cursor cursor = contact(lastSyncTime);
        Timber.d("CONTACT : update count " + cursor.getCount());
        String nationalNumber = "";
        String id = "";
        String name = "";
        String phoneNumber = "";
        // Contact ids already added. Example: contact 42 with two formattable mobile numbers adds
        // only the first row and logs the second as multi.
        Set<String> tmpSet = new HashSet<>();
        if (cursor.moveToFirst()) {

            do {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                nationalNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));

                // NORMALIZED_NUMBER can be empty, for example when the provider has not normalised
                // the number, so the raw NUMBER is tried instead.
                if (TextUtils.isEmpty(nationalNumber)) {
                    nationalNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    Timber.d("CONTACT : NUMBER " + nationalNumber);
                }

                phoneNumber = PhoneNumberHelper.getInstance().formatNationalNumber(nationalNumber);
                // A row that fails to format does not mark its id, so a later row of the same
                // contact can still be added.
                if (phoneNumber != null) {
                    if (!tmpSet.contains(id)) {
                        Timber.d("CONTACT : " + id + " " + name + " " + phoneNumber);

                        ContactModel newItem = new ContactModel();
                        newItem.setName(name);
                        newItem.setPhoneNumber(phoneNumber);
                        newItem.setContactId(id);

                        updateContacts.add(newItem);
                        tmpSet.add(id);
                    } else {
                        Timber.d("CONTACT multi : " + id + " " + name + " " + phoneNumber);
                    }
                }
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }

        return Observable.just(updateContacts);
    }

    /**
     * The upload stage, taken directly or after deletions. Unlike deleteFriendDiscovers it has no
     * observeOn, so its handlers run on whatever thread the source emits from.
     */
    private void uploadFriendDiscovers(String token, final ContactLiveData contactData) {
        //전화번호부 수정의 경우
        Observable.create(new SubscribeUploadFriendDiscoversSource(this, contactData)).subscribe(new UploadFriendDiscoverListConsumer(this),
                new UploadFriendDiscoversErrorConsumer(this, contactData),
                new UploadFriendDiscoversRunAction(this, contactData, token));
    }

    /**
     * Public entry point. It returns at once, without a result event, unless force is set or the
     * notification policy preference is on. Example: force=false and policy off posts nothing at
     * all.
     */
    public void asyncContactList(Context context, long delay, String callbackId, boolean force, boolean isObserver){
        boolean auto_sync_policy = MessengerPrefs.getInstance().isNotiPolicy(mContext);
        Timber.d("CONTACT asyncContactList auto sync check : " + auto_sync_policy);
        if (!force && !auto_sync_policy) {
            Timber.d("CONTACT asyncContactList not execute ");
            return;
        }

        // The two subjects differ in throttle window and in the stages that follow, so isObserver
        // decides both.
        if(isObserver){
            autoSyncData.onNext(new ContactSyncEvent(context, delay, callbackId, force, isObserver));
        }else{
            syncData.onNext(new ContactSyncEvent(context, delay, callbackId, force, isObserver));
        }
    }

    /**
     * Overload with no callback id; result events for these syncs carry a null callbackId.
     */
    public void asyncContactList(Context context, long delay, boolean force, boolean isObserver){

        Timber.d("asyncContactList count " + syncData.hasObservers());
        asyncContactList(context, delay,  null, force, isObserver);
    }

    /**
     * Looks up the raw contacts of a contact id and reads the account name and type of the first
     * row. Exceptions during the query are logged, not rethrown.
     */
    public void getContactAccount(Long rawContactId, ContentResolver contentResolver) {
    Cursor mContactAccountCursor = null;

    try {
        mContactAccountCursor = contentResolver.query(
                ContactsContract.RawContacts.CONTENT_URI,
                new String[] { ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE },
                ContactsContract.RawContacts.CONTACT_ID + "=?",
                new String[] { String.valueOf(rawContactId) },
                null);
        if (mContactAccountCursor != null && mContactAccountCursor.getCount() > 0) {
            mContactAccountCursor.moveToFirst();
            mContactAccountCursor.getString(mContactAccountCursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME));
            mContactAccountCursor.getString(mContactAccountCursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)); mContactAccountCursor.close();
        }
    } catch(Exception e) {
        Timber.e(e.getMessage());
    } finally {
        mContactAccountCursor.close();
    } }

    /**
     * Public paging of friend change logs from token with no callback id. Each page goes through
     * userData, the same as pages fetched during a sync.
     */
    public void getFriendChangeLogs(String token){
        Timber.d("CONTACT getFriendChangeLogs called : token " + token);
        getFriendChangeLogs(token, null);
    }

    /**
     * onFriendChangeLogs continues the paging with the next token while hasMore is true.
     */
    void getFriendChangeLogs(String token, String callbackId) {
        SendBird.getFriendChangeLogsByToken(token, new FriendChangeLogsHandler(this, callbackId));
    }

    /**
     * True when contact contactId still has a mobile number that formats to targetNumber.
     * targetNumber must not be null.
     */
    boolean isExistContact(String contactId, String targetNumber){

        // The query is limited to mobile rows of this contact. The loop stops at the first row
        // whose formatted number equals targetNumber, and a contact with no such rows returns
        // false.
        boolean exist = false;
        String phoneNumber = "";
        String nationalNumber = "";
        String[] projection =
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                };

        String selectionClause = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? " + "AND " + ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1 " + "AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        String[] selectionArgs = {contactId};

        Cursor cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selectionClause, selectionArgs, null);

        try {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    nationalNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));

                    if (TextUtils.isEmpty(nationalNumber)) {
                        nationalNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }

                    phoneNumber = PhoneNumberHelper.getInstance().formatNationalNumber(nationalNumber);
                    if (targetNumber.equals(phoneNumber)) {
                        Timber.d("CONTACT : Exist NUMBER " + phoneNumber);
                        exist = true;
                        break;
                    }else{
                        Timber.d("Contact isExistContact ( " + contactId + " ) : " + phoneNumber);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

        return exist;
    }

    /**
     * Runs the duplicate-user check from updataLocalFriend against fixed sample values and only
     * logs the contacts that check would detach.
     */
    public void testDuplicateUser() {

        String phoneSha = "cc9c9c5efaf9e17ce13d374426001b7967bd1855a01997727fc8b45fabb095fa";

        String userId = "612a898158142e128d31744791dc9416864fb83adb59ba9d148a88257c86c690";

        // A row matches when phoneNumberSha equals the key, or when userId equals the id and is
        // neither empty nor NULL.
        int count = ChannelDatabase.getInstance().countRows(mContext, "KBUser", String.format("%s = '%s' OR (%s = '%s' AND %s != '' AND  %s IS NOT NULL)",
                "phoneNumberSha", phoneSha,
                "userId", userId,
                "userId",
                "userId"));

        // Two or more matching rows mean the same user is tied to more than one KBUser row.
        if (count >= 2) {
            List<ContactModel> emps = ChannelDatabase.getInstance().getContactModels(mContext, userId);
            for (ContactModel emp : emps) {
                if (!phoneSha.equals(emp.getPhoneNumberSha())) {
                    if(isExistContact(emp.getContactId(), emp.getPhoneNumber())) {
                        Timber.d("CONTACT : 친구 -> 주소록으로  이동 userModel phoneSha ( " + phoneSha + " ) contactId " + emp.getContactId());
                    }
                }
            }
        }
    }

    /**
     * Reads every mobile contact (timestamp 0) and logs each formatted number. The id set only
     * removes duplicates within this scan.
     */
    public void testGetContactList() {

        String nationalNumber = "";
        String id = "";
        String name = "";
        String phoneNumber = "";
        Cursor cursor = contact(0);
        int total = cursor.getCount();
        Timber.d("CONTACT : count " + total);

        //전화번호부 전체가져오기.
        Set<String> tmpSet = new HashSet<>();

            if (cursor.moveToFirst()) {
                do {
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                    nationalNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                    Timber.d("CONTACT : nationalNumber contact " + nationalNumber);
                    if (TextUtils.isEmpty(nationalNumber)) {
                        nationalNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        Timber.d("CONTACT : NUMBER " + nationalNumber);
                    }

                    phoneNumber = PhoneNumberHelper.getInstance().formatNationalNumber(nationalNumber);
                    Timber.d("CONTACT : " + id + " " + name);
                    if (phoneNumber != null) {

                        Timber.d("CONTACT : " + id + " " + name + " " + phoneNumber);

                        if (!tmpSet.contains(id)) {
                            tmpSet.add(id);
                        }
                    }
                } while (cursor.moveToNext());
            }


        if(!cursor.isClosed()){
            cursor.close();
        }
    }

    /**
     * Returns the stored values for contactId that no longer match any current mobile number of
     * that contact. Example: stored hex(A) and hex(B), phone now holds A, result [hex(B)]. For a
     * deleted contact the query finds no rows, so every stored value is returned.
     */
    List<String> getDeletePhoneList(String contactId){
        List<String> dbDelete = new ArrayList<>();
        List<String> dbDeleteHex = ChannelDatabase.getInstance().getDepartmentIds(mContext, contactId);
        // With nothing stored there is nothing to compare, so the provider query is skipped.
        if(dbDeleteHex.isEmpty()){
            return dbDelete;
        }
        String nationalNumber = "";
        String phoneNumber = "";
        String[] projection =
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                };

        String selectionClause = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? " + "AND " + ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1 " + "AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        String[] selectionArgs = {contactId};

        Cursor cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selectionClause, selectionArgs, null);
        int total = cursor.getCount();

        try {
            if (total > 0 && cursor.moveToFirst()) {
                do {
                    nationalNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));

                    if (TextUtils.isEmpty(nationalNumber)) {
                        nationalNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        Timber.d("CONTACT : NUMBER " + nationalNumber);
                    }

                    phoneNumber = PhoneNumberHelper.getInstance().formatNationalNumber(nationalNumber);
                    // Stored values are matched against the hex form of the formatted number, the
                    // same form that uploads use as map keys.
                    if (phoneNumber != null) {
                        String phoneNumberHex = AppUtil.toHexString(phoneNumber);
                        if (dbDeleteHex.contains(phoneNumberHex)) {
                            // remove(Object) drops only one occurrence, so a value stored twice
                            // while matching once still leaves one copy to delete.
                            dbDeleteHex.remove(phoneNumberHex);
                            Timber.d("CONTACT : Deleted ignore contact " + phoneNumber);
                        }
                    }
                    Timber.d("Contact getContactIdList ( " + contactId + " ) : " + phoneNumber);
                } while (cursor.moveToNext());
            }

            if(!dbDeleteHex.isEmpty()){
                dbDelete.addAll(dbDeleteHex);
            }
        } finally {
            cursor.close();
        }

        return dbDelete;
    }

    /**
     * Lists contacts deleted since the last sync, computes each one's stale values only to log
     * them, then calls markTimestampB.
     */
    public void testGetDeletedContactList() {
        long lastSyncTime = MessengerPrefs.getInstance().getLongD(mContext);

        Cursor cursor = deletedContact(lastSyncTime);
        int total = cursor.getCount();
        Timber.d("CONTACT : count " + total);

        if(total > 0) {

                Timber.d("CONTACT : Deleted count " + total);
                if (cursor.moveToFirst()) {
                    do {
                        long timestamp = cursor.getLong(cursor.getColumnIndex(ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP));
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.DeletedContacts.CONTACT_ID));

                        getDeletePhoneList(id);

                        Timber.d("CONTACT : deleted" + id + " " + timestamp);
                    } while (cursor.moveToNext());


            }

        }
        if(!cursor.isClosed()){
            cursor.close();
        }

        MessengerPrefs.getInstance().markTimestampB(mContext);
    }

    /**
     * First reads the account of every mobile contact. It then inserts 1982 contacts one batch at
     * a time, each made of a raw contact, a structured name and mobile phone data.
     */
    public void testWriteBulkContact(Context context) {

        //테스트 코드
        String[] projection =
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                };

        String selectionClause = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1 " + "AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;

        Cursor cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selectionClause, null, null);
        try {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                    long id = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    getContactAccount(id, mContext.getContentResolver());
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

        int i = 0;
        // i advances only after a batch succeeds, and the first failing batch ends the loop.
        while (i < 1982) {
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();

            ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, "vnd.sec.contact.phone")
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, "vnd.sec.contact.phone")
                    .build());
            // Back reference 0 fills RAW_CONTACT_ID from the result of the first operation in the
            // same batch.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "호" + i)
                    .build());

            // %04d pads the counter. Example: i=5 gives 01077770005.
            String phoneNumber = String.format("0107777%04d", i);
            ContentProviderOperation.Builder phoneBuilder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            ops.add(phoneBuilder.build());
            phoneBuilder.withYieldAllowed(true);
            ops.add(phoneBuilder.build());

            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
                i++;
            } catch (Exception e) {
                Timber.e("Exception encountered while inserting contact: " + e);
                break;
            }
        }
    }

    // Quotes a value for use inside a single-quoted SQL literal.
    private static String escapeSql(String value) {
        // Doubles each quote. Example: O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Applies one page of change logs. Updated users are matched to local rows by phone hash and
     * then by user id, and are inserted or refreshed. Deleted ids get their talkId cleared. The
     * results are saved, the friend cache is updated and the page token is stored, and on the last
     * page a result is posted.
     */
    void updataLocalFriend(UserInfo userInfo) {
        ChannelDatabase db = ChannelDatabase.getInstance();
        ArrayList<UserModel> changeList = new ArrayList<>();
        List<UserModel> updateList = new ArrayList<>();
        List<UserModel> removeList = new ArrayList<>();

        // The current user's id. An empty value turns off the self check below.
        String userId = FriendListManager.getInstance().getMyTalkId();

        if (userInfo.updateList != null) {
            for (int i = 0; i < userInfo.updateList.size(); i++) {
                User item = userInfo.updateList.get(i);

                // The current user can appear in their own change logs. That friend entry is
                // deleted on SendBird and the local row removed, and the loop moves on without
                // adding it anywhere.
                if (!TextUtils.isEmpty(userId) && userId.equals(item.getUserId())) {
                    SendBird.deleteFriend(item.getUserId(), null);
                    //자신의 아이디와 같으면 삭제
                    ChannelDatabase.getInstance().deleteByKeyIfPresent(mContext, item.getUserId());
                    continue;

                }

                // Duplicate handling: when two or more rows point at this user, every contact row
                // with a different hash whose number still exists on the phone has its field
                // cleared. The user's row is then deleted, so the lookups below rebuild it.
                if (!TextUtils.isEmpty(item.getFriendDiscoveryKey())) {
                    int count = db.countRows(mContext, "KBUser", String.format("%s = '%s' OR (%s = '%s' AND %s != '' AND  %s IS NOT NULL)", "phoneNumberSha", escapeSql(item.getFriendDiscoveryKey()),
                            "userId", escapeSql(item.getUserId()),
                            "userId",
                            "userId"));

                    if (count >= 2) {
                        List<ContactModel> emps = ChannelDatabase.getInstance().getContactModels(mContext, item.getUserId());
                        for (ContactModel emp : emps) {
                            if (!item.getFriendDiscoveryKey().equals(emp.getPhoneNumberSha())) {
                                if(isExistContact(emp.getContactId(), emp.getPhoneNumber())) {
                                    Timber.d("친구 관계를 끊음 userModel phoneSha ( " + item.getFriendDiscoveryKey() + " ) contactId " + emp.getContactId());
                                    ChannelDatabase.getInstance().clearFieldByKey(mContext, emp.getContactId(), emp.getPhoneNumber());
                                }
                            }
                        }
                        //친구 정보 삭제
                        db.deleteByKeyIfPresent(mContext, item.getUserId());
                    }
                }

                // Matches by phone hash first, because the userId row may have just been deleted
                // above.
                UserModel user = null;
                if (!TextUtils.isEmpty(item.getFriendDiscoveryKey())) {
                    user = db.getUser(mContext, "phoneNumberSha", item.getFriendDiscoveryKey());
                }


                Timber.d("수정된 사용자 userModel phoneSha ( " + item.getFriendDiscoveryKey() + " ) userid " + item.getUserId());

                //연관된 사용자 처리
                if (user == null) {
                    user = db.getUser(mContext, "userId", item.getUserId());
                    // A new user is written by saveUser and goes only into updateList, not
                    // changeList, so saveFriendList does not write it a second time; continue
                    // skips setUser.
                    if (user == null) {
                        //다른 사용자는 추가한다.
                        user = new UserModel(item);
                        db.saveUser(mContext, user);
                        updateList.add(user);
                        continue;
                    } else {
                        Timber.d("user ( " + item.getNickname() + " )");
                    }
                } else {
                    Timber.d("user exist ( " + item.getNickname() + " )");
                }
                // An existing row is refreshed in place and saved in bulk with the rest of
                // changeList.
                user.setUser(item);
                changeList.add(user);
                updateList.add(user);
            }
        }
        if (userInfo.deleteList != null) {
            for (int i = 0; i < userInfo.deleteList.size(); i++) {
                String item = userInfo.deleteList.get(i);

                UserModel user = db.getUser(mContext, "userId", item);
                if (user != null) {
                    Timber.d("user ( " + user.getName() + ", " + user.getNickName() + " )");
                    // A deleted friend's row is kept but its talkId is blanked, and the user is
                    // also removed from the FriendListManager cache.
                    user.setTalkId("");
                    changeList.add(user);
                    removeList.add(user);
                }
            }
        }

        if (changeList.size() > 0) {
            db.saveFriendList(mContext, changeList);
        }
        if (updateList.size() > 0) {
            FriendListManager.getInstance().putUsers(mContext, updateList);
        }
        if (removeList.size() > 0) {
            FriendListManager.getInstance().removeUsers(mContext, removeList);
        }

        // Stored for every page, so an interrupted paging run resumes after the last page that was
        // processed.
        MessengerPrefs.getInstance().setStringH(mContext, userInfo.nextToken);

        //callback 은 마지막 전송만 한다.
        if (!userInfo.hasMore) {
            boolean refresh = false;
            if (changeList.size() > 0 || updateList.size() > 0 || removeList.size() > 0) {
                refresh = true;
            }

            //친구 변경된 경우 refresh true
            if (refresh) {
                FriendListManager.getInstance().clearFriendsAndContacts();
            }
            // Example: a sync that uploaded discoveries (update true) but got no friend changes
            // still reports update=true.
            sendSyncEvent(userInfo.callbackId, true, false || refresh || userInfo.update);
        }
    }

    /**
     * Applies a contact scan to the local database. Entries for deleted or changed numbers are
     * reduced to those getEmployeeIdsWithoutTag returns and deleted by key. Updated contacts are
     * then written in one call.
     */
    void updateLocalContact(ContactLiveData contactData) {
        //삭제된 정보 처리
        if (contactData.deletedData.size() > 0) {
            List<String> dbDelete = new ArrayList<>();
            for (String item : contactData.deletedData) {
                // Each value is wrapped in single quotes for an SQL IN list. Example: [a, b] joins
                // to 'a','b'.
                dbDelete.add("'" + item + "'");
            }
            if (dbDelete.size() > 0) {
                String ids = Joiner.on(",").join(dbDelete);

                dbDelete.clear();
                // Only the values this lookup returns are deleted; any others in deletedData stay
                // in the local database.
                for (String item : ChannelDatabase.getInstance().getEmployeeIdsWithoutTag(mContext, ids)) {
                    dbDelete.add("'" + item + "'");
                }
                if (dbDelete.size() > 0) {
                    String untaggedIds = Joiner.on(",").join(dbDelete);
                    ChannelDatabase.getInstance().deleteByKey2(mContext, untaggedIds);
                }
            }
        }

        //수정된 경우
        if (contactData.updatedData.size() > 0) {
            ChannelDatabase.getInstance().updateContactList(mContext, contactData.updatedData);
        }
    }

    /**
     * Reports a sync outcome. The sync time is recorded only on success, and the event is posted
     * either way so listeners always hear back.
     */
    void sendSyncEvent(String callbackId, boolean success, boolean update) {
        Timber.d("CONTACT: sendEvent s : " + success + " u : " + update);

        if(success) {
            //전화번호부가 동기화 현재 시간 저장.
            MessengerPrefs.getInstance().markSyncTime(mContext);
        }

        RxBus.getInstance().post(new Event<>(EventCodes.ContactEvents.SYNC_RESULT, new ContactSyncResult(callbackId, success, update)));
    }

    // Steps of the streams above, one for each helper class of this package that runs them.

    static void handleSyncEvent(ContactSyncEvent contactSyncEvent, ContactSyncEvent contactData) {
        Timber.d("showProgressBar ");
        ((CommonActivity) contactSyncEvent.context).showProgressBar(false);

    }

    /**
     * Shows the progress bar only for forced requests whose context is a CommonActivity, switching
     * to the main thread because the stream runs elsewhere.
     */
    static void logSyncEvent(ContactSyncEvent contactSyncEvent) {
        Timber.d( "CONTACT asyncContactList execute run " + contactSyncEvent.force);
        if(contactSyncEvent.force && contactSyncEvent.context instanceof CommonActivity) {
            Timber.d("showProgressBar call");
            Observable.just(contactSyncEvent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HandleSyncEventConsumer(contactSyncEvent));
        }

    }

    /**
     * The same rule as the public entry point, applied again to the event itself. Example:
     * force=false with policy on passes; force=false with policy off is dropped.
     */
    boolean shouldHandleSyncEvent(ContactSyncEvent contactSyncEvent) {
        boolean auto_sync_policy = MessengerPrefs.getInstance().isNotiPolicy(mContext);

        if (!contactSyncEvent.force && !auto_sync_policy) {
            Timber.d("CONTACT asyncContactList not execute ");
            return false;
        }

        Timber.d("CONTACT asyncContactList execute ");
        return true;

    }

    /**
     * Hides the progress bar on the main thread; logLiveData schedules this only for a
     * CommonActivity context, and the second parameter is not read.
     */
    static void handleLiveDataPair(ContactLiveData contactData, ContactLiveData savedLiveData) {
        Timber.d("showProgressBar -> hideProgressBar");
        ((CommonActivity) contactData.context).hideProgressBar();

    }

    /**
     * Schedules the hide on the main thread when the scan's context is a CommonActivity and does
     * nothing otherwise.
     */
    static void logLiveData(ContactLiveData contactData) {
        Timber.d("showProgressBar -> hideProgressBar call");
        if(contactData.context instanceof CommonActivity){
            Observable.just(contactData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HandleLiveDataPairConsumer(contactData));
        }

    }

    /**
     * Deletes first when there is anything to delete. onDeleteFriendDiscoversRun, which takes the
     * same data and token, starts the upload afterwards if updates remain, so the upload is never
     * started here as well.
     */
    void onContactLiveData(ContactLiveData contactData) {
        String token = MessengerPrefs.getInstance().getStringH(mContext);

        if (contactData.deletedData.size() > 0) {
            deleteFriendDiscovers(token, contactData);
        } else if (contactData.updatedData.size() > 0) {
            uploadFriendDiscovers(token, contactData);
        }

    }

    /**
     * The same force-or-policy rule for events on the observer stream.
     */
    boolean shouldHandleLiveSyncEvent(ContactSyncEvent contactSyncEvent) {
        boolean auto_sync_policy = MessengerPrefs.getInstance().isNotiPolicy(mContext);

        if (!contactSyncEvent.force && !auto_sync_policy) {
            Timber.d("CONTACT asyncContactList not execute ");
            return false;
        }

        Timber.d( "CONTACT asyncContactList execute ");
        return true;

    }

    /**
     * The same branch as onContactLiveData, used for scans that came from the observer stream.
     */
    void onContactLiveDataSynced(ContactLiveData contactData) {
        String token = MessengerPrefs.getInstance().getStringH(mContext);
        if (contactData.deletedData.size() > 0) {
            deleteFriendDiscovers(token, contactData);
        } else if (contactData.updatedData.size() > 0) {
            uploadFriendDiscovers(token, contactData);
        }

    }

    /**
     * Builds the scan result. For each deleted contact id, the stored values no longer matched by
     * a mobile number are collected. For observer events, updates already stored are dropped. For
     * each remaining update, stale values are collected too, so a changed number removes the old
     * entry.
     */
    ContactLiveData combineContactLists(ContactSyncEvent contactSyncEvent, List<String> deletedList, List<ContactModel> updateList) {
        List<String> deletedData = new ArrayList<>();
        // Contact ids already checked, so an id in both lists, or repeated, calls
        // getDeletePhoneList only once.
        Set<String> deletedContactTag = new HashSet<>();
        long nextContactSyncTime = System.currentTimeMillis();

        if (!deletedList.isEmpty()) {
            Timber.d("CONTACT : Deleted callback count " + deletedList.size());
            for (String phoneContactId : deletedList) {
                if (!deletedContactTag.contains(phoneContactId)) {
                    deletedContactTag.add(phoneContactId);
                    deletedData.addAll(getDeletePhoneList(phoneContactId));
                }
            }

            Timber.d("CONTACT : Deleted callback calc count " + deletedData.size());
        }

        if (!updateList.isEmpty()) {
            // Only observer syncs drop contacts already stored; manual syncs upload every changed
            // contact again.
            if (contactSyncEvent.isObserver) {
                Timber.d("getContactList isObserver start");
                List<String> allIds = new ArrayList<>();
                for (ContactModel item : updateList) {
                    allIds.add("'" + item.getContactId() + "'");
                }

                if (allIds.size() > 0) {
                    String ids = Joiner.on(",").join(allIds);
                    // Above FRIEND_MAX_SIZE updates, null is passed in place of the id list.
                    // Example: 1200 updates passes null; 300 passes the quoted ids. Matching uses
                    // HashSet, so it depends on ContactModel's equals and hashCode.
                    Set<ContactModel> dbContactModels = new HashSet<>(ChannelDatabase.getInstance().findContacts(mContext, updateList.size() > FRIEND_MAX_SIZE ? null : ids));

                    // Removal goes through the Iterator so the list can shrink while it is walked;
                    // a for-each loop would throw ConcurrentModificationException.
                    for (Iterator<ContactModel> iterator = updateList.iterator(); iterator.hasNext(); ) {
                        ContactModel item = iterator.next();
                        if (dbContactModels.contains(item)) {
                            iterator.remove();
                        }
                    }
                }
            }

            // Example: contact 7 changed from number A to B. The update holds B, and
            // getDeletePhoneList(7) returns stored hex(A), since A is no longer on the phone.
            for (ContactModel contactModel : updateList) {
                String tmpContactId = contactModel.getContactId();
                if (!deletedContactTag.contains(tmpContactId)) {
                    deletedContactTag.add(tmpContactId);
                    deletedData.addAll(getDeletePhoneList(tmpContactId));
                }
                Timber.d("CONTACT entry: " + contactModel.getPhoneNumber() + ", " + contactModel.getContactId());
            }
        }

        return new ContactLiveData(contactSyncEvent.context, deletedData, updateList, nextContactSyncTime, contactSyncEvent.callbackId);

    }

    /**
     * Changes are written locally at once. When nothing changed the sync time is advanced here;
     * otherwise it is advanced only after the remote delete or upload completes.
     */
    void onAsyncContactList(ContactLiveData data) {
        if (!data.isEmpty()) {
            updateLocalContact(data);
        } else {
            MessengerPrefs.getInstance().setLongD(mContext, data.nextContactSyncTime);
        }

    }

    /**
     * Remote work continues only when there are changes and SendBird is connected. Otherwise the
     * manual progress bar is hidden and friend change logs are still fetched with update=false, so
     * the last page posts a result. Example: an empty scan while connected returns false.
     */
    boolean shouldAsyncContactList(ContactSyncEvent contactSyncEvent, ContactLiveData data) {
        boolean complete = !data.isEmpty() && SendbirdManager.getInstance().isConnected();
        if (!complete) {
            if (!contactSyncEvent.isObserver) {
                logLiveData(data);
            }
            // If changes exist but SendBird is disconnected, local data is already updated while
            // the sync time stays unchanged, so the next scan covers the same window again.
            fetchFriendsList(MessengerPrefs.getInstance().getStringH(mContext), false, contactSyncEvent.callbackId);
        }
        return complete;

    }

    /**
     * Runs after the local database has been changed and before the remote work, so readers of the
     * contacts cache load fresh data.
     */
    static void completeAsyncContactList(ContactLiveData contactLiveData) {
        FriendListManager.getInstance().clearContacts();
    }

    /**
     * Errors become empty, both when building the observable (the contact queries run then) and
     * later during emission, so one failed sync does not end the subject subscription.
     */
    static Observable<ContactLiveData> createContactSyncObservable(ContactManager manager, ContactSyncEvent contactSyncEvent) {
        try {
            return manager.asyncContactList(contactSyncEvent)
                    .onErrorResumeNext(Observable.<ContactLiveData>empty());
        } catch (Exception e) {
            Timber.d(e);
            return Observable.empty();
        }
    }

    /**
     * Ends the per-batch observable: onComplete on success, onError carrying the SendBird
     * exception otherwise.
     */
    static void onDeleteComplete(ObservableEmitter emitter, SendBirdException e) {
        if (e != null) {
            Timber.d("CONTACT : deleteFriendDiscoveries " + e.getMessage());
            emitter.onError(e);
            return;
        }
        emitter.onComplete();
        Timber.d("CONTACT : deleteFriendDiscoveries sub true");

    }

    static void emitDeleteItems(List<String> tmpList, ObservableEmitter emitter) {
        // Deletes one batch of at most FRIEND_MAX_SIZE values on SendBird.
        SendBird.deleteFriendDiscoveries(tmpList, new DeleteCompleteHandler(emitter));
    }

    static void onDeleteFriendDiscoversNext(Object items) {
        Timber.d("CONTACT : deleteFriendDiscoveries sub onNext");
    }

    /**
     * Called after a batch completes: it passes the batch on as a next item. In the batched path
     * totalSize exceeds FRIEND_MAX_SIZE, so a batch never reaches it, and the outer emitter
     * completes through the empty-sublist branch in subscribeDeleteFriendDiscovers.
     */
    static void emitDeleteItemsAt(ObservableEmitter emitter, List<String> tmpList, int totalSize) {
        Timber.d(" Success Current Thread Name: " + Thread.currentThread().getName());
        Timber.d("CONTACT : deleteFriendDiscoveries sub onComplete ");

        emitter.onNext(tmpList);
        if (tmpList.size() >= totalSize) {
            emitter.onComplete();
        }

    }

    /**
     * Path without batching: the whole deleted list is emitted once, then the stream completes.
     */
    static void onDeleteResultWithData(ObservableEmitter emitter, ContactLiveData contactData, SendBirdException e) {
        if (e != null) {
            Timber.d("CONTACT : deleteFriendDiscoveries " + e.getMessage());
            emitter.onError(e);
        } else {
            Timber.d("CONTACT : deleteFriendDiscoveries sub true");
            emitter.onNext(contactData.deletedData);
            emitter.onComplete();
        }

    }

    /**
     * Batching example for 2500 values: [0,1000), [1000,2000) and [2000,2500); then startIndex is
     * 2500, the sublist is empty, and the emitter completes. blockingSubscribe waits for each
     * batch, so SendBird calls never overlap. The loop also stops once the emitter is disposed.
     */
    void subscribeDeleteFriendDiscovers(ContactLiveData contactData, ObservableEmitter emitter) {
        try {
            int totalSize = contactData.deletedData.size();

            if (totalSize > FRIEND_MAX_SIZE) {
                int startIndex = 0;
                while (!emitter.isDisposed()) {
                    int endIndex = Math.min(startIndex + FRIEND_MAX_SIZE, totalSize);

                    // subList is a view of deletedData, so that list must not be changed in size
                    // while batches are being sent.
                    List<String> tmpList = contactData.deletedData.subList(startIndex, endIndex);

                    startIndex += tmpList.size();

                    if (tmpList.isEmpty()) {
                        emitter.onComplete();
                        break;
                    }

                    Observable.create(new EmitDeleteItemsSource(tmpList)).subscribeOn(Schedulers.io()) // specify the thread to do the work on
                            .blockingSubscribe(DeleteFriendDiscoversNextConsumer.INSTANCE,
                                    new ErrorEmitterConsumer(emitter),
                                    new EmitDeleteItemsAtAction(emitter, tmpList, totalSize));
                }
            } else {

                // At most FRIEND_MAX_SIZE values fit in one SendBird call.
                SendBird.deleteFriendDiscoveries(contactData.deletedData, new DeleteResultWithDataHandler(emitter, contactData));
            }
        } catch (Exception e) {
            emitter.onError(e);
        }

    }

    /**
     * Runs after the wait and fetches change logs with update=true, so the result reports an
     * update.
     */
    void onDeleteFriendDiscoversDelay(String token, ContactLiveData contactData, Long item) {
        Timber.d("delay fetch getFriendChangeLogsByToken  : " + new Date());
        fetchFriendsList(token, true, contactData.callbackId);

    }

    /**
     * Deletes by key the local rows whose values were just removed on SendBird, once for each
     * emitted batch.
     */
    void onDeleteFriendDiscoverList(ContactLiveData contactData, List item) {
        if (item.size() > 0) {
            List<String> dbDelete = new ArrayList<>();
            for (String id : (List<String>) item) {
                dbDelete.add("'" + id + "'");
            }
            if (dbDelete.size() > 0) {
                String ids = Joiner.on(",").join(dbDelete);
                Timber.d("CONTACT : deleteFriendDiscovers deleteAll : " + ids);
                ChannelDatabase.getInstance().deleteByKey2(mContext, ids);
            }
        }

    }

    /**
     * Reports failure without advancing the sync time, so the next scan finds the same deletions
     * again.
     */
    void onDeleteFriendDiscoversError(ContactLiveData contactData, Throwable __) {
        sendSyncEvent(contactData.callbackId, false, false);
    }

    /**
     * After the deletions, chains to the upload if updates remain. Otherwise it stores the sync
     * time and fetches change logs after FETCH_CHANGELOGS_WAIT_TIME; the upload path does the same
     * when it completes.
     */
    void onDeleteFriendDiscoversRun(ContactLiveData contactData, String token) {
        if (contactData.updatedData.size() > 0) {
            uploadFriendDiscovers(token, contactData);
        } else {
            Timber.d("CONTACT : deleteFriendDiscovers onComplete next syncTime " + contactData.nextContactSyncTime);
            MessengerPrefs.getInstance().setLongD(mContext, contactData.nextContactSyncTime);
            Observable.timer(FETCH_CHANGELOGS_WAIT_TIME, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.computation())
                    .subscribe(new DeleteFriendDiscoversDelayConsumer(this, token, contactData));
        }

    }

    /**
     * Ends one upload batch, passing on any SendBird exception as onError.
     */
    static void onUploadComplete(ObservableEmitter emitter, SendBirdException e) {
        if (e != null) {
            Timber.d("CONTACT : uploadFriendDiscoveries " + e.getMessage());
            emitter.onError(e);
            return;
        }
        Timber.d("CONTACT : uploadFriendDiscoveries sub true");
        emitter.onComplete();

    }

    /**
     * Keys are the hex of each formatted number and values are names. Two contacts with the same
     * number leave one entry, holding the later name.
     */
    static void emitUploadItems(List<ContactModel> tmpList, ObservableEmitter emitter) {
        Map<String, String> contacts = new HashMap<>();
        for (ContactModel item : tmpList) {
            item.getContactId();
            Timber.d("CONTACT entry: " + item.getPhoneNumber() + ", " + item.getContactId());
            contacts.put(AppUtil.toHexString(item.getPhoneNumber()), item.getName());
        }

        SendBird.uploadFriendDiscoveries(contacts, new UploadCompleteHandler(emitter));

    }

    static void onUploadFriendDiscoversNext(Object items) {
        Timber.d("CONTACT : uploadFriendDiscoveries sub onNext");
    }

    /**
     * As with deletions, the chunked path's outer emitter completes through the empty-sublist
     * branch, since a batch never reaches totalSize.
     */
    static void emitUploadItemsAt(ObservableEmitter emitter, List<ContactModel> tmpList, int totalSize) {
        Timber.d("update Success Current Thread Name: " + Thread.currentThread().getName());
        Timber.d("CONTACT : uploadFriendDiscoveries sub onComplete ");

        emitter.onNext(tmpList);

        if (tmpList.size() >= totalSize) {
            emitter.onComplete();
        }

    }

    /**
     * Path without batching: emits the whole updated list once, then completes.
     */
    static void onUploadResultWithData(ObservableEmitter emitter, ContactLiveData contactData, SendBirdException e) {
        if (e != null) {
            Timber.d("CONTACT : uploadFriendDiscoveries " + e.getMessage());
            emitter.onError(e);
            return;
        }

        Timber.d("CONTACT : uploadFriendDiscoveries sub true");
        emitter.onNext(contactData.updatedData);
        emitter.onComplete();

    }

    /**
     * The same batching scheme as deletions: sublists of FRIEND_MAX_SIZE, uploaded one after
     * another with blockingSubscribe, ending on the first empty sublist.
     */
    void subscribeUploadFriendDiscovers(ContactLiveData contactData, ObservableEmitter emitter) {
        try {
            int totalSize = contactData.updatedData.size();
            if (totalSize > FRIEND_MAX_SIZE) {
                int startIndex = 0;
                while (!emitter.isDisposed()) {
                    int endIndex = Math.min(startIndex + FRIEND_MAX_SIZE, totalSize);

                    List<ContactModel> tmpList = contactData.updatedData.subList(startIndex, endIndex);
                    startIndex += tmpList.size();

                    if (tmpList.isEmpty()) {
                        emitter.onComplete();
                        break;
                    }

                    Observable.create(new EmitUploadItemsSource(tmpList)).subscribeOn(Schedulers.io()) // specify the thread to do the work on
                            .blockingSubscribe(UploadFriendDiscoversNextConsumer.INSTANCE,
                                    new ErrorEmitterConsumer(emitter),
                                    new EmitUploadItemsAtAction(emitter, tmpList, totalSize));
                }
            } else {

                // Same key scheme as emitUploadItems: hex of the number mapped to the contact
                // name.
                Map<String, String> contacts = new HashMap<>();
                for (ContactModel item : contactData.updatedData) {
                    item.getContactId();
                    Timber.d("CONTACT entry: " + item.getPhoneNumber() + ", " + item.getContactId());
                    contacts.put(AppUtil.toHexString(item.getPhoneNumber()), item.getName());
                }

                SendBird.uploadFriendDiscoveries(contacts, new UploadResultWithDataHandler(emitter, contactData));
            }
        } catch (Exception e) {
            Timber.d("CONTACT : uploadFriendDiscovers onError : " + e.getMessage());
            emitter.onError(e);
        }

    }

    /**
     * Saves each uploaded batch of contacts to the local database.
     */
    void onUploadFriendDiscoverList(List item) {
        ChannelDatabase.getInstance().saveContacts(mContext, (List<ContactModel>) item);
    }

    /**
     * Reports failure without advancing the sync time, so the same updates are uploaded again on
     * the next scan.
     */
    void onUploadFriendDiscoversError(ContactLiveData contactData, Throwable __) {
        sendSyncEvent(contactData.callbackId, false, false);
    }

    /**
     * After the wait, fetches change logs with update=true.
     */
    void onUploadFriendDiscoversDelay(String token, ContactLiveData contactData, Long item) {
        Timber.d("delay fetch getFriendChangeLogsByToken  : " + new Date());
        fetchFriendsList(token, true, contactData.callbackId);

    }

    /**
     * Upload finished: stores the scan's start time as the new sync time, then fetches change logs
     * after FETCH_CHANGELOGS_WAIT_TIME.
     */
    void onUploadFriendDiscoversRun(ContactLiveData contactData, String token) {
        Timber.d(" update subscribe Success Current Thread Name: " + Thread.currentThread().getName());
        Timber.d("CONTACT : uploadFriendDiscoveries onComplete next syncTime " + contactData.nextContactSyncTime);
        MessengerPrefs.getInstance().setLongD(mContext, contactData.nextContactSyncTime);
        Observable.timer(FETCH_CHANGELOGS_WAIT_TIME, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io()).subscribe(new UploadFriendDiscoversDelayConsumer(this, token, contactData));

    }

    /**
     * A SendBird error reports failure and stops the paging. Otherwise the page is queued on
     * userData and the next page is requested at once, so fetching can overlap the io-thread
     * processing of earlier pages.
     */
    void onFetchFriendsList(String callbackId, boolean update, List<User> updatedUserList, List<String> deletedUserIDList, boolean hasMore, String nextToken, SendBirdException e) {
        if (e != null) {
            sendSyncEvent(callbackId, false, false);
            return;
        }
        userData.onNext(new UserInfo(updatedUserList, deletedUserIDList, hasMore, nextToken, update, callbackId));
        Timber.d("fetchFriendsList onResult 수정된 사용자 ( " + updatedUserList.size() + " ) 삭제된 사용자 ( " + deletedUserIDList.size() + " )");
        if (hasMore) {
            fetchFriendsList(nextToken, update, callbackId);
        }

    }

    /**
     * The same paging as onFetchFriendsList, with update always false.
     */
    void onFriendChangeLogs(String callbackId, List<User> updatedUserList, List<String> deletedUserIDList, boolean hasMore, String nextToken, SendBirdException e) {
        if (e != null) {
            sendSyncEvent(callbackId, false, false);
            return;
        }
        userData.onNext(new UserInfo(updatedUserList, deletedUserIDList, hasMore, nextToken, false, callbackId));
        Timber.d("getFriendChangeLogs onResult 수정된 사용자 ( " + updatedUserList.size() + " ) 삭제된 사용자 ( " + deletedUserIDList.size() + " )");
        if (hasMore) {
            getFriendChangeLogs(nextToken, callbackId);
        }

    }

    /**
     * Holder for the singleton. Its private constructor keeps it from being built, and INSTANCE is
     * created on first access.
     */
    public static class LazyHolder {
        private static final ContactManager INSTANCE = new ContactManager();

        private LazyHolder() {}
    }
}
