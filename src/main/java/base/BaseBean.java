package base;

import entity.ResultEntity;

import java.io.Serializable;

/**
 * Common base of the plain data beans that the list and rank responses are turned into: every
 * bean is serializable, so it can travel in a Bundle or an Intent, and is the ResultEntity that a
 * UnifiedEntityResult carries.
 */
public class BaseBean extends ResultEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
