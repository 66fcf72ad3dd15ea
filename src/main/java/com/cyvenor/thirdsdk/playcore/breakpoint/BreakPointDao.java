package com.cyvenor.thirdsdk.playcore.breakpoint;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.util.LogUtil2;

public class BreakPointDao {
    private static final PositionDbHelper dbHelper;
    private static final SQLiteDatabase database;

    static {
        dbHelper = new PositionDbHelper(BaseApplication.getContext(), "mgplayinfo.db", null, 1);
        database = dbHelper.getReadableDatabase();
    }

    public BreakPointDao(Context context) {
    }

    public int save(BreakPoint breakPoint) {
        if (database == null) return 0;
        Cursor cs = null;
        try {
            cs = database.rawQuery("select max(vid) from VIDEO_POSITION", new String[0]);
            if (cs != null && cs.moveToNext()) {
                breakPoint.setVideoId(cs.getInt(0) + 1);
            }
            database.execSQL("insert into VIDEO_POSITION (vid, uid, url, pos, vdate, duration) values(?,?,?,?,?,?)", new Object[]{
                    breakPoint.getVideoId(),
                    breakPoint.getUid(),
                    breakPoint.getUrl(),
                    breakPoint.getPosition(),
                    breakPoint.getDate(),
                    breakPoint.getDuration()
            });
            LogUtil2.debug("BreakPointDao", "-----------saved BreakPoint : " + breakPoint.getVideoId());
            return breakPoint.getVideoId();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cs != null) {
                cs.close();
            }
        }
        return 0;
    }

    public void update(BreakPoint breakPoint) {
        if (database == null) return;
        try {
            database.execSQL("update VIDEO_POSITION set uid=?,url=?,pos=?,vdate=?,duration=? where vid=?", new Object[]{
                    breakPoint.getUid(),
                    breakPoint.getUrl(),
                    breakPoint.getPosition(),
                    breakPoint.getDate(),
                    breakPoint.getDuration(),
                    breakPoint.getVideoId()
            });
            LogUtil2.debug("BreakPointDao", "-----------update breakpoint:" + breakPoint.getPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BreakPoint findByUid(String uid) {
        if (database == null) return null;
        Cursor cs = null;
        BreakPoint point = null;
        try {
            cs = database.rawQuery("select * from VIDEO_POSITION where uid=?", new String[]{
                    uid
            });
            if (cs.moveToNext()) {
                point = new BreakPoint();
                point.setVideoId(cs.getInt(0));
                point.setUid(cs.getString(1));
                point.setUrl(cs.getString(2));
                point.setPosition(cs.getInt(3));
                point.setDate(cs.getLong(4));
                point.setDuration(cs.getInt(5));
            }
            if (point != null) {
                LogUtil2.debug("BreakPointDao", "-----------find breakpoint : " + point.getPosition());
            } else {
                LogUtil2.debug("BreakPointDao", "-----------find breakpoint : null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cs != null) {
                cs.close();
            }
        }
        return point;
    }

    public void deleteByVid(int vid) {
        if (database == null) return;
        try {
            database.execSQL("delete from VIDEO_POSITION where vid=?", new Object[]{
                    vid
            });
            LogUtil2.debug("BreakPointDao", "-----------remove breakpoint : " + vid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {

    }
}
