/*
 * Empty abstract base that declares ChannelHandler without implementing any of its methods.
 */
package app.channel3;

public abstract class AbstractChannelHandler implements ChannelHandler {
}
