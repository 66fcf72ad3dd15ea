package app.event.track

import app.statistic.config.BaseStatParams

/**
 * Parameter set of the comment events: the event's extras as strings plus the shared statistics
 * base data (BaseStatParams); each comment provider names its own event id and category.
 */
abstract class CommentStatParams : BaseStatParams()
