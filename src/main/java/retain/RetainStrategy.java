package retain;

public interface RetainStrategy {

    int getRetainType(RetainStrategyContext context);

}
