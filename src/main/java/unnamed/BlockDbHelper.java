package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public class BlockDbHelper extends SQLiteOpenHelper {
    private static BlockDbHelper instance;

    public BlockDbHelper(Context context) {
        super(context, const_.S1(2918), null, DatabaseNames.BLOCK_DB_VERSION);
    }
    public static BlockDbHelper getInstance(Context context) {

        if(instance == null) {
            instance = new BlockDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ChatCacheEncoder.createVoteTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(ChatCacheEncoder.dropVoteTableSql());
        onCreate(db);
    }

    public void recreateTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(ChatCacheEncoder.dropVoteTableSql());
        onCreate(db);
        db.close();
    }



    public boolean addBlockUser(Context context, String name, String phoneNumber){
        SQLiteDatabase db = getWritableDatabase();
        boolean ret = true;
        db.beginTransaction();
        try {
            try {
                ContentValues values = ChatCacheEncoder.buildVoteValues(context, name, phoneNumber);
                if(values == null){
                    ret = false; //null check
                } else {
                    db.insert(DatabaseNames.getBlockTableName(), null, values );
                }

                if( !ret ) {
                    DebugLog.logInfo("BlockDbHelper - addBlockUser failed "  );
                } else {
                    db.setTransactionSuccessful();
                }
            } catch(Exception e) {
                DebugLog.logInfo(e.getMessage());
            }
        } finally {
            db.endTransaction();
        }
        db.close();

        return ret;

    }

    public boolean deleteBlockUserByNumber(Context context, String number) {
        String[] args = new String[]{
                ChatCacheEncoder.encryptToString(context, number)
        };
        int count;

        SQLiteDatabase db = getWritableDatabase();
        try {
            count = db.delete(DatabaseNames.getBlockTableName(), DatabaseNames.getNumberSelection(), args);
        } catch (Exception e) {
            DebugLog.logException(e);
            count = 0;
        } finally {
            db.close();
        }
        return count > 0;
    }

    public boolean deleteBlockUserByName(Context context, String name) {
        String[] args = new String[]{
                ChatCacheEncoder.encryptToString(context, name)
        };
        int count;

        SQLiteDatabase db = getWritableDatabase();
        try {
            count = db.delete(DatabaseNames.getBlockTableName(), DatabaseNames.getNameSelection(), args);
        } catch (Exception e) {
            DebugLog.logException(e);
            count = 0;
        } finally {
            db.close();
        }
        return count > 0;
    }

    public List<String[]> getBlockUserList(Context context) {
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor cursor = db.query(DatabaseNames.getBlockTableName(), null, null, null, null, null, null, null);
        String [] projection;
        final List<String[]> list = new ArrayList<>();
        final String nameColumn = DatabaseNames.getNameColumn();
        final String numberColumn = DatabaseNames.getNumberColumn();
        try {
            while (cursor.moveToNext()) {
                projection = new String[] {
                        ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(nameColumn))),
                        ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(numberColumn)))
                };
                list.add(projection);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }


}
