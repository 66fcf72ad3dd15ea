package domain;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.webpro.tbl.score.DomainScoreEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The process-wide trust list of web domains that the JS bridges check a page against: each
 * domain carries a score ({@link DomainScoreEntity}); a page's level is the score of its host or of
 * the listed domain it is a subdomain of, 0 when unlisted. A page is trusted when its level is
 * above 0 or its host matches the filter (a regular expression of trusted hosts), when one is set.
 */
public final class DomainChecker {

    private static final DomainChecker INSTANCE = new DomainChecker();

    private volatile List<DomainScoreEntity> scores = new ArrayList<>();
    private volatile Pattern filter;

    private DomainChecker() {
    }

    public static DomainChecker getInstance() {
        return INSTANCE;
    }

    public void setDomainScores(List<DomainScoreEntity> domainScores) {
        scores = domainScores == null ? new ArrayList<>() : new ArrayList<>(domainScores);
    }

    /** Replaces the list with the JSON array given; text that is not such an array leaves it as is. */
    public void updateDomainScores(String json) {
        try {
            List<DomainScoreEntity> list = new Gson().fromJson(json, new TypeToken<List<DomainScoreEntity>>() { }.getType());
            if (list != null) {
                setDomainScores(list);
            }
        } catch (RuntimeException e) {
            // not a list of scores: keep the current one
        }
    }

    public void setFilter(String filter) {
        this.filter = TextUtils.isEmpty(filter) ? null : Pattern.compile(filter);
    }

    public int getDomainLevel(String url) {
        String host = hostOf(url);
        if (host == null) {
            return 0;
        }
        for (DomainScoreEntity entity : scores) {
            String domain = hostOf(entity.url);
            if (domain == null) {
                domain = entity.url;
            }
            if (domain != null && (host.equals(domain) || host.endsWith("." + domain))) {
                return entity.score;
            }
        }
        return 0;
    }

    public boolean isTrustedUrl(String url) {
        if (getDomainLevel(url) > 0) {
            return true;
        }
        String host = hostOf(url);
        Pattern pattern = filter;
        return host != null && pattern != null && pattern.matcher(host).matches();
    }

    private static String hostOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? null : host.toLowerCase();
    }
}
