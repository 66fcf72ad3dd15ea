package dnsstrategy;

/**
 * The server-room choice a DNS config carries (DnsConfig.hostSelector). Its callers only pass it
 * along; none calls a member, so none is declared.
 */
public interface HostSelector {
}
