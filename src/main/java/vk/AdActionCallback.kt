package vk

/**
 * Marks a detail-page player plug-in that acts on the play state together with the ad plug-ins
 * (the ticket-stub plug-in). It asks for no member: the plug-in's callbacks come through its
 * other interfaces.
 */
interface AdActionCallback
