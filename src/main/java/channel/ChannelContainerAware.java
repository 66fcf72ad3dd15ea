package channel;

/**
 * A fragment that a ChannelContainer hands itself to when the fragment is attached under it.
 */
public interface ChannelContainerAware {

    void setContainer(ChannelContainer container);
}
