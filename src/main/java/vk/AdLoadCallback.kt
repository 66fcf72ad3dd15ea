package vk

/**
 * Marks a detail-page player plug-in that shows an ad loaded while the film plays (the
 * floating-layer ad plug-in). It asks for no member: the plug-in's callbacks come through its
 * other interfaces.
 */
interface AdLoadCallback
