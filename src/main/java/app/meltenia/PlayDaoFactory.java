/*
 * A global factory that is created lazily. init must be called before createDao.
 */
package app.meltenia;

import android.content.Context;

import com.obrilor.video.mobile.db.FSPlayDao;

public abstract class PlayDaoFactory {

    public static PlayDaoFactory instance;

    /**
     * The first call creates a DefaultDaoFactory, unless instance was already assigned, since the
     * field is public.
     */
    public static PlayDaoFactory getInstance() {
        if (instance == null) {
            instance = new DefaultDaoFactory();
        }
        return instance;
    }

    public abstract void init(Context context);

    public abstract FSPlayDao createDao(FSPlayDao.Dao dao);
}
