/*
 * Both functions compare ageLevel with AgeLevel.CHILD using exact, case-sensitive string equality.
 */
package app.privacy

fun PrivacyUserInfo.isChild() = ageLevel == AgeLevel.CHILD
fun PrivacyUserInfo.isNotChild() = ageLevel != AgeLevel.CHILD
