package unnamed;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.sendbird.android.BaseMessage;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ChannelDatabase {
    private static final String TAG;

    public List<MessageRecord> loadMessagesInRange(Context ctxt, String channel_url, long min_ts, long max_ts) {
        SQLiteDatabase db = getDatabase(ctxt);
        String col_id = const_.S2(3744);
        String col_when = const_.S2(3745);
        String col_data = const_.S2(3746);
        String sql_works = String.format(const_.S2(3750), col_id, col_when, col_data, const_.S2(3747), const_.S2(3748), const_.S2(3749), channel_url);
        String order_column = const_.S2(3751);
        if (min_ts > 0L) {
            sql_works = sql_works + String.format(const_.S2(3752), order_column, min_ts);
        }
        sql_works = sql_works + String.format(const_.S2(3753), order_column);
        ArrayList<MessageRecord> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return result;
            }
            cursor.moveToFirst();
            int reached = 0;
            for (int i = 0; i < cursor.getCount(); i++) {
                long id = cursor.getLong(cursor.getColumnIndex(col_id));
                String when_str = cursor.getString(cursor.getColumnIndex(col_when));
                byte[] data = cursor.getBlob(cursor.getColumnIndex(col_data));
                // stop once more than five rows at or below max_ts have been read
                if (reached > 5) {
                    break;
                }
                if (max_ts >= id) {
                    reached++;
                }
                if (data != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            // rows flagged "Y" are stored unencrypted
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    data = SboxManager.getInstance().decrypt(data);
                                } else {
                                    data = null;
                                }
                            }
                        } else {
                            data = MessageCipher.decrypt(ctxt, data);
                        }
                        if (data != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(data);
                            if (message != null) {
                                result.add(new MessageRecord(message, id, when_str));
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            Timber.e(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public ArrayList<BaseMessage> loadMessagePage(Context ctxt, String channel_url, long last_msg_id, int limit, int direction) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_head = String.format(Locale.US, const_.S2(3759), const_.S2(3754), const_.S2(3755), const_.S2(3756), const_.S2(3757), channel_url, const_.S2(3758),
                MessageRecord.READ_STATUS_READ);
        String part_a = const_.S2(3760);
        String part_b = const_.S2(3761);
        String tail_format = const_.S2(3762);
        String order_column = const_.S2(3763);
        String part_c = const_.S2(3764);
        String sql_works;
        if (last_msg_id > 0L) {
            if (direction == 0) {
                sql_head = sql_head + String.format(Locale.US, const_.S2(3767), order_column, last_msg_id);
            } else if (direction == 1) {
                sql_head = sql_head + String.format(Locale.US, const_.S2(3766), order_column, last_msg_id);
            } else if (direction == 2) {
                sql_head = sql_head + String.format(Locale.US, const_.S2(3765), order_column, last_msg_id);
            }
            sql_works = sql_head + String.format(Locale.US, tail_format, part_c, part_b, part_c, part_a);
        } else {
            sql_works = sql_head + String.format(tail_format, part_c, part_b, part_c, part_a);
        }
        if (limit > 0) {
            if (direction != 2) {
                sql_works = sql_works + String.format(const_.S2(3768), order_column);
            }
            sql_works = sql_works + String.format(Locale.US, const_.S2(3769), limit);
        }
        ArrayList<BaseMessage> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] data = cursor.getBlob(0);
                if (data != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    data = SboxManager.getInstance().decrypt(data);
                                } else {
                                    data = null;
                                }
                            }
                        } else {
                            data = MessageCipher.decrypt(ctxt, data);
                        }
                        if (data != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(data);
                            if (message != null) {
                                result.add(message);
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public ArrayList<BaseMessage> loadRecentMessages(Context ctxt, String channel_url, long created_at, int limit) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3775), const_.S2(3770), const_.S2(3771), const_.S2(3772), const_.S2(3773), channel_url, const_.S2(3774), MessageRecord.READ_STATUS_READ);
        String sql_works = sql_works_temp + String.format(const_.S2(3778), const_.S2(3776), const_.S2(3777));
        String order_column = const_.S2(3779);
        if (created_at > 0L) {
            sql_works = sql_works + String.format(const_.S2(3780), order_column, created_at);
        }
        if (limit > 0) {
            sql_works = sql_works + String.format(const_.S2(3781), order_column);
            sql_works = sql_works + String.format(const_.S2(3782), limit);
        }
        String tag = TAG;
        String log_message = const_.S2(3783) + sql_works + const_.S2(3784);
        ArrayList<BaseMessage> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] data = cursor.getBlob(0);
                if (data != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    data = SboxManager.getInstance().decrypt(data);
                                } else {
                                    data = null;
                                }
                            }
                        } else {
                            data = MessageCipher.decrypt(ctxt, data);
                        }
                        if (data != null) {
                            BaseMessage baseMessage = BaseMessage.buildFromSerializedData(data);
                            if (baseMessage != null) {
                                result.add(baseMessage);
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public ArrayList<BaseMessage> loadOlderMessages(Context ctxt, String channel_url, long min_ts, int limit) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3790), const_.S2(3785), const_.S2(3786), const_.S2(3787), const_.S2(3788), channel_url, const_.S2(3789), MessageRecord.READ_STATUS_READ);
        String sql_works_temp2 = sql_works_temp + String.format(const_.S2(3793), const_.S2(3791), const_.S2(3792));
        String order_column = const_.S2(3794);
        if (min_ts > 0L) {
            sql_works_temp2 = sql_works_temp2 + String.format(const_.S2(3795), order_column, min_ts);
        }
        String sql_works = sql_works_temp2 + String.format(const_.S2(3796), order_column);
        if (limit > 0) {
            sql_works = sql_works + String.format(const_.S2(3797), limit);
        }
        String tag = TAG;
        String log_message = const_.S2(3798) + sql_works + const_.S2(3799);
        ArrayList<BaseMessage> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] arr = cursor.getBlob(0);
                if (arr != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    arr = SboxManager.getInstance().decrypt(arr);
                                } else {
                                    arr = null;
                                }
                            }
                        } else {
                            arr = MessageCipher.decrypt(ctxt, arr);
                        }
                        if (arr != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(arr);
                            if (message != null) {
                                result.add(message);
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public ArrayList<BaseMessage> loadNewerMessages(Context ctxt, String channel_url, long ts, int limit) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3804), const_.S2(3800), const_.S2(3801), const_.S2(3802), const_.S2(3803), channel_url);
        String sql_works = sql_works_temp + String.format(const_.S2(3807), const_.S2(3805), const_.S2(3806));
        String order_column = const_.S2(3808);
        if (ts > 0L) {
            sql_works = sql_works + String.format(const_.S2(3809), order_column, ts);
        }
        if (limit > 0) {
            sql_works = sql_works + String.format(const_.S2(3810), order_column);
            sql_works = sql_works + String.format(const_.S2(3811), limit);
        }
        String tag = TAG;
        String log_message = const_.S2(3812) + sql_works + const_.S2(3813);
        ArrayList<BaseMessage> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] byte_local = cursor.getBlob(0);
                if (byte_local != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    byte_local = SboxManager.getInstance().decrypt(byte_local);
                                } else {
                                    byte_local = null;
                                }
                            }
                        } else {
                            byte_local = MessageCipher.decrypt(ctxt, byte_local);
                        }
                        if (byte_local != null) {
                            BaseMessage baseMessage = BaseMessage.buildFromSerializedData(byte_local);
                            if (baseMessage != null) {
                                result.add(baseMessage);
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public boolean existsMessage(Context ctxt, String channel_url, long created_at) {
        String sql_works = String.format(const_.S2(3816), const_.S2(3814), channel_url, const_.S2(3815), created_at);
        return countRows(ctxt, const_.S2(3817), sql_works) > 0;
    }

    public boolean existsMessageMatching(Context ctxt, String channel_url, long created_at, String value) {
        String sql_works = String.format(const_.S2(3820), const_.S2(3818), channel_url, const_.S2(3819), created_at, value);
        return countRows(ctxt, const_.S2(3821), sql_works) > 0;
    }

    public int findMessageIntByTime(Context ctxt, String channel_url, long v_time) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3825), const_.S2(3822), const_.S2(3823), channel_url, const_.S2(3824), MessageRecord.READ_STATUS_READ);
        String first_column = const_.S2(3826);
        String repeated_column = const_.S2(3827);
        String third_column = const_.S2(3828);
        String last_column = const_.S2(3829);
        String sql_works = sql_works_temp + String.format(Locale.US, const_.S2(3830), first_column, v_time, repeated_column, third_column, repeated_column, last_column);
        Cursor cursor = null;
        int ret = -1;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return -1;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ret = cursor.getInt(0);
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields the value read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    public int findMessageIntByKey(Context ctxt, String channel_url) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3834), const_.S2(3831), const_.S2(3832), channel_url, const_.S2(3833), MessageRecord.READ_STATUS_READ);
        String repeated_column = const_.S2(3835);
        String second_column = const_.S2(3836);
        String last_column = const_.S2(3837);
        String sql_works = sql_works_temp + String.format(Locale.US, const_.S2(3838), repeated_column, second_column, repeated_column, last_column);
        Cursor cursor = null;
        int ret = -1;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return -1;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ret = cursor.getInt(0);
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields the value read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }
}
