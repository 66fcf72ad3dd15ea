package holder

/**
 * The item selector that a comment item holder factory exposes ([app.comment.ui.CommentItemHolderFactory.itemSelector]).
 * No caller reads a member of it.
 */
interface ItemSelector
