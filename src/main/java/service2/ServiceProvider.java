package service2;

/**
 * Marks a class that hands out service implementations (ServiceFetcher).
 */
public interface ServiceProvider {
}
