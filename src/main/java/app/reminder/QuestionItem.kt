/*
 * Mutable pair of a question text and whether it is checked.
 */
package app.reminder

class QuestionItem(
    var question: String,
    var isChecked: Boolean
)
