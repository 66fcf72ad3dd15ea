/*
 * Builds a cursor projection made of the base account projection followed by seven extra column
 * names, and maps the first row of a query result into an IpcAccountEntity. queryProjection and
 * queryAccountCondition supply the columns and the row filter, and constructByCursor reads that
 * same queryFields array back by position. Positions 0 and 1 fill accountName and authToken, and
 * positions 2 to 8 fill the extra fields, so the extras line up only when the base projection has
 * two entries.
 */
package com.heytap.usercenter.accountsdk.agent;

import android.database.Cursor;

import com.heytap.usercenter.accountsdk.AccountAgentBase;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.tools.log.UCLogUtil;

@Keep
public class AccountAgentVAccount extends AccountAgentBase {
    private static final String TAG = "AccountAgentVAccount";
    /**
     * Built once per instance in the initializer below, with the base columns first and the seven
     * extra names after them.
     */
    private final String[] queryFields;

    {
        String[] temp = new String[]{
                "showUserName",
                "isNeed2Bind",
                "isNameModified",
                "ssoid",
                "avatar",
                "country",
                "deviceId",
        };
        // Sized to hold both arrays, so a two-entry base projection gives nine slots, indices 0 to
        // 8, which matches the reads in constructByCursor.
        queryFields = new String[AccountAgentBase.ACCOUNT_PROJECTION.length + temp.length];
        int index = 0;
        for (String field : AccountAgentBase.ACCOUNT_PROJECTION) {
            queryFields[index++] = field;
        }
        for (String field : temp) {
            queryFields[index++] = field;
        }
    }

    @Override
    public String[] queryProjection() {
        return queryFields;
    }

    @Override
    public String queryAccountCondition() {
        // Produces "(c0 is not null) AND (c1 is not null)", where c0 and c1 are the first two base
        // columns, so rows missing either value are excluded.
        return String.format("%s AND %s",
                String.format("(%s is not null)", ACCOUNT_PROJECTION[0]),
                String.format("(%s is not null)", ACCOUNT_PROJECTION[1]));
    }

    @Override
    public IpcAccountEntity constructByCursor(Cursor cursor) {
        // A null or empty cursor gives null, and when there are several rows only the first one is
        // read.
        if (cursor != null && cursor.getCount() >= 1) {
            cursor.moveToFirst();
            IpcAccountEntity entity = new IpcAccountEntity();
            entity.accountName = cursor.getString(cursor.getColumnIndex(queryFields[0]));
            entity.authToken = cursor.getString(cursor.getColumnIndex(queryFields[1]));
            // If reading an extra column throws, the error is logged and the entity is still
            // returned with accountName and authToken set; fields after the failing column keep
            // their defaults.
            try {
                entity.showUserName = cursor.getString(cursor.getColumnIndex(queryFields[2]));
                // Only a stored value of 1 maps to true; 0 or any other integer maps to false.
                entity.isNeed2Bind = cursor.getInt(cursor.getColumnIndex(queryFields[3])) == 1;
                entity.isNameModified = cursor.getInt(cursor.getColumnIndex(queryFields[4])) == 1;
                entity.ssoid = cursor.getString(cursor.getColumnIndex(queryFields[5]));
                entity.avatar = cursor.getString(cursor.getColumnIndex(queryFields[6]));
                entity.country = cursor.getString(cursor.getColumnIndex(queryFields[7]));
                entity.deviceId = cursor.getString(cursor.getColumnIndex(queryFields[8]));
            } catch (Exception e) {
                UCLogUtil.e("userCenterIpc", name() + " constructByCursor err = " + e.getMessage());
            }
            return entity;
        }
        return null;
    }

    @Override
    public String name() {
        return TAG;
    }
}
