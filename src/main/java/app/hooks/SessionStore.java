/*
 * Interface for the current session's user id, account name, nickname and recent items, plus
 * clearing the session.
 */
package app.hooks;

import java.util.List;

public interface SessionStore {

    Long getUserId();

    void setUserId(Long userId);

    void setAccountName(String accountName);

    void setNickname(String nickname);

    void setRecentItems(List<String> recentItems);

    void clearSession();
}
