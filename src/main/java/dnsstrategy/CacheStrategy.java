package dnsstrategy;

/**
 * The cache policy a DNS config carries (DnsConfig.cacheStrategy). Its callers only pass it
 * along; none calls a member, so none is declared.
 */
public interface CacheStrategy {
}
