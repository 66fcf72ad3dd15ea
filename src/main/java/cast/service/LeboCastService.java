package cast.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.longvideo.protocols.cast.IBaseCastService;
import com.heytap.longvideo.protocols.cast.ICast;
import com.heytap.longvideo.protocols.cast.ILeboSearchCast;
import com.heytap.longvideo.protocols.cast.IEvlaVel;

import app.log4.YoliLog;

import app.cast3.CastController;

/**
 * One CastController serves both the cast and the search-cast roles. Onet cast is not supported.
 */
public class LeboCastService implements IBaseCastService {

    private CastController castService;

    @Override
    public void init(Context context) {
        YoliLog.debug("FilmLeboCastServiceImpl", "init");
        // A new controller is created on every init call, replacing any earlier one.
        castService = new CastController();
        castService.init(context);
    }

    @NonNull
    @Override
    public ICast getCast() {
        // This returns null before init despite @NonNull.
        return castService;
    }

    @NonNull
    @Override
    public ILeboSearchCast getLeboSearchCast() {
        return castService;
    }

    @NonNull
    @Override
    public IEvlaVel getEvlaVel() throws UnsupportedOperationException {
        // This always throws, so callers must not request Onet cast from this service.
        throw new UnsupportedOperationException("LeboService not support Onet Cast");
    }

}
